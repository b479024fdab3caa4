/*
 * Holds the view references and the three bindable variables, blur, maincell and viewModel, for
 * the view_smartticket_blur layout. Static factories either inflate that layout or bind a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed by the layout id; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The variable setters are abstract, and the getters only
 * return the protected fields a subclass assigns.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.BlurViewItem;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;

public abstract class ViewSmartticketBlurBinding extends ViewDataBinding {

    @NonNull
    public final TextViewWrap blurButton;

    @NonNull
    public final ImageView blurMark;

    @NonNull
    public final TextViewWrap blurMessage;

    @NonNull
    public final ConstraintLayout blurRoot;

    @NonNull
    public final TextViewWrap blurTitle;

    @NonNull
    public final ConstraintLayout mainCellBlur;

    @NonNull
    public final ImageButton mirrorButton;

    /**
     * These fields are assigned by subclass setters; until a setter runs, the matching getter
     * returns null.
     */
    @Bindable
    protected BlurViewItem mBlur;

    /**
     * Typed as the nested MainCell class of SmartTicketViewItem, not the outer item.
     */
    @Bindable
    protected SmartTicketViewItem.MainCell mMaincell;

    @Bindable
    protected SmartTicketViewModel mViewModel;

    /**
     * View arguments are stored unchanged in declaration order, so a subclass must pass them in
     * exactly this sequence.
     */
    public ViewSmartticketBlurBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewWrap blurButton, ImageView blurMark, TextViewWrap blurMessage,
        ConstraintLayout blurRoot, TextViewWrap blurTitle, ConstraintLayout mainCellBlur,
        ImageButton mirrorButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurButton = blurButton;
        this.blurMark = blurMark;
        this.blurMessage = blurMessage;
        this.blurRoot = blurRoot;
        this.blurTitle = blurTitle;
        this.mainCellBlur = mainCellBlur;
        this.mirrorButton = mirrorButton;
    }

    public abstract void setBlur(@Nullable BlurViewItem blur);

    public BlurViewItem getBlur() {
        return mBlur;
    }

    public abstract void setMaincell(@Nullable SmartTicketViewItem.MainCell maincell);

    public SmartTicketViewItem.MainCell getMaincell() {
        return mMaincell;
    }

    public abstract void setViewModel(@Nullable SmartTicketViewModel viewModel);

    public SmartTicketViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is the path for an explicit binding component; the three-argument overload below
     * reaches it with the default component.
     */
    @Deprecated
    public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSmartticketBlurBinding>inflateInternal(inflater, ResourceIds.layout.view_smartticket_blur, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewSmartticketBlurBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewSmartticketBlurBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewSmartticketBlurBinding>inflateInternal(inflater, jp.soltara.tixpluslib.ResourceIds.layout.view_smartticket_blur, null, false, component);
    }

    /**
     * Binds an already inflated view; the cast in the overload below assumes the view came from
     * view_smartticket_blur.
     */
    public static ViewSmartticketBlurBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSmartticketBlurBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSmartticketBlurBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.view_smartticket_blur);
    }
}
