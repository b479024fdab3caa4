package jp.co.jalmevel.emtgapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a tapped push notification that carries a custom scheme: hands it to the app's launcher
 * activity (MainActivity) as the "notequalme_custom_scheme" extra; MainActivity routes it once
 * startup is done.
 */
public class CustomSchemeActivity extends AppCompatActivity {
    public static final String EXTRA_SCHEME = "scheme";

    public static Intent getStartIntent(Context context, String scheme) {
        Intent intent = new Intent(context, CustomSchemeActivity.class);
        intent.putExtra(EXTRA_SCHEME, scheme);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // A null or empty scheme is passed on unchanged, unlike PushActivity, which sends an empty
        // URL as null.
        intent.putExtra("notequalme_custom_scheme", getIntent().getStringExtra(EXTRA_SCHEME));
        startActivity(intent);
        // Finishes at once so this activity does not stay in the back stack behind the app.
        finish();
    }
}
