/*
 * Member-injection contract that BaseApplication.onCreate calls on itself to fill AppApplication's
 * injected fields.
 */
package app.component;

import com.dorrafen.application.peopletodo.application.AppApplication;

public  interface ApplicationInjector {
  void inject( AppApplication AppApplication);
}
