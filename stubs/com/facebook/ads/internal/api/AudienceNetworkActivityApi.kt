// Stand-in for Meta Audience Network's activity delegate interface (the ad SDK is not rebuilt).
package com.facebook.ads.internal.api

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import java.io.FileDescriptor
import java.io.PrintWriter

/**
 * Lifecycle, input, result and dump callbacks that an activity hands to its ad delegate.
 */
interface AudienceNetworkActivityApi {
    fun onCreate(bundle: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onSaveInstanceState(bundle: Bundle)
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun onConfigurationChanged(configuration: Configuration)
    fun onTouchEvent(event: MotionEvent): Boolean
    fun onBackPressed()
    fun finish(reason: Int)
    fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?)
}
