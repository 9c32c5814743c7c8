/*
 * Concrete binding for the player settings screen. It pulls the title, close button, divider and
 * four included row bindings out of the inflated ConstraintLayout. It then keeps the rows in step
 * with four bindable inputs: State fills the rows' values and the switch, and three Booleans
 * enable the closed-caption, playback-rate and bitrate rows. Each setter sets one bit of
 * mDirtyFlags and requests a rebind. executeBindings takes the bits, pushes only the matching
 * updates, then runs each row's own bindings. Bit 0x100 means a full refresh, which also loads the
 * four row titles from string resources.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.R;

public class SettingPlayerFragmentBindingImpl extends SettingPlayerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The root in slot 0 holds four includes in slots 1 to 4: bitrate, playback
        // rate, continuous-play switch and closed caption, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_item_selectable", "layout_item_selectable", "layout_item_switch", "layout_item_selectable"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_item_selectable,
                R.layout.layout_item_selectable,
                R.layout.layout_item_switch,
                R.layout.layout_item_selectable});
        // Plain views with ids go in slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close_image_button, 6);
        sViewsWithIds.put(R.id.title_divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields; onFieldChange maps their ids 0 to 3 to the four included rows.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[4]
            , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[2]
            , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[1]
            , (jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Marks each row binding as contained by this one.
        setContainedBinding(this.layoutSelectableClosedCaption);
        setContainedBinding(this.layoutSelectablePlaybackRate);
        setContainedBinding(this.layoutSelectablePlayerBitrate);
        setContainedBinding(this.layoutSwitchContinuousPlay);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100, so the first pass loads titles and
        // applies the state and enabled values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, because every mask tested in executeBindings includes it:
                // 0x140, 0x110, 0x120, 0x180 and 0x100.
                mDirtyFlags = 0x100L;
        }
        // The rows are invalidated too, so their own bindings rerun.
        layoutSelectablePlayerBitrate.invalidateAll();
        layoutSelectablePlaybackRate.invalidateAll();
        layoutSwitchContinuousPlay.invalidateAll();
        layoutSelectableClosedCaption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each row in turn; the first row with pending work
            // ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSelectablePlayerBitrate.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectablePlaybackRate.hasPendingBindings()) {
            return true;
        }
        if (layoutSwitchContinuousPlay.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectableClosedCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; an unknown id returns false and changes nothing.
        if (BR.enabledClosedCaption == variableId) {
            setEnabledClosedCaption((java.lang.Boolean) variable);
        }
        else if (BR.enabledPlaybackRate == variableId) {
            setEnabledPlaybackRate((java.lang.Boolean) variable);
        }
        else if (BR.state == variableId) {
            setState((jp.jalmebex.setting.dialog.PlayerSettingViewModel.State) variable);
        }
        else if (BR.enabledRendition == variableId) {
            setEnabledRendition((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnabledClosedCaption(@Nullable java.lang.Boolean EnabledClosedCaption) {
        this.mEnabledClosedCaption = EnabledClosedCaption;
        synchronized(this) {
            // Bit 0x10 is tested by mask 0x110, which updates only the closed-caption row's
            // enabled state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabledClosedCaption);
        super.requestRebind();
    }
    public void setEnabledPlaybackRate(@Nullable java.lang.Boolean EnabledPlaybackRate) {
        this.mEnabledPlaybackRate = EnabledPlaybackRate;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x120, which sets the playback-rate row's enabled state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabledPlaybackRate);
        super.requestRebind();
    }
    public void setState(@Nullable jp.jalmebex.setting.dialog.PlayerSettingViewModel.State State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x40 feeds mask 0x140, so all three row values and the switch are pushed again
            // from the new state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    public void setEnabledRendition(@Nullable java.lang.Boolean EnabledRendition) {
        this.mEnabledRendition = EnabledRendition;
        synchronized(this) {
            // Bit 0x80 feeds mask 0x180, which enables or disables the player bitrate row.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.enabledRendition);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to all four rows so they share this lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSelectablePlayerBitrate.setLifecycleOwner(lifecycleOwner);
        layoutSelectablePlaybackRate.setLifecycleOwner(lifecycleOwner);
        layoutSwitchContinuousPlay.setLifecycleOwner(lifecycleOwner);
        layoutSelectableClosedCaption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 select a row; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelectableClosedCaption((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSelectablePlayerBitrate((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSwitchContinuousPlay((jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSelectablePlaybackRate((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelectableClosedCaption(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectableClosedCaption, int fieldId) {
        // Only a change to all properties (BR._all) counts: it sets bit 0x1 and returns true,
        // while other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSelectablePlayerBitrate(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectablePlayerBitrate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as the closed-caption handler, setting bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the switch row, setting bit 0x4.
     */
    private boolean onChangeLayoutSwitchContinuousPlay(jp.jalmebex.setting.databinding.LayoutItemSwitchBinding LayoutSwitchContinuousPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the playback-rate row, setting bit 0x8.
     */
    private boolean onChangeLayoutSelectablePlaybackRate(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectablePlaybackRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear inside the lock; a setter that runs meanwhile sets fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once, so the whole pass works from one set of values.
        java.lang.Boolean enabledClosedCaption = mEnabledClosedCaption;
        java.lang.Boolean enabledPlaybackRate = mEnabledPlaybackRate;
        jp.jalmebex.setting.dialog.PlayerSettingViewModel.State state = mState;
        java.lang.Boolean enabledRendition = mEnabledRendition;
        java.lang.String stateValuePlaybackRate = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLayoutSwitchContinuousPlayTitleAndroidStringLabelContinuousPlayback = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLayoutSelectablePlaybackRateTitleAndroidStringLabelPlaybackSpeed = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLayoutSelectablePlayerBitrateTitleAndroidStringLabelQuality = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLayoutSelectableClosedCaptionTitleAndroidStringLabelClosedCaption = null;
        // Defaults used when state is null: the rows get null values and the switch is unchecked.
        boolean stateValueIsValidContinuousPlay = false;
        java.lang.String stateValueClosedCaption = null;
        java.lang.String stateValuePlayerBitrate = null;

        // 0x140 is the state bit 0x40 plus the full-refresh bit 0x100. For example, after setState
        // alone the flags are 0x40, 0x40 & 0x140 is nonzero, and the state is read.
        if ((dirtyFlags & 0x140L) != 0) {



                // A null state leaves the defaults above in place.
                if (state != null) {
                    // read state.isValidContinuousPlay
                    stateValueIsValidContinuousPlay = state.isValidContinuousPlay();
                    // read state.playbackRate
                    stateValuePlaybackRate = state.getPlaybackRate();
                    // read state.playerBitrate
                    stateValuePlayerBitrate = state.getPlayerBitrate();
                    // read state.closedCaption
                    stateValueClosedCaption = state.getClosedCaption();
                }
        }
        // Titles come from resources only on a full refresh, since no input changes them.
        if ((dirtyFlags & 0x100L) != 0) {



                // read @string/label_continuous_playback
                androidxDatabindingViewDataBindingSafeUnboxLayoutSwitchContinuousPlayTitleAndroidStringLabelContinuousPlayback = getRoot().getResources().getString(R.string.label_continuous_playback);



                // read @string/label_playback_speed
                androidxDatabindingViewDataBindingSafeUnboxLayoutSelectablePlaybackRateTitleAndroidStringLabelPlaybackSpeed = getRoot().getResources().getString(R.string.label_playback_speed);



                // read @string/label_quality
                androidxDatabindingViewDataBindingSafeUnboxLayoutSelectablePlayerBitrateTitleAndroidStringLabelQuality = getRoot().getResources().getString(R.string.label_quality);



                // read @string/label_closed_caption
                androidxDatabindingViewDataBindingSafeUnboxLayoutSelectableClosedCaptionTitleAndroidStringLabelClosedCaption = getRoot().getResources().getString(R.string.label_closed_caption);
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {

            // Runs even when state is null, so the rows then receive null values and the switch is
            // unchecked.
            this.layoutSelectableClosedCaption.setValue(stateValueClosedCaption);
            this.layoutSelectablePlaybackRate.setValue(stateValuePlaybackRate);
            this.layoutSelectablePlayerBitrate.setValue(stateValuePlayerBitrate);
            this.layoutSwitchContinuousPlay.setSwitchChecked(stateValueIsValidContinuousPlay);
        }
        // Example: setEnabledClosedCaption alone gives flags 0x10, and 0x10 & 0x110 = 0x10, so
        // this block runs, while the 0x140, 0x120 and 0x180 tests fail.
        if ((dirtyFlags & 0x110L) != 0) {

            // The Boolean is passed unchanged, null included.
            this.layoutSelectableClosedCaption.setEnabled(enabledClosedCaption);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.layoutSelectableClosedCaption.setTitle(androidxDatabindingViewDataBindingSafeUnboxLayoutSelectableClosedCaptionTitleAndroidStringLabelClosedCaption);
            this.layoutSelectablePlaybackRate.setTitle(androidxDatabindingViewDataBindingSafeUnboxLayoutSelectablePlaybackRateTitleAndroidStringLabelPlaybackSpeed);
            this.layoutSelectablePlayerBitrate.setTitle(androidxDatabindingViewDataBindingSafeUnboxLayoutSelectablePlayerBitrateTitleAndroidStringLabelQuality);
            this.layoutSwitchContinuousPlay.setTitle(androidxDatabindingViewDataBindingSafeUnboxLayoutSwitchContinuousPlayTitleAndroidStringLabelContinuousPlayback);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.layoutSelectablePlaybackRate.setEnabled(enabledPlaybackRate);
        }
        // enabledRendition drives the player bitrate row.
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutSelectablePlayerBitrate.setEnabled(enabledRendition);
        }
        // Rows run their pending bindings after receiving this pass's values, so the changes reach
        // their views now.
        executeBindingsOn(layoutSelectablePlayerBitrate);
        executeBindingsOn(layoutSelectablePlaybackRate);
        executeBindingsOn(layoutSwitchContinuousPlay);
        executeBindingsOn(layoutSelectableClosedCaption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSelectableClosedCaption
        flag 1 (0x2L): layoutSelectablePlayerBitrate
        flag 2 (0x4L): layoutSwitchContinuousPlay
        flag 3 (0x8L): layoutSelectablePlaybackRate
        flag 4 (0x10L): enabledClosedCaption
        flag 5 (0x20L): enabledPlaybackRate
        flag 6 (0x40L): state
        flag 7 (0x80L): enabledRendition
        flag 8 (0x100L): null
    flag mapping end*/
}
