/*
 * ARCore augmented-image marker callbacks for detection, update, tracking and loss; the loss
 * callback returns a boolean to its caller.
 */
package studio.gallatec.kudanar.helper.interfaces;

import com.google.ar.core.AugmentedImage;

public interface ArCoreTrackingListener {

    //region [ Public Methods ]

    void onDetectMarker(AugmentedImage augmentedImage);

    void onUpdateMarker(AugmentedImage augmentedImage);

    void onTrackMarker(AugmentedImage augmentedImage);

    boolean onLoseMarker(AugmentedImage augmentedImage);

    //endregion
}
