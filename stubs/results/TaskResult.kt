// Stand-in for a finished task's outcome.
package results

interface TaskResult {
    fun isSuccessful(): Boolean
}
