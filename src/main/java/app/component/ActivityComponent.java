/*
 * Extends Hilt's fragment-level component and its fragment entry point, and gathers the injector
 * interfaces for the task list fragments, dialogs, sheets and pages, so each of those fragments is
 * injected through it.
 */
package app.component;

import app.tasks.list.ActivityFragmentInjector;
import app.tasks.list.DialogFragmentInjector;
import app.tasks.list.PageFragmentInjector;
import app.tasks.list.SheetFragmentInjector;
import app.tasks.list.TaskFragmentInjector;
import app.tasks.list.TaskListFragmentInjector;

public abstract class ActivityComponent implements TaskFragmentInjector, ActivityFragmentInjector, DialogFragmentInjector, TaskListFragmentInjector, SheetFragmentInjector, PageFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
