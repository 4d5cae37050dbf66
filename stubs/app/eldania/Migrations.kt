// Stand-ins for the data store library's internal initializer API (MigrationApi), and for a type AppUtils implements
// (Initializer).
package app.eldania

interface MigrationApi<T> {
    suspend fun updateData(transform: suspend (T) -> T): T
}

interface Initializer {
    fun prepare()
}
