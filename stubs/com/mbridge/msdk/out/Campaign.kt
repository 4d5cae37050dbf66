// Stand-in for Mintegral's campaign (the SDK is not rebuilt).
package com.mbridge.msdk.out

class Campaign
