// Stand-in for InMobi's ad config (the SDK is not rebuilt).
package com.inmobi.commons.core.configs

class AdConfig {
    class WebAssetCacheConfig
}
