package ui;

import android.view.View;
import android.widget.ImageView;

/**
 * What a list screen is told about taps on its rows; each screen takes the calls it needs.
 */
public interface ItemEventListenerApi {
    /**
     * Every call does nothing until overridden. The id methods take an item id, the others an
     * adapter position.
     */
    default void onItemViewClick(int id, View view) {
    }

    default void onItemActionClick(int id) {
    }

    default void onItemSelected(int id, boolean publicRange) {
    }

    default void onItemClick(int position, View view) {
    }

    default void onImageClick(int position, ImageView view) {
    }

    default void onItemChecked(int position, boolean checked) {
    }

    default void onItemAction(int position) {
    }
}
