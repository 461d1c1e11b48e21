/*
 * Application-level component that injects AppApplication and exposes the entry point Hilt uses to
 * build activity-retained components.
 */
package app.component;

public abstract class ApplicationComponent implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
