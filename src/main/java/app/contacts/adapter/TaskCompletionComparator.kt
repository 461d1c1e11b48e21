/*
 * Sorts open tasks (completed exactly 0 and not a note) after completed tasks and notes; a stable
 * sort keeps the order within each set.
 */
package app.contacts.adapter

import app.model3.TaskItem

class TaskCompletionComparator : Comparator<TaskItem> {
    override fun compare(task1: TaskItem, task2: TaskItem): Int {
        val firstNotSorted = task1.completed == 0L && task1.isNote != 1
        val secondNotSorted = task2.completed == 0L && task2.isNote != 1
        return compareValues(!secondNotSorted, !firstNotSorted)
    }
}
