/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived records that a push arrived, lets
 * the application refresh its notification tab icon, builds a notification from the message and
 * posts it with a tap target chosen from the data payload. onNewToken passes each new token to
 * PushTokenRegistrar. Notification ids come from a counter that nextNotificationId persists
 * through EmtgRepository.
 */
package jp.co.jalmevel.emtgapp.fcm;

import logging.AppLogger;

import registration.PushTokenRegistrar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.CustomSchemeActivity;
import jp.co.jalmevel.emtgapp.activities.PushActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

public class MyFcmListenerService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        AppLogger.instance.d("from:%s", from);
        AppLogger.instance.d("data:%s", data.toString());

        // プッシュ通知の受信フラグを設定
        EmtgRepository emtgRepository = new EmtgRepository(getApplicationContext());
        emtgRepository.savePushNotificationIncoming(true);

        // 通知タブのアイコンを更新
        EMTGApplication application = (EMTGApplication)getApplication();
        // The icon refresh runs only when a listener is registered on the application.
        if (application.pushReceiveListener != null) {
            application.pushReceiveListener.setNotificationTabIcon();
        }

        String title;
        String message;
        String scheme;
        String url;

        // ペイロード(notification)がある場合
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // titleとmessageはnotificationから取得する
            title = notification.getTitle();
            message = notification.getBody();
        } else {
            title = null;
            message = null;
        }
        // Title and body come from the notification payload first. They fall back to the data keys
        // title and message when they are null or empty.
        if (TextUtils.isEmpty(title)) {
            title = getDataValue("title", data);
        }
        if (TextUtils.isEmpty(message)) {
            message = getDataValue("message", data);
        }
        scheme = getDataValue("scheme", data);
        url = getDataValue("url", data);
        AppLogger.instance.d("sendNotification : " + title + ", body=" + message + ", scheme=" + scheme + ", url=" + url);
        int notificationId = nextNotificationId();

        // A non-empty scheme goes to CustomSchemeActivity. If that gives no intent, PushActivity
        // opens with an empty URL. A non-empty url replaces either choice, so when both scheme and
        // url are set, the url wins.
        Intent intent = null;
        if (!TextUtils.isEmpty(scheme)) {
            intent = CustomSchemeActivity.getStartIntent(this, scheme);
        }
        if (intent == null) {
            intent = PushActivity.getStartIntent(this, "");
        }
        if (!TextUtils.isEmpty(url)) {
            intent = PushActivity.getStartIntent(this, url);
        }

        // PendingIntentを作成する
        // API31以降 by Android12
        PendingIntent pIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added there.
        // Each message uses its own id as the request code, which keeps its PendingIntent
        // distinct.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setTicker(message);
        builder.setSmallIcon(R.drawable.ic_noti_small);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_noti_large);
        builder.setLargeIcon(bitmap);
        builder.setContentIntent(pIntent);

        Notification notifyNotification = builder.build();

        // Notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // 通知チャンネルを作成する
        NotificationChannel notificationChannel = new NotificationChannel(
                getString(R.string.notification_channel_id),
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
        );
        // Register the channel with the system
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel with an existing id does not add a second channel, so this call can
        // run on every message.
        manager.createNotificationChannel(notificationChannel);

        // A second id is drawn for the posted notification, separate from the request code above,
        // so each message advances the stored counter twice.
        int notifyId = nextNotificationId();

        // Posted through NotificationManagerCompat, which also serves the side-channel case.
        notificationManager.notify(null, notifyId, notifyNotification);

    }

    @Override
    public final void onNewToken(String token) {
        PushTokenRegistrar registrar = new PushTokenRegistrar();
        registrar.register(this, ((EMTGApplication) getApplication()).getApi(), token);
    }

    /**
     * Returns "" rather than null when the key is absent. For example, key scheme in {"url": "x"}
     * gives "".
     */
    public static String getDataValue(String key, Map<String, String> data) {
        Object value = data.get(key);
        return (value instanceof String) ? (String)value : "";
    }

    /**
     * 次のプッシュ通知のノーティフィケーションIDを取得する
     * @return 次のノーティフィケーションID
     */
    public final synchronized int nextNotificationId() {
        // The method is synchronized on the service, so two calls cannot read the same stored
        // value. Stored 5 gives 6. Stored Integer.MAX_VALUE, or any negative value, restarts the
        // count at 0.
        int id = EmtgRepository.loadPushNotificationID(this);
        if (id == Integer.MAX_VALUE || id < 0) {
            id = 0;
        } else {
            id++;
        }

        // 次のIDを保存する
        EmtgRepository.savePushNotificationID(this, id);
        AppLogger.instance.d("getNextNotificationId=%d", id);

        return id;
    }
}
