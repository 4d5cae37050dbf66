// Stand-in for the Unity Ads public API (the SDK is not rebuilt).
package com.unity3d.ads

class UnityAds {
    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
