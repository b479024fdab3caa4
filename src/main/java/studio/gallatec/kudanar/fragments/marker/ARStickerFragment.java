/*
 * Lays out the image files in a folder as stickers on a StickerView, optionally restoring each
 * sticker's saved matrix, size and scale. newInstance flattens the folder path and per-sticker
 * state into indexed bundle keys, and onCreate unpacks them into parallel lists. onViewCreated
 * then runs addSticker, which matches each file to a saved entry by name. setImageCamera updates
 * the camera image behind the stickers on the UI thread, while getStickers and screenShot read
 * back what the StickerView holds.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.views.sticker.DrawableStickerSquare;
import studio.gallatec.kudanar.views.sticker.Sticker;
import studio.gallatec.kudanar.views.sticker.StickerView;

public class ARStickerFragment extends Fragment {
    /**
     * Folder read by addSticker; it comes from the arguments.
     */
    private String mFilePath;
    private Activity mActivity;

    private static final String ARG_STICKER_FILE_PATH = "stickerFilePath";

    private StickerView mStickerView;

    /**
     * Number of saved entries. It stays 0 when the arguments had no count, and then every sticker
     * gets the default size, scale and placement.
     */
    private int InitStickerCount = 0;
    private List<float[]> InitStickerMatrix;
    /**
     * Names missing from the bundle are skipped in onCreate, so this list can be shorter than the
     * other saved lists.
     */
    private List<String> InitStickerName;
    private List<Integer> InitStickerSize;
    private List<Float> InitStickerScale;
    private ImageView mImgCamera;

    private void addSticker() {
        // listFiles returns null when the path is not a readable folder, and then there is nothing
        // to lay out.
        File[] imageFiles = (new File(mFilePath)).listFiles();
        if (imageFiles == null) return;
        // Sorted by name in descending order, e.g. b.png comes before a.png. This order decides
        // the fallback index used below.
        Arrays.sort(imageFiles, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return f2.getName().compareTo(f1.getName());
            }
        });
        int i=0;
        for(File f:imageFiles) {
            int si=-1;
            // The name search runs only when saved state exists, and stops at the first match.
            if(InitStickerCount > 0 && InitStickerName.size() > 0) {
                // find index of the matched sticker in InitStickerName list.
                for(int k=0; k<InitStickerName.size(); k++) {
                    // File names are matched without regard to case. A file with no saved name
                    // falls back to its position in the sorted list, which can go past the saved
                    // lists; such a file then gets the defaults.
                    if(InitStickerName.get(k).equalsIgnoreCase(f.getName())) {
                        si=k; break;
                    }
                }

            }

            // if there is no matched sticker, use the name sorted sticker seq.
            if(si==-1) {
                si=i;
            }

            // Defaults used when the file has no usable saved entry.
            int size = 120;
            float scale = 1.0f;
            // Example: with 3 saved entries, a file with no name match at sorted position 4 gets
            // si 4. Since 4 is not below 3, it keeps 120 and 1.0 and is added without a saved
            // matrix.
            if(InitStickerCount > 0 && si < InitStickerCount) {
                size = InitStickerSize.get(si).intValue();
                scale = InitStickerScale.get(si).floatValue();
            }

            Sticker sticker = new DrawableStickerSquare(mActivity, f, size, scale);

            if(InitStickerCount > 0 && si < InitStickerCount) {
                float[] vals = InitStickerMatrix.get(si);
                Matrix sm=sticker.getMatrix();
                // Matrix.setValues expects the 9 values of a 3x3 matrix, so each saved array must
                // hold at least 9 floats.
                sm.setValues(vals);
                sticker.setMatrix(sm);
                // The sticker is added with the restored matrix, not placed fresh by the view.
                mStickerView.addStickerWithMatrix(sticker);
            }
            else {
                mStickerView.addSticker(sticker, 1);
            }

            i++;
        }
    }

    public static ImageView getCameraImage(ARStickerFragment instance) { return instance.mImgCamera; }

    // region Constuctor methods
    public ARStickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public static ARStickerFragment newInstance(String filePath) {
        ARStickerFragment fragment = new ARStickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STICKER_FILE_PATH, filePath);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes keys such as sticker_0_matrix, sticker_0_size, sticker_0_scale and sticker_0_name.
     * The matrices, sizes and scales lists must each hold at least stickerCount items. names may
     * be null or shorter, and missing names are simply not written.
     */
    public static ARStickerFragment newInstance(String filePath, int stickerCount, List<float[]> matrices,
                                                List<Integer> sizes, List<String> names, List<Float> scales) {
        ARStickerFragment fragment = new ARStickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STICKER_FILE_PATH, filePath);
        args.putInt("sticker_count", stickerCount);
        for (int i = 0; i < stickerCount; i++) {
            args.putFloatArray("sticker_" + Integer.toString(i) + "_matrix", matrices.get(i));
            args.putInt("sticker_" + Integer.toString(i) + "_size", sizes.get(i).intValue());
            args.putFloat("sticker_" + Integer.toString(i) + "_scale", scales.get(i).floatValue());
            if (names != null && i < names.size()) {
                args.putString("sticker_" + Integer.toString(i) + "_name", names.get(i));
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a non-Activity
        // context.
        mActivity = (Activity) context;
    }
    // endregion

    // region Override methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mFilePath = args.getString(ARG_STICKER_FILE_PATH);
            // Saved state is unpacked only when newInstance wrote a count; the path-only
            // newInstance leaves InitStickerCount at 0 and the lists null.
            if (args.containsKey("sticker_count")) {
                this.InitStickerCount = args.getInt("sticker_count");
                this.InitStickerMatrix = new ArrayList<float[]>();
                this.InitStickerSize = new ArrayList<Integer>();
                this.InitStickerScale = new ArrayList<Float>();
                this.InitStickerName = new ArrayList<String>();
                for (int i = 0; i < this.InitStickerCount; i++) {
                    this.InitStickerMatrix.add(args.getFloatArray("sticker_" + Integer.toString(i) + "_matrix"));
                    this.InitStickerSize.add(args.getInt("sticker_" + Integer.toString(i) + "_size"));
                    this.InitStickerScale.add(args.getFloat("sticker_" + Integer.toString(i) + "_scale"));
                    String fname = args.getString("sticker_" + Integer.toString(i) + "_name");
                    if (fname != null) {
                        this.InitStickerName.add(fname);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ar_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mStickerView = view.findViewById(R.id.stickerView);
        // addSticker runs only after mStickerView is assigned, since every sticker is added to it.
        mImgCamera = view.findViewById(R.id.imgCamera);
        addSticker();
    }
    // endregion

    // region Public methods
    public void redrawStickers() { mStickerView.invalidate(); }

    public float convertDpToPixel(float dp) {
        Resources resources = mActivity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales from the 160 dpi baseline: at densityDpi 480 the factor is 3, so 10 dp becomes 30
        // px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public float convertPixelsToDp(float px) {
        Resources resources = mActivity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of convertDpToPixel: at densityDpi 480, 30 px becomes 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public List<Sticker> getStickers() {
        // A new list is built on each call, holding the view's stickers from index 0 up to its
        // count.
        List<Sticker> stickers = new ArrayList<>();
        int cnt = mStickerView.getStickerCount();
        for (int i = 0; i < cnt; i++) {
            Sticker st = mStickerView.getSticker(i);
            stickers.add(st);
        }
        return stickers;
    }

    public Bitmap screenShot()
    {
        return mStickerView.createBitmap();
    }

    public void setImageCamera(Bitmap currentImage)
    {
        final Bitmap bitmap = currentImage;

        // runOnUiThread lets this be called from a non-UI thread. When it is already on the UI
        // thread, the work runs at once.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCameraImage(ARStickerFragment.this).setImageBitmap(bitmap);
            }
        });
    }

    public void updateStickerMatrix(int index, float matrix[], String markername, float scale) {
        // Passes the change straight to the StickerView; call redrawStickers afterwards if the
        // change must show at once.
        mStickerView.updateStickerMatrix(index, matrix, markername, scale);
    }
    // endregion
}
