/*
 * Callback receiving the ARCore anchor where a markerless node was hit.
 */
package studio.gallatec.kudanar.helper.interfaces;

import com.google.ar.core.Anchor;

public interface ArCoreMarkerlessListener {

    //region [ Public Methods ]
    void onHitMarkerlessNode(Anchor anchor);
    //endregion
}
