/*
 * Drives marker-based AR inside an ARViewActivity host. It downloads the marker list, registers
 * each marker image with the activity's ARCore image database, and reacts to tracking callbacks by
 * checking membership, downloading the matched content and showing it as a looping video on the
 * marker, a link prompt or a sticker overlay. Control moves through the CMS callbacks:
 * downloadMarker leads to setUpTrackers, a detected image leads to checkDownloadContent and
 * downloadContent, and setUpContent dispatches to the show method for the content type.
 * mCurrentMarkerMode and isLoading gate detection so only one marker is handled at a time, and
 * onBackToScanView tears the content down and returns to scanning. Captures copy the AR view into
 * a JPEG in the media store and open a preview activity whose result restores the controls.
 */
package studio.gallatec.kudanar.fragments.marker;

import com.google.ar.sceneform.AnchorNode;
import studio.gallatec.kudanar.scene.FullscreenNode;

import com.google.ar.sceneform.collision.Ray;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.VideoNode;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.rendering.ExternalTexture;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.RenderableInstance;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARCoreViewActivity;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.AnalyticsHelper;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.UtilHelper;
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.ContentFileData;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.artist.UnitSize;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.ContentInfoType;
import studio.gallatec.kudanar.helper.enums.MarkerContentType;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.enums.MarkerType;
import studio.gallatec.kudanar.helper.enums.MemberAuthType;
import studio.gallatec.kudanar.helper.interfaces.ARControlFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener;
import studio.gallatec.kudanar.helper.management.CMSContentManagement;
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSMemberAuthInterface;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.helper.management.ConnectionType;
import studio.gallatec.kudanar.views.CustomProgressLoad;
import studio.gallatec.kudanar.views.sticker.Sticker;

/**
 * Acts as the listener for three sources: CMS download results, button presses from the child
 * ARControlFragment, and marker tracking events from the host activity, which it registers with in
 * onCreate.
 */
public class ARMarkerFragment extends Fragment implements CMSContentManagementInterface, ARControlFragmentListener, ArCoreTrackingListener {
    private static final String TAG = "ARMarkerFragment";
    private static final String TAG_AR_FRAGMENT = "ar_fragment";
    private static final String TAG_AR_CONTROL_FRAGMENT = "ar_control_fragment";
    private static final String TAG_AR_STICKER_FRAGMENT = "ar_sticker_fragment";
    private Context mContext;
    private View mRootView;
    private View mViewCenter;
    private ArFragment mARFragment;
    private ARControlFragment mARControlFragment;
    public ARStickerFragment mARStickerFragment;
    private ARViewActivity mARViewActivity;
    private CMSContentManagement mCmsContentManagement;
    private ArrayList<ArtistDataItem> mArtistDataItems;
    /**
     * Video plane for model content, parented either to the tracked anchor node or to the
     * activity's fullscreen node; showFullScreen and hideFullScreen do nothing while it is null.
     */
    private VideoNode videoNode;
    public class ARVideoTexture {

    }

    /**
     * True from the start of an auth check or download until the content is set up, a failure is
     * reported, or a dialog clears it; while true, checkDetectImageMarker ignores every detection.
     */
    public boolean isLoading;
    public boolean hasLoadedOnce;
    /**
     * Copy of the activity's database, refreshed by startScanARView and stopScanARView and read by
     * startShowHistoryContent to find a trackable by name.
     */
    public AugmentedImageDatabase trackerDatabase;
    /**
     * Non-null while the mobile data prompt is showing, so repeated detections of the same marker
     * do not stack further prompts; both of its buttons reset it through clearDownloadDialog.
     */
    private AlertDialog mDownloadFromMobileDataAlertDialog;
    /**
     * Detections are acted on only in Scan; ShowContent allows camera switching, and
     * ShowPreviewImage makes onResumeARView pause the video instead of restarting the scan.
     */
    public MarkerMode mCurrentMarkerMode = MarkerMode.Scan;
    /**
     * Set by showContent and read by onBackToScanView, which removes the sticker fragment for
     * stamp content before resetting this to None.
     */
    private ContentInfoType mCurrentOpenContentInfoType = ContentInfoType.None;

    /**
     * Image the content is anchored to; when it is null, showContentModel has no marker width and
     * plays the video full screen.
     */
    private AugmentedImage mCurrentARImageTrackable;
    /**
     * Half the video's width over its height, set in showContentModel; a 1920 by 1080 video gives
     * 1920 × 0.5 / 1080 ≈ 0.889.
     */
    private float mCurrentVideoAspect;
    /**
     * Width and height ratio of the video plane, set in showContentModel and read by
     * showFullScreen, so showFullScreen must not run before model content has been shown.
     */
    Vector3 mCurrentAnchorScale;
    private float mVideoPositionX = 0;

    /**
     * Artist and marker of the content on screen, set by setUpContent; onBackToScanView deletes
     * the downloaded folder and clears both unless the content's save flag is set.
     */
    public int mCurrentTrackingArtistId;
    public MarkersInfoItem mCurrentTrackingMarkersInfoItem;

    /**
     * Set by startShowHistoryContent so that setUpContent skips adding a second history entry;
     * setUpContent clears it again.
     */
    public boolean isOpenFromHistory;

    /**
     * Both onAttach overloads cast the host to ARViewActivity, so this fragment works only inside
     * that activity. They create the content manager with this fragment as its callback before
     * onCreate starts the first download.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        this.mARViewActivity = (ARViewActivity) activity;
        mCmsContentManagement = new CMSContentManagement(this, activity);
    }

    /**
     * Sets the same three fields as the Activity overload, so whichever of the two runs last
     * decides which content manager is in use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mARViewActivity = (ARViewActivity) context;
        mCmsContentManagement = new CMSContentManagement(this, context);
    }
    /**
     * Shown when the member check does not return Member. It can be dismissed only by its button,
     * which clears isLoading and goes back to scanning so the next marker can be detected.
     */
    private void alertDisplayNotMember() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.msg_alert_not_member).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isLoading = false;
                onBackToScanView();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Only closes itself: it neither clears isLoading nor finishes the activity, so callers that
     * need either do it themselves, as the auth onFailure handler does.
     */
    private void alertErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download).setMessage(message).setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Asks before downloading over mobile data, but only for large content. The sizes of every
     * content file are added up, and below 102400000 bytes the download starts with no prompt. For
     * example, two files of 60000000 bytes each total 120000000 and prompt, while either one alone
     * would not. The message puts the formatted total in front of the warning text.
     */
    private void displayDownloadFromMobileData(AugmentedImage arImageTrackable, int artistId, MarkersInfoItem markersInfoItem) {
        if (mDownloadFromMobileDataAlertDialog == null){
            long totalByte = 0;
            for (ContentFileData data:markersInfoItem.getContentInfo().getContentFileDatas()){
                totalByte += data.getFileBytes();
            }
            if (totalByte < 102400000L){
                checkDownloadContent(arImageTrackable, artistId, markersInfoItem);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setMessage(CMSUtilityFunctions.getFileSize(totalByte)+getString(R.string.msg_download_mobile_data)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (markersInfoItem != null) {
                        checkDownloadContent(arImageTrackable, artistId, markersInfoItem);
                        clearDownloadDialog(ARMarkerFragment.this);
                    }
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    clearDownloadDialog(ARMarkerFragment.this);
                    dialog.cancel();
                }
            });
            // Made non-cancelable so only the two buttons close it, since only they reset the
            // field that blocks further prompts.
            mDownloadFromMobileDataAlertDialog = builder.create();
            mDownloadFromMobileDataAlertDialog.setCancelable(false);
            mDownloadFromMobileDataAlertDialog.show();

        }
    }

    /**
     * Used for download failures reported by the content manager; closing it clears isLoading and
     * finishes the host activity, leaving the AR view entirely.
     */
    private void displayErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download).setMessage(message).setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isLoading = false;
                getViewActivity(ARMarkerFragment.this).finish();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Same flow as displayErrorDialog, but with the fixed cannot-download message for a lost
     * connection.
     */
    private void displayErrorNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download).setMessage(R.string.msg_cant_download).setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isLoading = false;
                getViewActivity(ARMarkerFragment.this).finish();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    /**
     * Returns the video from the fullscreen node to the marker once tracking resumes. It restores
     * the rotation showContentModel gives on the anchor, reattaches the video to the current
     * anchor node, then detaches and clears the fullscreen node.
     */
    private void hideFullScreen(){
        if (videoNode == null) {
            return;
        }
        Quaternion rotationY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion rotationX = Quaternion.axisAngle(new Vector3(1, 0, 0), 65);
        Quaternion rotationZ = Quaternion.axisAngle(new Vector3(0, 0, 1), 180);
        // The inner product applies the X tilt first, then the Y turn, then the Z turn, matching
        // the order of q2, q1 and q3 in showContentModel.
        Quaternion rotation = Quaternion.multiply(rotationZ, Quaternion.multiply(rotationY, rotationX));
        videoNode.setLocalRotation(rotation);
        videoNode.setParent(mARViewActivity.mCurrentTrackingAnchorNode);
        if (mARViewActivity.mFullscreenNode != null) {
            mARViewActivity.mFullscreenNode.setParent(null);
            mARViewActivity.mFullscreenNode.setRenderable(null);
            mARViewActivity.mFullscreenNode = null;
        }
    }

    public static ARMarkerFragment newInstance() {
        ARMarkerFragment instance = new ARMarkerFragment();
        return instance;
    }
    /**
     * Only model content has a player to pause; other types have nothing running.
     */
    private void pauseContent() {
        switch (mCurrentOpenContentInfoType) {
            case Model:
                if (mARViewActivity.mCurrentMediaPlayer != null) {
                    mARViewActivity.mCurrentMediaPlayer.pause();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Matches the content type string against each known type; a type that matches none leaves
     * mCurrentOpenContentInfoType unchanged and shows nothing.
     */
    private void showContent(int artistId, MarkersInfoItem markersInfoItem) {
        String contentType = markersInfoItem.getContentInfo().getType();
        if (contentType.equals(MarkerContentType.model.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Model;
            showContentModel(artistId, markersInfoItem);
        } else if (contentType.equals(MarkerContentType.url.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Url;
            showContentUrl(artistId, markersInfoItem);
        } else if (contentType.equals(MarkerContentType.stamp.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Stamp;
            showContentStamp(artistId, markersInfoItem);
        }
    }

    /**
     * Moves the video off the marker into a node floating in front of the camera; this is used
     * when the marker is lost or no trackable exists. The node sits 1.5 scene units along the ray
     * through the view's center and is turned to face along that ray.
     */
    private void showFullScreen() {
        if (videoNode == null) {
            return;
        }
        mARViewActivity.mFullscreenNode = new FullscreenNode();
        mARViewActivity.mFullscreenNode.setParent(mARFragment.getArSceneView().getScene());
        // The ray starts at the camera and passes through the middle of the AR view, for example
        // (540, 960) on a 1080 by 1920 view.
        Ray hitTestCenter =
                mARFragment.getArSceneView().getScene()
                        .getCamera().screenPointToRay(
                        mARFragment.getView().getWidth() / 2.0f, mARFragment.getView().getHeight() / 2.0f);
        // The node's parent is the scene, so its local position is also its world position.
        mARViewActivity.mFullscreenNode.setLocalPosition(hitTestCenter.getPoint(1.5f));
        mARViewActivity.mFullscreenNode.setWorldRotation(
                Quaternion.lookRotation(hitTestCenter.getDirection(), Vector3.up()));

        mARViewActivity.mFullscreenNode.setRenderable(null);
        // Keeps the marker's shape at a fixed width of 0.7. With an anchor scale of (1, 1.125) the
        // ratio is about 0.889, so the height becomes 0.7 / 0.889 ≈ 0.7875.
        float aspectVideo = mCurrentAnchorScale.x / mCurrentAnchorScale.y;
        mARViewActivity.mFullscreenNode.setLocalScale(
                new Vector3(0.7f, 0.7f / aspectVideo, 0.7f));
        // Same Y and Z turns as on the marker, but with a 90 degree X tilt instead of 65, set
        // before the video is moved under the fullscreen node.
        Quaternion rotationY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion rotationX = Quaternion.axisAngle(new Vector3(1, 0, 0), 90);
        Quaternion rotationZ = Quaternion.axisAngle(new Vector3(0, 0, 1), 180);
        Quaternion rotation = Quaternion.multiply(rotationZ, Quaternion.multiply(rotationY, rotationX));
        videoNode.setLocalRotation(rotation);
        videoNode.setParent(mARViewActivity.mFullscreenNode);
    }
    /**
     * Sets ShowPreviewImage first, so that if the AR view resumes while the preview is open,
     * onResumeARView pauses the video rather than restarting the scan.
     */
    private void showPreviewImage(String path) {
        mCurrentMarkerMode = MarkerMode.ShowPreviewImage;
        ActivityOptions options = ActivityOptions.makeBasic();
        Intent dialogIntent = new Intent(mARViewActivity, PreviewImageDialogActivity.class);
        dialogIntent.putExtra("image_cache_path", path);
        // The request code must match the one checked in onActivityResult, which restores the
        // controls and resumes playback.
        mARViewActivity.startActivityForResult(dialogIntent, ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, options.toBundle());
    }
    private void startContent() {
        switch (mCurrentOpenContentInfoType) {
            case Model:
                break;
            case Url:
            case None:
                break;
        }
    }
    /**
     * Captures what the AR view shows. Playback is paused and the controls and activity UI are
     * hidden, then PixelCopy fills a bitmap on a dedicated thread. For stamp content the stickers
     * are drawn over the copy. The result goes to saveBitmapToDisk, which opens the preview; the
     * preview's return through onActivityResult restores the controls.
     */
    private void takeARPhoto(String type) {
        if (mARViewActivity.mCurrentMediaPlayer != null) {
            mARViewActivity.mCurrentMediaPlayer.pause();
        }
        mARControlFragment.setEnableSwitchCamera(false);
        mARControlFragment.setEnableBarBackButton(false);
        mARControlFragment.setVisibleCameraButton(false, false);
        mARControlFragment.setVisibleSwitchCamera(false);
        mARViewActivity.hideUiBeforeTakePicture();
        ArSceneView view = mARFragment.getArSceneView();
        // ARGB_8888 bitmap the size of the scene view; PixelCopy writes into it, and the stickers
        // are drawn onto the same pixels.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        // PixelCopy delivers its result on this thread's looper, so sticker drawing and saving run
        // off the main thread; quitSafely ends the thread once the callback reaches its end.
        final HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(view, bitmap, (copyResult) -> {
            if (copyResult == PixelCopy.SUCCESS) {
                try {
                    // Stickers are drawn onto the copy in list order, so later stickers cover
                    // earlier ones; null entries are skipped.
                    if (type.equals(MarkerContentType.stamp.getValue())) {
                        List<Sticker> stickers = mARStickerFragment.getStickers();
                        Canvas canvas = new Canvas(bitmap);
                        for (int i = 0; i < stickers.size(); i++) {
                            Sticker sticker = stickers.get(i);
                            if (sticker != null) {
                                sticker.draw(canvas);
                            }
                        }
                    }
                    saveBitmapToDisk(bitmap);
                } catch (IOException e) {
                    Toast toast = Toast.makeText(mARViewActivity, e.toString(),
                            Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
            }
            handlerThread.quitSafely();
        }, new Handler(handlerThread.getLooper()));
    }
    /**
     * Looks up the control fragment by tag before creating one, so a recreated fragment does not
     * add a second copy; a new one receives the display height in pixels and this fragment as its
     * listener.
     */
    public void addARControlViewFragment() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int realheight = metrics.heightPixels;
        FragmentManager fm = getChildFragmentManager();
        mARControlFragment = (ARControlFragment) fm.findFragmentByTag(TAG_AR_CONTROL_FRAGMENT);
        if (mARControlFragment == null) {
            mARControlFragment = ARControlFragment.newInstance(realheight);
            mARControlFragment.setListener(this);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.controlContentContainer, mARControlFragment, TAG_AR_CONTROL_FRAGMENT);
            transaction.commit();
        }
    }
    /**
     * Adds the sticker overlay only when none is attached and the unzipped stamp folder exists;
     * otherwise nothing is added and stamp content shows no stickers.
     */
    public void addARStickerFragment(int artistId, MarkersInfoItem markersInfoItem) {
        File mFile = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(artistId, markersInfoItem);
        FragmentManager fm = getChildFragmentManager();
        mARStickerFragment = (ARStickerFragment) fm.findFragmentByTag(TAG_AR_STICKER_FRAGMENT);
        if (mARStickerFragment == null && mFile.exists()) {
            mARStickerFragment = ARStickerFragment.newInstance(mFile.getAbsolutePath());
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.stickerContentContainer, mARStickerFragment, TAG_AR_STICKER_FRAGMENT);
            transaction.commit();
        }
    }

    /**
     * Switching is ignored outside ShowContent, so a press while scanning or previewing has no
     * effect.
     */
    @Override
    public void arControlViewFragmentOnSwitchCameraButtonClicked() {
        if (mCurrentMarkerMode != MarkerMode.ShowContent) {
            return;
        }
        mARViewActivity.switchCamera();
    }

    /**
     * Passes the content type so takeARPhoto knows whether to draw stickers; this needs content
     * already set up by setUpContent.
     */
    @Override
    public void arControlViewFragmentOnTakeButtonClicked() {
        takeARPhoto(mCurrentTrackingMarkersInfoItem.getContentInfo().getType());
    }

    /**
     * Hides the progress overlay before the dialog, whose button finishes the activity.
     */
    @Override
    public void cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorNetworkDialog();
    }

    /**
     * Same as a lost connection, but shows the message from the content manager.
     */
    @Override
    public void cannotDownload(String message) {
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorDialog(message);
    }

    /**
     * Entry point for every tracking update; a detection is ignored while content loads or when
     * the mode is not Scan.
     */
    public void checkDetectImageMarker(AugmentedImage arImageTrackable) {
        if (isLoading) {
            return;
        }
        if (mCurrentMarkerMode != MarkerMode.Scan) {
            return;
        }
        // Each artist's markers are looked up in turn, and the first artist with a marker of this
        // name is taken.
        Iterator<ArtistDataItem> iterator = mArtistDataItems.iterator();
        while (iterator.hasNext()) {
            ArtistDataItem artistDataItem = iterator.next();
            MarkersInfoItem markersInfoItem = CMSUtilityFunctions.getMarkerInfoFromName(artistDataItem, arImageTrackable.getName());
            // A match is also ignored unless the control fragment is showing its scan layout.
            if (markersInfoItem != null && mARControlFragment.isScanViewShow) {
                // An expired marker ends the search silently, even if another artist also has a
                // marker of that name.
                if (CMSUtilityFunctions.expiryDate(markersInfoItem.getEnd())) {
                    return;
                }
                // The prompt applies only on mobile data with the warning preference on; in every
                // other case the member check starts at once. Either branch returns, so at most
                // one marker is acted on per update.
                if (CMSUtilityFunctions.getConnectionType(mContext) == ConnectionType.mobile && PreferencesHelper.getInstance(mContext).isOpenWarningEnableMobileDataUsed()) {
                    if (mDownloadFromMobileDataAlertDialog == null) {
                        displayDownloadFromMobileData(arImageTrackable, artistDataItem.getArtistId(), markersInfoItem);
                    }
                } else {
                    checkDownloadContent(arImageTrackable, artistDataItem.getArtistId(), markersInfoItem);
                }
                return;
            }
        }
    }
    /**
     * Starts the member check, and start sets isLoading so further detections are dropped. A
     * Member result stores the trackable that showContentModel anchors to and starts the download.
     * Any other result shows the not-member alert, whose button clears isLoading. A failure closes
     * the progress overlay, shows the error and clears isLoading here.
     */
    public void checkDownloadContent(AugmentedImage arImageTrackable, int artistId, MarkersInfoItem markersInfoItem) {
        mCmsContentManagement.checkMemberAuth(EtgmARManagement.getInstance().getServiceCode(), markersInfoItem, new CMSMemberAuthInterface(){

            @Override
            public void onFailure(String message) {
                CustomProgressLoad.getInstance().hideProgress();
                alertErrorDialog(message);
                isLoading = false;
            }

            @Override
            public void onResponse(MemberAuthType memberAuthType) {
                // The auth result is written onto the marker item itself, so later code that reads
                // its conditions sees it.
                markersInfoItem.getConditions().setMemberAuthType(memberAuthType);
                if (memberAuthType == MemberAuthType.Member){
                    setCurrentImageTrackable(ARMarkerFragment.this, arImageTrackable);
                    downloadContent(artistId, markersInfoItem);
                } else {
                    alertDisplayNotMember();
                }
            }

            @Override
            public void start() {
                isLoading = true;
            }
        });
    }
    public void createContentModelFullScreen(int artistId, MarkersInfoItem markersInfoItem,
                                             ARVideoTexture texture) {
        ContentFileData content3DModelData = CMSFileManager.getContentFileData3DModelFromMarkersInfoItem(markersInfoItem);
        UnitSize unitSize = content3DModelData.getUnitSize();
        unitSize.getX();
        unitSize.getY();
        unitSize.getZ();
    }
    /**
     * Switches the control fragment to its content layout and shows the progress overlay before
     * the download starts; progressDownload then updates the overlay.
     */
    public void downloadContent(int artistId, MarkersInfoItem markersInfoItem) {
        mARControlFragment.startLayoutShowContent(markersInfoItem);
        CustomProgressLoad.getInstance().showLoading(mContext, false);
        mCmsContentManagement.downloadContent(artistId, markersInfoItem, MarkerType.marker.getValue());
    }

    /**
     * isLoading stays true until setUpTrackers receives the marker list.
     */
    public void downloadMarker() {
        isLoading = true;
        CustomProgressLoad.getInstance().showLoading(mContext, false);
        mCmsContentManagement.downloadMarker();
    }
    /**
     * Takes the ArFragment from the host activity and stores it. showFullScreen, takeARPhoto and
     * showContentModel use that stored reference, so this must run first, as it does in
     * onCreateView.
     */
    public View getARView() {
        getChildFragmentManager();
        mARFragment = mARViewActivity.getArFragment();
        return mARFragment.getView();
    }
    public static ARControlFragment getControlFragment(ARMarkerFragment instance) {
        return instance.mARControlFragment;
    }
    /**
     * Reads the file path in the DATA column of the first row for the uri; a null cursor gives
     * null, which saveBitmapToDisk passes on to the preview.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String filePath = null;
        if (cursor!=null)
        {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
            cursor.close();
            return filePath;
        }
        else {
            return null;
        }
    }
    public static ARViewActivity getViewActivity(ARMarkerFragment instance) {
        return instance.mARViewActivity;
    }
    /**
     * Scales by separate X and Y factors, so the aspect changes unless the target size keeps it.
     * For a 600 by 400 bitmap resized to 300 by 200, both factors are 0.5.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        // The source bitmap is recycled unless createBitmap returned it unchanged (an identity
        // scale), so callers must use only the returned bitmap.
        if (resizedBitmap != bm) {
            bm.recycle();
        }
        return resizedBitmap;
    }
    /**
     * Returns null for a missing file or any exception; decodeFile also yields null for a file it
     * cannot decode, and the marker setup skips such markers.
     */
    public Bitmap loadFromFile(String filename) {
        try {
            File f = new File(filename);
            if (!f.exists()) {
                return null;
            }
            return BitmapFactory.decodeFile(filename);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Restores the state takeARPhoto changed, after the preview closes or when saving fails. The
     * result code is not checked, so a cancelled preview restores the same way.
     * mCurrentTrackingMarkersInfoItem must be set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE) {
            mARControlFragment.setVisibleCameraButton(true, false);
            // Only stamp content gets its camera switch button back.
            if (mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.stamp.getValue())) {
                mARControlFragment.setVisibleSwitchCamera(true);
            }
            mARControlFragment.setEnableSwitchCamera(true);
            mARControlFragment.setEnableBarBackButton(true);
            mARViewActivity.showUIAfterTakePicture();
            mARControlFragment.setEnableCameraButton(true);
            mCurrentMarkerMode = MarkerMode.ShowContent;
            if (mARViewActivity.mCurrentMediaPlayer != null) {
                mARViewActivity.mCurrentMediaPlayer.start();
            }
        }
    }
    /**
     * Tears down the shown content and returns to scanning. The order matters: the content type is
     * read to remove a sticker overlay before it is reset to None, the video node is detached from
     * the scene before the reference is dropped, and the downloaded files are deleted last using
     * the tracking ids still held. Content whose save flag is set keeps both its files and its
     * tracking ids.
     */
    public void onBackToScanView() {
        mCurrentMarkerMode = MarkerMode.Scan;
        mARViewActivity.enableTracking();
        // Scanning needs the back camera, so a front camera left on from content display is
        // switched back.
        if (!mARViewActivity.isCameraBackFacing()) {
            mARViewActivity.switchCamera();
        }
        mARControlFragment.setVisibleSwitchCamera(false);
        mARControlFragment.startLayoutScan(true);
        switch (mCurrentOpenContentInfoType) {
            case Stamp:
                removeARStickerFragment();
                break;
            case Model:
            case Url:
            case None:
            default:
                break;
        }
        mARViewActivity.resetMarkerObjects();
        if (videoNode != null) {
            videoNode.setParent(null);
            videoNode.setRenderable(null);
            videoNode = null;
        }
        mCurrentOpenContentInfoType = ContentInfoType.None;
        if (mCurrentTrackingMarkersInfoItem != null) {
            boolean saveFlag = mCurrentTrackingMarkersInfoItem.getContentInfo().getSaveFlag();
            if (!saveFlag) {
                File contentFolderFromMarkersInfoItem = CMSFileManager.getContentFolderFromMarkersInfoItem(mCurrentTrackingArtistId, mCurrentTrackingMarkersInfoItem);
                CMSFileManager.deleteFileIfExists(contentFolderFromMarkersInfoItem);
                mCurrentTrackingArtistId = 0;
                mCurrentTrackingMarkersInfoItem = null;
            }
        }
    }

    /**
     * The tracking listener is registered before setUserVisibleHint(true), which starts the marker
     * download through downloadMarker; onAttach has already created the content manager that call
     * needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mARViewActivity.setArTrackingListener(this);
        setUserVisibleHint(true);
    }

    /**
     * getARView must run before addARControlViewFragment and before any content is shown, since it
     * stores the ArFragment the other methods use; it also paints the AR view's root black.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_ar_marker, container, false);
        mViewCenter = mRootView.findViewById(R.id.viewCenter);
        getARView().getRootView().setBackgroundColor(Color.BLACK);
        addARControlViewFragment();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the image is seen again while model content is on screen, the video goes back onto the
     * marker.
     */
    @Override
    public void onDetectMarker(AugmentedImage arImageTrackable) {
        if (mCurrentTrackingMarkersInfoItem != null) {
            String contentType = mCurrentTrackingMarkersInfoItem.getContentInfo().getType();
            if (contentType.equals(MarkerContentType.model.getValue())){
                hideFullScreen();
            }
        }
    }

    /**
     * Returns true when it moves model video to full screen because the marker was lost; any other
     * content, or a missing anchor node, returns false.
     */
    @Override
    public boolean onLoseMarker(AugmentedImage arImageTrackable) {
        if (mCurrentTrackingMarkersInfoItem != null) {
            String contentType = mCurrentTrackingMarkersInfoItem.getContentInfo().getType();
            if (contentType.equals(MarkerContentType.model.getValue()) && mARViewActivity.mCurrentTrackingAnchorNode != null){
                showFullScreen();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Called when the AR view resumes: from None or Scan, scanning restarts; in ShowPreviewImage
     * the video is paused; in ShowContent nothing changes.
     */
    public void onResumeARView() {
        if (mCurrentMarkerMode == MarkerMode.None || mCurrentMarkerMode == MarkerMode.Scan) {
            startScanARView();
        } else if (mCurrentMarkerMode == MarkerMode.ShowPreviewImage) {
            pauseContent();
        }
    }
    public static void setCurrentImageTrackable(ARMarkerFragment instance, AugmentedImage mCurrentTrackingImage) {
        instance.mCurrentARImageTrackable = mCurrentTrackingImage;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Every tracked update goes through the same detection check, which drops it unless the
     * fragment is scanning.
     */
    @Override
    public void onTrackMarker(AugmentedImage arImageTrackable) {
        checkDetectImageMarker(arImageTrackable);
    }
    @Override
    public void onUpdateMarker(AugmentedImage arImageTrackable) {

    }
    /**
     * The progress value from the content manager is passed to the overlay as it is.
     */
    @Override
    public void progressDownload(int progress) {
        CustomProgressLoad.getInstance().updateProgress(progress);
    }
    /**
     * Static so the dialog's anonymous listeners can reset the field.
     */
    public static void clearDownloadDialog(ARMarkerFragment instance) {
        instance.mDownloadFromMobileDataAlertDialog = null;
    }
    /**
     * Looks in the fragment manager that holds this fragment, not the child manager used for the
     * control and sticker fragments, and removes the AR fragment tagged there if one is present.
     */
    public void removeARFragment() {
        FragmentManager fm = getFragmentManager();
        ArFragment fragment = (ArFragment) fm.findFragmentByTag(TAG_AR_FRAGMENT);
        if (fragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }
    /**
     * Does nothing when no sticker fragment is attached under its tag.
     */
    public void removeARStickerFragment() {
        FragmentManager fm = getChildFragmentManager();
        mARStickerFragment = (ARStickerFragment) fm.findFragmentByTag(TAG_AR_STICKER_FRAGMENT);
        if (mARStickerFragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mARStickerFragment);
            transaction.commit();
        }
    }
    /**
     * Stores the capture through MediaStore. A new image row is inserted with a timestamped name,
     * the JPEG type and the Pictures folder, and the bitmap is written to the returned uri. The
     * preview then opens on the file path read back from that row. This runs on the PixelCopy
     * thread, so showPreviewImage starts the preview from there.
     */
    public void saveBitmapToDisk(Bitmap bitmap) throws IOException {
        String root = Environment.getExternalStorageDirectory().toString();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        // The name is ArPic- followed by the capture time in year-month-day hour.minute.second
        // form and .jpeg, so two captures in the same second request the same display name.
        String name = "ArPic-" + df.format(c.getTime()) + ".jpeg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream outputStream = mContext.getContentResolver().openOutputStream(uri)) {
            // Compresses at JPEG quality 70 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.flush();
            outputStream.close();
            showPreviewImage(getFilePathFromUri(mContext, uri));
        } catch (IOException e) {
            // No preview opens, so what the capture hid is restored here as on the preview's
            // return, and the user is told.
            mARViewActivity.runOnUiThread(() -> {
                onActivityResult(ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, Activity.RESULT_CANCELED, null);
                Toast.makeText(mARViewActivity, e.toString(), Toast.LENGTH_LONG).show();
            });
        }
    }

    public static void showErrorAlert(ARMarkerFragment instance, String message) {
        instance.alertErrorDialog(message);
    }

    public static void showNotMemberAlert(ARMarkerFragment instance) {
        instance.alertDisplayNotMember();
    }

    public static void showPreviewImageOf(ARMarkerFragment instance, String path) {
        instance.showPreviewImage(path);
    }

    /**
     * Called once the content is ready. It records history unless the content came from history,
     * clears the loading and history flags, switches to ShowContent and hides the progress
     * overlay. The artist and marker are kept for the capture, back and tracking handlers, an
     * analytics event is sent with the marker id, and showContent then picks the display for the
     * type.
     */
    @Override
    public void setUpContent(int artistId, MarkersInfoItem markersInfoItem) {
        if (!isOpenFromHistory) {
            CMSHistoryManager.addMarkerHistory(artistId, markersInfoItem);
        }
        isLoading = false;
        isOpenFromHistory = false;

        mCurrentMarkerMode = MarkerMode.ShowContent;
        CustomProgressLoad.getInstance().hideProgress();
        mCurrentTrackingArtistId = artistId;
        mCurrentTrackingMarkersInfoItem = markersInfoItem;

        AnalyticsHelper.getInstance(mContext).tracking(MarkerType.marker, markersInfoItem.getId());

        showContent(artistId, markersInfoItem);
    }
    /**
     * Needs the activity's image database to exist; without it nothing is registered and tracking
     * is not started from here. An empty artist list starts no thread, so initTracking is not
     * called from here.
     */
    public void setUpKARMarkerTrackables() {
        if (mARViewActivity.trackerDatabase == null) {
            return;
        }
        // One thread is started per artist. Each adds its own markers to the shared database, one
        // add at a time, and the last thread to finish calls initTracking once for all of them.
        final AtomicInteger artistsLeft = new AtomicInteger(mArtistDataItems.size());
        for (ArtistDataItem artist:mArtistDataItems) {
            Runnable runnabl = new Runnable() {
                @Override
                public void run() {
                    for (MarkersInfoItem markersInfoItem:artist.getMarkersInfo()) {
                        try {
                            String imageName = markersInfoItem.getCode();
                            String markerImageFileName = markersInfoItem.getMarkerFiledata().getFileName();
                            File markerFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(artist.getArtistId(), markersInfoItem);
                            // The marker image is expected in the marker's content folder, under
                            // the file name given by the marker data.
                            String imageFilePath = markerFolder.getAbsolutePath() + File.separator+markerImageFileName;
                            Bitmap markerBitmap = loadFromFile(imageFilePath);
                            if (markerBitmap == null) {
                                continue;
                            }
                            int width = markerBitmap.getWidth();
                            int height = markerBitmap.getHeight();
                            float ratio = ((float)width / (float)height);
                            // Images wider than 150 pixels are scaled to 300 wide at the same
                            // ratio: 600 by 400 has ratio 1.5 and becomes 300 by 200, and 200 by
                            // 100 is scaled up to 300 by 150. Narrower images are added unchanged.
                            if (width > 150){
                                markerBitmap = getResizedBitmap(markerBitmap, 300, (int)(300.0/ratio));
                            }
                            AugmentedImageDatabase database = getViewActivity(ARMarkerFragment.this).trackerDatabase;
                            synchronized (database) {
                                // Registered under the marker code, which is the name
                                // checkDetectImageMarker later matches, with a declared physical
                                // width of 1.0 metre.
                                database.addImage(imageName, markerBitmap, 1.0f);
                            }
                        } catch (Exception e) {
                            markersInfoItem.getName();
                        }
                    }
                    if (artistsLeft.decrementAndGet() == 0) {
                        getViewActivity(ARMarkerFragment.this).initTracking();
                    }
                }
            };
            Thread thread = new Thread(runnabl);
            thread.start();
        }
    }
    /**
     * Callback with the downloaded artist list: loading ends, the list is kept for detection
     * lookups, and marker registration starts.
     */
    @Override
    public void setUpTrackers(ArrayList<ArtistDataItem> artistDataItems) {
        isLoading = false;
        CustomProgressLoad.getInstance().hideProgress();
        mArtistDataItems = artistDataItems;
        setUpKARMarkerTrackables();
    }

    /**
     * Visibility drives the flow: becoming visible downloads the markers, and becoming hidden
     * stops scanning.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            downloadMarker();
        } else {
            stopScanARView();
        }
    }
    /**
     * Builds a looping video on the tracked marker, or full screen when there is no trackable or
     * anchor node. The anchor is scaled to the marker's X extent, and to that width over
     * mCurrentVideoAspect in Y: an extent of 1.0 and an aspect of 0.889 give (1.0, 1.125, 1.0).
     * That scale is saved for showFullScreen. The player is bound to an external texture in the
     * plain video material.
     */
    public void showContentModel(int artistId, MarkersInfoItem markersInfoItem) {
        File content3DMovieFile = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(artistId, markersInfoItem);
        String content3DMoviePath = content3DMovieFile.getAbsolutePath();
        MediaPlayer mediaPlayer = MediaPlayer.create(mARViewActivity, Uri.parse(content3DMoviePath));
        // If the video size cannot be read, 100 by 100 is used, which gives an aspect of 0.5.
        float[] widthOrHeight = {100, 100};
        try {
            widthOrHeight =  UtilHelper.getVideoWidthOrHeight(new File(content3DMoviePath));
        } catch (IOException e) {

        }
        mCurrentVideoAspect = widthOrHeight[0] * 0.5f / widthOrHeight[1];
        AnchorNode anchorNode = mARViewActivity.mCurrentTrackingAnchorNode;
        BaseArFragment arFragment = mARFragment;

        if (anchorNode != null) {
            // Clears whatever the anchor rendered before the video is added under it.
            anchorNode.setRenderable(null);
        }

        boolean hasTrackable = true;

        if (mCurrentARImageTrackable != null && anchorNode != null) {
            float scaleMarkerWidth = mCurrentARImageTrackable.getExtentX();
            anchorNode.setLocalScale(new Vector3(scaleMarkerWidth, scaleMarkerWidth / (mCurrentVideoAspect), 1.0f));
            arFragment.getArSceneView().getScene().addChild(anchorNode);
            mCurrentAnchorScale = new Vector3(anchorNode.getLocalScale());
        } else {
            hasTrackable = false;
            mCurrentAnchorScale = new Vector3(1.0f, 1.0f / (mCurrentVideoAspect), 1.0f);
        }

        videoNode = new VideoNode(arFragment.requireContext());

        // Rotation quaternions built from axis and half angle: 180 degrees around Y, 65 around X, 180 around Z.
        Quaternion q1 = new Quaternion();
        // For 180 degrees the half angle is 90, so sin is 1 and cos is about 0, giving (0, 1, 0,
        // ≈0) around Y.
        double halfAngle = Math.toRadians(180) / 2.0;
        double sin = Math.sin(halfAngle);
        q1.x = (float) (0 * sin);
        q1.y = (float) (1 * sin);
        q1.z = (float) (0 * sin);
        q1.w = (float) Math.cos(halfAngle);

        q1.normalize();

        Quaternion q2 = new Quaternion();
        // For 65 degrees the half angle is 32.5, so sin ≈ 0.537 and cos ≈ 0.843, giving (0.537, 0,
        // 0, 0.843).
        double halfAngle2 = Math.toRadians(65) / 2.0;
        double sin2 = Math.sin(halfAngle2);
        q2.x = (float) (1 * sin2);
        q2.y = (float) (0 * sin2);
        q2.z = (float) (0 * sin2);
        q2.w = (float) Math.cos(halfAngle2);

        q2.normalize();

        Quaternion q3 = new Quaternion();
        double halfAngle3 = Math.toRadians(180) / 2.0;
        double sin3 = Math.sin(halfAngle3);
        q3.x = (float) (0 * sin3);
        q3.y = (float) (0 * sin3);
        q3.z = (float) (1 * sin3);
        q3.w = (float) Math.cos(halfAngle3);

        q3.normalize();

        // Same composition as in hideFullScreen: X tilt first, then Y, then Z.
        Quaternion rotation = Quaternion.multiply(q3, Quaternion.multiply(q1, q2));
        videoNode.setLocalRotation(rotation);

        final ExternalTexture externalTexture = new ExternalTexture();
        // The activity's shared plane model and material are used, and the instance's first
        // material receives the texture under the parameter name videoTexture, which must match
        // the material.
        RenderableInstance plainVideoInstance = videoNode.setRenderable(mARViewActivity.plainVideoModel);
        plainVideoInstance.setMaterial(mARViewActivity.plainVideoMaterial);
        ArrayList<Material> materials = plainVideoInstance.getMaterials();
        Material material = materials.size() > 0 ? materials.get(0) : null;
        material.setExternalTexture("videoTexture", externalTexture);

        mARViewActivity.mCurrentMediaPlayer = mediaPlayer;
        // The player is stored on the activity before it starts, so pauseContent, takeARPhoto and
        // onActivityResult can pause and resume it.
        mediaPlayer.setLooping(true);
        mARViewActivity.mCurrentMediaPlayer.setSurface(externalTexture.getSurface());
        mARViewActivity.mCurrentMediaPlayer.start();

        if (!hasTrackable) {
            showFullScreen();
        } else {
            anchorNode.addChild(videoNode);
            // With a marker, the camera's pitch and the anchor's rotation at this moment are saved
            // on the activity as the starting values.
            float[] eulerAngles = ARCoreViewActivity.toAngles(mARFragment.getArSceneView().getScene().getCamera().getWorldRotation());
            mARViewActivity.mCurrentMediaInitPitch = eulerAngles[0];
            mARViewActivity.mCurrentMediaInitRotation = mARViewActivity.mCurrentTrackingAnchorNode.getLocalRotation();
        }
    }
    public void showContentStamp(int artistId, MarkersInfoItem markersInfoItem) {
        addARStickerFragment(artistId, markersInfoItem);
    }
    /**
     * Returns without any dialog when no URL is found for the marker. Otherwise a non-cancelable
     * prompt names the content; OK opens the URL with a VIEW intent, and both buttons go back to
     * scanning.
     */
    public void showContentUrl(int artistId, MarkersInfoItem markersInfoItem) {
        String contentStringUrl = CMSFileManager.getContentStringUrlFromMarkersInfoItem(mContext, artistId, markersInfoItem);
        if (contentStringUrl == null) {
            return;
        }
        String contentName = markersInfoItem.getContentInfo().getContentName();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setCancelable(false);
        builder.setMessage(contentName+getString(R.string.msg_open_link));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(contentStringUrl));
                startActivity(intent);
                onBackToScanView();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onBackToScanView();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Marks loading, so detections are ignored while the content manager downloads.
     */
    @Override
    public void startDownload() {
        isLoading = true;
        CustomProgressLoad.getInstance().showLoading(mContext, false);
    }
    /**
     * Always makes sure the back camera is active, but enters Scan and enables tracking only once
     * the activity has an image database.
     */
    public void startScanARView() {
        if (!mARViewActivity.isCameraBackFacing()) {
            mARViewActivity.switchCamera();
        }
        trackerDatabase = mARViewActivity.trackerDatabase;
        if (trackerDatabase != null) {
            mCurrentMarkerMode = MarkerMode.Scan;
            mARControlFragment.setVisibleSwitchCamera(false);
            mARControlFragment.startLayoutScan(true);
            mARViewActivity.enableTracking();
        }
    }
    /**
     * Opens a history entry without scanning. The flag keeps setUpContent from writing history
     * again, and stopScanARView sets the mode to None so tracking callbacks are ignored meanwhile.
     * The trackable is looked up by the marker code in the database; when it is null,
     * showContentModel plays full screen. This path skips the expiry check and the mobile data
     * prompt.
     */
    public void startShowHistoryContent(HistoryItem historyItem) {
        mARControlFragment.startLayoutShowContent(historyItem.getMarkersInfo());
        isOpenFromHistory = true;
        stopScanARView();
        MarkersInfoItem markersInfo = historyItem.getMarkersInfo();
        AugmentedImage arImageTrackable = CMSFileManager.getARImageTrackableFromARImageTrackableName(trackerDatabase, markersInfo.getCode());
        mCurrentARImageTrackable = arImageTrackable;
        checkDownloadContent(arImageTrackable, historyItem.getArtistId(), markersInfo);
    }
    /**
     * Mode None makes checkDetectImageMarker drop detections; nothing changes when the activity
     * has no database yet.
     */
    public void stopScanARView() {
        trackerDatabase = mARViewActivity.trackerDatabase;
        if (trackerDatabase != null) {
            mCurrentMarkerMode = MarkerMode.None;
            mARControlFragment.stopLaserAnimation();
            mARViewActivity.disableTracking();
        }
    }
    /**
     * Alternative capture through the activity's screenshot: the UI is hidden first, the image is
     * saved into the cache directory in the background, and the controls come back before the
     * preview opens.
     */
    public class ScreenshotAsync extends AsyncTask<String, Void, String> {
        private String contentType;
        public ScreenshotAsync() {
        }
        /**
         * params[0] is the content type, stored for onPostExecute; an interrupted wait returns
         * null, which is then passed to the preview as it is.
         */
        @Override
        public String doInBackground(String... params) {
            contentType = params[0];
            String imageFileName = CMSFileManager.createImageFileName();
            try {
                // Waits one second before the screenshot is taken.
                Thread.sleep(1000);
                return CMSFileManager.saveImageCacheDir(getViewActivity(ARMarkerFragment.this).getScreenshot(contentType), imageFileName);
            } catch (InterruptedException e) {
                return null;
            }
        }
        /**
         * Restores the controls as onActivityResult does, without resuming the player, then opens
         * the preview, which sets ShowPreviewImage.
         */
        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            getControlFragment(ARMarkerFragment.this).setVisibleCameraButton(true, false);
            if (contentType.equals(MarkerContentType.stamp.getValue())) {
                getControlFragment(ARMarkerFragment.this).setVisibleSwitchCamera(true);
            }
            getControlFragment(ARMarkerFragment.this).setEnableSwitchCamera(true);
            getControlFragment(ARMarkerFragment.this).setEnableBarBackButton(true);
            getViewActivity(ARMarkerFragment.this).showUIAfterTakePicture();
            showPreviewImageOf(ARMarkerFragment.this, path);
        }
        /**
         * Runs on the main thread before the capture and hides the same controls as takeARPhoto.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getControlFragment(ARMarkerFragment.this).setEnableSwitchCamera(false);
            getControlFragment(ARMarkerFragment.this).setEnableBarBackButton(false);
            getControlFragment(ARMarkerFragment.this).setVisibleCameraButton(false, false);
            getControlFragment(ARMarkerFragment.this).setVisibleSwitchCamera(false);
            getViewActivity(ARMarkerFragment.this).hideUiBeforeTakePicture();
        }
    }

}
