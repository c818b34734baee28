package com.quaderen.indialivetv.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quaderen.indialivetv.activity.SinglePageActivity;

import java.util.Map;

/**
 * Posts each push message as a notification whose tap opens its page in SinglePageActivity.
 */
public class PushMessagingService extends FirebaseMessagingService {

    /**
     * The channel that BaseActivity.initNotification creates.
     */
    public static final String CHANNEL_ID = "pages";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A missing "title" or "url" key gives a null extra and a notification with no title.
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, SinglePageActivity.class)
                .putExtra("title", data.get("title"))
                .putExtra("url", data.get("url"))
                .putExtra("from_push", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Each notification gets its own id and request code, so each opens its own page.
        int id = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(id,
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setContentTitle(data.get("title"))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build());
    }

}
