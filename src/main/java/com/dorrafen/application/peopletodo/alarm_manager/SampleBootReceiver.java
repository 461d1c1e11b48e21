package com.dorrafen.application.peopletodo.alarm_manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.component.AppComponent;
import app.model.Task;
import app.model.TaskContactCategory;
import app.model3.AlarmDisplay;
import com.dorrafen.application.cache.manager.DorrafenDB;
import com.dorrafen.application.peopletodo.application.AppApplication;

/**
 * A reboot clears the alarms: this schedules the reminders still to come again. PAAlarmManager
 * enables it when it schedules a reminder and disables it when it cancels one.
 */
public class SampleBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        PendingResult pending = goAsync();
        DorrafenDB db = ((AppComponent) ((AppApplication) context.getApplicationContext()).generatedComponent()).dorrafenDB();
        // the database is read off the main thread
        new Thread(() -> {
            PAAlarmManager alarms = new PAAlarmManager();
            for (TaskContactCategory item : db.taskDao().getChecklistsByRange(System.currentTimeMillis(), Long.MAX_VALUE)) {
                Task task = item.getTask();
                alarms.scheduleAlarm(context, new AlarmDisplay(task.getReminder(), task.getTitle(), task.getDescription(),
                        task.getPriority(), task.getUid(), task.getContactId(), item.getContact().getName()));
            }
            pending.finish();
        }).start();
    }
}
