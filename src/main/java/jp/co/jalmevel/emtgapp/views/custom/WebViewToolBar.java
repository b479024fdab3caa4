/*
 * Toolbar container for the web screen. It inflates its layout into itself through data binding
 * once, at construction, and exposes the generated binding as a final field and through a getter.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import app.databinding.ThumbnailGridBindingBase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import jp.co.jalmevel.emtgapp.R;

public class WebViewToolBar extends FrameLayout {

    public final ThumbnailGridBindingBase binding;

    public WebViewToolBar(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);

        // Passing true attaches the inflated root as a child of this frame. The binding is made
        // only here and never replaced.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_web_fragment_tool_bar, this, true, null);
    }

    /**
     * Returns the same object as the binding field.
     */
    public ThumbnailGridBindingBase getViewWebFragmentToolBar() {
        return this.binding;
    }
}
