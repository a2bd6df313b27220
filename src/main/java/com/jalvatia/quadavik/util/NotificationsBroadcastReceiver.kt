/*
 * Posts one notification when a broadcast arrives, but only while MainActivity reports that the
 * app is not running. The notification shows the app name and a text resource, and tapping it
 * opens MainActivity through a PendingIntent. On Android O and later it registers channel "notif0"
 * before posting. It always uses notification id 0, so each new post replaces the one already
 * shown.
 */
package com.jalvatia.quadavik.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.nerita.games.R
import com.jalvatia.quadavik.ui.MainActivity

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//
// NotificationsBroadcastReceiver
//

class NotificationsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // Returns before building anything while MainActivity.appIsRunning is true.
        if (MainActivity.appIsRunning) return
        // A null context posts nothing.
        context?.let { ctx ->
            val builder = NotificationCompat.Builder(ctx.applicationContext, "notif0")
            val notificationIntent = Intent(ctx.applicationContext, MainActivity::class.java)
            // FLAG_IMMUTABLE exists only from API 23 (M), so older versions fall back to
            // FLAG_UPDATE_CURRENT.
            val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
            // Request code 100 with the same intent resolves to the same PendingIntent on each
            // broadcast.
            val resultPI = PendingIntent.getActivity(ctx.applicationContext, 100, notificationIntent, intentFlag)
            builder.setContentIntent(resultPI)
            builder.setSmallIcon(R.mipmap.ic_launcher_round)
            builder.setContentTitle(ctx.getString(R.string.app_name))
            builder.setContentText(ctx.getString(R.string.notification_text))
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels are required from API 26 (O). Creating a channel that already
            // exists with the same values does nothing, so calling this on every broadcast is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel("notif0", "Push-ups", NotificationManager.IMPORTANCE_HIGH)
                )
                builder.setChannelId("notif0")
            }
            // With fixed id 0, a second broadcast updates the shown notification instead of adding
            // another.
            notificationManager.notify(0, builder.build())
        }
    }

}
