/*
 * Supplies an IronSourceError from ErrorFactory.loadError each time it is invoked.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadErrorProvider : () -> IronSourceError {
    override fun invoke() = ErrorFactory.loadError()
}
