// Stand-in for a bundled store's query statement: d() runs it.
package cg

import android.database.Cursor

interface h_2 {
    fun d(): Cursor
}
