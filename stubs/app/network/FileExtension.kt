// Stand-in for Lottie's network cache file extensions (served Lottie 6.0.0 lacks GZIP).
package app.network

enum class FileExtension(@JvmField val extension: String) { JSON(".json"), ZIP(".zip"), GZIP(".gz") }
