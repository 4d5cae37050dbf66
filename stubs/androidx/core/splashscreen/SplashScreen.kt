// Stand-in for androidx core-splashscreen, whose res needs API 31 attributes that aapt's API 29
// framework lacks: installs on an activity and holds its first frame while the condition is true.
package androidx.core.splashscreen

import android.app.Activity
import android.view.ViewTreeObserver

class SplashScreen private constructor(private val activity: Activity) {
    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        val content = activity.findViewById<android.view.View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (condition.shouldKeepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    companion object {
        /**
         * Here installing only wraps the activity; the library also sets its
         * postSplashScreenTheme, unlike this stub.
         */
        @JvmStatic
        fun Activity.installSplashScreen() = SplashScreen(this)
    }
}
