/*
 * Binds AutoScrollHelper to a DropDownListView, the type its scroll checks and scrolling cast to.
 */
package R;

import androidx.appcompat.widget.DropDownListView;

public final class ListViewAutoScrollHelper extends AutoScrollHelper {
    public final DropDownListView listView;

    public ListViewAutoScrollHelper(DropDownListView listView) {
        super(listView);
        this.listView = listView;
    }
}
