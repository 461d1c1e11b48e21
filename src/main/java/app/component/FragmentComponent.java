/*
 * Extends Hilt's activity-retained component, which survives configuration changes, and exposes
 * the entry points for building activity components and reading the retained lifecycle.
 */
package app.component;

public abstract class FragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
