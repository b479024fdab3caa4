package studio.gallatec.kudanar.activitys;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import studio.gallatec.kudanar.R;

/**
 * Shows the AR photo saved at the extra "image_cache_path". Close returns RESULT_OK to the AR
 * screen (request 9001), which restores its controls; share hands the image to another app.
 */
public class PreviewImageDialogActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_CACHE_PATH = "image_cache_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_preview_image_dialog);
        String path = getIntent().getStringExtra(EXTRA_IMAGE_CACHE_PATH);
        ImageView imgPreview = findViewById(R.id.imgPreview);
        if (path != null) {
            imgPreview.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.btnClose).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
        findViewById(R.id.btnShare).setOnClickListener(v -> {
            if (path == null) {
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // A content Uri from the app's file provider, readable by the app that takes it (a
            // file Uri can't leave the app from Android 7 on).
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, null));
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }
}
