// Stand-in for the Unity Ads SDK's SCAR signal collector, version two (not rebuilt).
package signalstwo

class SignalCollector(val loader: loadertwo.AdLoader)
