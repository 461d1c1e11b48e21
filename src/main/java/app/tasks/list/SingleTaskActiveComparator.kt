package app.tasks.list

import app.model3.TaskItem as SingleTask

/**
 * Compares items by whether they are flagged (note, priority or completed);
 * unflagged items come first.
 */
class SingleTaskActiveComparator : Comparator<SingleTask> {

    override fun compare(a: SingleTask, b: SingleTask): Int {
        // A null completed counts as 0, meaning not completed. Example: isNote 0, priority 0,
        // completed null gives false, so it sorts first.
        val ax = a.isNote == 1 || a.priority == 1 || (a.completed ?: 0L) > 0L
        val bx = b.isNote == 1 || b.priority == 1 || (b.completed ?: 0L) > 0L

        // false orders before true, so unflagged items come first.
        return compareValues(ax, bx)
    }
}
