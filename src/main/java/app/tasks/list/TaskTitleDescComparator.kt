/*
 * Sorts key and section pairs by section title from Z to A, ignoring case and the String key.
 */
package app.tasks.list

import app.model3.TaskGroupSection
import java.util.Locale

/**
 * Compares groups by title descending (Z-to-A, case-insensitive).
 */
class TaskTitleDescComparator : Comparator<Pair<String, TaskGroupSection>> {
    override fun compare(a: Pair<String, TaskGroupSection>, b: Pair<String, TaskGroupSection>): Int {
        val av = a.second.title.toString().lowercase(Locale.getDefault())
        val bv = b.second.title.toString().lowercase(Locale.getDefault())
        // Swapped arguments reverse the order: apple and Banana become apple and banana, so banana
        // sorts first.
        return compareValues(bv, av)
    }
}
