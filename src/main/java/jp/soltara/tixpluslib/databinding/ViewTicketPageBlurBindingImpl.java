/*
 * Binds a ticket page's blur overlay layout to three variables (a ticket page item, a blur item
 * and a view model) and copies their values into the views. Setters and LiveData change callbacks
 * only OR bits into the shared mDirtyFlags word and request a rebind. executeBindings later takes
 * and clears that word under the lock, reads only the sources whose bits are set, and writes only
 * the views those bits affect. The ticket page picks text sizes, a margin and backgrounds; the
 * blur item supplies texts, visibility flags and a mark image through observed LiveData; the view
 * model supplies button colors and receives the clicks.
 */
package jp.soltara.tixpluslib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.BlurViewItem;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel;
import jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

/**
 * Acts as the listener for three OnClickListener objects, so every click on the blur, mirror and
 * enter-redisplay buttons arrives in _internalCallbackOnClick with source id 1, 2 or 3.
 */
public class ViewTicketPageBlurBindingImpl extends ViewTicketPageBlurBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts and no views mapped by id alone, so mapBindings receives
     * null for both tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;

    public ViewTicketPageBlurBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array that mapBindings fills: index 0 is the root
        // FrameLayout and indices 1 to 13 are the views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewTicketPageBlurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7, which match the cases in
        // onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (TextViewWrap) bindings[5]
            , (TextViewWrap) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (TextViewWrap) bindings[7]
            , (ImageView) bindings[2]
            , (TextViewWrap) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextViewWrap) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (TextViewWrap) bindings[13]
            , (TextViewWrap) bindings[11]
            , (TextViewWrap) bindings[12]
            , (ImageButton) bindings[9]
            );
        // Clears the tags that mapBindings used to find each view, so the views hold no leftover
        // tags after the mapping.
        this.blurButton.setTag(null);
        this.blurExpiredAt.setTag(null);
        this.blurExpiredRoot.setTag(null);
        this.blurExpiredTitle.setTag(null);
        this.blurMark.setTag(null);
        this.blurMessage.setTag(null);
        this.blurRoot.setTag(null);
        this.blurTitle.setTag(null);
        this.enterRedisplayBlur.setTag(null);
        this.enterRedisplayButton.setTag(null);
        this.enterRedisplayMessage1.setTag(null);
        this.enterRedisplayMessage2.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mirrorButton.setTag(null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it no view would get a value until some variable
        // was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x800 belongs to every mask tested in
                // executeBindings (0x900, 0xaff, 0xa01 to 0xa80, 0xc00, 0x800), so this single bit
                // already makes every block run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the word, and again after
            // any setter or LiveData change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the LiveData was registered under in executeBindings; case n sets
        // bit 1 << n, for example id 3 sets 0x8 for blurMarkResId. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBlurBlurTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeBlurMirrorButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBlurEnterRedisplayBlurFlg((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBlurBlurMarkResId((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeBlurNoneBlurFlg((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeBlurBlurButtonText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeBlurExpiredAt((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeBlurBlurMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, meaning the whole value changed. It sets its
     * own bit and returns true so that a rebind follows; any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeBlurBlurTitle(MutableLiveData<String> BlurBlurTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurMirrorButtonFlg(MutableLiveData<Boolean> BlurMirrorButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurEnterRedisplayBlurFlg(MutableLiveData<Boolean> BlurEnterRedisplayBlurFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurMarkResId(MutableLiveData<Integer> BlurBlurMarkResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurNoneBlurFlg(MutableLiveData<Boolean> BlurNoneBlurFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurButtonText(MutableLiveData<String> BlurBlurButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurExpiredAt(MutableLiveData<String> BlurExpiredAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurMessage(MutableLiveData<String> BlurBlurMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each of the three setters stores the variable, sets its own bit (ticketPage 0x100, blur
     * 0x200, viewModel 0x400), reports the property change and asks for a rebind. A null variable
     * is accepted and handled by the null checks in executeBindings.
     */
    @Override
    public void setTicketPage(TicketPageViewItem TicketPage) {
        this.mTicketPage = TicketPage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.ticketPage);
        super.requestRebind();
    }
    @Override
    public void setBlur(BlurViewItem Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.blur);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TicketPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable by its BR id to the typed setter. It returns false for an id this
        // layout does not declare, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.ticketPage == variableId) {
            setTicketPage((TicketPageViewItem) variable);
        }
        else if (BR.blur == variableId) {
            setBlur((BlurViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TicketPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change arriving during the
        // bind sets bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so that every block of this pass uses the same three
        // objects, even if a setter replaces a field part-way through.
        TicketPageViewItem ticketPage = mTicketPage;
        BlurViewItem blur = mBlur;
        TicketPageViewModel viewModel = mViewModel;
        float blurTitleTextSize = 0;
        float enterRedisplayMessage1TopMargin = 0;
        float enterRedisplayMessage2TextSize = 0;
        Drawable enterRedisplayBlurBackground = null;
        Drawable blurRootBackground = null;
        String blurEnterRedisplayMessage1 = null;
        String blurEnterRedisplayButtonText = null;
        String blurEnterRedisplayMessage2 = null;
        String blurExpiredAtLabel = null;
        String blurBlurTitleValue = null;
        int mirrorButtonVisibility = 0;
        int enterRedisplayBlurVisibility = 0;
        Integer blurBlurMarkResIdValue = null;
        int blurRootVisibility = 0;
        String blurBlurButtonTextValue = null;
        int blurButtonVisibility = 0;
        String blurExpiredAtValue = null;
        int blurExpiredRootVisibility = 0;
        String blurBlurMessageValue = null;
        int viewModelButtonTextColor = 0;
        Drawable viewModelButtonBackground = null;

        // Runs when the ticket page changed (0x100) or on the initial pass (0x800).
        if ((dirtyFlags & 0x900L) != 0) {
            int ticketPageDeviceSizeFlg = 0;
            FullScreenViewItem ticketPageFullScreenItem = null;
            // A null ticket page is treated as device size flag 0 with no full-screen item, which
            // selects the _0 dimensions and the radius-10 drawables.
            if (ticketPage != null) {
                // read ticketPage.getDeviceSizeFlg()
                ticketPageDeviceSizeFlg = ticketPage.getDeviceSizeFlg();
                // read ticketPage.getFullScreenItem()
                ticketPageFullScreenItem = ticketPage.getFullScreenItem();
            }
            boolean ticketPageDeviceSizeFlgZero = ticketPageDeviceSizeFlg == 0;
            boolean ticketPageFullScreenItemNull = ticketPageFullScreenItem == null;
            if ((dirtyFlags & 0x900L) != 0) {
                if (ticketPageDeviceSizeFlgZero) {
                        dirtyFlags |= 0x2202000L;
                }
                else {
                        dirtyFlags |= 0x1101000L;
                }
            }
            if ((dirtyFlags & 0x900L) != 0) {
                if (ticketPageFullScreenItemNull) {
                        dirtyFlags |= 0x20080000L;
                }
                else {
                        dirtyFlags |= 0x10040000L;
                }
            }
            // Only a device size flag of exactly 0 selects the _0 dimensions; any other value, for
            // example 1 or 2, selects the _1 dimensions. The blur title and the second redisplay
            // message share the same text-size pair.
            blurTitleTextSize = this.blurTitle.getResources().getDimension(ticketPageDeviceSizeFlgZero ? ResourceIds.dimen.blur_message1_text_size_0 : ResourceIds.dimen.blur_message1_text_size_1);
            enterRedisplayMessage1TopMargin = this.enterRedisplayMessage1.getResources().getDimension(ticketPageDeviceSizeFlgZero ? ResourceIds.dimen.ticket_redisplay_blur_top_margin_0 : ResourceIds.dimen.ticket_redisplay_blur_top_margin_1);
            enterRedisplayMessage2TextSize = this.enterRedisplayMessage2.getResources().getDimension(ticketPageDeviceSizeFlgZero ? ResourceIds.dimen.blur_message1_text_size_0 : ResourceIds.dimen.blur_message1_text_size_1);
            // A null full-screen item selects the radius-10 gradient and background; a present
            // item selects the radius-5 pair.
            enterRedisplayBlurBackground = AppCompatResources.getDrawable(this.enterRedisplayBlur.getContext(), ticketPageFullScreenItemNull ? ResourceIds.drawable.enter_mask_gradiation_top_radius_10 : ResourceIds.drawable.enter_mask_gradiation_top_radius_5);
            blurRootBackground = AppCompatResources.getDrawable(this.blurRoot.getContext(), ticketPageFullScreenItemNull ? ResourceIds.drawable.all_radius_10_black_blur : ResourceIds.drawable.all_radius_5_black_blur);
        }
        // 0xaff covers the blur variable bit, the initial bit and the eight LiveData bits, so this
        // section runs when the blur item or any of its observed values changes.
        if ((dirtyFlags & 0xaffL) != 0) {

            // These four values are plain getters that are not observed. They are read only when
            // the blur item itself is set or on the initial pass, so a later change inside the
            // item appears only after setBlur or invalidateAll.
            if ((dirtyFlags & 0xa00L) != 0 && blur != null) {
                // read blur.getEnterRedisplayMessage1()
                blurEnterRedisplayMessage1 = blur.getEnterRedisplayMessage1();
                // read blur.getEnterRedisplayButtonText()
                blurEnterRedisplayButtonText = blur.getEnterRedisplayButtonText();
                // read blur.getEnterRedisplayMessage2()
                blurEnterRedisplayMessage2 = blur.getEnterRedisplayMessage2();
                // read blur.getExpiredAtLabel()
                blurExpiredAtLabel = blur.getExpiredAtLabel();
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                LiveData<String> blurBlurTitle = null;
                if (blur != null) {
                    // read blur.getBlurTitle()
                    blurBlurTitle = blur.getBlurTitle();
                }
                // Switches the observer for id 0 to the current LiveData, or removes it when the
                // value is null, so a replaced blur item stops driving this view.
                updateLiveDataRegistration(0, blurBlurTitle);
                if (blurBlurTitle != null) {
                    blurBlurTitleValue = blurBlurTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                LiveData<Boolean> blurMirrorButtonFlg = null;
                if (blur != null) {
                    // read blur.getMirrorButtonFlg()
                    blurMirrorButtonFlg = blur.getMirrorButtonFlg();
                }
                updateLiveDataRegistration(1, blurMirrorButtonFlg);
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // mirror button.
                boolean blurMirrorButtonFlgValue = ViewDataBinding.safeUnbox(blurMirrorButtonFlg != null ? blurMirrorButtonFlg.getValue() : null);
                if ((dirtyFlags & 0xa02L) != 0) {
                    if (blurMirrorButtonFlgValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // blur.getMirrorButtonFlg() ? View.VISIBLE : View.GONE
                mirrorButtonVisibility = blurMirrorButtonFlgValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                LiveData<Boolean> blurEnterRedisplayBlurFlg = null;
                if (blur != null) {
                    // read blur.getEnterRedisplayBlurFlg()
                    blurEnterRedisplayBlurFlg = blur.getEnterRedisplayBlurFlg();
                }
                updateLiveDataRegistration(2, blurEnterRedisplayBlurFlg);
                // As with the mirror flag, a missing or null value becomes false and leaves the
                // enter-redisplay overlay GONE.
                boolean blurEnterRedisplayBlurFlgValue = ViewDataBinding.safeUnbox(blurEnterRedisplayBlurFlg != null ? blurEnterRedisplayBlurFlg.getValue() : null);
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (blurEnterRedisplayBlurFlgValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // blur.getEnterRedisplayBlurFlg() ? View.VISIBLE : View.GONE
                enterRedisplayBlurVisibility = blurEnterRedisplayBlurFlgValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                LiveData<Integer> blurBlurMarkResId = null;
                if (blur != null) {
                    // read blur.getBlurMarkResId()
                    blurBlurMarkResId = blur.getBlurMarkResId();
                }
                updateLiveDataRegistration(3, blurBlurMarkResId);
                // The resource id stays null when the LiveData is missing or empty, and that null
                // is passed on to BindingAdapters.setDrawable.
                if (blurBlurMarkResId != null) {
                    blurBlurMarkResIdValue = blurBlurMarkResId.getValue();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                LiveData<Boolean> blurNoneBlurFlg = null;
                if (blur != null) {
                    // read blur.getNoneBlurFlg()
                    blurNoneBlurFlg = blur.getNoneBlurFlg();
                }
                updateLiveDataRegistration(4, blurNoneBlurFlg);
                // The flag is inverted: true hides the whole blur root, while false or a null
                // value keeps it VISIBLE.
                boolean blurNoneBlurFlgValue = ViewDataBinding.safeUnbox(blurNoneBlurFlg != null ? blurNoneBlurFlg.getValue() : null);
                // blur.getNoneBlurFlg() ? View.GONE : View.VISIBLE
                blurRootVisibility = blurNoneBlurFlgValue ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xa10L) != 0) {
                    if (blurNoneBlurFlgValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                LiveData<String> blurBlurButtonText = null;
                if (blur != null) {
                    // read blur.getBlurButtonText()
                    blurBlurButtonText = blur.getBlurButtonText();
                }
                updateLiveDataRegistration(5, blurBlurButtonText);
                if (blurBlurButtonText != null) {
                    blurBlurButtonTextValue = blurBlurButtonText.getValue();
                }
                // Only a null text hides the button; any non-null string, empty or not, leaves it
                // VISIBLE.
                boolean blurBlurButtonTextNull = blurBlurButtonTextValue == null;
                // blur.getBlurButtonText() == null ? View.GONE : View.VISIBLE
                blurButtonVisibility = blurBlurButtonTextNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xa20L) != 0) {
                    if (blurBlurButtonTextNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                LiveData<String> blurExpiredAt = null;
                if (blur != null) {
                    // read blur.getExpiredAt()
                    blurExpiredAt = blur.getExpiredAt();
                }
                updateLiveDataRegistration(6, blurExpiredAt);
                if (blurExpiredAt != null) {
                    blurExpiredAtValue = blurExpiredAt.getValue();
                }
                // A null expiry value hides the whole blurExpiredRoot container, including its
                // label, and not just the value text.
                boolean blurExpiredAtNull = blurExpiredAtValue == null;
                // blur.getExpiredAt() == null ? View.GONE : View.VISIBLE
                blurExpiredRootVisibility = blurExpiredAtNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xa40L) != 0) {
                    if (blurExpiredAtNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                LiveData<String> blurBlurMessage = null;
                if (blur != null) {
                    // read blur.getBlurMessage()
                    blurBlurMessage = blur.getBlurMessage();
                }
                updateLiveDataRegistration(7, blurBlurMessage);
                if (blurBlurMessage != null) {
                    blurBlurMessageValue = blurBlurMessage.getValue();
                }
            }
        }
        // Runs when the view model changed (0x400) or on the initial pass. With a null view model
        // the text color stays 0, which is fully transparent, and the background stays null.
        if ((dirtyFlags & 0xc00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.setButtonTextColor()
                    viewModelButtonTextColor = viewModel.setButtonTextColor();
                    // read viewModel.setButtonBackground()
                    viewModelButtonBackground = viewModel.setButtonBackground();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Both buttons get the same Drawable object and the same color, so the two buttons
            // always look alike.
            this.blurButton.setBackground(viewModelButtonBackground);
            this.blurButton.setTextColor(viewModelButtonTextColor);
            this.enterRedisplayButton.setBackground(viewModelButtonBackground);
            this.enterRedisplayButton.setTextColor(viewModelButtonTextColor);
        }
        // Listeners are attached only on the initial pass. They read mTicketPage and mViewModel at
        // click time, so later variable changes need no new listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            this.blurButton.setOnClickListener(mCallback10);
            this.enterRedisplayButton.setOnClickListener(mCallback12);
            this.mirrorButton.setOnClickListener(mCallback11);
        }
        // From here on, each view is written only under the same mask that computed its value, so
        // views whose sources did not change are left untouched.
        if ((dirtyFlags & 0xa20L) != 0) {
            TextViewBindingAdapter.setText(this.blurButton, blurBlurButtonTextValue);
            this.blurButton.setVisibility(blurButtonVisibility);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // Both writes use the same mask (0xa40), so the expiry text and the visibility of its
            // container always change together.
            TextViewBindingAdapter.setText(this.blurExpiredAt, blurExpiredAtValue);
            this.blurExpiredRoot.setVisibility(blurExpiredRootVisibility);
        }
        // Writes the four unobserved blur texts under the blur or initial bits only, matching the
        // point where they were read.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.blurExpiredTitle, blurExpiredAtLabel);
            TextViewBindingAdapter.setText(this.enterRedisplayButton, blurEnterRedisplayButtonText);
            TextViewBindingAdapter.setText(this.enterRedisplayMessage1, blurEnterRedisplayMessage1);
            TextViewBindingAdapter.setText(this.enterRedisplayMessage2, blurEnterRedisplayMessage2);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            BindingAdapters.setDrawable(this.blurMark, blurBlurMarkResIdValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.blurMessage, blurBlurMessageValue);
        }
        // Writes every ticket-page choice together, because all of them come from the same two
        // values.
        if ((dirtyFlags & 0x900L) != 0) {
            this.blurRoot.setBackground(blurRootBackground);
            BindingAdapters.bindTextSize(this.blurTitle, blurTitleTextSize);
            this.enterRedisplayBlur.setBackground(enterRedisplayBlurBackground);
            BindingAdapters.bindTopMargin(this.enterRedisplayMessage1, enterRedisplayMessage1TopMargin);
            BindingAdapters.bindTextSize(this.enterRedisplayMessage2, enterRedisplayMessage2TextSize);
        }
        // Visibility is applied separately from the background because it comes from the blur
        // item's noneBlurFlg rather than from the ticket page.
        if ((dirtyFlags & 0xa10L) != 0) {
            this.blurRoot.setVisibility(blurRootVisibility);
        }
        // The blur title text comes from the blur item, while its text size comes from the ticket
        // page in the 0x900 block.
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.blurTitle, blurBlurTitleValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.enterRedisplayBlur.setVisibility(enterRedisplayBlurVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.mirrorButton.setVisibility(mirrorButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the blur button and case 2 the mirror button. Both need a view model and a
        // ticket page, and a click with either one missing does nothing. Each case reads the
        // current fields, not the values from the last bind.
        switch (sourceId) {
            case 1: {
                // viewModel.onBlurButtonClick(ticketPage.id)
                TicketPageViewItem ticketPage = mTicketPage;
                // Typed as the base view model, so onBlurButtonClick and onMirrorButtonClick are
                // reachable through that type; they receive the page's id.
                TicketPageBaseViewModel viewModel = mViewModel;
                if (viewModel != null && ticketPage != null) {
                    viewModel.onBlurButtonClick(ticketPage.getId());
                }
                break;
            }
            case 2: {
                // viewModel.onMirrorButtonClick(ticketPage.id)
                TicketPageViewItem ticketPage = mTicketPage;
                TicketPageBaseViewModel viewModel = mViewModel;
                if (viewModel != null && ticketPage != null) {
                    viewModel.onMirrorButtonClick(ticketPage.getId());
                }
                break;
            }
            case 3: {
                // viewModel.onEnterRedisplayButton()
                TicketPageViewModel viewModel = mViewModel;
                // The enter-redisplay button needs only the view model, because it passes no page
                // id.
                if (viewModel != null) {
                    viewModel.onEnterRedisplayButton();
                }
                break;
            }
        }
    }
    // Listeners
    private final View.OnClickListener mCallback11;
    /**
     * Created once in the constructor and never replaced; each one carries the source id that
     * selects its case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blur.blurTitle
        flag 1 (0x2L): blur.mirrorButtonFlg
        flag 2 (0x4L): blur.enterRedisplayBlurFlg
        flag 3 (0x8L): blur.blurMarkResId
        flag 4 (0x10L): blur.noneBlurFlg
        flag 5 (0x20L): blur.blurButtonText
        flag 6 (0x40L): blur.expiredAt
        flag 7 (0x80L): blur.blurMessage
        flag 8 (0x100L): ticketPage
        flag 9 (0x200L): blur
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
