/*
 * Orders tasks by isNote, with larger values sorting first.
 */
package app.tasks.list

import app.model3.TaskItem as SingleTask

/**
 * Compares items by isNote descending.
 */
class SingleTaskCodeComparator : Comparator<SingleTask> {

    override fun compare(a: SingleTask, b: SingleTask): Int {
        // Swapped arguments reverse the order: a isNote 1, b isNote 0 gives negative, so a comes
        // first.
        return compareValues(b.isNote, a.isNote)
    }
}
