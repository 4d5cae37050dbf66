// Stand-ins for merged runnables placed in AppLovin's package: ys hands a media load error to the playlist's collector
// (kind 1, ExoPlayer-like); bt opens an MRAID video the ad could not play in the device's player (kind 10).
package com.applovin.impl

import ads.mediation.AdMediationHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import callbacks.NativeCallback
import com.velvovik.adapters.exchange.rendering.mraid.methods.g_2
import media.LoadData
import media.LoadInfo
import media.MediaEventListener
import media.PeriodId
import playback.PlaylistHost
import java.io.IOException

class ys(
    private val relay: AdMediationHolder,
    private val ids: android.util.Pair<*, *>,
    private val info: LoadInfo,
    private val data: LoadData,
    private val error: IOException,
    private val canceled: Boolean,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val collector = (relay.secondary as PlaylistHost).eventCollector as MediaEventListener
        collector.onLoadError(ids.first as Int, ids.second as PeriodId?, info, data, error, canceled)
    }
}

class bt(@JvmField val bridge: g_2, private val url: String, private val context: Context, @JvmField val callback: NativeCallback, @JvmField val kind: Int) : Runnable {
    override fun run() {
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
