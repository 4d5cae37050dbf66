// Stand-in for the Unity Ads SDK's SCAR ad loader, version two (not rebuilt).
package loadertwo

import adapterbase.AdapterKey

class AdLoader(val key: AdapterKey)
