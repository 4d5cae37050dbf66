package app.ads3

import android.app.Application
import android.content.Context
import android.util.Log
import util.getAppPreferences
import com.bumptech.glide.l_2

class AdManagerInitializer(private val context: Context, private val application: Application) {

    fun onInitResult(result: l_2) {
        // A non-null c means failure, which is only logged, with no retry.
        result.c?.let {
            Log.d("CAS", "Ad manager initialization failed: $it")
        } ?: run {
            // App-open ads are set up only on success and when getAppPreferences(context).f() is false.
            if (!getAppPreferences(context).f()) AppOpenAdManager(context,application)
            Log.d("CAS", "Ad manager initialized")
        }
    }
}
