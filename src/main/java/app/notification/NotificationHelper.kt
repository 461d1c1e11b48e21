/*
 * Builds a high-importance notification channel with lights, vibration and a given sound, and
 * keeps its id in default shared preferences so later calls can find it. Each createChannel call
 * makes a new id by appending a random UUID to the base constant, saves it, then registers the
 * channel. recreateChannel first deletes the channel whose id is saved, then creates a fresh one
 * with the new sound. getChannelId reads the saved id.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.preference.PreferenceManager
import com.dorrafen.application.R
import java.util.UUID

object NotificationHelper {
    private const val CHANNEL_ID = "com.dorrafen.notification.CHANNEL_ID"
    private const val CHANNEL_ID_FOREGROUND_PREFS = "com.dorrafen.notification.CHANNEL_ID_FOREGROUND_PREFS"

    @JvmStatic
    fun createChannel(context: Context,soundUri:Uri) {
        val name = context.getString(R.string.app_name)
        // Each call yields a distinct id, the base constant followed by a 36-character UUID, so a
        // new channel never reuses an earlier one's id.
        val channelId = CHANNEL_ID + UUID.randomUUID()
        saveChannelId(context, channelId)
        val channel = NotificationChannel(
            channelId,
            name,
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.apply {
            enableLights(true)
            enableVibration(true)
            lightColor = Color.GREEN
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            vibrationPattern = longArrayOf(0, 300, 300, 300)

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // Set content type
                .build()

            setSound(soundUri, audioAttributes)
        }
        val notificationManager: NotificationManager? = context.getSystemService(
            NotificationManager::class.java
        )
        notificationManager?.createNotificationChannel(channel)
    }

    @JvmStatic
    fun getChannelId(context: Context): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to the bare base id when nothing is saved; no code here ever creates a
        // channel under that bare id.
        return prefs.getString(CHANNEL_ID_FOREGROUND_PREFS, CHANNEL_ID) ?: CHANNEL_ID
    }

    @JvmStatic
    fun recreateChannel(context: Context, uri: Uri) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The old id must be read and deleted before createChannel overwrites it in preferences;
        // in the reverse order the old channel would stay registered.
        notificationManager.deleteNotificationChannel(getChannelId(context))

        createChannel(context,uri)
    }

    private fun saveChannelId(context: Context, channelId: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(CHANNEL_ID_FOREGROUND_PREFS, channelId)
            .apply()
    }
}
