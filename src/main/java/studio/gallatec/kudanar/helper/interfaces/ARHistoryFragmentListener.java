/*
 * Callbacks from the history dialog fragment when it is dismissed and when a list item is picked.
 */
package studio.gallatec.kudanar.helper.interfaces;

import android.app.DialogFragment;

import studio.gallatec.kudanar.helper.data.history.HistoryItem;

public interface ARHistoryFragmentListener {

    void onHistoryFragmentDismiss(DialogFragment fragment);

    void onHistoryListFragmentInteraction(DialogFragment fragment, HistoryItem item);
}
