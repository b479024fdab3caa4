package jp.co.melnoria.dzsdk.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.onboarding.OnboardingConfig;
import jp.co.melnoria.dzsdk.wrapper.MultiUserAuthDZSDK;

import face.FaceBounds;

/**
 * Preflight checks and setup flows a host app runs before using the engine's face-based functions.
 */
public interface DZEnginePreflightChecklist {

    /**
     * Execute local authentication.
     */
    boolean executeLocalAuthentication(
            int timeout
    );

    /**
     * Check if a valid license is registered with DZSDK.
     */
    boolean checkLicenseRegistered();

    /**
     * Start a sequential on-boarding flow that walks the user through the basic setup for DZSDK.
     */
    void startOnBoarding(
            Runnable onSuccess,
            Runnable onCancel,
            Consumer<Throwable> onError,
            Integer requestCodeIfActivityResultNeeded
    );

    /**
     * Same flow as the overload that takes a user type, without naming one.
     */
    void startSeamlessFaceRegistration(
            Runnable onSuccess,
            Runnable onCancel,
            Consumer<Throwable> onError,
            Integer requestCodeIfActivityResultNeeded
    );

    void startSeamlessFaceRegistration(
            Runnable onSuccess,
            Runnable onCancel,
            Consumer<Throwable> onError,
            MultiUserAuthDZSDK.UserType userType,
            Integer requestCodeIfActivityResultNeeded
    );

    void startFaceRegistration(
            Consumer<String[]> onGrantedAuthorized,
            Consumer<String[]> onFailure,
            Runnable onCancel,
            Consumer<Throwable> onError,
            Integer requestCodeIfActivityResultNeeded
    );

    void captureAndRegisterFace(DirectFaceRegistrationCallback callback);

    /**
     * Each photo is reported through the callback; faceBounds is passed alongside the photos.
     */
    void registerFaceDirectly(
            DirectFaceRegistrationCallback callback,
            List<FaceBounds> faceBounds,
            Bitmap... photos
    );

    /**
     * The result code returned when registering a user with a specific photo.
     */
    enum DirectFaceRegistrationResult {
        /**
         * Only this constant sets successful to true; every other result counts as a failure.
         */
        FaceRegisteredSuccessfully(true),
        FaceNotDetected(false),
        MultipleFacesDetected(false),
        ;

        public final boolean successful;

        DirectFaceRegistrationResult(boolean successful) {
            this.successful = successful;
        }
    }

    /**
     * Receives per-photo results, a final summary, or a failure message with its cause.
     */
    interface DirectFaceRegistrationCallback {

        /**
         * Optional per-photo hook; the default does nothing, so implementers override it only when
         * they need it.
         */
        default void onResultAvailableFor(
                Bitmap bitmap,
                DirectFaceRegistrationResult result
        ) {}

        /**
         * successes holds the accepted bitmaps; statuses maps each bitmap to its own result.
         */
        void onAllPhotosProcessed(
                List<Bitmap> successes,
                Map<Bitmap, DirectFaceRegistrationResult> statuses
        );

        void onPhotoProcessingFailed(String message, Throwable t);
    }

    void clearRegisteredUserFace(MultiUserAuthDZSDK.UserType userType);

    void startOnBoarding(Intent result);

    void startSeamlessFaceRegistration(Intent result);

    void startCustomOnboarding(Runnable onSuccess,
                         Runnable onCancel,
                         Consumer<Throwable> onError,
                         Integer requestCodeIfActivityResultNeeded,
                         OnboardingConfig onboardingConfig);


    /**
     * Check everything required for the current device to conduct all of the DZSDK functions without error.
     *
     * @return Whether all preflight verifications have passed.
     */
    default boolean checkEverything() {
        // Short-circuits in this order, so later checks are skipped once an earlier one fails.
        return (
                this.checkLicenseRegistered() &&
                        this.checkFaceRegistered() &&
                        this.checkRequiredPermissions()
        );
    }

    /**
     * Check if a face is registered on the device.
     */
    boolean checkFaceRegistered();

    /**
     * Request each of the required permissions required by DZSDK on this device.
     *
     * @param activity Active activity.
     */
    boolean requestRequiredPermissions(Activity activity);

    /**
     * Check each of the required permissions required by DZSDK on this device.
     */
    boolean checkRequiredPermissions();
}
