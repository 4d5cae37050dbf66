// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): its ad error with a type and a message.
package com.velvovik.adapters.exchange.api.exceptions

class a_2(type: String, message: String?) : Exception("$type: $message")
