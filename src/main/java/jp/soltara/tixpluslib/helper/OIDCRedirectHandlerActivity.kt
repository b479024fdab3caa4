/*
 * Takes the redirect URI from the launching intent and rebroadcasts it in-process under an action
 * chosen by the URI's text. It then closes itself without animation. Listeners must register with
 * LocalBroadcastManager for the action constants below and read the URI from EXTRA_REDIRECT_URI.
 */
package jp.soltara.tixpluslib.helper

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OIDCRedirectHandlerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        if (data != null) {
            // The oauth2redirect test runs first, so a URI containing both oauth2redirect and oidc
            // goes to the PIA action. A URI containing neither is dropped.
            if (data.toString().contains("oauth2redirect")) {
                val intent = Intent(ACTION_REDIRECT_PIA_AUTH).apply {
                    putExtra(EXTRA_REDIRECT_URI, data.toString())
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            } else if (data.toString().contains("oidc")) {
                val intent = Intent(ACTION_REDIRECT_OIDC).apply {
                    putExtra(EXTRA_REDIRECT_URI, data.toString())
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }

        // Runs whether or not a broadcast was sent, including when the intent carries no data.
        finish()
        // Android 14 and later use overrideActivityTransition. Older versions fall back to the
        // deprecated call. Both pass zero for the enter and exit animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(0, 0)
        }
    }

    companion object {
        const val ACTION_REDIRECT_OIDC = "jp.soltara.tixpluslib.helper.ACTION_REDIRECT_OIDC"
        const val ACTION_REDIRECT_PIA_AUTH =
            "jp.soltara.tixpluslib.helper.ACTION_REDIRECT_PIA_AUTH"

        const val EXTRA_REDIRECT_URI =
            "jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI"
    }

}
