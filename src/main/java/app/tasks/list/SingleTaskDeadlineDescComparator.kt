package app.tasks.list

import app.model3.TaskItem as SingleTask

/**
 * Compares items by deadline/alarm timestamp (latest first).
 *
 * Missing values are treated as 0.
 */
class SingleTaskDeadlineDescComparator : Comparator<SingleTask> {

    override fun compare(a: SingleTask, b: SingleTask): Int {
        // The calendar start time wins over alarm. A missing value becomes 0 and sorts last here.
        val av = a.calendar?.startTime ?: a.alarm ?: 0L
        val bv = b.calendar?.startTime ?: b.alarm ?: 0L
        return compareValues(bv, av)
    }
}
