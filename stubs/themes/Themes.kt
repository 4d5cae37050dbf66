// Stand-ins for a renamed themed context and the resources wrapper built over its base resources.
package themes

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class ThemedContext(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun baseResources(context: ThemedContext): Resources = context.baseContext.resources
    }
}

class ThemedResources(@JvmField val base: Resources)
