// Stand-ins for the template library's tab title views (DivKit-like).
package vf

import android.content.Context
import android.view.View
import android.widget.TextView

class c0_2(context: Context) : View(context)

class g0_2(context: Context) : TextView(context)
