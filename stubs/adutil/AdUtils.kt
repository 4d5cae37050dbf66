// Stand-in for the mediation SDK's utilities (not rebuilt): a bid error read from its text, and the log.
package adutil

import android.util.Log

object AdUtils {
    // "code:message" gives (code, message); any other text is code 0.
    @JvmStatic
    fun parseError(text: String?): Pair<Int, String> {
        val code = text?.substringBefore(':')?.toIntOrNull() ?: return Pair(0, text ?: "")
        return Pair(code, text.substringAfter(':'))
    }

    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }
}
