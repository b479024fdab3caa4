/*
 * Drives the app's push handling through Robolectric. push builds the intent the push service
 * would deliver, and the tests hand it to MyFcmListenerService either by broadcast or by calling
 * handleIntent directly. They then read the single posted notification, follow its content intent
 * into the activity it names and check where that activity forwards. A fresh AppHost.start before
 * each test supplies the app API's server, which the token test reads back, and fixed uid and aid
 * values give that server a known device.
 */
package jp.co.jalmevel.emtgapp.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.util.DeviceIdentity;

import emtgapi.EmtgApiServer;

import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.CustomSchemeActivity;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.PushActivity;
import jp.co.jalmevel.emtgapp.fcm.receiver.NotificationReceiver;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushstandin.StandInPushRegistrar;

/**
 * Pushes as the push service delivers them to the app's messaging service (the test is the
 * sender), and the push token as the service hands it over.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private EmtgApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // The token test looks the token up under aid-1, so this aid must match.
        DeviceIdentity.instance.uid = "uid-1";
        DeviceIdentity.instance.aid = "aid-1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent the push service sends the app for a (high-priority) data message. */
    private Intent push(String... keysAndValues) {
        // Addressed to the app's package so only its receivers get it; the foreground flag matches
        // the delivery of a high-priority message.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.setPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        intent.putExtra("from", "000000000000");
        // Arguments alternate key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    private Notification onlyNotification() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Fails unless exactly one notification was posted, so each test that calls this must
        // leave exactly one.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aPushWithAUrlIsPostedAndItsTapReachesMainActivity() throws Exception {
        // broadcast as the push service sends it; the messaging library's receiver starts the service
        app.sendBroadcast(push("title", "Live tonight", "message", "Doors open at 18:00", "url", "https://www.fanclub.example/live"));
        // The broadcast only starts the service, and Robolectric records a started service without
        // running it; the test waits for that record, then creates the service and delivers the
        // recorded intent itself.
        AppHost.settle(() -> shadowOf(app).peekNextStartedService() != null);
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(MyFcmListenerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AppHost.settle(() -> shadowOf(manager).size() > 0);

        assertTrue(new EmtgRepository(app).loadPushNotificationIncoming());
        Notification notification = onlyNotification();
        assertEquals("push_notification_channel_id", notification.getChannelId());
        assertEquals("Live tonight", shadowOf(notification).getContentTitle().toString());
        assertEquals("Doors open at 18:00", shadowOf(notification).getContentText().toString());

        // getSavedIntent yields the intent the PendingIntent wraps, so the tap can be replayed by
        // building that activity with it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(PushActivity.class, tap).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        // PushActivity passes the tap on to the launcher activity, carrying the push URL under
        // notequalme_niotif_url.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), next.getComponent());
        assertEquals("https://www.fanclub.example/live", next.getStringExtra("notequalme_niotif_url"));
    }

    @Test
    public void aPushWithOnlyASchemeOpensTheSchemeActivity() throws Exception {
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        // Calls handleIntent on the service directly and checks the notification without settling,
        // so this path must post before handleIntent returns.
        service.handleIntent(push("title", "Shop", "message", "New goods", "scheme", "ecmodule://top?name=shop"));

        Intent tap = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals(CustomSchemeActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(CustomSchemeActivity.class, tap).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("ecmodule://top?name=shop", next.getStringExtra("notequalme_custom_scheme"));
    }

    @Test
    public void theNotificationBroadcastOpensItsUrlInTheApp() throws Exception {
        // An explicit broadcast to NotificationReceiver with the URL and noti_type true; idling
        // the main looper delivers it before the started activity is read.
        Intent broadcast = new Intent(app, NotificationReceiver.class);
        broadcast.putExtra("niotif_url", "https://www.fanclub.example/live");
        broadcast.putExtra("noti_type", true);
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.fanclub.example/live", next.getStringExtra("notequalme_niotif_url"));
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        String token = StandInPushRegistrar.renewToken();
        newToken.putExtra("token", token);
        service.handleIntent(newToken);
        // Waits until the server stores the token under the aid set in setUp; the assertion after
        // it repeats the check in case settle ran out of time.
        AppHost.settle(() -> token.equals(server.pushToken("aid-1")));
        assertEquals(token, server.pushToken("aid-1"));
        assertNotNull(token);
    }
}
