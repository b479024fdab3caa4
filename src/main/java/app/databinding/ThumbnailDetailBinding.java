/*
 * Thumbnail detail binding that maps a sixteen-slot view tree. An empty_dummy_thumbnail_layout is
 * included inside the RelativeLayout at slot 1 and bound in slot 2. Six slots feed the base
 * fields, and the included binding is kept as emptyThumbnailBinding and made a contained child.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to that one child;
 * there are no variables and no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class ThumbnailDetailBinding extends ThumbnailBindingBase {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_INDEXES;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    // The include sits under slot 1, the thumbnail RelativeLayout, not under the root, and its
    // binding lands in slot 2.
    INCLUDES.setIncludes(1, new String[] {"empty_dummy_thumbnail_layout"}, new int[] {2}, new int[] {R.layout.empty_dummy_thumbnail_layout});
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.contents_layout, 3);
    VIEW_INDEXES.put(R.id.article_layout, 4);
    VIEW_INDEXES.put(R.id.contents_text, 5);
    VIEW_INDEXES.put(R.id.creator_layout, 6);
    VIEW_INDEXES.put(R.id.news_image, 7);
    VIEW_INDEXES.put(R.id.tag_news_style_text, 8);
    VIEW_INDEXES.put(R.id.thumbnail_info_layout, 9);
    VIEW_INDEXES.put(R.id.footer_tag_text1, 10);
    VIEW_INDEXES.put(R.id.footer_tag_text2, 11);
    VIEW_INDEXES.put(R.id.tag_footer_text, 12);
    VIEW_INDEXES.put(R.id.footer_tag_text3, 13);
    VIEW_INDEXES.put(R.id.footer_tag_text4, 14);
    VIEW_INDEXES.put(R.id.tag_view, 15);
  }

  public final DummyThumbnailBinding emptyThumbnailBinding;
  public long mDirtyFlags = -1L;

  public ThumbnailDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Uses sixteen slots: 0 is the root, 1 the thumbnail layout, 2 the include, and 3 to 15 come
    // from VIEW_INDEXES.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_INDEXES));
  }

  private ThumbnailDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field names and ids differ: titleText is tag_footer_text (slot 12), thumbnail is news_image
    // (7), durationText is footer_tag_text2 (11) and emptyView is tag_news_style_text (8).
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (CustomTextView) bindings[12]
        , (TopCropImageView) bindings[7]
        , (CustomTextView) bindings[11]
        , (View) bindings[8]
        );
    // Both the root and the slot 1 layout carried tags for mapBindings, which are cleared once
    // mapping is done.
    this.container.setTag(null);
    this.thumbnailLayout.setTag(null);
    this.emptyThumbnailBinding = (DummyThumbnailBinding) bindings[2];
    // Routes the child's rebind requests through this binding.
    setContainedBinding(this.emptyThumbnailBinding);;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1L;
    }
    // The child is invalidated too, so the first pass rebuilds it as well.
    emptyThumbnailBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
          return true;
        }
    }
        // A pending child counts as pending work for this binding.
        if (emptyThumbnailBinding.hasPendingBindings()) {
          return true;
        }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the included binding.
    emptyThumbnailBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flag is cleared.
    executeBindingsOn(emptyThumbnailBinding);
  }
}
