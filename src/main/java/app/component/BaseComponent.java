/*
 * Activity-level Hilt component that collects the injector interfaces of the authentication, main,
 * category, label, task, location search, settings and tutorial screens. It also exposes the entry
 * points Hilt uses to build fragment components and default ViewModel factories for activities.
 */
package app.component;

import app.auth.wiring.AuthenticationActivityCallback;

import app.presentation.base.BaseActivityInjector;
import app.presentation.base.MainActivityInjector;
import app.presentation.base.ManageCategoryInjector;
import app.presentation.base.ManageLabelsInjector;
import app.presentation.base.ManageTaskInjector;
import app.presentation.base.SearchLocationInjector;
import app.presentation.base.SettingInjector;
import app.presentation.base.TutorialInjector;

public abstract class BaseComponent implements AuthenticationActivityCallback, BaseActivityInjector, MainActivityInjector, ManageCategoryInjector, ManageLabelsInjector, ManageTaskInjector, SearchLocationInjector, SettingInjector, TutorialInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
