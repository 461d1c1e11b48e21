/*
 * Fragment layer that inflates the task list layout, sets up its RecyclerView and exposes a
 * TaskListGroupViewModel through a Kotlin Lazy. The lazy's store and factory come from
 * ViewModelStoreProvider and ViewModelFactoryProvider, both of which read requireActivity() when
 * first resolved, so getViewModel() must not run before attach. The factory used is the activity's
 * default one.
 */
package app.tasks.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.tasks.core.presentation.decoration.ListDividerDecoration;
import app.ui.ViewModelFactory;
import app.analytics.AnalyticsTracker;

import com.dorrafen.application.R;
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Holds the injected viewModelFactory and events; the list view model comes from the hosting activity, so it
 * outlives this fragment.
 */
public class TaskListBaseFragment extends HiltFragmentRoot {

    public ViewModelFactory viewModelFactory;

    public AnalyticsTracker events;

    // The view model is scoped to the hosting activity.
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskListGroupViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public final AnalyticsTracker getEvents() {
        return events;
    }

    public final TaskListGroupViewModel getViewModel() {
        // The first call resolves the lazy and creates or fetches the view model; later calls
        // return that same cached instance.
        return (TaskListGroupViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    /**
     * Call only once the view exists, such as from onViewCreated; with no view the lookup yields
     * null and setLayoutManager throws NullPointerException. Each call adds another divider
     * decoration, so a second call stacks a duplicate.
     */
    public final void setupRecyclerView() {
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.taskList));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // set list divider drawable
        recyclerView.addItemDecoration(new ListDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_h),
                ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_h), true));

        // With no item animator, list updates appear at once without change animations.
        recyclerView.setItemAnimator(null);

        // Item changes may alter the list's size, so RecyclerView re-measures itself on content
        // changes.
        recyclerView.setHasFixedSize(false);
    }
}
