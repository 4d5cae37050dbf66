// Stand-in for ironSource's error type (the SDK is not served): a code and a message.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?)
