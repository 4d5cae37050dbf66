// Stand-in for AppLovin's public API types (the SDK is not rebuilt).
package com.applovin.sdk

interface AppLovinAd

interface AppLovinPostbackListener
