// Stand-in for the ad SDK's ironSource adapter helper: reports an ironSource load error to the agent.
package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.mediation.g_2

object m_2 {
    @JvmStatic
    fun d(agent: g_2, error: IronSourceError?) = agent.onAdFailedToLoad(error?.errorMessage, error?.errorCode ?: 0, -1)
}
