// Stand-in for the marketing SDK's Firebase push handler: keeps the push token, shows each push as a notification (a tap opens the app) and files it in the inbox.
package com.leanplum;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * A push's title and text come from its notification part, else from its "title" and "body"
 * data. Its data travel as the notification payload that the customizer gets.
 */
public class LeanplumFirebaseServiceHandler {
    private static final String CHANNEL_ID = "leanplum_push";

    public void onCreate(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public void onNewToken(String token, Context context) {
        LeanplumPushService.setPushToken(token);
    }

    public void onMessageReceived(RemoteMessage message, Context context) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null && notification.getTitle() != null ? notification.getTitle() : data.get("title");
        String body = notification != null && notification.getBody() != null ? notification.getBody() : data.get("body");
        String messageId = message.getMessageId() != null ? message.getMessageId() : UUID.randomUUID().toString();
        Date sentAt = message.getSentTime() > 0 ? new Date(message.getSentTime()) : new Date();

        LeanplumInbox inbox = Leanplum.getInbox();
        inbox.add(new LeanplumInboxMessage(inbox, messageId, title, body, sentAt));

        Bundle payload = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) payload.putString(entry.getKey(), entry.getValue());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setExtras(payload);
        LeanplumPushNotificationCustomizer customizer = LeanplumPushService.getCustomizer();
        if (customizer != null) customizer.customize(builder, payload);
        // A tap opens the app, which then runs the push's open action (its "_lpx" data).
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.putExtras(payload).putExtra(LeanplumActivityHelper.MESSAGE_ID, messageId);
            builder.setContentIntent(PendingIntent.getActivity(context, messageId.hashCode(), open,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationManagerCompat.from(context).notify(messageId.hashCode(), builder.build());
        }
    }
}
