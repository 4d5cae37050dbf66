// Stand-in for profileinstaller's logging diagnostics callback.
package profile

import android.util.Log
import callback.ResultCallback

object ProfileDiagnostics {
    @JvmField
    val callback: ResultCallback = object : ResultCallback {
        // Ignored here; profileinstaller's callback logs diagnostics.
        override fun onDiagnostic() {}

        override fun setResult(code: Int, data: Any?) {
            Log.d("ProfileInstaller", "RESULT $code")
        }
    }
}
