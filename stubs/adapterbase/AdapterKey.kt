// Stand-in for the Unity Ads SDK's SCAR adapter key (not rebuilt): the ad unit it loads.
package adapterbase

class AdapterKey(val key: String)
