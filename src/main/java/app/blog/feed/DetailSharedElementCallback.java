/*
 * Supplies the shared-element view for the viewer's transition: the photo view of the page now
 * shown in the pager, looked up by the viewer's currentPosition.
 */
package app.blog.feed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import androidx.core.app.SharedElementCallback;
import jp.co.jalmevel.emtgapp.R;

public final class DetailSharedElementCallback extends SharedElementCallback {

    public final PhotoViewerFragment fragment;

    public DetailSharedElementCallback(PhotoViewerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        // instantiateItem is used to reach the page fragment for currentPosition. Its view must
        // already exist, or getView returns null before findViewById runs.
        View view = (View) ((Fragment) fragment.binding.imagePager.getAdapter().instantiateItem(fragment.binding.imagePager, fragment.currentPosition)).getView().findViewById(R.id.photoPagerView);
        map.put(list.get(0), view);
    }
}
