/*
 * Schedules one-shot wall-clock alarms for tasks and, when one fires, relays it to
 * SampleSchedulingService as a foreground service. scheduleAlarm packs the task's fields into a
 * broadcast intent aimed at this same receiver, using the task id as the PendingIntent request
 * code. onReceive copies those extras into a service intent. cancelAlarm rebuilds a matching
 * PendingIntent from the id alone and cancels it. Scheduling and cancelling both enable
 * SampleBootReceiver. The alarmManager field is set by scheduleAlarm, and cancelAlarm fills it
 * itself when it is still null.
 */
package com.dorrafen.application.peopletodo.alarm_manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.model3.AlarmDisplay;

public class PAAlarmManager extends BroadcastReceiver {

    public AlarmManager alarmManager;

    public void scheduleAlarm(Context context, AlarmDisplay alarmDisplay) {
        // Set the alarm here.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intent targets this class, so the fired alarm is delivered to onReceive below.
        Intent schedulingService = new Intent(context, PAAlarmManager.class);
        schedulingService.putExtra("id", alarmDisplay.getId());
        schedulingService.putExtra("title", alarmDisplay.getTitle());
        schedulingService.putExtra("desc", alarmDisplay.getDescription());
        schedulingService.putExtra("contactId", alarmDisplay.getContactId());
        schedulingService.putExtra("name", alarmDisplay.getName());
        schedulingService.putExtra("priority", alarmDisplay.getPriority());

        // The task id, narrowed to int, is the request code, so each task gets its own
        // PendingIntent: id 42 gives request code 42. Scheduling the same task again matches that
        // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) alarmDisplay.getId(), schedulingService, PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmDisplay.getTime() > System.currentTimeMillis()) { // Only alarms in the future are scheduled
            // RTC takes an absolute System.currentTimeMillis() time and does not wake the device,
            // so an alarm due during sleep is delivered at the next wake.
            alarmManager.set(AlarmManager.RTC, alarmDisplay.getTime(), pendingIntent);
        }
        // Enable {@code SampleBootReceiver}.
        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void cancelAlarm(Context context, int id) {
        // Keep the boot receiver enabled for any alarms that remain
        Intent schedulingService = new Intent(context, PAAlarmManager.class);

        // PendingIntent matching ignores extras, so this bare intent with the same component and
        // request code matches the one built in scheduleAlarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, schedulingService, PendingIntent.FLAG_CANCEL_CURRENT);
        // The field is still null when this instance never ran scheduleAlarm.
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras fall back to id 0, contactId -1 and priority 0.
        long id = intent.getLongExtra("id", 0);
        Intent schedulingService = new Intent(context, SampleSchedulingService.class);
        schedulingService.putExtra("id", id);
        schedulingService.putExtra("title", intent.getStringExtra("title"));
        schedulingService.putExtra("desc", intent.getStringExtra("desc"));
        schedulingService.putExtra("contactId", intent.getLongExtra("contactId", -1));
        schedulingService.putExtra("name", intent.getStringExtra("name"));
        schedulingService.putExtra("priority", intent.getIntExtra("priority", 0));

        // A service started this way must call startForeground soon after, which
        // SampleSchedulingService does in showNotification.
        ContextCompat.startForegroundService(context, schedulingService);
    }
}
