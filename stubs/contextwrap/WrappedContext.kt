// Stand-in for a library's context wrapper.
package contextwrap

import android.content.Context
import android.content.ContextWrapper

open class WrappedContext(base: Context) : ContextWrapper(base)
