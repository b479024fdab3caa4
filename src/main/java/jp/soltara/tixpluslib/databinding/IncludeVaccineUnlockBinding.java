/*
 * Holds the view references and the two bindable variables, vaccineUnlock and viewModel, for the
 * include_vaccine_unlock layout. It also offers static factories that either inflate that layout
 * or bind a view already inflated from it. Inflation goes through ViewDataBinding.inflateInternal
 * and binding through ViewDataBinding.bind, both keyed by the layout resource id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The two setters are
 * abstract; a subclass stores the values in the protected fields that the getters return and
 * schedules the rebinding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.stamp.UnlockStampView;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel;

public abstract class IncludeVaccineUnlockBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final TextViewWrap message1;

    @NonNull
    public final TextViewWrap message2;

    @NonNull
    public final TextViewWrap message3;

    @NonNull
    public final TextViewWrap name;

    @NonNull
    public final ImageView stampCircle;

    @NonNull
    public final ImageView stampImg;

    /**
     * Unlike the text, stamp and button views, this view only gets a reference; no binding step
     * shown here sets its content.
     */
    @NonNull
    public final UnlockStampView stampView;

    @NonNull
    public final ImageButton unlockButton;

    @NonNull
    public final ImageButton vaccineButtonEnter;

    @NonNull
    public final ImageView vaccineIcon;

    /**
     * Source of the names, messages, size flag and the two LiveData fields for the stamp; it stays
     * null until setVaccineUnlock is called.
     */
    @Bindable
    protected VaccineUnlockViewItem mVaccineUnlock;

    /**
     * Read only when the unlock button is clicked, not while the views are bound.
     */
    @Bindable
    protected VaccineUnlockViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in the public final field of the same name, so a
     * subclass must pass them in exactly this positional order. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    public IncludeVaccineUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout3, Guideline guideline1, Guideline guideline2,
        TextViewWrap message1, TextViewWrap message2, TextViewWrap message3, TextViewWrap name,
        ImageView stampCircle, ImageView stampImg, UnlockStampView stampView,
        ImageButton unlockButton, ImageButton vaccineButtonEnter, ImageView vaccineIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout3 = constraintLayout3;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.name = name;
        this.stampCircle = stampCircle;
        this.stampImg = stampImg;
        this.stampView = stampView;
        this.unlockButton = unlockButton;
        this.vaccineButtonEnter = vaccineButtonEnter;
        this.vaccineIcon = vaccineIcon;
    }

    public abstract void setVaccineUnlock(@Nullable VaccineUnlockViewItem vaccineUnlock);

    public VaccineUnlockViewItem getVaccineUnlock() {
        return mVaccineUnlock;
    }

    public abstract void setViewModel(@Nullable VaccineUnlockViewModel viewModel);

    public VaccineUnlockViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is the path for an explicit binding component; the non-deprecated overloads reach it
     * with the default component.
     */
    @Deprecated
    public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeVaccineUnlockBinding>inflateInternal(inflater, ResourceIds.layout.include_vaccine_unlock, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeVaccineUnlockBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return IncludeVaccineUnlockBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeVaccineUnlockBinding>inflateInternal(inflater, jp.soltara.tixpluslib.ResourceIds.layout.include_vaccine_unlock, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the cast in the overload below assumes the view came
     * from include_vaccine_unlock.
     */
    public static IncludeVaccineUnlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeVaccineUnlockBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeVaccineUnlockBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.include_vaccine_unlock);
    }
}
