/*
 * Builds a new AppPreferences for the context on each call, and all instances read the same
 * preferences file.
 */
package util

import android.content.Context
import prefs.AppPreferences

fun getAppPreferences(context: Context) = AppPreferences(context)
