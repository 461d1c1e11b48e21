package app.tasks.list

import app.domain.core.OperationState
import app.error.Failure
import app.model3.LabelDisplay
import app.presentation.model.SingleTask
import app.model3.TaskGroupSection

import java.util.Locale

class TaskListFragment {
    object NoDueTimeFilter : (SingleTask) -> Boolean {
        /**
         * Keeps only tasks whose completed is null or 0; any other value, negative included, is
         * filtered out.
         */
        override fun invoke(task: SingleTask): Boolean = (task.completed ?: 0L) == 0L
    }

    /**
     * compareValues ranks null below any value, so reversing the operands puts null subtitles
     * last.
     */
    class DescendingByEComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(b.second.subtitle, a.second.subtitle)
    }

    /**
     * Most recent completed first; a null completed sorts after every value.
     */
    class DescendingByBComparatorA : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.completed, a.completed)
    }

    class DescendingByBComparatorB : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.completed, a.completed)
    }

    class DescendingByBComparatorC : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.completed, a.completed)
    }

    /**
     * Oldest first; a null lastModified sorts before every value.
     */
    class AscendingByDComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(a.second.lastModified, b.second.lastModified)
    }

    class AscendingByGComparator : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(a.created, b.created)
    }

    // Calendar start time first, then the alarm time, else 0.
    class AscendingByScheduleComparator : Comparator<SingleTask> {
        /**
         * A task with neither time falls back to 0, so it sorts before every positive time: none,
         * 500, 900.
         */
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(
                a.calendar?.startTime ?: a.alarm ?: 0L,
                b.calendar?.startTime ?: b.alarm ?: 0L
            )
    }

    class DescendingByIComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(b.second.isPlaceholder, a.second.isPlaceholder)
    }

    /**
     * Higher isNote first, so 1 sorts before 0.
     */
    class DescendingByNComparatorA : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.isNote, a.isNote)
    }

    class DescendingByNComparatorB : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.isNote, a.isNote)
    }

    /**
     * Reversed operands, so the 0 fallback for unscheduled tasks puts them last.
     */
    class DescendingByScheduleComparator : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(
                b.calendar?.startTime ?: b.alarm ?: 0L,
                a.calendar?.startTime ?: a.alarm ?: 0L
            )
    }

    /**
     * Holds a strong reference to the fragment for as long as this callback is kept.
     */
    class ShowSortDialogRef(private val receiver: TaskListFragment) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            receiver.showSortDialog(p1)
        }
    }

    class TimeFilteredRef(private val receiver: TaskListFragment) : (SingleTask) -> Boolean {
        override fun invoke(p1: SingleTask): Boolean = receiver.isTimeFiltered(p1)
    }

    /**
     * A null title becomes the text "null" in the template. Lowercasing makes the order ignore
     * case, but it follows the device locale, so the order can change with the locale.
     */
    class TitleAscComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(
                "${a.second.title}".lowercase(Locale.getDefault()),
                "${b.second.title}".lowercase(Locale.getDefault())
            )
    }

    class DescendingByDComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(b.second.lastModified, a.second.lastModified)
    }

    class TitleDescComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(
                "${b.second.title}".lowercase(Locale.getDefault()),
                "${a.second.title}".lowercase(Locale.getDefault())
            )
    }

    class HandleFailureRef(private val receiver: TaskListFragment) : (Failure) -> Unit {
        override fun invoke(p1: Failure) {
            receiver.handleFailure(p1)
        }
    }

    class ContactPermissionsRef(private val receiver: TaskListFragment) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            receiver.afterContactPermissions(p1)
        }
    }

    class LabelsLoadedRef(private val receiver: TaskListFragment) : (List<LabelDisplay>) -> Unit {
        override fun invoke(p1: List<LabelDisplay>) {
            receiver.afterLabelsLoaded(p1)
        }
    }

    // Notes, flagged and completed tasks sort after the others.
    class StatusComparator : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int {
            // A note or a task with priority2 of 1 counts as done whatever its completed value;
            // otherwise only a positive completed does, so null and 0 mean open.
            val fst = if (a.isNote == 1 || a.priority2 == 1) true else (a.completed ?: 0L) > 0L
            val snd = if (b.isNote == 1 || b.priority2 == 1) true else (b.completed ?: 0L) > 0L
            val ca = fst
            val cb = snd
            // False orders before true: an open task (false) sorts ahead of a note (true), and two
            // open tasks compare equal, so a stable sort keeps their order.
            return compareValues(ca, cb)
        }
    }

    class RefreshTaskListRef(private val receiver: TaskListFragment) : (OperationState) -> Unit {
        override fun invoke(p1: OperationState) {
            receiver.afterRefreshTaskList(p1)
        }
    }

    class RefreshTaskListRefA(private val receiver: TaskListFragment) : (OperationState) -> Unit {
        override fun invoke(p1: OperationState) {
            receiver.afterRefreshTaskList(p1)
        }
    }

    class SearchStateObserver {
        class RefreshTaskListRefB(private val receiver: TaskListFragment) : (OperationState) -> Unit {
            override fun invoke(p1: OperationState) {
                receiver.afterRefreshTaskList(p1)
            }
        }

        class RefreshTaskListRefC(private val receiver: TaskListFragment) : (OperationState) -> Unit {
            override fun invoke(p1: OperationState) {
                receiver.afterRefreshTaskList(p1)
            }
        }
    }
}
