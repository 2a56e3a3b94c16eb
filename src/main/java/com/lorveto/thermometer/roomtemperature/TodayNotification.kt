/*
 * Posts one auto-cancelling notification with a fixed small icon on a named channel. If the
 * notification manager has no channel with that id, it first creates one at default importance.
 */
package com.lorveto.thermometer.roomtemperature

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object TodayNotification {
    // Creates the channel the first time, then posts the notification on it; a null context posts nothing.
    fun showNotify(context: Context?, title: String, content: String, channelId: String) {
        val manager = context?.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(channelId) == null) {
            // The channel's name is the title passed in. Once the channel exists, a later call
            // with another title keeps the old name.
            manager.createNotificationChannel(
                NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = Notification.Builder(context, channelId)
            .setSmallIcon(R.drawable.mainly_clear_day)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .build()
        // The notification id is the channel id's hash, so a second post on the same channel
        // replaces the first rather than adding another.
        manager.notify(channelId.hashCode(), notification)
    }
}
