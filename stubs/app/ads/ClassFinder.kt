// Stand-in for the mediation SDK's class lookup: the class of that name, or null when it is not built in.
package app.ads

object ClassFinder {
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
