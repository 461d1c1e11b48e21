/*
 * Orders tasks by completed, largest first; because b is passed first, null completed values sort
 * last.
 */
package app.tasks.list

import app.model3.TaskItem as SingleTask

/**
 * Compares items by completed descending.
 */
class SingleTaskScoreDescComparator : Comparator<SingleTask> {

    override fun compare(a: SingleTask, b: SingleTask): Int {
        return compareValues(b.completed, a.completed)
    }
}
