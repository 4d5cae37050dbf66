// Stand-in for profileinstaller's diagnostics callback as R8 left it (a diagnostic notice and a result).
package callback

interface ResultCallback {
    fun onDiagnostic()

    fun setResult(code: Int, data: Any?)
}
