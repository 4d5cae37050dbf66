/*
 * Supplies an IronSourceError from ErrorFactory.createError, passing a fixed null-config message,
 * per invocation.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object NullConfigErrorProvider : () -> IronSourceError {
    override fun invoke() = ErrorFactory.createError("Load task config is null")
}
