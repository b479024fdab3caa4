/*
 * Checks where the sign-in redirect trampoline sends each deep link. A local receiver is
 * registered for the two redirect actions, and a VIEW intent for the link is resolved through the
 * manifest and then launched with Robolectric. Each test then reads which action and URI came
 * back, and whether the activity finished itself.
 */
package jp.soltara.tixpluslib.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in redirect opens the trampoline, which hands the URI to the login page or the receive sheet. */
@RunWith(RobolectricTestRunner::class)
class OIDCRedirectHandlerActivityTest {

    /**
     * Each entry holds a broadcast's action and its redirect-URI extra. JUnit makes a new instance
     * for each test, so every test starts with an empty list.
     */
    private val received = mutableListOf<Pair<String?, String?>>()

    private fun open(uri: String): Boolean {
        val context = RuntimeEnvironment.getApplication()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                received += intent.action to intent.getStringExtra(OIDCRedirectHandlerActivity.EXTRA_REDIRECT_URI)
            }
        }
        val filter = IntentFilter(OIDCRedirectHandlerActivity.ACTION_REDIRECT_OIDC).apply {
            addAction(OIDCRedirectHandlerActivity.ACTION_REDIRECT_PIA_AUTH)
        }
        // The receiver is registered before the activity is built and removed only after setup
        // returns, so anything broadcast while the activity starts is collected.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        // The deep link as the browser delivers it: resolved through the manifest's intent filter.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        // A null name here means the manifest's filter did not match the link, so the test stops
        // before launching anything.
        assertEquals(OIDCRedirectHandlerActivity::class.java.name,
            context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(OIDCRedirectHandlerActivity::class.java, intent).setup().get()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        // True means the trampoline closed itself after handing off the link, or after dropping
        // it.
        return activity.isFinishing
    }

    @Test
    fun oidcRedirectGoesToTheLoginPage() {
        val uri = "jp.co.jalmevel.emtgapp://ticket/oidc/callback?code=abc&state=s1"
        assertTrue(open(uri))
        assertEquals(listOf(OIDCRedirectHandlerActivity.ACTION_REDIRECT_OIDC to uri), received)
    }

    @Test
    fun piaAuthRedirectGoesOnlyToTheReceiveSheet() {
        // Both markers: the oauth2redirect one wins.
        val uri = "jp.co.jalmevel.emtgapp:/oauth2redirect/oidc?code=xyz"
        assertTrue(open(uri))
        // Exactly one broadcast arrives, so the OIDC action is not sent alongside the PIA one.
        assertEquals(listOf(OIDCRedirectHandlerActivity.ACTION_REDIRECT_PIA_AUTH to uri), received)
    }

    @Test
    fun otherLinksAreDroppedAndTheTrampolineCloses() {
        assertTrue(open("jp.co.jalmevel.emtgapp://ticket/other"))
        // A link that matches neither marker still opens the trampoline but broadcasts nothing.
        assertTrue(received.isEmpty())
    }
}
