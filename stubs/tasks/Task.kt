// Stand-ins for a bundled library's task types.
package tasks

interface Task

// A runner and the entry it runs: the entry's state, completed with the state's value.
interface TaskRunner {
    fun run(state: TaskState): Any?
}

open class TaskState(@JvmField var value: Any?)

abstract class TaskEntry(@JvmField val state: TaskState) {
    abstract fun complete(value: Any?)
}
