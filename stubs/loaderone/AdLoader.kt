// Stand-in for the Unity Ads SDK's SCAR ad loader, version one (not rebuilt).
package loaderone

import adapterbase.AdapterKey

class AdLoader(val key: AdapterKey)
