// Stand-in for the Unity Ads SDK's SCAR signal collector, version one (not rebuilt).
package signalsone

class SignalCollector(val loader: loaderone.AdLoader)
