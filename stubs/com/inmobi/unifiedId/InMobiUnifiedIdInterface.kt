// Stand-in for InMobi's unified id listener (the SDK is not rebuilt).
package com.inmobi.unifiedId

interface InMobiUnifiedIdInterface
