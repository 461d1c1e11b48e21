/*
 * Orders key and section pairs by the section's isPlaceholder value in descending order; the
 * String key in each pair is never consulted.
 */
package app.tasks.list

import app.model3.TaskGroupSection

/**
 * Compares groups by their placeholder flag, descending.
 */
class TaskPriorityDescComparator : Comparator<Pair<String, TaskGroupSection>> {
    override fun compare(a: Pair<String, TaskGroupSection>, b: Pair<String, TaskGroupSection>): Int {
        val av = a.second.isPlaceholder
        val bv = b.second.isPlaceholder
        return compareValues(bv, av)
    }
}
