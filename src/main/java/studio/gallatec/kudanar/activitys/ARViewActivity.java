/*
 * Runs the app's AR screen. onCreate first writes launch settings into the EtgmARManagement
 * singleton and PreferencesHelper, taken from intent extras or, when there are none, from a
 * deep-link URI plus a bundled config asset. A one-time tutorial then leads to the runtime
 * permission request, then an ARCore availability check. Only after these does setupFragments
 * attach the AR, marker and optional markerless fragments. A drawer switches between the marker,
 * history, markerless and settings screens, tracked by a current and a previous item ID that the
 * drawer callbacks compare. Stickers go to a front-camera activity in numbered intent extras and
 * come back the same way, and getScreenshot reads frames from a MediaProjection-backed
 * ImageReader.
 */
package studio.gallatec.kudanar.activitys;

import studio.gallatec.kudanar.ar.ARFragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.ar.core.ArCoreApk;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.fragments.ARHistoryDialogFragment;
import studio.gallatec.kudanar.fragments.ARTutorialDialogFragment;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessListFragment;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.data.config.ARLibConfig;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.interfaces.ARHistoryFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.ARTutorialFragmentListener;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.service.ScreenCaptureService;
import studio.gallatec.kudanar.views.HamburgerDrawable;
import studio.gallatec.kudanar.views.sticker.DrawableStickerSquare;
import studio.gallatec.kudanar.views.sticker.Sticker;

/**
 * Acts as its own navigation-item listener, drawer listener and click listener. The click listener
 * serves only the toolbar close button; the back button gets an anonymous listener in onCreate.
 */
public class ARViewActivity extends ARCoreViewActivity
        implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener, View.OnClickListener {

    private static final String TAG = "ARViewActivity";

    /**
     * Tag under which addARMarkerFragment adds the marker fragment to contentMarkerContainer.
     * Lookups by this tag let later calls reuse the existing instance.
     */
    private static final String TAG_AR_MARKER_FRAGMENT = "ar_marker_fragment";

    /**
     * Tag of the markerless list fragment placed in contentMarkerlessContainer. It is separate
     * from TAG_MARKERLESS_FRAGMENT, which names the markerless AR view pushed over the list.
     */
    private static final String TAG_AR_MARKERLESS_FRAGMENT = "ar_markerless_fragment";

    /**
     * Looked up when stickers are exchanged with the selfie activity. The lookup finds the
     * markerless AR fragment only when it was pushed with this same string as its tag; otherwise
     * those paths return early.
     */
    private static final String TAG_MARKERLESS_FRAGMENT = "markerless_fragment";

    private static final String TAG_DIALOG_TUTORIAL_FRAGMENT = "dialog_tutorial_fragment";

    private static final String TAG_DIALOG_HISTORY_FRAGMENT = "dialog_history_fragment";

    public static final String EXTRA_KUDAN_KEY = "studio.gallatec.kudanar.EXTRA_KUDAN_KEY"; //Kudan API Key

    public static final String EXTRA_DEBUG = "studio.gallatec.kudanar.EXTRA_DEBUG"; //Is API debug?

    public static final String EXTRA_BASE_SERVER_URL = "studio.gallatec.kudanar.EXTRA_BASE_SERVER_URL"; //Base Url API

    public static final String EXTRA_BASE_AUTH_SERVER_URL = "studio.gallatec.kudanar.EXTRA_BASE_AUTH_SERVER_URL"; //Base member auth server Url API

    public static final String EXTRA_SERVICE_CODE = "studio.gallatec.kudanar.EXTRA_SERVICE_CODE"; //Service Code

    public static final String EXTRA_SERVICE_ID = "studio.gallatec.kudanar.EXTRA_SERVICE_ID"; //Service ID

    public static final String EXTRA_ALBUM_NAME = "studio.gallatec.kudanar.EXTRA_ALBUM_NAME"; //Album Name

    //Search Params
    public static final String KEY_UID = "uid";

    /**
     * Like KEY_UID above, a query parameter read from the launching URI, used only when the intent
     * has no extras.
     */
    public static final String KEY_AID = "aid";

    public static final String KEY_SKIP_TO_MARKERLESS_LIST = "skiptomarkerlesslist";

    public static final String KEY_VERSION = "version";

    public static final String KEY_STAMPMAXSCALE = "stampmaxscale";

    /**
     * Picks the environment. "develop" and "staging" select the dev and staging server URLs; any
     * other value, including a missing one, selects production. Debug is off only for exactly
     * "product".
     */
    public static final String KEY_STATUS = "status";

    /**
     * Extra counterparts of the URI keys. When absent, the UID, AID and version fall back to empty
     * strings and the stamp max scale to "3.0".
     */
    public static final String EXTRA_UID = "studio.gallatec.kudanar.EXTRA_UID"; //UIID

    public static final String EXTRA_AID = "studio.gallatec.kudanar.EXTRA_AID"; //Album ID

    public static final String EXTRA_VERSION = "studio.gallatec.kudanar.EXTRA_VERSION"; //Version

    public static final String EXTRA_STAMPMAXSCALE = "studio.gallatec.kudanar.EXTRA_STAMPMAXSCALE"; //StampMaxScale

    /**
     * Container holding the ARFragment; showArView and hideArView look it up again by ID.
     */
    private FragmentContainerView mArContainer;

    /**
     * onCreate and the show/add methods switch these two containers in pairs, setting one visible
     * and the other gone.
     */
    private FrameLayout mContentMarkerlessContainer;

    private FrameLayout mContentMarkerContainer;

    /**
     * Cached marker fragment. The drawer, back-button and history handlers call into it directly,
     * so they rely on setupFragments having run first.
     */
    private ARMarkerFragment mARMarkerFragment;

    /**
     * Cached markerless list fragment, set by addARMarkerlessFragment. Drawer callbacks use it
     * when the markerless item is selected.
     */
    private ARMarkerlessListFragment mARMarkerlessListFragment;

    private DrawerLayout mDrawer;

    private ActionBarDrawerToggle mToggle;

    /**
     * Drawer item now in effect. onNavigationItemSelected sets it, and onDrawerClosed compares it
     * with the previous one.
     */
    public int mCurrentNavigationItemSelectedID;

    /**
     * Selection before the latest drawer choice. onDrawerClosed copies the current ID into it,
     * except for settings, where it is copied the other way and the old screen stays selected.
     */
    public int mOldCurrentNavigationItemSelectedID;

    private Toolbar mToolbar;

    private ImageButton mNavigationBarBackButton;

    private ImageButton mNavigationBarCloseButton;

    /**
     * Application context kept in a static field from onCreate on; used to start the screen
     * capture foreground service.
     */
    public static Context mContext;

    /**
     * Set only by the deep-link parameter. setupFragments consumes it once and resets it to false,
     * so later calls from onResume or the permission result do not jump to the list again.
     */
    private boolean skipToMarkerlessList = false;

    /**
     * Non-null while the permission dialog exists. This stops a second dialog from stacking, and
     * the dialog's OK button clears it.
     */
    private AlertDialog mPermissionsNotSelectedAlertDialog;

    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    /**
     * Status codes returned by getPermissionStatus. DENIED and GRANTED match PackageManager's -1
     * and 0; -2 is a local value for "denied, rationale available".
     */
    public static final int PERMISSION_DENIED = -1;

    public static final int PERMISSION_GRANTED = 0;

    public static final int PERMISSION_DENIED_APP_OP = -2;

    /**
     * Checked and requested as one set. The ARCore check runs only when every entry is granted.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Passed to ArCoreApk.requestInstall. It is true only until the first INSTALL_REQUESTED
     * result, so the install prompt is asked for as a user request just once.
     */
    private boolean mUserRequestedInstall = true;

    public static final int REQUEST_CODE_PREVIEW_IMAGE = 9001;

    /**
     * Request code for the selfie activity, whose result carries the edited stickers back.
     */
    public static final int REQUEST_CODE_CAMERA_SWITCH = 1003;

    private MediaProjectionManager mMediaProjectionManager;

    private MediaProjection mMediaProjection;

    private VirtualDisplay mVirtualDisplay;

    /**
     * Receives frames from the mirroring virtual display; getScreenshot takes its latest image.
     */
    private ImageReader mImageReader;

    /**
     * Real display width and height in pixels, read when the projection starts. They size the
     * reader and the screenshot crop.
     */
    private int mWidth;

    private int mHeight;

    private static final int REQUEST_CODE_SCREEN_CAPTURE = 1002;


    /**
     * Applies the launch configuration before super.onCreate, so it is in place when the base
     * class initialises. The URI branch runs only when getExtras returns null, so extras always
     * win.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set first, before any other step in onCreate reads the static context.
        mContext = this.getApplicationContext();

        // Migrate the app cache before initializing
        CMSFileManager.cacheDataMigration();

        Bundle extras = getIntent().getExtras();
        Uri data = getIntent().getData();

        if (extras != null) {

            // Every setting comes from the caller here. A missing String extra reaches its setter
            // as null, and a missing debug flag as false.
            EtgmARManagement etgmARManagement = EtgmARManagement.getInstance();
            // Setup Kudan's API key
            etgmARManagement.setKudanApiKey(extras.getString(EXTRA_KUDAN_KEY));

            // Is debug mode
            etgmARManagement.setDebug(extras.getBoolean(EXTRA_DEBUG));

            //Set base url server
            etgmARManagement.setBaseUrlServer(extras.getString(EXTRA_BASE_SERVER_URL));

            //Set member auth server
            etgmARManagement.setMemberAuthServer(extras.getString(EXTRA_BASE_AUTH_SERVER_URL));

            //Set service code
            etgmARManagement.setServiceCode(extras.getString(EXTRA_SERVICE_CODE));

            //Set service id
            etgmARManagement.setServiceID(extras.getString(EXTRA_SERVICE_ID));

            //Set album name
            etgmARManagement.setMemberAlbumName(extras.getString(EXTRA_ALBUM_NAME));

            //Set UIID
            String UIID = extras.getString(EXTRA_UID, "");
            //Set AID
            String AID = extras.getString(EXTRA_AID, "");
            //Set VERSION
            String ver = extras.getString(EXTRA_VERSION, "");
            //Set stampmaxscale
            String stampmaxscale = extras.getString(EXTRA_STAMPMAXSCALE, "3.0");

            //Set SharedPreferences UIID
            PreferencesHelper.getInstance(this).setUID(UIID);
            //Set SharedPreferences AID
            PreferencesHelper.getInstance(this).setAID(AID);
            //Set SharedPreferences VERSION
            PreferencesHelper.getInstance(this).setVERSION(ver);
            //Set SharedPreferences STAMPMAXSCALE
            PreferencesHelper.getInstance(this).setSTAMPMAXSCALE(stampmaxscale);

        } else if (data != null) {

            // Get data from the asset file
            final ARLibConfig newARLibConf = CMSUtilityFunctions.loadARLibConfigJSONFromAsset(this);
            // With a URI, the key, service and album settings come from the bundled config asset,
            // and only environment and user values come from the query. A missing query parameter
            // reaches PreferencesHelper as null; there is no "3.0" fallback for the scale in this
            // branch.
            EtgmARManagement etgmARManagement = EtgmARManagement.getInstance();

            // Setup Kudan's API key
            etgmARManagement.setKudanApiKey(newARLibConf.getKudanKey());

            // Is debug mode
            String pStatus = data.getQueryParameter(KEY_STATUS);
            // Example: status "staging" or no status gives debug true; only "product" gives false.
            etgmARManagement.setDebug(!"product".equals(pStatus));

            //Set base url server
            if ("develop".equals(pStatus)) {
                etgmARManagement.setBaseUrlServer(newARLibConf.getServerUrlDev());
                etgmARManagement.setMemberAuthServer(newARLibConf.getMemberAuthServerUrlDev());
            } else if ("staging".equals(pStatus)) {
                etgmARManagement.setBaseUrlServer(newARLibConf.getServerUrlStg());
                etgmARManagement.setMemberAuthServer(newARLibConf.getMemberAuthServerUrlStg());
            } else {
                // Taken for "product", for a missing status and for any unknown value. So no
                // status means production servers with debug still on.
                etgmARManagement.setBaseUrlServer(newARLibConf.getServerUrl());
                etgmARManagement.setMemberAuthServer(newARLibConf.getMemberAuthServerUrl());
            }

            // Set service code
            etgmARManagement.setServiceCode(newARLibConf.getServiceCode());

            // Set service id
            etgmARManagement.setServiceID(newARLibConf.getServiceID());

            // Set album name
            etgmARManagement.setMemberAlbumName(newARLibConf.getMemberAlbumName());


            //Set UIID
            String UIID = data.getQueryParameter(KEY_UID);
            //Set AID
            String AID = data.getQueryParameter(KEY_AID);
            //Set VERSION
            String ver = data.getQueryParameter(KEY_VERSION);
            //Set stampmaxscale
            String stampmaxscale = data.getQueryParameter(KEY_STAMPMAXSCALE);

            //Set SharedPreferences UIID
            PreferencesHelper.getInstance(this).setUID(UIID);
            //Set SharedPreferences AID
            PreferencesHelper.getInstance(this).setAID(AID);
            //Set SharedPreferences VERSION
            PreferencesHelper.getInstance(this).setVERSION(ver);
            //Set SharedPreferences STAMPMAXSCALE
            PreferencesHelper.getInstance(this).setSTAMPMAXSCALE(stampmaxscale);

            //Check if skip to markerless list on server setup is set
            String skipToMarkerlessListParam = data.getQueryParameter(KEY_SKIP_TO_MARKERLESS_LIST);

            // Only the exact string "1" enables the jump. Objects.equals treats a missing
            // parameter (null) as false.
            this.skipToMarkerlessList = Objects.equals(skipToMarkerlessListParam, "1");
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ar);

        mContentMarkerlessContainer = findViewById(R.id.contentMarkerlessContainer);
        mContentMarkerContainer = findViewById(R.id.contentMarkerContainer);
        mArContainer = findViewById(R.id.contentARContainer);
        TextView versionTextView = findViewById(R.id.versionTextView);

        /**
         Navigation Bar
         **/
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("");

        // Both IDs start on the marker item, so the first drawer close sees no change and restarts
        // scanning.
        mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID = R.id.nav_marker;

        //ボタン
        mNavigationBarBackButton = findViewById(R.id.navigationBarBackButton);
        mNavigationBarCloseButton = findViewById(R.id.navigationBarCloseButton);
        mNavigationBarCloseButton.setVisibility(View.VISIBLE);
        mNavigationBarCloseButton.setOnClickListener(this);
        // Marker and history both send the marker fragment back to its scan view, because history
        // has no screen of its own. Markerless pops its back stack; any other selection does
        // nothing.
        mNavigationBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentNavigationItemSelectedID == R.id.nav_marker) {
                    mARMarkerFragment.onBackToScanView();
                } else if (mCurrentNavigationItemSelectedID == R.id.nav_history) {
                    mARMarkerFragment.onBackToScanView();
                } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
                    ARViewActivity.this.popBackStackMarkerless();
                }
            }
        });

        setSupportActionBar(mToolbar);
        setBarDrawerToggle();
        // Runs last. On first launch the tutorial's dismiss callback starts the permission
        // request; after that, onResume does it.
        showTutorial();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the tutorial has been seen, every resume checks the permissions again.
        if (PreferencesHelper.getInstance(this).isOpenTutorial()) {
            // Each resume re-enters permissionsRequest, which can end in setupFragments again. The
            // add methods look up fragments by tag first and reuse any they find.
            ARViewActivity.this.permissionsRequest();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops everything super just saved, so on recreation onCreate gets an empty bundle with
        // no saved fragment or view state.
        outState.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles three of this activity's request codes and passes every other code to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCREEN_CAPTURE) {
            // Refusing screen capture finishes the whole activity, not just the capture feature.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                this.finish();
                return;
            }

            mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            final DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            mWidth = metrics.widthPixels;
            mHeight = metrics.heightPixels;
            final int density = metrics.densityDpi;
            // The reader matches the real display size and allows up to 10 acquired images at
            // once.
            mImageReader = ImageReader.newInstance(mWidth, mHeight, 0x1, 10);
            // AUTO_MIRROR makes the virtual display mirror the screen into the reader's surface,
            // which getScreenshot later reads.
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("Capturing Display",
                    mWidth, mHeight, density, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);

        } else if (requestCode == REQUEST_CODE_CAMERA_SWITCH) {

            // A cancelled selfie session returns the marker fragment to scan view after 200 ms,
            // whatever the tracking mode.
            if (resultCode != RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mARMarkerFragment.onBackToScanView();
                    }
                }, 200);
                return;
            }
            Bundle bundle = data.getExtras();

            ARStickerFragment stickerFragment = null;

            // Tracking mode 0 uses the marker fragment's sticker view, and mode 1 uses the
            // markerless AR fragment found by tag. In mode 1 a missing fragment ends handling with
            // nothing updated.
            if (this.arTrackingMode == 0) {
                stickerFragment = this.mARMarkerFragment.mARStickerFragment;
            } else if (this.arTrackingMode == 1) {
                ARMarkerlessFragment arMarkerlessFragment = (ARMarkerlessFragment) getSupportFragmentManager().findFragmentByTag(TAG_MARKERLESS_FRAGMENT);
                if (arMarkerlessFragment == null) return;

                stickerFragment = arMarkerlessFragment.getMARStickerFragment();
            }

            if (bundle != null) {
                // Stickers are matched by index, using the same keys showSelfieActivity wrote; for
                // example, sticker 0 reads sticker_0_matrix, sticker_0_name and sticker_0_scale. A
                // missing count reads as 0, which skips the loop but still redraws.
                final int numberOfStickers = bundle.getInt("sticker_count");
                for(int i=0; i<numberOfStickers; i++) {
                    float [] matrixValues = bundle.getFloatArray("sticker_" + Integer.toString(i) + "_matrix");
                    String stickerName = bundle.getString("sticker_" + Integer.toString(i) + "_name");
                    float scale = bundle.getFloat("sticker_" + Integer.toString(i) + "_scale");

                    stickerFragment.updateStickerMatrix(
                            i,
                            matrixValues,
                            stickerName,
                            scale
                    );
                }
                // A single redraw after all matrices are updated.
                stickerFragment.redrawStickers();

            }
        } else if (requestCode == REQUEST_CODE_PREVIEW_IMAGE) {
            // The preview result goes to the active screen. In markerless mode it reaches the
            // fragment only when the container holds an ARMarkerlessFragment, not the list.
            if (mCurrentNavigationItemSelectedID == R.id.nav_marker) {
                mARMarkerFragment.onActivityResult(requestCode, resultCode, data);
            } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
                Fragment childFragment = getSupportFragmentManager().findFragmentById(R.id.contentMarkerlessContainer);
                if (childFragment instanceof ARMarkerlessFragment) {
                    ARMarkerlessFragment markerlessFragment = (ARMarkerlessFragment) childFragment;
                    markerlessFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
    /************************************************************************************************************
    /** ARViewActivity method
    /************************************************************************************************************
     */
    public void setup() {
    }

    /*
    /************************************************************************************************************
    /** ARCoreViewActivity method
    /************************************************************************************************************
     */

    @Override
    public void showArView() {
        // Looks the view up by ID each time and ignores it when absent.
        View contentView = findViewById(R.id.contentARContainer);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideArView() {
        View contentView = findViewById(R.id.contentARContainer);
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reinit() {
        // Reloads only the marker trackables, and does nothing before the marker fragment exists.
        if (mARMarkerFragment != null) {
            mARMarkerFragment.setUpKARMarkerTrackables();
        }

    }

    /*
    /************************************************************************************************************
    /** ARViewActivity method
    /************************************************************************************************************
     */
    private void setupFragments() {
        // The AR fragment is added before the marker fragment. The markerless list is added here
        // only for the deep-link shortcut.
        addARFragment();
        addARMarkerFragment();
        if (skipToMarkerlessList) {
            skipToMarkerlessList = false;
            // Also hides the marker container and shows the markerless one.
            addARMarkerlessFragment();
            // Switch to the markerless list once the fragments are attached
            new Handler().postDelayed(() -> {
                // After 300 ms the IDs are set as if the user had moved from marker to markerless.
                // The marker fragment is hidden and the list made visible.
                mCurrentNavigationItemSelectedID = R.id.nav_markerless;
                mOldCurrentNavigationItemSelectedID = R.id.nav_marker;
                mARMarkerFragment.setUserVisibleHint(false);
                showARMarkerlessFragment();
                mARMarkerlessListFragment.setUserVisibleHint(true);
            }, 300);
        }
    }

    private void removeARMarkerFragment() {
        // Find the tag of ARMarkerFragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        ARMarkerFragment existingFragment = (ARMarkerFragment) fragmentManager
                .findFragmentByTag(TAG_AR_MARKER_FRAGMENT);
        if (existingFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(existingFragment);
            ft.commit();

            mARMarkerFragment = null;
        }
    }

    private void removeARMarkerlessFragment() {
        // Find the tag of ARMarkerlessListFragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        ARMarkerlessListFragment existingFragment = (ARMarkerlessListFragment) fragmentManager
                .findFragmentByTag(TAG_AR_MARKERLESS_FRAGMENT);
        if (existingFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(existingFragment);
            ft.commit();

            mARMarkerlessListFragment = null;
        }
    }

    /**
     * Returns true as soon as any one permission has the given status, not only when all do.
     * Example: camera granted and location never asked (-1) with statusNo -1 gives true.
     */
    private boolean checkAllPermission(String[] permissions, int statusNo) {
        for (String permission : permissions) {
            if (getPermissionStatus(permission) == statusNo) return true;
        }
        return false;
    }

    /* Returns the grant status of the permission.
     * Possible values are:
     *      -1, PERMISSION_DENIED: permission not granted
     *      -2, PERMISSION_DENIED_APP_OP: permission not granted and a rationale should be shown
     *       0, PERMISSION_GRANTED: the permission has been granted.
     */
    private int getPermissionStatus(String permission) {
        // A permission never asked for reports no rationale, so it counts as PERMISSION_DENIED and
        // gets requested. One refused earlier reports a rationale and counts as
        // PERMISSION_DENIED_APP_OP.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return PERMISSION_DENIED_APP_OP;
            } else {
                return PERMISSION_DENIED;
            }
        }
        return PERMISSION_GRANTED;
    }


    /**
     * Plain denials take priority over rationale denials. Example: camera granted, location
     * refused before (-2), storage never asked (-1) leads to the system request, not the settings
     * dialog. The ARCore check runs only when all are granted.
     */
    private void permissionsRequest() {

        String[] permissions = requiredPermissions;
        if (checkAllPermission(permissions, PERMISSION_DENIED)) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        } else if (checkAllPermission(permissions, PERMISSION_DENIED_APP_OP)) {
            hideNavigationBarBackButton();
            permissionsNotSelected();
        } else if (hasPermissions(permissions)) {
            performArcoreCheck();
        }
    }

    /**
     * The dialog cannot be cancelled, and its only button opens app settings. When the user
     * returns, onResume runs the permission check again once the tutorial flag is set.
     */
    private void permissionsNotSelected() {
        if (mPermissionsNotSelectedAlertDialog != null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ARViewActivity.this,
                R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_permissions);
        builder.setMessage(R.string.msg_permissions);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPermissionsNotSelectedAlertDialog = null;
                ARViewActivity.this.goToPermissionSettings();
            }
        });
        mPermissionsNotSelectedAlertDialog = builder.create();
        mPermissionsNotSelectedAlertDialog.setCancelable(false);
        mPermissionsNotSelectedAlertDialog.show();
    }

    /**
     * Checks each permission through PackageManager against this package. It returns true for an
     * empty list.
     */
    private boolean hasPermissions(String... permissions) {
        PackageManager pm = this.getPackageManager();
        for (String permission : permissions) {
            if (pm.checkPermission(permission, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void goToPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + this.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK opens the settings page as its own task, outside this activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    private void requestMediaProjection() {
        Intent intent = new Intent(this, ScreenCaptureService.class);
        mContext.startForegroundService(intent);
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_CAPTURE);
    }


    /**
     * While the availability check is still running, it polls every 200 ms. SUPPORTED_INSTALLED
     * proceeds to the fragments, and SUPPORTED_NOT_INSTALLED asks for an install. Any other state,
     * or an exception from requestInstall, finishes the activity.
     */
    private void performArcoreCheck() {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);
        if (availability.isTransient()) {
            // Re-query at 5Hz while compatibility is checked in the background.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ARViewActivity.this.performArcoreCheck();
                }
            }, 200);
        } else if (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
            arCheckSuccess();
        } else if (availability == ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED) {
            try {
                // Request ARCore installation or update if needed.
                switch (ArCoreApk.getInstance().requestInstall(this, mUserRequestedInstall)) {
                    case INSTALLED:
                        // Success
                        arCheckSuccess();
                        break;
                    case INSTALL_REQUESTED:
                        // Request sent, loop
                        mUserRequestedInstall = false;
                        break;
                    default:
                        // Error
                }
            } catch (Exception e) {
                failAR();
                return;
            }
        } else {
            failAR();
            return;
        }
    }

    private void failAR() {
        this.finish();
    }

    private void arCheckSuccess() {
        setupFragments();
    }

    /**
     * Shown until the preference reports the tutorial as opened. Because onResume skips the
     * permission check while that flag is unset, the first request comes only from this dismiss
     * callback.
     */
    private void showTutorial() {
        if (PreferencesHelper.getInstance(this).isOpenTutorial()) {
            //チュートリアルを見ているとき、
            return;
        }

        ARTutorialDialogFragment newFragment = ARTutorialDialogFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setListener(new ARTutorialFragmentListener() {
            @Override
            public void arTutorialViewDismiss() {
                // Tutorial is dismissed
                ARViewActivity.this.permissionsRequest();
            }
        });
        // getFragmentManager is the platform manager, not the support one used for the AR
        // fragments.
        newFragment.show(getFragmentManager(), TAG_DIALOG_TUTORIAL_FRAGMENT);
    }

    /**
     * Both outcomes set the current and previous IDs back to marker, because history shows over
     * the marker screen. Choosing an item also asks the marker fragment to show that content.
     */
    private void showHistory() {
        ARHistoryDialogFragment newFragment = ARHistoryDialogFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setListener(new ARHistoryFragmentListener() {
            @Override
            public void onHistoryFragmentDismiss(DialogFragment dialog) {
                if (mARMarkerFragment != null) {
                    mARMarkerFragment.setUserVisibleHint(true);
                    mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID = R.id.nav_marker;
                }
                dialog.dismiss();
            }

            @Override
            public void onHistoryListFragmentInteraction(DialogFragment dialog, HistoryItem item) {
                if (mARMarkerFragment != null) {
                    mARMarkerFragment.startShowHistoryContent(item);
                    mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID = R.id.nav_marker;
                }
                dialog.dismiss();
            }
        });
        newFragment.show(getFragmentManager(), TAG_DIALOG_HISTORY_FRAGMENT);
    }

    private void openSettingView() {
        Intent intent = new Intent(ARViewActivity.this, SettingActivity.class);
        startActivity(intent);

    }

    /**
     * With the indicator off and the drawer locked closed, neither a swipe nor the toolbar can
     * open it until showActionBarDrawerToggle unlocks it.
     */
    public void hideActionBarDrawerToggle() {
        mToggle.setDrawerIndicatorEnabled(false);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void showActionBarDrawerToggle() {
        mToggle.setDrawerIndicatorEnabled(true);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Adds the marker fragment only when its container is empty; an existing one is left alone.
     */
    private void showARMarkerFragment() {
        mContentMarkerlessContainer.setVisibility(View.GONE);
        mContentMarkerContainer.setVisibility(View.VISIBLE);

        Fragment markerFragment = this.getSupportFragmentManager()
                .findFragmentById(R.id.contentMarkerContainer);
        if (markerFragment == null) {
            addARMarkerFragment();
        }
    }

    /**
     * Whatever already sits in the container, whether the list or a pushed map or AR view, is kept
     * as it is.
     */
    private void showARMarkerlessFragment() {
        mContentMarkerlessContainer.setVisibility(View.VISIBLE);
        mContentMarkerContainer.setVisibility(View.GONE);

        Fragment markerlessFragment = this.getSupportFragmentManager()
                .findFragmentById(R.id.contentMarkerlessContainer);
        if (markerlessFragment == null) {
            addARMarkerlessFragment();
        } else if (markerlessFragment instanceof ARMarkerlessListFragment) {
            //Do nothing
        }
    }

    /**
     * Reuses a fragment registered under TAG_AR_FRAGMENT. Only a newly created one gets the
     * fullscreen argument and has plane finding switched off.
     */
    @Override
    public void addARFragment() {
        // Create a new instance of the fragment
        // First Check fragment is attached
        FragmentManager fragmentManager = getSupportFragmentManager();
        arFragment = (ARFragment) fragmentManager
                .findFragmentByTag(TAG_AR_FRAGMENT);

        if (arFragment == null) {
            arFragment = new ARFragment();

            Bundle bundle = new Bundle();

            bundle.putBoolean("fullscreen", true);
            arFragment.setArguments(bundle);

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.contentARContainer, arFragment, TAG_AR_FRAGMENT);
            ft.commit();

            togglePlaneFindingMode(false);
        }
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Only the fragment placed in contentARContainer is cast to ARFragment and wired as this
        // activity's tracking and scene listener.
        if (fragment.getId() == R.id.contentARContainer) {
            arFragment = (ARFragment) fragment;
            ((ARFragment) arFragment).trackingListener = this;
            ((ARFragment) arFragment).sceneListener = this;
            setArFragment((ARFragment) fragment);
        }

    }

    /**
     * When the fragment already exists and the previous item was marker, its AR view is resumed
     * unless it is showing content.
     */
    private void addARMarkerFragment() {
        // Create a new instance of the new fragment
        // First Check fragment is attached
        FragmentManager fm = getSupportFragmentManager();
        mARMarkerFragment = (ARMarkerFragment) fm
                .findFragmentByTag(TAG_AR_MARKER_FRAGMENT);
        if (mARMarkerFragment == null) {
            mARMarkerFragment = ARMarkerFragment.newInstance();

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.contentMarkerContainer, mARMarkerFragment, TAG_AR_MARKER_FRAGMENT);
            ft.commit();

        } else if (mOldCurrentNavigationItemSelectedID == R.id.nav_marker) {
            if (mARMarkerFragment.mCurrentMarkerMode != MarkerMode.ShowContent) {
                mARMarkerFragment.onResumeARView();
            }
        }

    }

    /**
     * Always switches the containers. Plane finding is turned on only when a new list fragment is
     * created, and replace puts it in place of whatever the container held.
     */
    private void addARMarkerlessFragment() {

        mContentMarkerlessContainer.setVisibility(View.VISIBLE);
        mContentMarkerContainer.setVisibility(View.GONE);

        FragmentManager fm = getSupportFragmentManager();
        mARMarkerlessListFragment = (ARMarkerlessListFragment) fm
                .findFragmentByTag(TAG_AR_MARKERLESS_FRAGMENT);

        if (mARMarkerlessListFragment == null) {
            // Create a new instance of the new fragment
            mARMarkerlessListFragment = ARMarkerlessListFragment.newInstance();

            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentMarkerlessContainer, mARMarkerlessListFragment, TAG_AR_MARKERLESS_FRAGMENT);
            ft.commit();

            togglePlaneFindingMode(true);
        }

    }

    public void addStackFragmentViewMapMarkerless(ARMapMarkerlessFragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.contentMarkerlessContainer, fragment, tag);
            // The back-stack entry lets popBackStackMarkerless bring the list back.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public void addStackFragmentViewMarkerless(ARMarkerlessFragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.contentMarkerlessContainer, fragment, tag);
            ft.addToBackStack(null);
            ft.commit();
        }
        // Plane finding is turned on even when fragment is null and nothing is pushed.
        togglePlaneFindingMode(true);
    }

    /*
    /************************************************************************************************************
    /** Navigaton bar config
    /************************************************************************************************************
     */
    public void setBarDrawerToggle() {
        // The toggle is built on mToolbar, so onCreate finds the toolbar and sets it as the action
        // bar first. The header close button reads mDrawer only when clicked, by which time the
        // field is set.
        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //ナビゲーションのCloseButton有効化
        View headerLayout = navigationView.getHeaderView(0);
        View closeButton = headerLayout.findViewById(R.id.navHeaderCloseButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
            }
        });

        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        mToggle = new ActionBarDrawerToggle(
                this,
                mDrawer,
                mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        mToggle.setDrawerArrowDrawable(new HamburgerDrawable(this));
        mToggle.setDrawerIndicatorEnabled(true);

        mDrawer.addDrawerListener(this);

        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        mToggle.syncState();
    }

    private void hideNavigationBar() {
        // The listener re-applies fullscreen whenever the system reports the fullscreen bit
        // cleared, for example after a swipe reveals the bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                    }
                });
    }

    private void showNavigationBar() {
        // Replaces the hide listener. These layout flags never set the fullscreen bit, so this
        // listener re-applies them on every visibility change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                });
    }

    public void hideNavigationBarBackButton() {
        mNavigationBarBackButton.setVisibility(View.GONE);
    }

    public void showNavigationBarBackButton() {
        mNavigationBarBackButton.setVisibility(View.VISIBLE);
    }

    public void hideNavigationBarCloseButton() {
        mNavigationBarCloseButton.setVisibility(View.GONE);
    }

    public void showNavigationBarCloseButton() {
        mNavigationBarCloseButton.setVisibility(View.VISIBLE);
    }

    public void setNavigationBarBackButtonImage(int resourceId) {
        mNavigationBarBackButton.setImageResource(resourceId);
    }

    public void setEnableBarBackButton(boolean enabled) {
        mNavigationBarBackButton.setEnabled(enabled);
    }

    //スクショ時のUI管理
    public void hideUiBeforeTakePicture() {
        hideNavigationBar();
        hideNavigationBarBackButton();
        hideNavigationBarCloseButton();
    }

    /**
     * Shows the back button again but not the close button, which hideUiBeforeTakePicture hid.
     */
    public void showUIAfterTakePicture() {
        showNavigationBar();
        showNavigationBarBackButton();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Example: previous markerless, now marker makes the marker fragment visible. Previous
        // history or marker restarts scanning instead.
        if (mCurrentNavigationItemSelectedID == R.id.nav_marker) {
            if ((mOldCurrentNavigationItemSelectedID != mCurrentNavigationItemSelectedID)
                    && (mOldCurrentNavigationItemSelectedID != R.id.nav_history)) {
                mARMarkerFragment.setUserVisibleHint(true);

            } else {
                mARMarkerFragment.startScanARView();
            }
        } else if (mCurrentNavigationItemSelectedID == R.id.nav_history) {
            // History is a dialog, so the marker screen is shown behind it.
            showARMarkerFragment();

        } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
            // The list is made visible only when arriving from another screen, undoing the hint
            // onDrawerOpened cleared.
            if (mOldCurrentNavigationItemSelectedID != mCurrentNavigationItemSelectedID) {
                mARMarkerlessListFragment.setUserVisibleHint(true);
            }
        }

        // The settings item keeps the previous navigation selection
        if (mCurrentNavigationItemSelectedID != R.id.nav_setting) {
            mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID;
        } else {
            mCurrentNavigationItemSelectedID = mOldCurrentNavigationItemSelectedID;
        }

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Hides whichever fragment is active while the drawer covers it; the settings item needs
        // nothing here.
        if (mCurrentNavigationItemSelectedID == R.id.nav_marker) {
            mARMarkerFragment.setUserVisibleHint(false);

        } else if (mCurrentNavigationItemSelectedID == R.id.nav_history) {
            mARMarkerFragment.setUserVisibleHint(false);

        } else if (mCurrentNavigationItemSelectedID == R.id.nav_markerless) {
            mARMarkerlessListFragment.setUserVisibleHint(false);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // closeDrawers only starts the close; onDrawerClosed later reads the ID recorded just
        // below.
        mDrawer.closeDrawers();

        mCurrentNavigationItemSelectedID = id;
        if (id == R.id.nav_marker) {
            showARMarkerFragment();
        } else if (id == R.id.nav_history) {
            showHistory();
        } else if (id == R.id.nav_markerless) {
            showARMarkerlessFragment();
        } else if (id == R.id.nav_setting) {
            this.openSettingView();
        }

        // Returning false leaves the item unmarked in the drawer; the selection is tracked in the
        // ID fields instead.
        return false;
    }

    // NavigationBar CloseButton
    @Override
    public void onClick(View view) {
        // Leaves the AR screen with RESULT_CANCELED and an empty intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only the first result is checked, which is the camera in requiredPermissions order.
            // Fragments are set up even when later permissions were refused; otherwise the
            // settings dialog shows.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mOldCurrentNavigationItemSelectedID = mCurrentNavigationItemSelectedID = R.id.nav_marker;
                setupFragments();
            } else {
                permissionsNotSelected();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Back navigation is disabled
    @Override
    public void onBackPressed() {
    }


    public void switchCamera() {
        // The flag is set even when the camera is not back facing; only the back-facing case opens
        // the selfie activity.
        didSwitchCamera = true;
        if (isBackFacing) {
            // Hand the current stickers over to the front camera view
            showSelfieActivity();
        }
    }

    /**
     * Lets a markerless AR view close itself before the pop, then turns plane finding off. With an
     * empty back stack, popBackStack changes nothing.
     */
    public void popBackStackMarkerless() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentById(R.id.contentMarkerlessContainer);
        if (fragment instanceof ARMarkerlessFragment) {
            ((ARMarkerlessFragment) fragment).onCloseView();
        }

        fragmentManager.popBackStack();
        togglePlaneFindingMode(false);
    }

    private void showSelfieActivity() {
        Intent intent = new Intent(this, AugmentedFacesActivity.class);
        // The starting value 1000 is replaced by the live AR view height in either tracking mode.
        int cameraHeight = 1000;
        File contentFolder = null;
        List<Sticker> sticker_list = null;
        if (this.arTrackingMode == 0) {
            // In marker mode the stamp folder, height and stickers come from the marker fragment's
            // current tracking item.
            contentFolder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(
                    this.mARMarkerFragment.mCurrentTrackingArtistId,
                    this.mARMarkerFragment.mCurrentTrackingMarkersInfoItem
            );

            ARStickerFragment stickerFragment = mARMarkerFragment.mARStickerFragment;
            cameraHeight = mARMarkerFragment.getARView().getHeight();
            sticker_list = stickerFragment.getStickers();
        } else if (this.arTrackingMode == 1) {
            // In markerless mode the same data comes from the pushed markerless AR fragment, and
            // nothing starts when it is missing.
            ARMarkerlessFragment arMarkerlessFragment = (ARMarkerlessFragment) getSupportFragmentManager().findFragmentByTag(TAG_MARKERLESS_FRAGMENT);
            if (arMarkerlessFragment == null) return;

            cameraHeight = arMarkerlessFragment.getArFragment().getArSceneView().getHeight();
            contentFolder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(
                    arMarkerlessFragment.getMCurrentTrackingArtistId(),
                    arMarkerlessFragment.getMCurrentTrackingMarkersInfoItem()
            );

            ARStickerFragment stickerFragment = arMarkerlessFragment.getMARStickerFragment();
            sticker_list = stickerFragment.getStickers();
        }

        intent.putExtra("stamp_image_path", contentFolder.getAbsolutePath());

        final int numberOfStickers = sticker_list.size();
        intent.putExtra("sticker_count", numberOfStickers);

        for(int i=0; i<numberOfStickers; i++) {
            Sticker sticker = sticker_list.get(i);
            String stickerName = "";
            // Matrix.getValues fills nine floats, the 3x3 matrix in row order, which
            // onActivityResult later hands back by index.
            float [] matrixValues = new float[9];
            sticker.getMatrix().getValues(matrixValues);

            // Only DrawableStickerSquare stickers get a name extra; other stickers have no _name
            // key.
            if (sticker instanceof DrawableStickerSquare) {
                stickerName = ((DrawableStickerSquare) sticker).getFilename();
                intent.putExtra("sticker_" + Integer.toString(i) + "_name", stickerName);
            }

            intent.putExtra("sticker_" + Integer.toString(i) + "_matrix", matrixValues);
            intent.putExtra("sticker_" + Integer.toString(i) + "_size", sticker.getHeight());
            intent.putExtra("sticker_" + Integer.toString(i) + "_scale", sticker.curScale);
            // camera_height is written inside the loop with the same value each time, so with zero
            // stickers it is never added.
            intent.putExtra("camera_height", cameraHeight);
        }

        // The request code tells onActivityResult to read the edited stickers back under the same
        // numbered keys.
        startActivityForResult(intent, REQUEST_CODE_CAMERA_SWITCH, ActivityOptions.makeBasic().toBundle());
    }

    public Bitmap getScreenshot(String id) {
        // Needs mImageReader, which is set only when the screen capture result arrives.
        final Image image = mImageReader.acquireLatestImage();

        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be padded past width times pixelStride, so the bitmap is made wide enough for
        // the whole buffer, then cropped. Example: width 1080, pixelStride 4, rowStride 4352 gives
        // 32 padding bytes, so 8 extra pixels and a 1088-wide bitmap cut back to 1080.
        int rowPadding = rowStride - pixelStride * mWidth;

        // create bitmap
        Bitmap bmp = Bitmap.createBitmap(mWidth + rowPadding / pixelStride, mHeight, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buffer);
        // The image is closed right after copying, which frees it so the reader can acquire
        // further images.
        image.close();
        Bitmap scrBitmap = Bitmap.createBitmap(bmp, 0, 0, mWidth, mHeight);
        bmp.recycle();

        return scrBitmap;
    }
}
