/*
 * Rebuilds stickers from the launching Intent's extras, as image files under one folder placed by
 * their saved 3×3 matrices. When the switch button is pressed, it writes the view's current
 * stickers back in the same key scheme as the result.
 */
package studio.gallatec.kudanar.activitys;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.views.sticker.DrawableStickerSquare;
import studio.gallatec.kudanar.views.sticker.Sticker;
import studio.gallatec.kudanar.views.sticker.StickerView;

/**
 * The front-camera (selfie) sticker screen. It lays out the stickers that the AR screen hands over
 * (extras "stamp_image_path", "sticker_count", "sticker_&lt;i&gt;_{matrix,name,size,scale}",
 * "camera_height"); the switch button returns them, moved or not, under the same keys with
 * RESULT_OK, and Back returns RESULT_CANCELED.
 */
public class AugmentedFacesActivity extends AppCompatActivity {
    private StickerView mStickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie_ar);
        mStickerView = findViewById(R.id.stickerView);
        Bundle extras = getIntent().getExtras();
        // Without extras the view stays empty, and the switch button then returns a count of 0.
        if (extras != null) {
            String folder = extras.getString("stamp_image_path");
            int count = extras.getInt("sticker_count");
            for (int i = 0; i < count; i++) {
                String name = extras.getString("sticker_" + i + "_name");
                // A sticker without a folder or a name is skipped, so the returned indices close
                // up: of three stickers with sticker_1_name absent, two come back, as indices 0
                // and 1.
                if (folder == null || name == null) {
                    continue;
                }
                // An absent size falls back to 120, and an absent scale to 1.0.
                Sticker sticker = new DrawableStickerSquare(this, new File(folder, name),
                        extras.getInt("sticker_" + i + "_size", 120), extras.getFloat("sticker_" + i + "_scale", 1.0f));
                Matrix matrix = new Matrix();
                float[] values = extras.getFloatArray("sticker_" + i + "_matrix");
                // Without a saved matrix the new Matrix stays the identity, so the sticker is
                // placed untransformed.
                if (values != null) {
                    matrix.setValues(values);
                }
                sticker.setMatrix(matrix);
                mStickerView.addStickerWithMatrix(sticker);
            }
        }
        findViewById(R.id.btnSwitchCamera).setOnClickListener(v -> {
            setResult(RESULT_OK, stickersResult());
            finish();
        });
    }

    private Intent stickersResult() {
        Intent result = new Intent();
        int count = mStickerView.getStickerCount();
        result.putExtra("sticker_count", count);
        for (int i = 0; i < count; i++) {
            Sticker sticker = mStickerView.getSticker(i);
            // Nine values: the 3×3 matrix in the row-major order that Matrix.setValues reads back
            // on the way in.
            float[] values = new float[9];
            sticker.getMatrix().getValues(values);
            result.putExtra("sticker_" + i + "_matrix", values);
            result.putExtra("sticker_" + i + "_scale", sticker.curScale);
            // The size returned is the sticker's current height, not the size it was given.
            result.putExtra("sticker_" + i + "_size", sticker.getHeight());
            // Only file stickers get a name key; a sticker of any other kind is counted but gets
            // no name.
            if (sticker instanceof DrawableStickerSquare) {
                result.putExtra("sticker_" + i + "_name", ((DrawableStickerSquare) sticker).getFilename());
            }
        }
        return result;
    }
}
