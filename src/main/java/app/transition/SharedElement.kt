package app.transition

import android.view.View
import androidx.core.util.Pair

// The shared element of a scene transition: the clicked view and its transition name.
typealias SharedElement = Pair<View, String>
