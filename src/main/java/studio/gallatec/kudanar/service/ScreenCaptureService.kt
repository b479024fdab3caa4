/*
 * Android service that moves itself into the foreground as soon as it is created. It first
 * registers its own notification channel, then posts an ongoing notification on it, and it refuses
 * binding by returning null from onBind.
 */
package studio.gallatec.kudanar.service

import androidx.core.app.NotificationCompat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.IBinder

class ScreenCaptureService : Service() {
    companion object {
        /**
         * The notification channel ID is the fully qualified class name.
         */
        private val CHANNEL_ID = ScreenCaptureService::class.java.name
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Foregrounding happens in onCreate, so it runs once per service instance, before any
        // start command is handled.
        startForeground()
    }

    private fun startForeground() {
        val channelId = CHANNEL_ID
        val channelName = "ScreenCapture Background Service"
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists leaves it in place, so repeating this on
        // every onCreate does not produce duplicate channels.
        manager.createNotificationChannel(chan)

        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        )
        notificationBuilder.setOngoing(true)
        notificationBuilder.setSmallIcon(android.R.drawable.ic_dialog_info)
        notificationBuilder.setContentTitle("App is running in background")
        notificationBuilder.setPriority(1)
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
        val notification = notificationBuilder.build()
        // startForeground needs a nonzero notification ID; here it is 2, and posting again with
        // the same ID would replace this notification.
        startForeground(2, notification)
    }
}
