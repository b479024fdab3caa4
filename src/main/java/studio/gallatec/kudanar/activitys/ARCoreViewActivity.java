/*
 * Hosts a Sceneform ArFragment and drives two tracking modes over its ARCore session. Marker mode
 * follows one augmented image at a time through an anchor node. Plane mode places one center
 * anchor from a hit test at the screen center or, after five seconds, one meter ahead of the
 * camera. onCreate starts asynchronous loads of a video model and two video materials, and
 * onSessionConfiguration stores the session and config and creates empty image databases.
 * initTracking must run after that to install the database, the image listener and the per-frame
 * update. The current image, anchor node, media player and anchors live in shared fields that
 * resetMarkerObjects clears, and two listener objects receive marker and plane events.
 */
package studio.gallatec.kudanar.activitys;

import com.google.ar.sceneform.rendering.IEngine;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;

import com.google.ar.sceneform.collision.Ray;

import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.InstructionsController;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.google.android.filament.Engine;
import com.google.android.filament.filamat.MaterialBuilder;
import com.google.android.filament.filamat.MaterialPackage;
import com.google.ar.core.Anchor;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImage.TrackingMethod;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.CameraConfig;
import com.google.ar.core.CameraConfigFilter;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.rendering.EngineInstance;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.PlaneRenderer;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.Material;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import studio.gallatec.kudanar.helper.interfaces.ArCoreMarkerlessListener;
import studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener;

/**
 * Acts as its own fragment-attach, session-configuration and view-created callback. It must be
 * given its ArFragment through setArFragment before onViewCreated or initTracking runs, because
 * both read the arFragment field.
 */
@SuppressLint("Registered")
public class ARCoreViewActivity extends AppCompatActivity implements
        FragmentOnAttachListener, BaseArFragment.OnSessionConfigurationListener, ArFragment.OnViewCreatedListener {

    /**
     * Stored by onSessionConfiguration; initTracking treats null here as "session not configured
     * yet" and does nothing.
     */
    public Config config;
    /**
     * Created empty by initImageDB; it only reaches ARCore when initTracking puts it into the
     * config and reconfigures the session.
     */
    public AugmentedImageDatabase trackerDatabase;
    public AugmentedImageDatabase nullDatabase;
    public Session session;
    protected ArFragment arFragment;

    /**
     * Read each frame by onUpdateArScene to decide whether to tilt the marker anchor node;
     * resetMarkerObjects stops and releases it, while onDestroy only stops and resets it.
     */
    public MediaPlayer mCurrentMediaPlayer;
    /**
     * Pitch in radians, compared every frame with element 0 of toAngles applied to the camera's
     * world rotation.
     */
    public float mCurrentMediaInitPitch;
    /**
     * Base rotation that the per-frame pitch correction is multiplied onto; it must be set
     * whenever a media player is present in marker mode, since onUpdateArScene reads its
     * components without a null check.
     */
    public Quaternion mCurrentMediaInitRotation;
    public Renderable plainVideoModel;
    public Material plainVideoMaterial;
    public Material opaqueVideoMaterial;
    /**
     * Holds the load chains started in onCreate so that onDestroy can cancel those still running.
     */
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    /**
     * Gate for onAugmentedImageTrackingUpdate: set by initTracking and enableTracking, cleared by
     * disableTracking.
     */
    private boolean markerTrackingEnabled = false;

    /**
     * Tag that removeARFragment and getARView use to find the fragment in the support fragment
     * manager.
     */
    protected String TAG_AR_FRAGMENT = "ar_fragment";
    protected String TAG_FRONT_AR_FRAGMENT = "ar_front_fragment";

    protected boolean isBackFacing = true;
    public boolean didSwitchCamera = false;
    /**
     * The one image currently followed in marker mode; later images are matched against it by
     * name, ignoring case.
     */
    public AugmentedImage mCurrentTrackingImage = null;
    /**
     * Non-null while a marker is followed; a new image is only accepted while this is null, so at
     * most one marker is tracked at once.
     */
    public AnchorNode mCurrentTrackingAnchorNode = null;
    public int mCurrentAnchorState = 0;//0: inited, 1: width nodes
    /**
     * Counts qualifying image updates toward a state switch; a switch happens when the
     * pre-incremented count exceeds 5, that is on the sixth update.
     */
    public int mCurrentAnchorStateCount = 0;
    private ArCoreTrackingListener trackingListener;
    /**
     * When set, it is repositioned every frame in marker mode to float in front of the camera.
     */
    public Node mFullscreenNode;
    public int arTrackingMode = 0; //0:marker 1:plane
    /**
     * Scene nodes and anchor for plane mode; resetMarkerObjects removes or detaches all of them.
     */
    public Node mMarkerlessCenterNode = null;
    /**
     * Plane mode only searches for a center anchor while this is true and no anchor exists yet.
     */
    public boolean isMarkerlessTrackingEnabled = false;
    public Anchor mMarkerlessCenterAnchor = null;
    public Node mMarkerlessTrackingNode = null;
    private ArCoreMarkerlessListener markerlessListener;
    /**
     * Wall-clock start of the plane search, in milliseconds, set by resetMarkerObjects. While it
     * is still 0 the elapsed time is huge, so the five-second fallback fires on the first eligible
     * frame.
     */
    private long markerlessTrackingStart = 0;


    public ARCoreViewActivity() {
    }

    /**
     * Converts a quaternion to Euler angles in radians: result[0] is the rotation about x,
     * result[1] about y and result[2] about z. Dividing by unit means the quaternion need not be
     * normalized. Example: 90 degrees about x is (0.7071, 0, 0, 0.7071), so test = 0, result[1] =
     * atan2(0, 1) = 0, result[2] = asin(0) = 0 and result[0] = atan2(1, 0) = pi/2. When test is
     * within 0.001 of plus or minus half of unit, the general formulas degenerate. In that case
     * the code returns a fixed plus or minus pi/2 for result[2], zero for result[0], and puts the
     * whole remaining rotation into result[1].
     */
    public static float[] toAngles(Quaternion q1) {
        float[] result = {0f, 0f, 0f};
        float sqw = q1.w * q1.w;
        float sqx = q1.x * q1.x;
        float sqy = q1.y * q1.y;
        float sqz = q1.z * q1.z;
        float unit = sqx + sqy + sqz + sqw;
        float test = q1.x * q1.y + q1.z * q1.w;
        if (test > 0.499 * unit) { // singularity at north pole
            result[1] = 2 * (float) Math.atan2(q1.x, q1.w);
            result[2] = (float) (Math.PI / 2);
            result[0] = 0;
            return result;
        }
        if (test < -0.499 * unit) { // singularity at south pole
            result[1] = -2 * (float) Math.atan2(q1.x, q1.w);
            result[2] = -(float) (Math.PI / 2);
            result[0] = 0;
            return result;
        }
        result[1] = (float) Math.atan2(2 * q1.y * q1.w - 2 * q1.x * q1.z, sqx - sqy - sqz + sqw);
        result[2] = (float) Math.asin(2 * test / unit);
        result[0] = (float) Math.atan2(2 * q1.x * q1.w - 2 * q1.y * q1.z, -sqx + sqy - sqz + sqw);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addFragmentOnAttachListener(this);

        // Returning here skips loading the model and materials, so plainVideoModel and both
        // materials stay null on unsupported devices. The fragment-attach listener is still
        // registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Sceneform requires Android N or later.
            return;
        }

        // getGlEsVersion returns a string such as "3.2", which parses to 3.2 and passes; "2.0"
        // fails the check and skips the loads.
        if (Double.parseDouble(((ActivityManager) this.getSystemService(ACTIVITY_SERVICE)).getDeviceConfigurationInfo().getGlEsVersion()) < 3.0) {
            // Sceneform requires Open GL ES 3.0 later.
            return;
        }

        loadMatrixModel();
        loadMatrixMaterial();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any load still pending is cancelled; loads that already finished are left alone.
        futures.forEach(ARCoreViewActivity::cancelIfNotDone);

        // mediaplayer clean
        if (mCurrentMediaPlayer != null) {
            // The player is stopped and reset but not released or cleared here; resetMarkerObjects
            // is the path that releases it.
            mCurrentMediaPlayer.stop();
            mCurrentMediaPlayer.reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
    }

    /**
     * Call only after onSessionConfiguration has stored config and session, and after
     * setArFragment. Each call registers another scene update listener, so calling it twice would
     * run onUpdateArScene twice per frame.
     */
    public void initTracking() {
        if (config == null) {
            // invalid state
            return;
        }
        // The database is only handed to ARCore here, and session.configure is what makes ARCore
        // search for the images in it.
        config.setAugmentedImageDatabase(this.trackerDatabase);
        session.configure(config);

        // Forward augmented image updates to the marker tracking
        arFragment.setOnAugmentedImageUpdateListener(this::onAugmentedImageTrackingUpdate);

        // Run the per-frame scene update on every frame
        Scene scene = arFragment.getArSceneView().getScene();
        Scene.OnUpdateListener updateListener = this::onUpdateArScene;
        scene.addOnUpdateListener(updateListener);
        markerTrackingEnabled = true;

        // Starts in marker mode (arTrackingMode 0), whatever mode was active before.
        togglePlaneFindingMode(false);
    }

    /**
     * Load Matrix Model
     */
    private void loadMatrixModel() {
        // The model loads asynchronously; plainVideoModel stays null until onPlainVideoModelLoaded
        // runs, and on failure it stays null and a toast is shown.
        futures.add(ModelRenderable.builder()
                .setSource(this, Uri.parse("models/Video.glb"))
                .build()
                .thenAccept(this::onPlainVideoModelLoaded)
                .exceptionally(throwable -> {
                    Toast.makeText(
                            this, "Unable to load renderable", Toast.LENGTH_LONG)
                            .show();
                    return null;
                }));
    }

    /**
     * Load Matrix Material
     */
    private void loadMatrixMaterial() {
        IEngine engine = EngineInstance.getEngine();

        // Filament's material builder must be initialised before building and shut down
        // afterwards; shutdown at the end comes after both packages are built.
        MaterialBuilder.init();
        // The plain shader reads the color from the left half of the video (u times 0.5) and the
        // alpha from the red channel of the right half (u times 0.5 plus 0.5). For example, uv.x =
        // 0.4 samples color at 0.2 and alpha at 0.7. Alpha above 0.9 becomes fully opaque and
        // anything else fully transparent, so there are no partly transparent pixels.
        MaterialBuilder materialBuilder = new MaterialBuilder()
                .platform(MaterialBuilder.Platform.MOBILE)
                .name("External Video Material")
                .require(MaterialBuilder.VertexAttribute.UV0)
                .shading(MaterialBuilder.Shading.UNLIT)
                .specularAmbientOcclusion(MaterialBuilder.SpecularAmbientOcclusion.NONE)
                .doubleSided(true)
                .blending(MaterialBuilder.BlendingMode.TRANSPARENT)
                .postLightingBlending(MaterialBuilder.BlendingMode.TRANSPARENT)
                .samplerParameter(MaterialBuilder.SamplerType.SAMPLER_EXTERNAL, MaterialBuilder.SamplerFormat.FLOAT, MaterialBuilder.ParameterPrecision.DEFAULT, "videoTexture")
                .optimization(MaterialBuilder.Optimization.NONE)
                .blending(MaterialBuilder.BlendingMode.TRANSPARENT)
                .shading(MaterialBuilder.Shading.UNLIT)
                .material("void material(inout MaterialInputs material) {\n" +
                        "    float2 uv = getUV0();\n" +
                        "    float2 colorCoord = vec2(uv.x * 0.5, uv.y * 0.97);\n" +
                        "    float2 alphaCoord = vec2(uv.x * 0.5 + 0.5, uv.y * 0.97);\n" +
                        "    float alpha = texture(materialParams_videoTexture, alphaCoord).r;\n" +
                        "    if (alpha > 0.9) { alpha = 1.0; }\n" +
                        "    else { alpha = 0.0; } \n" +
                        "    prepareMaterial(material);\n" +
                        "    material.emissive = vec4(0,0,0,0);\n" +
                        "    vec4 color = texture(materialParams_videoTexture, colorCoord).rgba;\n" +
                        "    material.baseColor.a = alpha;\n" +
                        "    material.baseColor.rgb = inverseTonemapSRGB(color.rgb);\n" +
                        "}\n");

        MaterialPackage plainMaterialPackage = materialBuilder.build(engine.getFilamentEngine());
        // An invalid package adds no future and shows no toast, leaving plainVideoMaterial null.
        if (plainMaterialPackage.isValid()) {
            ByteBuffer buffer = plainMaterialPackage.getBuffer();
            futures.add(Material.builder()
                    .setSource(buffer)
                    .build()
                    .thenAccept(this::onPlainVideoMaterialLoaded)
                    .exceptionally((throwable) -> {
                        Toast.makeText(this, "Unable to load material", Toast.LENGTH_LONG).show();
                        return null;
                    }));
        }

        // The same builder is reused, so the name, UV requirement, external sampler, double-sided
        // setting and transparent post-lighting blending carry over. Only the blending, shading
        // and shader body change, and the new shader samples the whole frame with its own alpha.
        materialBuilder = materialBuilder
                .blending(MaterialBuilder.BlendingMode.OPAQUE)
                .shading(MaterialBuilder.Shading.UNLIT)
                .material("void material(inout MaterialInputs material) {\n" +
                        "    prepareMaterial(material);\n" +
                        "    vec4 color = texture(materialParams_videoTexture, getUV0()).rgba;\n" +
                        "    material.emissive = vec4(0,0,0,0);\n" +
                        "    material.baseColor.a = color.a;\n" +
                        "    material.baseColor.rgb = inverseTonemapSRGB(color.rgb);\n" +
                        "}\n");
        MaterialPackage opaqueMaterialPackage = materialBuilder.build(engine.getFilamentEngine());
        if (opaqueMaterialPackage.isValid()) {
            ByteBuffer buffer = opaqueMaterialPackage.getBuffer();
            futures.add(Material.builder()
                    .setSource(buffer)
                    .build()
                    .thenAccept(this::onOpaqueVideoMaterialLoaded)
                    .exceptionally((throwable) -> {
                        Toast.makeText(this, "Unable to load material", Toast.LENGTH_LONG).show();
                        return null;
                    }));
        }
        MaterialBuilder.shutdown();
    }

    /**
     * Cancels with interruption allowed; futures that are already complete, failed or cancelled
     * are skipped.
     */
    private static void cancelIfNotDone(CompletableFuture<Void> future) {
        if (!future.isDone()) {
            future.cancel(true);
        }
    }

    /**
     * Turns off shadow casting and receiving before publishing the model to the shared field.
     */
    private void onPlainVideoModelLoaded(ModelRenderable model) {
        model.setShadowCaster(false);
        model.setShadowReceiver(false);

        plainVideoModel = model;
    }

    private void onPlainVideoMaterialLoaded(Material material) {
        plainVideoMaterial = material;
    }

    private void onOpaqueVideoMaterialLoaded(Material material) {
        opaqueVideoMaterial = material;
    }

    /**
     * Have to implement this
     */
    public void reinit() {

    }

    /**
     * Returns false and leaves both databases unchanged when no session has been stored yet.
     * Otherwise it replaces both with new empty databases bound to the current session. The config
     * does not see the new trackerDatabase until initTracking runs again.
     */
    public boolean initImageDB() {
        if (session == null) {
            return false;
        }
        this.nullDatabase = new AugmentedImageDatabase(session);
        this.trackerDatabase = new AugmentedImageDatabase(session);
        didSwitchCamera = false;

        return true;
    }

    public void addARFragment() {

    }

    /**
     * Finds the fragment by tag rather than through the arFragment field, and the field keeps its
     * old value. The session is paused and closed before the view drops it and the fragment is
     * removed, so the fragment is never removed while a session is still running.
     */
    public void removeARFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArFragment arFragment =
                (ArFragment) fragmentManager.findFragmentByTag(TAG_AR_FRAGMENT);
        if (arFragment != null) {
            ArSceneView arSceneView = arFragment.getArSceneView();

            // Pause and close session first then removing Fragment
            if (arSceneView.getSession() != null) {
                arSceneView.getSession().pause();
                arSceneView.getSession().close();
            }
            arSceneView.setSession(null);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(arFragment);
            fragmentTransaction.commit();

        }
    }

    public void hideArView() {

    }

    public void showArView() {

    }

    public void disableTracking() {
        this.markerTrackingEnabled = false;
    }

    public void enableTracking() {
        this.markerTrackingEnabled = true;
    }

    public boolean isCameraBackFacing() {
        return isBackFacing;
    }

    /**
     * Expects a fragment added under TAG_AR_FRAGMENT; the result of the lookup is dereferenced
     * directly.
     */
    public ArSceneView getARView() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        ArFragment arFragment =
                (ArFragment) fragmentManager.findFragmentByTag(TAG_AR_FRAGMENT);

        return arFragment.getArSceneView();
    }

    @Override
    public void onSessionConfiguration(Session session, Config config) {
        // Do here if we need to modify config for camera.
        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
        // Autofocus
        config.setFocusMode(Config.FocusMode.AUTO);

        if (!isBackFacing) {
            CameraConfigFilter filter = new CameraConfigFilter(session);
            filter.setFacingDirection(CameraConfig.FacingDirection.FRONT);
            // The list's first entry is taken as is; its order comes from ARCore.
            List<CameraConfig> configs = session.getSupportedCameraConfigs(filter);
            session.setCameraConfig(configs.get(0));
        }

        this.session = session;
        this.config = config;

        // preinit image db to nullDatabase
        initImageDB();
    }

    @Override
    public void onViewCreated(ArSceneView arSceneView) {
        // Currently we don't need Plane Finder
        PlaneRenderer planeRenderer = arSceneView.getPlaneRenderer();
        if (planeRenderer.isVisible()) {
            planeRenderer.setVisible(false);
        }
        arSceneView.getPlaneRenderer().setEnabled(false);
        InstructionsController d = arFragment.getInstructionsController();
        if (d.isEnabled()) {
            d.setEnabled(false);
        }
    }

    /**
     * Runs once per frame after initTracking. Mode 0 adjusts the marker node and fullscreen node,
     * mode 1 searches for the plane-mode center anchor, and other values do nothing.
     */
    private void onUpdateArScene(FrameTime frameTime) {
        if (this.arTrackingMode == 0) {
            if (mCurrentTrackingImage != null && mCurrentTrackingAnchorNode != null) {
                // Rotation should use the initial angle for the middle angle
                if (mCurrentMediaPlayer != null) {
                    // The tilt correction only applies while the marker is still being followed
                    // (state 0), not after the tracking listener accepted a loss (state 1).
                    if (mCurrentAnchorState == 0) {
                        Scene scene = mCurrentTrackingAnchorNode.getScene();
                        if (scene != null) {
                            Node cameraNode = scene.getCamera();
                            if (cameraNode != null) {
                                Quaternion rotation = cameraNode.getWorldRotation();
                                float[] angles = toAngles(rotation);

                                // Change rotation with abs delta angle
                                float angle2 = (mCurrentMediaInitPitch - angles[0]) * 57.295776f;
                                Quaternion rotationD = Quaternion.multiply(
                                        new Quaternion(mCurrentMediaInitRotation.x, mCurrentMediaInitRotation.y,
                                                mCurrentMediaInitRotation.z, mCurrentMediaInitRotation.w),
                                        new Quaternion(new Vector3(1.0f, 0.0f, 0.0f), angle2));
                                mCurrentTrackingAnchorNode.setWorldRotation(rotationD);
                            }
                        }
                    }
                }
            }

            if (mFullscreenNode != null) {
                ArSceneView arSceneView = this.arFragment.getArSceneView();
                if (arSceneView != null) {
                    Scene scene = arSceneView.getScene();
                    if (scene != null) {
                        Camera camera = scene.getCamera();
                        if (camera != null) {
                            // The ray goes from the camera through the center of the fragment's
                            // view, in view pixel coordinates.
                            Ray ray = camera.screenPointToRay((arFragment.getView().getWidth() / 2f), arFragment.getView().getHeight() / 2f);
                            float[] cameraMatrix = camera.getWorldModelMatrix().data;
                            // Elements 4 to 6 of the camera's world matrix serve as the up vector
                            // for lookRotation, so the node faces along the ray while keeping the
                            // camera's up direction.
                            Vector3 point = new Vector3(cameraMatrix[4], cameraMatrix[5], cameraMatrix[6]);
                            // Puts the node 1.5 scene units along the center ray each frame, so it
                            // stays in front of the camera as the camera moves.
                            mFullscreenNode.setLocalPosition(ray.getPoint(1.5f));
                            mFullscreenNode.setWorldRotation(Quaternion.lookRotation(ray.getDirection(), point));
                        }
                    }
                }
            }

        } else if (this.arTrackingMode == 1) {
            // Stops searching once an anchor exists; resetMarkerObjects clears the anchor and
            // disables the search, so isMarkerlessTrackingEnabled must be set again before
            // searching restarts.
            if (this.mMarkerlessCenterAnchor == null && this.isMarkerlessTrackingEnabled) {
                Scene scene = arFragment.getArSceneView().getScene();
                Camera camera = scene.getCamera();
                Frame frame = this.arFragment.getArSceneView().getArFrame();
                Collection<Plane> planeList = frame.getUpdatedTrackables(Plane.class);
                Ray ray = camera.screenPointToRay((arFragment.getView().getWidth() / 2f), arFragment.getView().getHeight() / 2f);
                List<HitResult> hitTestResultList = frame.hitTest(
                        (arFragment.getView().getWidth() / 2f),
                        arFragment.getView().getHeight() / 2f);

                // Hit results are walked in the order ARCore returns them, and only the first
                // plane hit is used.
                for (int i = 0; i < hitTestResultList.size(); i++) {
                    HitResult hitTestResult = hitTestResultList.get(i);
                    Trackable trackable = hitTestResult.getTrackable();
                    if (trackable instanceof Plane) {
                        // If anchor creation or the listener throws, the exception is swallowed.
                        // The loop still breaks, and the timed fallback below can place the
                        // anchor.
                        try {
                            this.mMarkerlessCenterAnchor = hitTestResult.createAnchor();
                            markerlessListener.onHitMarkerlessNode(this.mMarkerlessCenterAnchor);
                        } catch (Exception e) {

                        }
                        break;
                    }
                }

                long trackingTime = System.currentTimeMillis() - this.markerlessTrackingStart;
                // Runs whenever this branch is reached, with no check on whether the hit test
                // above just set an anchor.
                if (trackingTime > 5000L) {
                    // if tracking is over 5 seconds, just set at 1 meter front
                    Pose p = Pose.makeTranslation(0, 0, -1);
                    Pose cameraPose = frame.getCamera().getPose();
                    // extractTranslation keeps only the position one meter along the camera's
                    // forward (negative z) axis and drops the camera's rotation. The fallback
                    // anchor is therefore placed upright in world space.
                    Pose cameraRelativePose = cameraPose.compose(p).extractTranslation();
                    this.mMarkerlessCenterAnchor = this.session.createAnchor(cameraRelativePose);
                    markerlessListener.onHitMarkerlessNode(this.mMarkerlessCenterAnchor);
                }
            }
        }
    }

    /**
     * Called for each updated augmented image, but only acts in marker mode with tracking enabled.
     * State 0 means the marker is followed; after six LAST_KNOWN_POSE updates of the same image,
     * the tracking listener is asked whether to switch to state 1. In state 1, six FULL_TRACKING
     * updates report the marker as detected again and return to state 0. An update of the opposite
     * kind resets the count, so the six must not be interrupted by one.
     */
    public void onAugmentedImageTrackingUpdate(AugmentedImage augmentedImage) {
        if (this.arTrackingMode != 0) {
            return;
        }

        if (!markerTrackingEnabled) {
            return;
        }

        TrackingState trackingState = augmentedImage.getTrackingState();
        TrackingMethod trackingMethod = augmentedImage.getTrackingMethod();

        // A new marker is only taken while no anchor node exists; a fully tracked image with
        // another name is ignored until resetMarkerObjects clears the current one.
        if (trackingState == TrackingState.TRACKING &&
                trackingMethod == TrackingMethod.FULL_TRACKING &&
                this.mCurrentTrackingAnchorNode == null) {
            // this is new tracking state - keep it
            this.mCurrentTrackingImage = augmentedImage;
            Pose centerPose = augmentedImage.getCenterPose();
            // The anchor sits at the image's center pose, and the new node is not attached to the
            // scene here. Attaching it is left to whoever handles onTrackMarker.
            Anchor anchor =
                    augmentedImage.createAnchor(centerPose);
            this.mCurrentTrackingAnchorNode = new AnchorNode(anchor);
            if (trackingListener != null) {
                trackingListener.onTrackMarker(augmentedImage);
            }
            this.mCurrentAnchorState = 0;
            this.mCurrentAnchorStateCount = 0;

        } else if (this.mCurrentTrackingImage != null &&
                this.mCurrentTrackingImage.getName().equalsIgnoreCase(augmentedImage.getName())) {
            // check if current tracking state is enddeing - if then switch state and update parent;
            if (trackingMethod == TrackingMethod.LAST_KNOWN_POSE) {
                if (this.mCurrentAnchorState == 0) {
                    if (++this.mCurrentAnchorStateCount > 5) {
                        // If the listener returns false, the state stays 0 and the count keeps
                        // climbing. Every later LAST_KNOWN_POSE update then asks the listener
                        // again.
                        boolean canTrack = this.trackingListener.onLoseMarker(this.mCurrentTrackingImage);
                        if (canTrack) {
                            this.mCurrentAnchorState = 1;
                            this.mCurrentAnchorStateCount = 0;
                        }
                    }
                } else {
                    // we don't need to track marker anymore
                    this.mCurrentAnchorStateCount = 0;
                }
            } else if (trackingMethod == TrackingMethod.FULL_TRACKING) {
                if (this.mCurrentAnchorState == 1) {
                    if (++this.mCurrentAnchorStateCount > 5) {
                        this.trackingListener.onDetectMarker(this.mCurrentTrackingImage);
                        this.mCurrentAnchorState = 0;
                        this.mCurrentAnchorStateCount = 0;
                    }
                } else {
                    // we don't need to track marker anymore
                    this.mCurrentAnchorStateCount = 0;
                }
            }
        }
    }

    /**
     * Tears down all marker and plane-mode objects. Nodes are removed from the scene and stripped
     * of parent and renderable, anchors are detached and the media player is released. It also
     * disables the plane search and restarts its five-second timer, so a later enabled search gets
     * five seconds before the fallback placement.
     */
    public void resetMarkerObjects() {
        if (this.mCurrentTrackingAnchorNode != null) {
            arFragment.getArSceneView().getScene().removeChild(this.mCurrentTrackingAnchorNode);
            // Detaching the anchor stops ARCore from tracking it; removing the node alone would
            // leave the anchor alive in the session.
            this.mCurrentTrackingAnchorNode.getAnchor().detach();
            this.mCurrentTrackingAnchorNode.setParent(null);
            this.mCurrentTrackingAnchorNode.setRenderable(null);
            this.mCurrentTrackingAnchorNode = null;
        }

        if (this.mCurrentMediaPlayer != null) {
            this.mCurrentMediaPlayer.stop();
            this.mCurrentMediaPlayer.release();
            this.mCurrentMediaPlayer = null;
        }
        // Clearing the image together with the anchor node lets the next fully tracked image start
        // a fresh marker in onAugmentedImageTrackingUpdate.
        mCurrentTrackingImage = null;

        if (this.mFullscreenNode != null) {
            arFragment.getArSceneView().getScene().removeChild(this.mFullscreenNode);
            this.mFullscreenNode.setParent(null);
            this.mFullscreenNode.setRenderable(null);
            this.mFullscreenNode = null;
        }

        if (this.mMarkerlessCenterNode != null) {
            arFragment.getArSceneView().getScene().removeChild(this.mMarkerlessCenterNode);
            this.mMarkerlessCenterNode.setParent(null);
            this.mMarkerlessCenterNode.setRenderable(null);
            this.mMarkerlessCenterNode = null;
        }

        if (this.mMarkerlessCenterAnchor != null) {
            this.mMarkerlessCenterAnchor.detach();
            this.mMarkerlessCenterAnchor = null;
        }

        if (this.mMarkerlessTrackingNode != null) {
            arFragment.getArSceneView().getScene().removeChild(this.mMarkerlessTrackingNode);
            this.mMarkerlessTrackingNode.setParent(null);
            this.mMarkerlessTrackingNode.setRenderable(null);
            this.mMarkerlessTrackingNode = null;
        }
        this.isMarkerlessTrackingEnabled = false;
        this.markerlessTrackingStart = System.currentTimeMillis();
    }

    public void setArTrackingListener(ArCoreTrackingListener listener) {
        this.trackingListener = listener;
    }

    public void setMarkerlessListener(ArCoreMarkerlessListener listener) {
        this.markerlessListener = listener;
    }

    public void setArFragment(ArFragment arFragment) {
        this.arFragment = arFragment;
    }

    public ArFragment getArFragment() {
        return this.arFragment;
    }

    /**
     * true selects plane mode (1) and false selects marker mode (0). The switch takes effect on
     * the next frame and image update, and existing nodes and anchors are not cleared.
     */
    public void togglePlaneFindingMode(boolean onPlaneMode) {
        if (onPlaneMode) {
            this.arTrackingMode = 1;
        } else {
            this.arTrackingMode = 0;
        }
    }
}
