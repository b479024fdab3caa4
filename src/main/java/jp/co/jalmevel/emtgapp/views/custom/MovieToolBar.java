/*
 * Toolbar container for the movie screen. It inflates its layout into itself through data binding
 * once, at construction, and exposes the generated binding both as a field and through a getter.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import app.databinding.ImageLinearBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import jp.co.jalmevel.emtgapp.R;

/**
 * 動画用のツールバーのレイアウト
 * ここでDataBindingを使用している
 */
public class MovieToolBar extends FrameLayout {

    public final ImageLinearBinding binding;
    public MovieToolBar(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);

        // Passing true attaches the inflated root as a child of this frame. The binding is created
        // only here and is final, so callers reach the toolbar's views through it.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_movie_fragment_tool_bar, this, true, null);
    }

    /**
     * Returns the same object as the binding field.
     */
    public ImageLinearBinding getViewMovieToolBar() { return this.binding; }
}
