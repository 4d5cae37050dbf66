// Other names of androidx.core's window insets types.
package app.topics

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

typealias WindowInsetsSnapshot = androidx.core.view.WindowInsetsCompat
