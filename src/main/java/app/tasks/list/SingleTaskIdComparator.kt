/*
 * Orders tasks by their created value, smallest first, so earlier entries precede later ones.
 */
package app.tasks.list

import app.model3.TaskItem as SingleTask

/**
 * Compares items by created ascending.
 */
class SingleTaskIdComparator : Comparator<SingleTask> {

    override fun compare(a: SingleTask, b: SingleTask): Int {
        return compareValues(a.created, b.created)
    }
}
