package app.tasks.list

import app.model3.TaskGroupSection

/**
 * Compares groups by position descending (higher position first).
 */
class TaskPositionComparator : Comparator<Pair<String, TaskGroupSection>> {
    override fun compare(a: Pair<String, TaskGroupSection>, b: Pair<String, TaskGroupSection>): Int {
        val av = a.second.position
        val bv = b.second.position
        // Arguments are swapped, so the higher position sorts first; equal positions compare as 0.
        return compareValues(bv, av)
    }
}
