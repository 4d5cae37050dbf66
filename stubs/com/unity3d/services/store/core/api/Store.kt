// Stand-in for the Unity Ads SDK's store API (not rebuilt).
package com.unity3d.services.store.core.api

object Store {
    fun a(operationId: Int?, result: String) {}
}
