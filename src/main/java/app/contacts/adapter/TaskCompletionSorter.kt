/*
 * Gives the same order as TaskCompletionComparator: completed tasks and notes first, open non-note
 * tasks last, ties equal.
 */
package app.contacts.adapter

import app.model3.TaskItem

class TaskCompletionSorter : Comparator<TaskItem> {
    override fun compare(a: TaskItem, b: TaskItem): Int {
        val aNotCompleted = a.completed == 0L && a.isNote != 1
        val bNotCompleted = b.completed == 0L && b.isNote != 1
        return compareValues(!bNotCompleted, !aNotCompleted)
    }
}
