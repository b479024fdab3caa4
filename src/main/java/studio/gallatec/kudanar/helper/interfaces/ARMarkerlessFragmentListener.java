/*
 * Callback reporting which markerless list item the user selected.
 */
package studio.gallatec.kudanar.helper.interfaces;

import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

public interface ARMarkerlessFragmentListener {
    void onMarkerlessListFragmentInteraction(MarkerlessItem item);
}
