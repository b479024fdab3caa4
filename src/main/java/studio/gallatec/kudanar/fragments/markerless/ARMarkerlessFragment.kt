/*
 * Shows one downloaded markerless AR item. onStart asks CMSContentManagement to download it, and
 * this fragment, registered as that object's listener, receives the start, progress, error and
 * finished callbacks. On success, showContent branches on the content type. A movie loads into a
 * MediaPlayer whose frame aspect sizes a video node, which a hit anchor reported by the host
 * activity then places. A stamp opens a child ARStickerFragment instead. Touch gestures rotate,
 * scale or re-face the activity's shared tracking node, capture saves the AR view plus stickers
 * for a preview, and onDestroy decides whether the content stays stored.
 */
package studio.gallatec.kudanar.fragments.markerless

import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.VideoNode

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.ar.core.Anchor
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.rendering.ExternalTexture

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date

import kotlin.math.cos
import kotlin.math.sin

import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment
import studio.gallatec.kudanar.helper.AnalyticsHelper
import studio.gallatec.kudanar.helper.UtilHelper
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import studio.gallatec.kudanar.helper.enums.ContentInfoType
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.enums.MarkerlessContentType
import studio.gallatec.kudanar.helper.gestures.ScaleRotateARNodeGestures
import studio.gallatec.kudanar.helper.gestures.ScaleRotateARNodeGesturesListener
import studio.gallatec.kudanar.helper.interfaces.ArCoreMarkerlessListener
import studio.gallatec.kudanar.helper.management.CMSContentManagement
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface
import studio.gallatec.kudanar.helper.management.CMSFileManager
import studio.gallatec.kudanar.helper.management.CMSHistoryManager
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions
import studio.gallatec.kudanar.views.CustomProgressLoad

/**
 * Acts as download listener for CMSContentManagement, gesture listener for the content container
 * and markerless listener for ARViewActivity, so its content steps are driven by those callbacks
 * rather than by its own lifecycle alone.
 */
class ARMarkerlessFragment : Fragment(), CMSContentManagementInterface, ScaleRotateARNodeGesturesListener,
    ArCoreMarkerlessListener {

    /**
     * Tag under which the sticker child fragment is added, so add and remove find an existing
     * instance instead of creating a second one.
     */
    private val TAG_AR_STICKER_FRAGMENT = "ar_sticker_fragment"

    private lateinit var mContext : Context
    private lateinit var mARViewActivity: ARViewActivity
    private var mCmsContentManagement: CMSContentManagement? = null
    /**
     * Set in onStart from the "markerless_item" argument; contentSave does nothing while it is
     * null.
     */
    private var mMarkerlessItem: MarkerlessItem? = null
    /**
     * Records which branch showContent took; takeARPhoto draws stickers only for Stamp, and
     * onCloseView picks its cleanup from it.
     */
    private var mCurrentOpenContentInfoType = ContentInfoType.None

    private var mARContentContainer: View? = null
    private var mStickerContentContainer: View? = null
    /**
     * Source view of the shared-element transition into the preview activity, under the name
     * "detail:root".
     */
    private lateinit var mViewCenter: View

    private var mBtnCamera: FloatingActionButton? = null
    private var mBtnSwitchCamera: ImageButton? = null

    /**
     * Written in setUpContent together with the next field, so they describe the content currently
     * shown.
     */
    var mCurrentTrackingArtistId: Int = 0
    var mCurrentTrackingMarkersInfoItem: MarkersInfoItem? = null

    /**
     * Non-null only while a sticker child is attached; the capture code uses that to decide
     * whether the switch-camera button reappears.
     */
    var mARStickerFragment: ARStickerFragment? = null

    private var mARFragment: ArFragment? = null

    //Video
    private var videoNode: VideoNode? = null
    /**
     * The MediaPlayer created in initMovie; createTrackingNode sends its frames to the video
     * node's texture, and pauseContent, startContent and onCloseView control its playback.
     */
    private var mVideoTexture: MediaPlayer? = null
    /**
     * Mirrors the item's alphaMovieFlag; it halves the frame width used for the aspect and picks
     * the plain rather than the opaque video material.
     */
    var videoAlpha: Boolean = false
    /**
     * Tracking node scale in the form (s, s / aspect, s); onScaleAR reads z back as the current
     * uniform factor s.
     */
    var mCurrentAnchorScale: Vector3? = null
    private var mScaleRotateARNodeGestures: ScaleRotateARNodeGestures? = null
    /**
     * Width over height of the visible movie frame, 1 until initMovie measures it; dividing by it
     * stretches the node vertically so the video keeps its proportions.
     */
    private var mCurrentVideoAspect = 1.0f
    /**
     * True while a download runs; cleared when content arrives or an error dialog is closed.
     */
    private var isLoading = false
    /**
     * From the "markerless_save_area" argument; lets contentSave record an area-limited item even
     * outside its save window.
     */
    private var isOpenFromSaveArea = false
    /**
     * True from the start of a capture until the preview returns; the camera button ignores taps
     * while it is set.
     */
    private var isShowPreviewImage = false

    /**
     * The host must be an ARViewActivity or the cast throws. This registers the fragment for the
     * activity's hit callbacks and creates the download manager and the gesture detector that
     * initView later attaches to the content container.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = requireContext()
        mARViewActivity = context as ARViewActivity
        mARViewActivity.setMarkerlessListener(this)
        mCmsContentManagement = CMSContentManagement(this, mContext)
        mScaleRotateARNodeGestures = ScaleRotateARNodeGestures(mContext)
        mScaleRotateARNodeGestures!!.setScaleRotateARNodeGesturesListener(this)

    }

    /**
     * Also casts the host and creates a download manager, but registers neither the markerless
     * listener nor the gesture detector.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = requireActivity()
        mARViewActivity = activity as ARViewActivity
        mCmsContentManagement = CMSContentManagement(this, mContext)
    }

    fun getArFragment() : ArFragment? {
        return mARFragment
    }

    /**
     * Shows the sticker container and switch-camera button, then adds an ARStickerFragment for the
     * item's unzipped stamp folder unless one is already under the tag. unzipFolder must be
     * non-null. If the folder does not exist, no child is added and mARStickerFragment stays null.
     * commitNow attaches the child at once, so takeARPhoto can read its stickers right after.
     */
    private fun addARStickerFragment(artistId: Int, item: MarkersInfoItem) {
        mStickerContentContainer!!.visibility = View.VISIBLE
        mBtnSwitchCamera!!.visibility = View.VISIBLE
        val unzipFolder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(artistId, item)
        val fm = childFragmentManager
        mARStickerFragment = fm.findFragmentByTag(TAG_AR_STICKER_FRAGMENT) as? ARStickerFragment
        if (mARStickerFragment == null) {
            if (unzipFolder!!.exists()) {
                mARStickerFragment = ARStickerFragment.newInstance(unzipFolder.absolutePath)
                val ft = fm.beginTransaction()
                ft.add(R.id.stickerMarkerlessContentContainer, mARStickerFragment!!, TAG_AR_STICKER_FRAGMENT).commitNow()
            }
        }
    }

    /**
     * アラートダイアログ.
     */
    private fun alertErrorNetworkDialog() {
        // Not cancelable, so the close button is the only exit; it clears the loading flag and
        // pops this markerless screen from the activity's back stack.
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(R.string.msg_cant_download)
        builder.setPositiveButton(R.string.close) {
            dialog, _ ->
            dialog.cancel()
            isLoading = false
            mARViewActivity.popBackStackMarkerless()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * アラートダイアログ.
     */
    private fun alertErrorDialog(messageError: String) {
        // Same flow as the network dialog, but shows the message handed over by cannotDownload.
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(messageError)
        builder.setPositiveButton(R.string.close) {
            dialog, _ ->
            dialog.cancel()
            isLoading = false
            mARViewActivity.popBackStackMarkerless()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    // Keeps, records or deletes the downloaded content depending on its save conditions.
    private fun contentSave() {
        // Example: an area-limited item with saveFlag true is recorded if now is inside its save
        // window, if it was already kept, or if it was opened from the save area; with saveFlag
        // false it is removed from that history. Items that are not area-limited are touched only
        // when saveFlag is false, and then their content folder is deleted. Missing conditions or
        // contentInfo make the two !! reads throw.
        mMarkerlessItem?.let {
            val artistId = it.artistId
            val markersInfoItem = it.markerlessInfoItem
            val isAreaLimited = markersInfoItem?.conditions?.areaLimitedFlag!!
            val saveFlag = markersInfoItem?.contentInfo?.saveFlag!!
            val startTime = markersInfoItem?.conditions?.areaSaveStartTime
            val endTime = markersInfoItem?.conditions?.areaSaveEndTime
            val isValueNow = CMSUtilityFunctions.isDateInBetween(startTime, endTime, Date())
            val keepMarkerlessAreaSave = CMSHistoryManager.checkKeepFileMarkerlessAreaSave(
                artistId, markersInfoItem)

            if (isAreaLimited) {
                if (saveFlag
                    && (isValueNow || keepMarkerlessAreaSave || isOpenFromSaveArea)
                ) {
                    CMSHistoryManager.addMarkerlessAreaSave(artistId, markersInfoItem)
                } else {
                    CMSHistoryManager.removeMarkerlessAreaSave(artistId, markersInfoItem)
                }
            } else {
                if (!saveFlag) {
                    deleteContent(artistId, markersInfoItem)
                }
            }
        }
    }

    private fun createTrackingNode() {
        // Example: an aspect of 1.778 gives a y scale of 0.5625, so a unit-wide node becomes a
        // 16:9 panel.
        val videoAspect = 1 / mCurrentVideoAspect
        mCurrentAnchorScale = Vector3(1f,videoAspect,1f)

        // Detaches any earlier video node, so repeated hits leave a single video in the scene.
        videoNode?.setParent(null)
        videoNode = VideoNode(mARFragment!!.requireContext())

        // Local rotation of the video node: 180° around Y, 90° around X, then 180° around Z
        val localRotation = Quaternion()
        val rotationAngleDegreesY = 180f
        val rotationFactorY = 1.0f
        // Half-angle form: a rotation of θ about a unit axis is (axis·sin(θ/2), cos(θ/2)); for
        // 180° that gives y = sin 90° = 1 and w ≈ 0.
        val rotationRadY = Math.toRadians(rotationAngleDegreesY.toDouble())/ 2

        localRotation.x = 0f * sin(rotationRadY).toFloat()
        localRotation.y = rotationFactorY * sin(rotationRadY).toFloat()
        localRotation.z = 0f * sin(rotationRadY).toFloat()
        localRotation.w = cos(rotationRadY).toFloat()
        localRotation.normalize()

        val localRotation2 = Quaternion()
        val rotationAngleDegreesX = 90f
        val rotationFactorX = 1.0f
        // For 90° the half angle is 45°, so x and w both become about 0.707.
        val rotationRadX = Math.toRadians(rotationAngleDegreesX.toDouble())/ 2

        localRotation2.x = rotationFactorX * sin(rotationRadX).toFloat()
        localRotation2.y = 0f * sin(rotationRadX).toFloat()
        localRotation2.z = 0f * sin(rotationRadX).toFloat()
        localRotation2.w = cos(rotationRadX).toFloat()
        localRotation2.normalize()

        val localRotation3 = Quaternion()
        val rotationAngleDegreesZ = 180f
        val rotationFactorZ = 1.0f
        val rotationRadZ = Math.toRadians(rotationAngleDegreesZ.toDouble())/ 2

        localRotation3.x = 0f * sin(rotationRadZ).toFloat()
        localRotation3.y = 0f * sin(rotationRadZ).toFloat()
        localRotation3.z = rotationFactorZ * sin(rotationRadZ).toFloat()
        localRotation3.w = cos(rotationRadZ).toFloat()
        localRotation3.normalize()

        // The product is Z·(Y·X); applied to a vector, the right-hand factor acts first, so the X
        // quarter turn happens before the Y turn and the Z turn.
        var endRotation = Quaternion.multiply(localRotation, localRotation2)
        endRotation = Quaternion.multiply(localRotation3, endRotation)
        videoNode!!.setLocalRotation(endRotation)

        // The texture's surface receives the MediaPlayer frames and is bound to the material
        // parameter "videoTexture"; videoAlpha selects which of the activity's materials samples
        // it.
        val texture = ExternalTexture()
        videoNode!!.setRenderable(mARViewActivity.plainVideoModel).apply {
            if(videoAlpha) {
                setMaterial(mARViewActivity.plainVideoMaterial)
            }else{
                setMaterial(mARViewActivity.opaqueVideoMaterial)
            }
        }.material.setExternalTexture("videoTexture", texture)

        // Needs initMovie to have run first, because the player must be non-null for these !!
        // calls.
        mVideoTexture!!.isLooping = true
        mVideoTexture!!.setSurface(texture.surface)
        mVideoTexture!!.start()
    }

    private fun deleteContent(artistId: Int, item: MarkersInfoItem?) {
        // item must be non-null; the folder comes from CMSFileManager for this artist and item.
        val unzipFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, item!!)
        CMSFileManager.deleteFileIfExists(unzipFolder)
    }

    private fun downloadContent(artistId:Int, markersInfoItem: MarkersInfoItem?) {
        // A null item shows no progress and starts no request. Otherwise the result arrives
        // through progressDownload, setUpContent or one of the two error callbacks.
        if (markersInfoItem != null) {
            isLoading = true
            CustomProgressLoad.getInstance().showLoading(mContext, false)
            mCmsContentManagement?.downloadContent(artistId, markersInfoItem, MarkerType.markerless.value)
        }
    }

    /**
     * Casts a ray through the centre of the AR view and drops its vertical part, so a node turned
     * toward it only yaws and stays upright. Example: a direction of (0.3, -0.8, -0.5) becomes
     * (0.3, 0, -0.5) and then about (0.51, 0, -0.86).
     */
    private fun getLookVec(): Vector3 {
        val sceneCamera = mARFragment!!.arSceneView.scene.camera
        val center = sceneCamera.screenPointToRay(mARFragment!!.requireView().width / 2f, mARFragment!!.requireView().height / 2f).direction
        center.y = 0f
        return center.normalized()
    }

    /**
     * Turns on the activity's markerless tracking flag and prepares the player without starting
     * it; playback starts in createTrackingNode once an anchor exists. Example: an alpha movie of
     * 1920×1080 counts as 960 wide, giving an aspect of 0.889, while an opaque one gives 1.778.
     */
    private fun initMovie(artistId: Int, item: MarkersInfoItem) {
        mARViewActivity.isMarkerlessTrackingEnabled = true
        mARContentContainer!!.visibility = View.VISIBLE
        mBtnSwitchCamera!!.visibility = View.GONE

        val videoFile = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(artistId, item)
        val videoPath : String = videoFile!!.absolutePath
        videoAlpha = item.contentInfo?.alphaMovieFlag == true
        // MediaPlayer.create returns null if the file cannot be prepared, and that value is what
        // gets stored as the player below.
        val mMediaPlayer = MediaPlayer.create(mARViewActivity, Uri.parse(videoPath))

        val videoWidthOrHeight = UtilHelper.getVideoWidthOrHeight(File(videoPath))
        val videoSize = floatArrayOf(0f, 0f)

        if (videoAlpha) {
            // With the alpha flag set, only half of the decoded width counts as the visible frame.
            videoSize[0] = videoWidthOrHeight[0] * 0.5f
        } else {
            videoSize[0] = videoWidthOrHeight[0].toFloat()
        }

        videoSize[1] = videoWidthOrHeight[1].toFloat()
        mCurrentVideoAspect = videoSize[0] / videoSize[1]
        mARViewActivity.mCurrentMediaPlayer = mMediaPlayer
        mVideoTexture = mMediaPlayer
    }

    /**
     * Binds the layout views and hides both content containers and the switch button until
     * showContent picks one. The AR fragment is fetched from the activity here, so anything that
     * uses mARFragment needs the view to have been created.
     */
    private fun initView(rootView: View) {
        mViewCenter = rootView.findViewById(R.id.viewCenter)
        mARContentContainer = rootView.findViewById(R.id.arMarkerlessContentContainer)
        mStickerContentContainer = rootView.findViewById(R.id.stickerMarkerlessContentContainer)

        mBtnCamera = rootView.findViewById<View>(R.id.btnCamera) as FloatingActionButton

        mBtnSwitchCamera = rootView.findViewById<View>(R.id.btnSwitchCamera) as ImageButton
        mBtnSwitchCamera!!.visibility = View.GONE

        mBtnSwitchCamera!!.setOnClickListener {
            mARViewActivity.switchCamera()
        }

        mARContentContainer!!.visibility = View.GONE
        mARContentContainer!!.setOnTouchListener(mScaleRotateARNodeGestures)

        mStickerContentContainer!!.visibility = View.GONE
        mBtnCamera?.setOnClickListener {
            if (!isShowPreviewImage) {
                takeARPhoto()
            }
        }
        mARFragment = mARViewActivity.getArFragment()
    }

    /**
     * Pauses while keeping the playback position; startContent resumes from it.
     */
    private fun pauseContent() {
        mVideoTexture?.pause()
    }

    /**
     * Hides the sticker UI and removes the child found by tag; clearing mARStickerFragment
     * afterwards makes the capture code hide the switch button again.
     */
    private fun removeARStickerFragment() {
        mStickerContentContainer?.visibility = View.GONE
        mBtnSwitchCamera!!.visibility = View.GONE
        val fm = childFragmentManager
        mARStickerFragment = fm.findFragmentByTag(TAG_AR_STICKER_FRAGMENT) as? ARStickerFragment
        if (mARStickerFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(mARStickerFragment!!)
                .commitNow()
            mARStickerFragment = null
        }
    }


    private fun setUpTargetNode(trackingNode: Node, videoTexture: MediaPlayer, videoAlpha: Boolean ) : Node {


        return Node()
    }

    /**
     * Resets the activity's marker objects first so earlier content goes away. contentInfo must be
     * non-null. Any type other than movie or stamp shows nothing and leaves
     * mCurrentOpenContentInfoType as it was.
     */
    private fun showContent(artistId: Int, markersInfoItem: MarkersInfoItem) {
        val contentInfo = markersInfoItem.contentInfo
        val contentType = contentInfo!!.type
        mARViewActivity.resetMarkerObjects()

        when (contentType) {
            MarkerlessContentType.movie.value -> { //3d Movie
                mCurrentOpenContentInfoType = ContentInfoType.Movie
                initMovie(artistId, markersInfoItem)
            }
            MarkerlessContentType.stamp.value -> { //Sticker Action
                mCurrentOpenContentInfoType = ContentInfoType.Stamp
                addARStickerFragment(artistId, markersInfoItem)
            }
        }
    }

    /**
     * Builds a fresh video node and creates the shared tracking node under the scene on first use.
     * It then faces the node along the flattened view direction, moves it to the anchor, applies
     * the aspect scale and parents the video to it. Only the anchor pose's translation is copied
     * and the node is not attached to the anchor, so later anchor updates do not move it.
     */
    private fun showContentMovie(anchor: Anchor) {
        createTrackingNode()

        if (mARViewActivity.mMarkerlessTrackingNode == null) {
            mARViewActivity.mMarkerlessTrackingNode = Node()
            mARViewActivity.mMarkerlessTrackingNode.setParent(mARFragment!!.arSceneView.scene)
        }

        mARViewActivity.mMarkerlessTrackingNode
            .setWorldRotation(Quaternion.lookRotation(getLookVec(), Vector3.up()))

        //Set tracking node position to this anchor position
        val pose = anchor.pose
        mARViewActivity.mMarkerlessTrackingNode
            .setWorldPosition(Vector3(pose.tx(), pose.ty(), pose.tz()))

        mARViewActivity.mMarkerlessTrackingNode.setLocalScale(mCurrentAnchorScale)
        videoNode!!.setParent(mARViewActivity.mMarkerlessTrackingNode)
    }

    /**
     * The photo path travels to the preview activity under "image_cache_path", and the transition
     * animates from mViewCenter.
     */
    private fun showPreviewImage(photoPath: String) {
        val sharedElement = Pair.create(mViewCenter, "detail:root")
        val options = ActivityOptions.makeSceneTransitionAnimation(mARViewActivity, sharedElement)
        val intent = Intent(mARViewActivity, PreviewImageDialogActivity::class.java)
        intent.putExtra("image_cache_path", photoPath)
        // The request code is matched in onActivityResult to restore the capture controls.
        mARViewActivity.startActivityForResult(intent, ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, options.toBundle())
    }

    private fun startContent() {
        mVideoTexture?.start()
    }

    private fun takeARPhoto() {
        // The capture button stays disabled and isShowPreviewImage stays true until the preview
        // returns with REQUEST_CODE_PREVIEW_IMAGE, which blocks a second capture while one is in
        // progress.
        mBtnCamera?.isEnabled = false
        mBtnSwitchCamera?.visibility = View.GONE
        mBtnCamera?.hide()
        isShowPreviewImage = true
        mARViewActivity.hideUiBeforeTakePicture()
        mARViewActivity.setEnableBarBackButton(false)

        // PixelCopy reads the rendered frame of the AR SurfaceView, which a normal view draw does
        // not capture. The callback runs on the PixelCopier thread, so the file is saved off the
        // UI thread and only the preview start is posted back.
        val view: ArSceneView = mARFragment!!.arSceneView

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()
        PixelCopy.request(view, bitmap, {
            if (it == PixelCopy.SUCCESS) {
                try {
                    // Stickers live in the child fragment, not in the AR surface, so they are
                    // drawn onto the copied bitmap by hand; null entries are skipped.
                    if (mCurrentOpenContentInfoType == ContentInfoType.Stamp) {
                        val stickers = mARStickerFragment!!.stickers
                        val canvas = Canvas(bitmap)
                        val nbItems = stickers.size
                        for (i in 0 until nbItems) {
                            val sticker = stickers[i]
                            sticker?.draw(canvas)
                        }
                    }

                    val photoFile = CMSFileManager.createImageFileName()
                    val photoPath = CMSFileManager.saveImageCacheDir(bitmap, photoFile)

                    mARViewActivity.runOnUiThread {
                        showPreviewImage(photoPath!!)
                    }
                } catch (e: IOException) {
                    Toast.makeText(mARViewActivity, e.toString(),
                        Toast.LENGTH_LONG).show()
                    return@request
                }
            }

            // Stops the copier thread once the copy result has been handled.
            handlerThread.quitSafely()
        }, Handler(handlerThread.looper))
    }

    /**
     * Hides the progress indicator before the close-only error dialog appears.
     */
    override fun cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress()
        alertErrorNetworkDialog()
    }

    override fun cannotDownload(errorMessage: String) {
        CustomProgressLoad.getInstance().hideProgress()
        alertErrorDialog(errorMessage)
    }

    /**
     * Undoes the lock set by takeARPhoto. The switch button returns only if a sticker child is
     * still attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE){
            isShowPreviewImage = false
            mBtnCamera?.show()
            mBtnSwitchCamera?.visibility = if (mARStickerFragment == null) View.GONE else View.VISIBLE
            mBtnCamera?.isEnabled = true
            mARViewActivity.showUIAfterTakePicture()
            mARViewActivity.setEnableBarBackButton(true)
        }
    }

    /**
     * Resets pinch scaling to the base size (1, 1/aspect, 1) and turns the node to face the
     * current view direction again. Without a tracking node it changes nothing but still reports
     * the tap as handled.
     */
    override fun onClickAR(): Boolean {
        if (mARViewActivity.mMarkerlessTrackingNode == null) {
            return true
        }
        mCurrentAnchorScale = Vector3(1f, 1f / mCurrentVideoAspect, 1f)
        mARViewActivity.mMarkerlessTrackingNode.setLocalScale(mCurrentAnchorScale)
        mARViewActivity.mMarkerlessTrackingNode
            .setWorldRotation(Quaternion.lookRotation(getLookVec(), Vector3.up()))
        return true
    }

    /**
     * Movie content is paused and the activity's marker objects are reset; stamp content has its
     * sticker child removed; with nothing open this does nothing.
     */
    fun onCloseView() {
        when(mCurrentOpenContentInfoType){
            ContentInfoType.None -> Unit
            ContentInfoType.Movie -> mVideoTexture?.let {
                it.pause()
                mARViewActivity.resetMarkerObjects()
            }
            ContentInfoType.Stamp -> removeARStickerFragment()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_ar_markerless, container, false)
        initView(rootView)

        return rootView
    }

    /**
     * Switches back to the rear camera if the front one is active, then decides through
     * contentSave whether the downloaded files remain.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!mARViewActivity.isCameraBackFacing()) {
            mARViewActivity.switchCamera()
        }
        contentSave()
        System.gc()
    }

    /**
     * anchor must be non-null and a movie must already be prepared; each hit rebuilds the video
     * node and moves the tracking node to the new anchor.
     */
    override fun onHitMarkerlessNode(anchor: Anchor?) {
        showContentMovie(anchor!!)
    }

    override fun onResume() {
        super.onResume()
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.hideNavigationBarCloseButton()
        mARViewActivity.showNavigationBarBackButton()
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_back)
    }

    /**
     * distanceX goes straight to axisAngle as degrees, so a drag value of 15 turns the node 15°
     * about the Y axis on top of its current rotation.
     */
    override fun onRotateAR(distanceX: Float): Boolean {
        if (mARViewActivity.mMarkerlessTrackingNode == null) {
            return true
        }
        val previousRotation = mARViewActivity.mMarkerlessTrackingNode.worldRotation
        val tempRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), distanceX)
        mARViewActivity.mMarkerlessTrackingNode.setWorldRotation(Quaternion.multiply(previousRotation, tempRotation))
        return true
    }

    /**
     * The limits apply to the scale before the step, so it can overshoot once. Example: z = 2.9
     * with factor 1.1 gives 3.19 and is applied, but the next enlarging step is refused because
     * 3.19 > 3.0. Refused steps return false; every other case returns true.
     */
    override fun onScaleAR(scaleFactor: Float): Boolean {
        if(mARViewActivity.mMarkerlessTrackingNode != null) {
            val previousScale = mCurrentAnchorScale!!.z
            // Calc min scale%
            if (scaleFactor < 1f && previousScale < 0.1f) {
                return false
            }
            // Calc max scale%
            if (scaleFactor > 1f && previousScale > 3.0f) {
                return false
            }
            val objectScale = previousScale * scaleFactor
            mCurrentAnchorScale = Vector3(objectScale, objectScale / mCurrentVideoAspect, objectScale)
            mARViewActivity.mMarkerlessTrackingNode.setLocalScale(mCurrentAnchorScale)
        }
        return true
    }

    /**
     * Reads the item and the save-area flag written by newInstance and starts the download;
     * without arguments nothing loads.
     */
    override fun onStart() {
        super.onStart()
        arguments?.let {
            mMarkerlessItem = it.getSerializable("markerless_item") as MarkerlessItem
            isOpenFromSaveArea = it.getBoolean("markerless_save_area")
            val artistId = mMarkerlessItem!!.artistId
            downloadContent(artistId, mMarkerlessItem!!.markerlessInfoItem)
        }
    }

    override fun progressDownload(currentProgress: Int) {
        CustomProgressLoad.getInstance().updateProgress(currentProgress)
    }

    /**
     * markersInfoItem must be non-null or the analytics call throws. The item is stored and
     * counted before showContent builds its view.
     */
    override fun setUpContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {
        isLoading = false
        mBtnCamera?.show()
        CustomProgressLoad.getInstance().hideProgress()
        mCurrentTrackingArtistId = artistId
        mCurrentTrackingMarkersInfoItem = markersInfoItem
        AnalyticsHelper.getInstance(mContext).tracking(MarkerType.markerless, markersInfoItem!!.id)
        showContent(artistId, markersInfoItem)
    }

    /**
     * Shows a non-cancelable progress indicator when the manager reports that a download began.
     */
    override fun startDownload() {
        isLoading = true
        CustomProgressLoad.getInstance().showLoading(mContext,false)
    }

    companion object {
        /** The close button of the download error dialogs, as startup/DialogClickRouter calls it. */
        @JvmStatic
        fun handleDialogClick(fragment: ARMarkerlessFragment, dialog: android.content.DialogInterface, which: Int) {
            dialog.cancel()
            fragment.isLoading = false
            fragment.mARViewActivity.popBackStackMarkerless()
        }

        @JvmStatic
        fun newInstance(markerlessItem: MarkerlessItem, isOpenFromSaveArea: Boolean): ARMarkerlessFragment {
            return ARMarkerlessFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("markerless_item", markerlessItem)
                    putBoolean("markerless_save_area", isOpenFromSaveArea)
                }
            }
        }

        /**
         * Second capture path that screenshots through ARViewActivity.getScreenshot instead of
         * PixelCopy. It hides the controls before the work, saves in the background, then restores
         * the controls and opens the preview.
         */
        class ScreenShotAsync(
            activity: ARViewActivity,
            fragment: ARMarkerlessFragment,
        ) : AsyncTask<Void, Void, String?>() {

            /**
             * Weak references let the activity and fragment be collected while the task runs,
             * which is why each step checks them for null.
             */
            private val activityReference = WeakReference(activity)
            private val fragmentReference = WeakReference(fragment)

            override fun onPreExecute() {
                val activity = activityReference.get()
                val fragment = fragmentReference.get()
                fragment?.mBtnCamera?.isEnabled = false
                fragment?.mBtnSwitchCamera?.visibility = View.GONE
                fragment?.mBtnCamera?.hide()
                fragment?.isShowPreviewImage = true
                activity?.hideUiBeforeTakePicture()
                activity?.setEnableBarBackButton(false)
            }

            override fun doInBackground(vararg voids: Void?): String? {
                val photoFile = CMSFileManager.createImageFileName()
                return try {
                    // Sleeps one second on the worker thread before taking the screenshot; an
                    // interrupt returns null, and then no preview opens.
                    Thread.sleep(1000)
                    val activity = activityReference.get()
                    val bitmap = activity?.getScreenshot(null)
                    val photoPath = CMSFileManager.saveImageCacheDir(bitmap!!, photoFile)
                    photoPath
                } catch (e: InterruptedException) {
                    null
                }
            }

            override fun onPostExecute(photoPath: String?) {
                val activity = activityReference.get()
                val fragment = fragmentReference.get()
                fragment?.mBtnCamera?.show()
                // Restores the same controls that onPreExecute hid, with the switch button shown
                // only while a sticker child exists.
                fragment?.mBtnSwitchCamera?.visibility = if (fragment?.mARStickerFragment != null) View.VISIBLE else View.GONE
                fragment?.mBtnCamera?.isEnabled = true
                activity?.showUIAfterTakePicture()
                activity?.setEnableBarBackButton(true)
                if (photoPath != null && fragment != null) {
                    fragment.showPreviewImage(photoPath)
                }
            }
        }
    }
}
