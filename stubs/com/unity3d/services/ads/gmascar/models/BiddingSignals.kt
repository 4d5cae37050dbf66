// Stand-in for the Unity Ads SDK's SCAR bidding signals (not rebuilt).
package com.unity3d.services.ads.gmascar.models

class BiddingSignals
