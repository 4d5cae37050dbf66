// Other names of androidx.core's window insets types.
package windowinsets

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat
