package app.tasks.list

import app.model3.TaskGroupSection

/**
 * Compares groups by lastModified timestamp ascending (oldest first).
 */
class TaskDateComparator : Comparator<Pair<String, TaskGroupSection>> {
    override fun compare(a: Pair<String, TaskGroupSection>, b: Pair<String, TaskGroupSection>): Int {
        val av = a.second.lastModified
        val bv = b.second.lastModified
        // Swapping nothing here keeps ascending order; equal timestamps compare as 0, so a stable
        // sort keeps their input order.
        return compareValues(av, bv)
    }
}
