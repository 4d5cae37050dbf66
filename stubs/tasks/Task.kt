// Stand-in for a bundled library's task type.
package tasks

interface Task
