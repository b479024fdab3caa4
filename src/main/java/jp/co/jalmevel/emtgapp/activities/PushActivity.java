package jp.co.jalmevel.emtgapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a tapped push notification: hands its URL to the app's launcher activity (MainActivity)
 * as the "notequalme_niotif_url" extra; MainActivity routes it once startup is done.
 */
public class PushActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    public static Intent getStartIntent(Context context, String url) {
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The launcher intent starts the app the usual way; its extra carries the URL through
        // startup.
        Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // An empty URL is sent as null, so the receiver has to check for null only.
        main.putExtra("notequalme_niotif_url", TextUtils.isEmpty(url) ? null : url);
        startActivity(main);
        // Finishes at once so this activity does not stay in the back stack.
        finish();
    }
}
