/*
 * Callbacks for the preview-image dialog being dismissed and being shown or hidden.
 */
package studio.gallatec.kudanar.helper.interfaces;

import android.app.DialogFragment;

public interface ARPreviewImageFragmentListener {

    void onPreviewImageFragmentDismiss(DialogFragment fragment);

    void onPreviewImageFragmentShow(Boolean isShow);
}
