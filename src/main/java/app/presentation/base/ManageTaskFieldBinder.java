/*
 * Static setters that write a ManageTaskActivity's alarmManager and glideManager fields. Each call
 * replaces the earlier value, and null is stored unchanged.
 */
package app.presentation.base;

import com.dorrafen.application.peopletodo.alarm_manager.PAAlarmManager;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;

import com.bumptech.glide.RequestManager;

public final class ManageTaskFieldBinder {
    public static void setAlarmManager(ManageTaskActivity instance,
            PAAlarmManager manager) {
        instance.alarmManager = manager;
    }

    public static void setRequestManager(ManageTaskActivity instance,
            RequestManager requestManager) {
        instance.glideManager = requestManager;
    }
}
