// Stand-in for androidx.activity's back-invoker hook (R8-renamed): activity 1.2.4 has no
// back-invoked dispatcher to hand the OnBackPressedDispatcher to, so there is nothing to add.
package app.dispatch

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

fun addObserverForBackInvoker(activity: ComponentActivity, dispatcher: OnBackPressedDispatcher) {}
