/*
 * Callbacks from the history list adapter for checkbox changes, updated item lists and edit-mode
 * toggles.
 */
package studio.gallatec.kudanar.helper.interfaces;

import java.util.ArrayList;

import studio.gallatec.kudanar.helper.data.history.HistoryItem;

public interface HistoryRecyclerViewAdapterListener {

    void onHistoryRecyclerViewOnCheckedChanged();
    void onHistoryRecyclerViewOnDataUpdate(ArrayList<HistoryItem> list);
    void onHistoryRecyclerViewChangeEditModeMode(boolean isEdit);
}
