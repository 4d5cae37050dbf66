// Stand-ins for renamed storage types: a boxed value, and the provider of a database session.
package storage

import app.callback.DatabaseSession

interface BoxedValue

class ValueBox(@JvmField val value: Any?) : BoxedValue

interface SessionProvider {
    val session: DatabaseSession
}
