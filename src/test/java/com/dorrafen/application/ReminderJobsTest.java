/*
 * Drives a task's reminder end to end under Robolectric: saveWithReminder saves a new task with
 * the edit screen's alarm switch on, and each test then inspects the shadowed AlarmManager. Firing
 * an alarm only records a start of SampleSchedulingService, so the tests create and start that
 * service by hand. The notification it posts is then checked for its text, title, channel sound
 * and the task uid in its content intent. launch, newTask, type, text and save come from
 * ManageTaskJobsTest and settle from SettingsJobsTest, and settle follows each step that leaves
 * background work pending.
 */
package com.dorrafen.application;

import static com.dorrafen.application.ManageTaskJobsTest.launch;
import static com.dorrafen.application.ManageTaskJobsTest.newTask;
import static com.dorrafen.application.ManageTaskJobsTest.text;
import static com.dorrafen.application.ManageTaskJobsTest.type;
import static com.dorrafen.application.SettingsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

import app.model.Task;
import app.ui.ids.ViewIds;
import app.util2.PreferenceSettings;
import com.dorrafen.application.peopletodo.alarm_manager.SampleBootReceiver;
import com.dorrafen.application.peopletodo.alarm_manager.SampleSchedulingService;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** A task's reminder: its alarm, the notification it fires, and what cancels or restores it. */
public class ReminderJobsTest extends UseCaseTest {
    /**
     * JUnit builds a new instance for each test method, so both fields are read afresh per test;
     * the alarm shadow records every alarm the app sets or cancels through AlarmManager.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    /** Saves a new task of ME with the screen's reminder (an hour from now) on. */
    private Task saveWithReminder(String title) throws Exception {
        ManageTaskActivity activity = launch(newTask(false));
        type(activity, ViewIds.taskEditText, title);
        // One click turns the switch on and keeps whatever time the screen prefilled, so the tests
        // read the reminder back from the stored task instead of computing it.
        activity.findViewById(ViewIds.alarmSwitch).performClick();
        ManageTaskJobsTest.save(activity);
        // The task is looked up again by title after saving, so its uid and reminder are the
        // stored values an alarm must match; the tests keep titles distinct for this.
        return stored(title).getTask();
    }

    @Test
    public void aSavedReminderFiresANotificationThatOpensTheTaskAndGoesWithIt() throws Exception {
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        // The sound preference is set before saving, so it is already in place when the service
        // builds the notification channel whose sound is checked last.
        PreferenceSettings.getInstance().put("notificationSound", sound.toString());
        Task task = saveWithReminder("Call");
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The cast unboxes the stored reminder, so assertEquals compares two longs rather than a
        // boxed value with a primitive.
        assertEquals((long) task.getReminder(), alarm.triggerAtTime);

        alarms.fireAlarm(alarm);
        settle();
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(SampleSchedulingService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records a started service, so the test creates it and calls
        // onStartCommand with start id 1 itself; without this no notification would be posted.
        Robolectric.buildService(SampleSchedulingService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // get(0) is the single notification, since only one task with a reminder was saved.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Call", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the owner's own task is titled as the tasks section
        assertEquals("My tasks", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The sound is read from the notification's channel, because on Android 8 and later a
        // channel, not the notification, carries the sound.
        assertEquals(sound, notifications.getNotificationChannel(shown.getChannelId()).getSound());

        // getSavedIntent unwraps the PendingIntent into the Intent it would start; 0 is only the
        // default when extra_task_edit_id is missing, which would fail the check.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(task.getUid(), open.getLongExtra("extra_task_edit_id", 0));
        // Launching that very intent shows the notification reopens the task for editing; deleting
        // it from the menu must then also cancel its alarm.
        ManageTaskActivity activity = launch(open);
        assertEquals("Call", text(activity, ViewIds.taskEditText));
        shadowOf(activity).clickMenuItem(ViewIds.edit_task_menu_delete);
        settle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void twoRemindersNotificationsEachOpenTheirOwnTask() throws Exception {
        long call = saveWithReminder("Call").getUid();
        long write = saveWithReminder("Write").getUid();
        // The loop walks a copy, because firing an alarm changes the shadow's list of scheduled
        // alarms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) alarms.fireAlarm(alarm);
        settle();
        // getNextStartedService hands back one recorded start per call and null once none are
        // left, so each fired alarm gets its own service run.
        for (Intent started; (started = shadowOf(context).getNextStartedService()) != null; ) {
            Robolectric.buildService(SampleSchedulingService.class, started).create().startCommand(0, 1);
        }
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            // Notifications are matched to tasks by their text, since their order is not asserted;
            // any text other than Call is taken to be Write.
            long task = "Call".equals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()) ? call : write;
            assertEquals(task, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("extra_task_edit_id", 0));
        }
    }

    @Test
    public void clearingTheReminderCancelsItsAlarm() throws Exception {
        Task task = saveWithReminder("Call");
        // Reopens the saved task by uid through extra_task_edit_id, the same extra the
        // notification's intent carries.
        ManageTaskActivity activity = launch(new Intent(context, ManageTaskActivity.class).putExtra("extra_task_edit_id", task.getUid()));
        // The switch shows on for a task with a reminder, so this click turns it off before
        // saving.
        activity.findViewById(ViewIds.alarmSwitch).performClick();
        ManageTaskJobsTest.save(activity);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void afterARebootTheBootReceiverSchedulesThePendingRemindersAgain() throws Exception {
        Task task = saveWithReminder("Call");
        // clearing another task's reminder leaves this one to come back
        Task other = saveWithReminder("Write");
        // Same reopen, toggle and save steps as clearing a reminder, applied to the second task
        // only.
        ManageTaskActivity activity = launch(new Intent(context, ManageTaskActivity.class).putExtra("extra_task_edit_id", other.getUid()));
        activity.findViewById(ViewIds.alarmSwitch).performClick();
        ManageTaskJobsTest.save(activity);
        // the device hands the reboot only to an enabled boot receiver
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, SampleBootReceiver.class)));
        // a reboot clears the alarms
        context.getSystemService(AlarmManager.class).cancel(alarms.peekNextScheduledAlarm().operation);
        // After the cancel no alarm is left, so any alarm seen next comes from the boot broadcast;
        // only the first task's reminder is expected back, since the second was cleared.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals((long) task.getReminder(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }
}
