/*
 * Callbacks from the markerless list adapter's play button, with position and selection state, and
 * its area button.
 */
package studio.gallatec.kudanar.helper.interfaces;

import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

public interface MarkerlessRecyclerViewAdapterListener {

    void onPlayMarkerlessButtonClicked(int position, MarkerlessItem item, Boolean isSelected);
    void onAreaMarkerlessButtonClicked(MarkerlessItem item);
}
