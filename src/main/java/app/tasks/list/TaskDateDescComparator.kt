package app.tasks.list

import app.model3.TaskGroupSection

/**
 * Compares groups by lastModified timestamp descending (newest first).
 */
class TaskDateDescComparator : Comparator<Pair<String, TaskGroupSection>> {
    override fun compare(a: Pair<String, TaskGroupSection>, b: Pair<String, TaskGroupSection>): Int {
        val av = a.second.lastModified
        val bv = b.second.lastModified
        // Arguments are swapped to get descending order. Equal timestamps still compare as 0.
        return compareValues(bv, av)
    }
}
