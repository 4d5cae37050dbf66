// Stand-in for the Vungle SDK's download request (not rebuilt).
package com.vungle.ads.internal.downloader

class n_2
