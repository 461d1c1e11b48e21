/*
 * Foreground service that turns a fired task alarm into a notification. onStartCommand reads the
 * extras set by PAAlarmManager, replaces missing strings with "" and missing numbers with
 * defaults, and calls showNotification. That method builds a tap intent to ManageTaskActivity and
 * picks the sound from preferences or the system default. On Oreo and later it recreates the
 * channel with that sound and gets its builder from Companion. The notification is posted through
 * startForeground and then detached, so it stays visible on its own.
 */
package com.dorrafen.application.peopletodo.alarm_manager;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.dorrafen.application.R;
import app.notification.NotificationHelper;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import app.util2.PreferenceSettings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

public final class SampleSchedulingService extends Service {

    /**
     * Static holder for the builder factory, reached as SampleSchedulingService.Companion.
     */
    public static final Companion Companion = new Companion();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    public final void showNotification(long id, String title, String desc, long contactId, String name) {
        // These extras open ManageTaskActivity to edit this task's entry for this contact, flagged
        // as not a note and as opened from a notification.
        Intent tapIntent = new Intent(this, ManageTaskActivity.class);
        tapIntent.putExtra("extra_task_edit_id", id);
        tapIntent.putExtra("extra_task_is_note", false);
        tapIntent.putExtra("extra_task_from_notification", true);
        tapIntent.putExtra("extra_task_contact_id", contactId);

        // the task's id as request code: each notification keeps its own task's extras
        PendingIntent pTapIntent = PendingIntent.getActivity(this, (int) id, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The preference holds a sound URI string, and the empty default selects the system
        // notification sound below.
        String notificationSound = PreferenceSettings.getInstance().getString("notificationSound", "");

        Uri alarmSoundUri;
        if (notificationSound.length() > 0) {
            //  get the alarm sound uri
            alarmSoundUri = Uri.parse(notificationSound);
        } else {
            //  get the default alarm sound uri
            alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        // notification builder for android pre Oreo.

        NotificationCompat.Builder builder;
        // Before Oreo there are no channels, so the builder is created without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this);
        } else {
            // From Oreo on, the app cannot change a channel's sound once the channel exists, so
            // the channel is rebuilt with the chosen URI before the builder is tied to it.
            NotificationHelper.recreateChannel(this, alarmSoundUri);
            builder = Companion.createNotificationBuilder(this);
        }

        NotificationCompat.Builder notificationBuilder = builder;
        notificationBuilder.setSmallIcon(R.drawable.ic_reminder_calendar);

        // This only takes effect before Oreo; later versions use the channel's sound.
        notificationBuilder.setSound(alarmSoundUri);

        // For this one contact id the title is the tasks section string instead of the passed
        // name.
        if (contactId == 1234567890L) {
            name = getString(R.string.section_tasks);
        }
        notificationBuilder.setContentTitle(name);
        notificationBuilder.setContentText(title);
        notificationBuilder.setColorized(true);

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification_big));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        notificationBuilder.setCategory("reminder");
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationCompat.BigTextStyle bigTextStyleNotification = new NotificationCompat.BigTextStyle();
        // The expanded text is the title and then the description on the next line: "Call" and
        // "about invoice" show as "Call\nabout invoice".
        bigTextStyleNotification.bigText(title + '\n' + desc);

        notificationBuilder.setStyle(bigTextStyleNotification);
        notificationBuilder.setContentIntent(pTapIntent);

        // This call fulfils the foreground requirement of startForegroundService. The id is the
        // task's, as the tap intent's request code, so each task keeps its own notification.
        this.startForeground((int) id, notificationBuilder.build());
        // DETACH leaves the notification showing while it is no longer tied to the service's
        // foreground state.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null strings become "" so the builder never gets a null title, text or name; a missing
        // id becomes 0 and a missing contactId becomes -1.
        showNotification(intent.getLongExtra("id", 0), intent.getStringExtra("title") != null ? intent.getStringExtra("title") : "", intent.getStringExtra("desc") != null ? intent.getStringExtra("desc") : "", intent.getLongExtra("contactId", -1), intent.getStringExtra("name") != null ? intent.getStringExtra("name") : "");
        // Not sticky, so the service is not restarted with a null intent after being
        // killed.
        return START_NOT_STICKY;
    }

    public static final class Companion {
        public Companion() {
        }

        public final NotificationCompat.Builder createNotificationBuilder(Context context) {
            // On Oreo and later the builder is bound to the channel id from NotificationHelper;
            // earlier versions use the channel-less constructor.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(context, NotificationHelper.getChannelId(context)) : new NotificationCompat.Builder(context);
        }
    }
}
