package util

import android.content.Context
import androidx.work.t_2

fun getAppPreferences(context: Context) = t_2.V(context)
