package purchase

import android.app.Activity

/**
 * The billing screen's purchase handler: a bought product is stored through DispatchRunnable's
 * kind 1, with the activity it was bought from.
 */
class PurchaseHandler(@JvmField val activity: Activity)
