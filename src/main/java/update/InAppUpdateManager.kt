/*
 * Starts Play's update flow for the activity when an update of the chosen type is allowed. The
 * caller sets updateMode, fetches appUpdateInfoTask and passes its result to onUpdateInfo. For a
 * flexible update, installListener completes the install once the download is done.
 */
package update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app update helper over Play's app-update library. updateMode 0 is a flexible update (download
 * in the background, install when downloaded), 1 an immediate one.
 */
class InAppUpdateManager(private val activity: Activity) {
    var updateMode = 0
    val appUpdateManager = AppUpdateManagerFactory.create(activity)
    val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
    }
    /**
     * This is a getter, so each read asks Play again rather than reusing an old task.
     */
    val appUpdateInfoTask get() = appUpdateManager.appUpdateInfo

    fun onUpdateInfo(info: AppUpdateInfo) {
        val type = if (updateMode == 0) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
        // An update that is available but does not allow the chosen type starts nothing;
        // updateMode 1 never falls back to a flexible update.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            appUpdateManager.startUpdateFlowForResult(info, type, activity, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 530

        @JvmStatic
        var instance: InAppUpdateManager? = null
    }
}
