// Stand-in for the host that starts an activity for a fragment or sheet.
package base

import android.content.Intent

interface ActivityHost {
    fun startActivity(intent: Intent)
}
