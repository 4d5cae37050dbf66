// The data store library's migrations (androidx.datastore, served); MigrationApi stands in for its internal initializer
// API, and Initializer for a type AppUtils implements.
package app.eldania

typealias Migration<T> = androidx.datastore.core.DataMigration<T>

interface MigrationApi<T> {
    suspend fun updateData(transform: suspend (T) -> T): T
}

interface Initializer {
    fun prepare()
}
