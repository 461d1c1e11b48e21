/*
 * Sorts key and section pairs by section title from A to Z, ignoring case and the String key.
 */
package app.tasks.list

import app.model3.TaskGroupSection
import java.util.Locale

/**
 * Compares groups by title ascending (case-insensitive).
 */
class TaskTitleComparator : Comparator<Pair<String, TaskGroupSection>> {
    override fun compare(a: Pair<String, TaskGroupSection>, b: Pair<String, TaskGroupSection>): Int {
        // Lowercasing uses the default locale, so the order can differ between locales.
        val av = a.second.title.toString().lowercase(Locale.getDefault())
        val bv = b.second.title.toString().lowercase(Locale.getDefault())
        return compareValues(av, bv)
    }
}
