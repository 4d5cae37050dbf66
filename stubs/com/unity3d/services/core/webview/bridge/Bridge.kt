// Stand-in for Unity Ads' web view bridge; there is no ad web view here, so invocations go nowhere.
package com.unity3d.services.core.webview.bridge

class Invocation

interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    fun a(invocation: Invocation) {}
}
