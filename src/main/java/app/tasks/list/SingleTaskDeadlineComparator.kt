package app.tasks.list

import app.model3.TaskItem as SingleTask

/**
 * Compares items by deadline/alarm timestamp (earliest first).
 *
 * Missing values are treated as 0.
 */
class SingleTaskDeadlineComparator : Comparator<SingleTask> {

    override fun compare(a: SingleTask, b: SingleTask): Int {
        // The calendar start time wins over alarm. With neither, 0 sorts the item before any
        // positive timestamp.
        val av = a.calendar?.startTime ?: a.alarm ?: 0L
        val bv = b.calendar?.startTime ?: b.alarm ?: 0L
        return compareValues(av, bv)
    }
}
