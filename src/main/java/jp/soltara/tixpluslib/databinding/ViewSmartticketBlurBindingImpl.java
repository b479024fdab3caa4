/*
 * Binds a blur overlay layout of seven views to six LiveData fields of a blur item, and sends its
 * two button clicks to a view model. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. It also re-registers each LiveData it reads, so later emissions come
 * back through onFieldChange. Bits 0x1 to 0x20 stand for the six LiveData slots; 0x40, 0x80 and
 * 0x100 for the blur, viewModel and maincell variables; and 0x200 for a full invalidation.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;

public class ViewSmartticketBlurBindingImpl extends ViewSmartticketBlurBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id alone; all seven slots are filled from the views'
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Click listener for blurButton, with source id 1; mCallback2 above serves mirrorButton, with
     * source id 2. Both are attached only when executeBindings sees the full-invalidation bit
     * 0x200.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewSmartticketBlurBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the layout and returns seven views, indexed the way the private
        // constructor casts them: 0 is the outer ConstraintLayout and 6 is the mirror ImageButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ViewSmartticketBlurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of LiveData observation slots, matching indices 0 to
        // 5 in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        this.blurButton.setTag(null);
        this.blurMark.setTag(null);
        this.blurMessage.setTag(null);
        this.blurRoot.setTag(null);
        this.blurTitle.setTag(null);
        this.mainCellBlur.setTag(null);
        this.mirrorButton.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 rather than OR-ing it, which drops other pending bits. Nothing is
                // lost, because every block in executeBindings also tests 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; executeBindings clears them all when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setters and returns false for any other id, so the
        // caller knows this layout has no such variable. A value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.blur == variableId) {
            setBlur((jp.soltara.tixpluslib.ticket.BlurViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel) variable);
        }
        else if (BR.maincell == variableId) {
            setMaincell((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlur(@Nullable jp.soltara.tixpluslib.ticket.BlurViewItem Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            // 0x40 is part of every view mask in executeBindings, so a new blur item (or null)
            // re-reads and re-registers all six LiveData fields and refreshes every view.
            mDirtyFlags |= 0x40L;
        }
        // Informs observers of the binding object itself; the views change only in the rebind
        // requested next.
        notifyPropertyChanged(BR.blur);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is outside the 0x27f mask in executeBindings, so a new view model updates no
            // view; it is read only when a button is clicked.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMaincell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell Maincell) {
        this.mMaincell = Maincell;
        synchronized(this) {
            // Like 0x80, bit 0x100 updates no view; the main cell matters only for the id handed
            // to the view model on a click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.maincell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 mark resource, 1
        // none-blur flag, 2 button text, 3 title, 4 mirror flag, 5 message. Returning true makes
        // the binding schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBlurBlurMarkResId((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBlurNoneBlurFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBlurBlurButtonText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBlurBlurTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBlurMirrorButtonFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBlurBlurMessage((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlurBlurMarkResId(MutableLiveData<java.lang.Integer> Blur, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks the slot dirty. For example,
        // a new title value reaches slot 3, sets 0x8, and the next bind updates only blurTitle
        // (mask 0x248).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurNoneBlurFlg(MutableLiveData<java.lang.Boolean> Blur, int fieldId) {
        // 0x2 selects only the blurRoot visibility block.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurButtonText(MutableLiveData<java.lang.String> Blur, int fieldId) {
        // 0x4 refreshes the blur button's text and visibility together.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurTitle(MutableLiveData<java.lang.String> Blur, int fieldId) {
        // 0x8 refreshes only the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurMirrorButtonFlg(MutableLiveData<java.lang.Boolean> Blur, int fieldId) {
        // 0x10 refreshes only the mirror button's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurMessage(MutableLiveData<java.lang.String> Blur, int fieldId) {
        // 0x20 refreshes the message text and its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // set marks new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<?> blurBlurTitleGet = null;
        java.lang.String blurBlurTitleGetBlurBlurTitle = null;
        LiveData<?> blurBlurMarkResIdGet = null;
        java.lang.Integer blurMarkResIdGetBlurBlurMarkResId = null;
        boolean bluroccurred = false;
        LiveData<?> blurBlurMessageGet = null;
        java.lang.String blurBlurMessageGetBlurBlurMessage = null;
        boolean blurBlurMessageGetBlurBlurMessageEmpty = false;
        int blurBlurMessageEmptyViewGONEViewVISIBLE = 0;
        LiveData<?> blurBlurButtonTextGet = null;
        java.lang.String blurBlurButtonTextGetBlurBlurButtonText = null;
        int blurBlurButtonTextNullViewGONEViewVISIBLE = 0;
        // Read once, so every block below works from the same blur item even if setBlur runs
        // during the bind.
        jp.soltara.tixpluslib.ticket.BlurViewItem blur = mBlur;
        LiveData<?> blurNoneBlurFlgGet = null;
        boolean blurNoneBlurFlgGetBlurNoneBlurFlg = false;
        int blurNoneBlurFlgViewGONEViewVISIBLE = 0;
        LiveData<?> blurMirrorButtonFlg = null;
        boolean blurMirrorButtonFlgGetBlurMirrorButtonFlg = false;
        int blurMirrorButtonFlgViewVISIBLEViewGONE = 0;

        // 0x27f covers the six LiveData bits, the blur variable and full invalidation; a change to
        // viewModel or maincell alone skips every read.
        if ((dirtyFlags & 0x27fL) != 0) {


            // Each block gets one LiveData from blur (null when blur is null), points its
            // observation slot at it, then takes the current value. Registering null drops the
            // earlier observation, so setting blur to null stops listening to the old item.
            if ((dirtyFlags & 0x241L) != 0) {
                    // read blur != null ? blur.getBlurMarkResId() : null
                    blurBlurMarkResIdGet = (blur) != (null) ? (blur).getBlurMarkResId() : null;
                    updateLiveDataRegistration(0, blurBlurMarkResIdGet);
                    // read blur.getBlurMarkResId().getValue()
                    blurMarkResIdGetBlurBlurMarkResId = (blurBlurMarkResIdGet != null) ? (java.lang.Integer) blurBlurMarkResIdGet.getValue() : null;
            }
            if ((dirtyFlags & 0x242L) != 0) {


                // read blur != null ? blur.getNoneBlurFlg() : null
                blurNoneBlurFlgGet = (blur) != (null) ? (blur).getNoneBlurFlg() : null;
                updateLiveDataRegistration(1, blurNoneBlurFlgGet);
                // read blur.getNoneBlurFlg().getValue()
                blurNoneBlurFlgGetBlurNoneBlurFlg = androidx.databinding.ViewDataBinding.safeUnbox((blurNoneBlurFlgGet != null) ? (java.lang.Boolean) blurNoneBlurFlgGet.getValue() : null);

                if ((dirtyFlags & 0x242L) != 0) {
                    if (blurNoneBlurFlgGetBlurNoneBlurFlg) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read blur.getNoneBlurFlg().getValue() ? View.GONE : View.VISIBLE
                blurNoneBlurFlgViewGONEViewVISIBLE = ((blurNoneBlurFlgGetBlurNoneBlurFlg) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The button is hidden only when its text is null. An empty string leaves it visible
            // with blank text, and a null blur gives null text, so the button is gone.
            if ((dirtyFlags & 0x244L) != 0) {


                // read blur != null ? blur.getBlurButtonText() : null
                blurBlurButtonTextGet = (blur) != (null) ? (blur).getBlurButtonText() : null;
                updateLiveDataRegistration(2, blurBlurButtonTextGet);
                // read blur.getBlurButtonText().getValue()
                blurBlurButtonTextGetBlurBlurButtonText = (blurBlurButtonTextGet != null) ? (java.lang.String) blurBlurButtonTextGet.getValue() : null;


                // read blur.getBlurButtonText().getValue() == null
                bluroccurred = (blurBlurButtonTextGetBlurBlurButtonText) == (null);

                if ((dirtyFlags & 0x244L) != 0) {
                    if (bluroccurred) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read blur.getBlurButtonText().getValue() == null ? View.GONE : View.VISIBLE
                blurBlurButtonTextNullViewGONEViewVISIBLE = ((bluroccurred) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null title or a null blur passes null straight to setText.
            if ((dirtyFlags & 0x248L) != 0) {


                // read blur != null ? blur.getBlurTitle() : null
                blurBlurTitleGet = (blur) != (null) ? (blur).getBlurTitle() : null;
                updateLiveDataRegistration(3, blurBlurTitleGet);
                // read blur.getBlurTitle().getValue()
                blurBlurTitleGetBlurBlurTitle = (blurBlurTitleGet != null) ? (java.lang.String) blurBlurTitleGet.getValue() : null;
            }
            // The sense is the reverse of the none-blur flag: true shows the mirror button, while
            // false or null (false after safeUnbox) hides it.
            if ((dirtyFlags & 0x250L) != 0) {

                    // read blur != null ? blur.getMirrorButtonFlg() : null
                    blurMirrorButtonFlg = (blur) != (null) ? (blur).getMirrorButtonFlg() : null;
                    updateLiveDataRegistration(4, blurMirrorButtonFlg);


                    // read blur.getMirrorButtonFlg().getValue()
                    blurMirrorButtonFlgGetBlurMirrorButtonFlg = androidx.databinding.ViewDataBinding.safeUnbox((blurMirrorButtonFlg != null) ? (java.lang.Boolean) blurMirrorButtonFlg.getValue() : null);

                    if ((dirtyFlags & 0x250L) != 0) {
                        if (blurMirrorButtonFlgGetBlurMirrorButtonFlg) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read blur.getMirrorButtonFlg().getValue() ? View.VISIBLE : View.GONE
                    blurMirrorButtonFlgViewVISIBLEViewGONE = ((blurMirrorButtonFlgGetBlurMirrorButtonFlg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The message hides only when it is an empty string. A null message counts as not
            // empty, so "" gives GONE while null gives VISIBLE with no text.
            if ((dirtyFlags & 0x260L) != 0) {


                // read blur != null ? blur.getBlurMessage() : null
                blurBlurMessageGet = (blur) != (null) ? (blur).getBlurMessage() : null;
                updateLiveDataRegistration(5, blurBlurMessageGet);
                // read blur.getBlurMessage().getValue()
                blurBlurMessageGetBlurBlurMessage = (blurBlurMessageGet != null) ? (java.lang.String) blurBlurMessageGet.getValue() : null;


                // read blur.getBlurMessage().getValue().isEmpty()
                blurBlurMessageGetBlurBlurMessageEmpty = (blurBlurMessageGetBlurBlurMessage != null) ? blurBlurMessageGetBlurBlurMessage.isEmpty() : false;

                if ((dirtyFlags & 0x260L) != 0) {
                    if (blurBlurMessageGetBlurBlurMessageEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read blur.getBlurMessage().getValue().isEmpty() ? View.GONE : View.VISIBLE
                blurBlurMessageEmptyViewGONEViewVISIBLE = ((blurBlurMessageGetBlurBlurMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full invalidation and never change afterwards, so later
        // binds skip this.
        if ((dirtyFlags & 0x200L) != 0) {


            this.blurButton.setOnClickListener(mCallback1);
            this.mirrorButton.setOnClickListener(mCallback2);
        }
        // Each write block uses the same mask as its read block, so a view is touched only when
        // its own LiveData, the blur item or a full invalidation changed.
        if ((dirtyFlags & 0x244L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blurButton, blurBlurButtonTextGetBlurBlurButtonText);
            this.blurButton.setVisibility(blurBlurButtonTextNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The mark resource id may be null here, for example when blur is null, and is passed
            // to BindingAdapters.setDrawable as it is.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setDrawable(this.blurMark, blurMarkResIdGetBlurBlurMarkResId);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blurMessage, blurBlurMessageGetBlurBlurMessage);
            this.blurMessage.setVisibility(blurBlurMessageEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.blurRoot.setVisibility(blurNoneBlurFlgViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blurTitle, blurBlurTitleGetBlurBlurTitle);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            this.mirrorButton.setVisibility(blurMirrorButtonFlgViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read the current view model and main cell at click time and do nothing unless
        // both are set. The main cell's id is what is passed to the view model's handler.
        switch(sourceId) {
            case 2: {
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel viewModel = mViewModel;
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell maincell = mMaincell;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null && maincell != null
                boolean viewModelJavaLangObjectNullMaincellJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullMaincellJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((maincell) != (null));
                if (viewModelJavaLangObjectNullMaincellJavaLangObjectNull) {


                    viewModel.onMirrorButtonClick(maincell.getId());
                }
                break;
            }
            case 1: {
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel viewModel = mViewModel;
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell maincell = mMaincell;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null && maincell != null
                boolean viewModelJavaLangObjectNullMaincellJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullMaincellJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((maincell) != (null));
                if (viewModelJavaLangObjectNullMaincellJavaLangObjectNull) {


                    viewModel.onBlurButtonClick(maincell.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
