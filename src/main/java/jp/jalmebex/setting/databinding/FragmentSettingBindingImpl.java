/*
 * Binds a settings screen layout to a SettingViewModel.State and a SettingToolbarController, and
 * passes binding work on to eighteen nested item and toolbar bindings. Setters and child-change
 * callbacks do not touch views. They record pending work as bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits in one step and writes only
 * the view groups whose bits are set: 0x8000 (from invalidateAll) writes the fixed titles and
 * labels, 0x2000 (state) rereads every state value, and 0x4000 (controller) hands the controller
 * to the toolbar. Each pass ends by running every nested binding so it renders the values just
 * given to it.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.R;
import jp.jalmebex.setting.SettingViewModel;

/**
 * The view fields filled here (backgroundPlayLabel, itemSwitch, the layout* bindings,
 * settingToolbar) and mState/mController are not declared in this class; they come from its
 * superclass chain.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Tells mapBindings which included layouts sit inside which parent slot, so a nested binding
     * is created for each of them; it is sized for the 24 slots of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding tag, mapped by id to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 0 (the root LinearLayout) holds a single include, the toolbar, whose binding lands
        // in slot 5.
        sIncludes.setIncludes(0, new String[]{"toolbar_setting"}, new int[]{5}, new int[]{R.layout.toolbar_setting});
        // Slot 1 (the inner LinearLayout) holds seventeen includes in layout order. The three
        // arrays are parallel, so include k uses the k-th name, lands in slot 6+k and inflates the
        // k-th R.layout. For example, the fourth entry is a switch item in slot 9, which the
        // constructor casts to LayoutItemSwitchBinding. Changing one array without the others
        // would make a constructor cast fail.
        sIncludes.setIncludes(1, new String[]{"layout_item_label", "layout_item_selectable", "layout_item_selectable", "layout_item_switch", "layout_item_selectable", "layout_item_label", "layout_item_switch", "layout_item_selectable", "layout_item_label", "layout_item_label", "layout_item_selectable", "layout_item_switch", "layout_item_switch", "layout_item_delete_icon", "layout_item_selectable", "layout_item_label", "layout_item_delete_icon"},
                new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
                new int[]{R.layout.layout_item_label, R.layout.layout_item_selectable, R.layout.layout_item_selectable,
                        R.layout.layout_item_switch, R.layout.layout_item_selectable, R.layout.layout_item_label, R.layout.layout_item_switch,
                        R.layout.layout_item_selectable, R.layout.layout_item_label, R.layout.layout_item_label,
                        R.layout.layout_item_selectable, R.layout.layout_item_switch, R.layout.layout_item_switch,
                        R.layout.layout_item_delete_icon, R.layout.layout_item_selectable, R.layout.layout_item_label, R.layout.layout_item_delete_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id layout_switch_background_play is stored in slot 23, which the
        // constructor passes to the superclass as a ConstraintLayout.
        sViewsWithIds.put(R.id.layout_switch_background_play, 23);
    }

    /**
     * Root (slot 0) and inner (slot 1) LinearLayouts are kept here only so their tags can be
     * cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Label item bindings from slots 6, 11, 14, 15 and 21. They only receive fixed titles. Unlike
     * the thirteen children passed to the superclass, onFieldChange has no case for them.
     */
    @Nullable
    private final LayoutItemLabelBinding mboundView11;
    @Nullable
    private final LayoutItemLabelBinding mboundView12;
    @Nullable
    private final LayoutItemLabelBinding mboundView13;
    @Nullable
    private final LayoutItemLabelBinding mboundView14;
    @Nullable
    private final LayoutItemLabelBinding mboundView15;
    /**
     * Text view from slot 3 that receives the background-playback description text on a full
     * refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Pending-work bit set: 0x1 to 0x1000 mark a changed child binding, 0x2000 a new state, 0x4000
     * a new controller, and 0x8000 a full refresh. Every read and write happens inside
     * synchronized(this). The starting value of -1 is replaced by 0x8000 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns 24 slots holding the views and
        // nested bindings described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Passes 13 as the local field count, one for each of the thirteen child bindings handed
        // over here; onFieldChange maps each id from 0 to 12 to one of them. The slot indexes must
        // match the layout maps above, or the casts fail.
        super(bindingComponent, root, 13
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
                , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[20]
                , (jp.jalmebex.setting.databinding.LayoutItemDeleteIconBinding) bindings[19]
                , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[10]
                , (jp.jalmebex.setting.databinding.LayoutItemDeleteIconBinding) bindings[22]
                , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[16]
                , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[13]
                , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[8]
                , (jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) bindings[9]
                , (jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) bindings[18]
                , (jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) bindings[17]
                , (jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) bindings[12]
                , (jp.jalmebex.setting.databinding.ToolbarSettingBinding) bindings[5]
        );
        // Once mapBindings has used the binding tags on these views, the tags are reset to null.
        this.backgroundPlayLabel.setTag(null);
        this.itemSwitch.setTag(null);
        // Registers each child as contained by this binding, so a child's rebind is carried out as
        // part of this binding's pass instead of on its own.
        setContainedBinding(this.layoutDownloadDeviceControl);
        setContainedBinding(this.layoutSelectableAllDelete);
        setContainedBinding(this.layoutSelectableClosedCaption);
        setContainedBinding(this.layoutSelectableDeleteSearchResult);
        setContainedBinding(this.layoutSelectableDownloadBitrate);
        setContainedBinding(this.layoutSelectableMessage);
        setContainedBinding(this.layoutSelectablePlaybackRate);
        setContainedBinding(this.layoutSelectablePlayerBitrate);
        setContainedBinding(this.layoutSwitchContinuousPlay);
        setContainedBinding(this.layoutSwitchDeleteWatched);
        setContainedBinding(this.layoutSwitchOnlyWifi);
        setContainedBinding(this.layoutSwitchPermitPush);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.jalmebex.setting.databinding.LayoutItemLabelBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.jalmebex.setting.databinding.LayoutItemLabelBinding) bindings[11];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (jp.jalmebex.setting.databinding.LayoutItemLabelBinding) bindings[14];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (jp.jalmebex.setting.databinding.LayoutItemLabelBinding) bindings[15];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (jp.jalmebex.setting.databinding.LayoutItemLabelBinding) bindings[21];
        setContainedBinding(this.mboundView15);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.settingToolbar);
        // Stores this binding as the root view's tag, so a later bind on the same view finds the
        // existing binding.
        setRootTag(root);
        // This call comes last, after every field is assigned, because invalidateAll calls into
        // each child binding; it schedules the first full pass.
        invalidateAll();
    }

    /**
     * Marks a full refresh. The flag set is overwritten with 0x8000 rather than ORed, because that
     * bit alone makes executeBindings redo the fixed texts, reread the state and reapply the
     * controller.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        // Each child is invalidated as well, so it redraws everything when executeBindingsOn
        // reaches it; a single rebind is then requested for the whole tree.
        settingToolbar.invalidateAll();
        mboundView11.invalidateAll();
        layoutSelectablePlayerBitrate.invalidateAll();
        layoutSelectablePlaybackRate.invalidateAll();
        layoutSwitchContinuousPlay.invalidateAll();
        layoutSelectableClosedCaption.invalidateAll();
        mboundView12.invalidateAll();
        layoutSwitchPermitPush.invalidateAll();
        layoutSelectableMessage.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        layoutSelectableDownloadBitrate.invalidateAll();
        layoutSwitchOnlyWifi.invalidateAll();
        layoutSwitchDeleteWatched.invalidateAll();
        layoutSelectableAllDelete.invalidateAll();
        layoutDownloadDeviceControl.invalidateAll();
        mboundView15.invalidateAll();
        layoutSelectableDeleteSearchResult.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has unhandled bits, or if any of the eighteen children still
     * has pending work; the children are checked in the same order executeBindings runs them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because setters called on other threads may write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that reports pending work; the children further down are not
        // queried.
        if (settingToolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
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
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (layoutSwitchPermitPush.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectableMessage.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectableDownloadBitrate.hasPendingBindings()) {
            return true;
        }
        if (layoutSwitchOnlyWifi.hasPendingBindings()) {
            return true;
        }
        if (layoutSwitchDeleteWatched.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectableAllDelete.hasPendingBindings()) {
            return true;
        }
        if (layoutDownloadDeviceControl.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectableDeleteSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic variable entry point. Only BR.state and BR.controller are recognised. Any other id
     * changes nothing and returns false. A value of the wrong type fails its cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((SettingViewModel.State) variable);
        } else if (BR.controller == variableId) {
            setController((jp.jalmebex.setting.toolbar.SettingToolbarController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the state, which may be null, and schedules a reread of every state value. No
     * equality check is made, so setting the same object again still causes a full reread.
     */
    @Override
    public void setState(@Nullable SettingViewModel.State State) {
        this.mState = State;
        synchronized (this) {
            // OR keeps any bits already pending, such as a full refresh that has not run yet.
            mDirtyFlags |= 0x2000L;
        }
        // Observers of this binding hear about the state change before the rebind is scheduled.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * Follows the same pattern as setState with bit 0x4000; in executeBindings only the toolbar
     * binding receives the controller.
     */
    @Override
    public void setController(@Nullable jp.jalmebex.setting.toolbar.SettingToolbarController Controller) {
        this.mController = Controller;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    /**
     * Gives the owner to every child too, so observable data inside the nested layouts follows the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingToolbar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        layoutSelectablePlayerBitrate.setLifecycleOwner(lifecycleOwner);
        layoutSelectablePlaybackRate.setLifecycleOwner(lifecycleOwner);
        layoutSwitchContinuousPlay.setLifecycleOwner(lifecycleOwner);
        layoutSelectableClosedCaption.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        layoutSwitchPermitPush.setLifecycleOwner(lifecycleOwner);
        layoutSelectableMessage.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        layoutSelectableDownloadBitrate.setLifecycleOwner(lifecycleOwner);
        layoutSwitchOnlyWifi.setLifecycleOwner(lifecycleOwner);
        layoutSwitchDeleteWatched.setLifecycleOwner(lifecycleOwner);
        layoutSelectableAllDelete.setLifecycleOwner(lifecycleOwner);
        layoutDownloadDeviceControl.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        layoutSelectableDeleteSearchResult.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed child binding reports a change. localFieldId (0 to 12) selects the
     * child, and each handler sets bit 1 << localFieldId; for example, id 7 (the toolbar) sets
     * 0x80. Returning true asks for a rebind, while an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutSelectablePlayerBitrate((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 1:
                return onChangeLayoutSwitchDeleteWatched((jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) object, fieldId);
            case 2:
                return onChangeLayoutSwitchContinuousPlay((jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) object, fieldId);
            case 3:
                return onChangeLayoutSelectablePlaybackRate((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 4:
                return onChangeLayoutSelectableMessage((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 5:
                return onChangeLayoutSelectableClosedCaption((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 6:
                return onChangeLayoutSelectableDeleteSearchResult((jp.jalmebex.setting.databinding.LayoutItemDeleteIconBinding) object, fieldId);
            case 7:
                return onChangeSettingToolbar((jp.jalmebex.setting.databinding.ToolbarSettingBinding) object, fieldId);
            case 8:
                return onChangeLayoutSwitchPermitPush((jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) object, fieldId);
            case 9:
                return onChangeLayoutSwitchOnlyWifi((jp.jalmebex.setting.databinding.LayoutItemSwitchBinding) object, fieldId);
            case 10:
                return onChangeLayoutSelectableDownloadBitrate((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 11:
                return onChangeLayoutDownloadDeviceControl((jp.jalmebex.setting.databinding.LayoutItemSelectableBinding) object, fieldId);
            case 12:
                return onChangeLayoutSelectableAllDelete((jp.jalmebex.setting.databinding.LayoutItemDeleteIconBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (BR._all) counts; any narrower property id returns false. The
     * bit makes hasPendingBindings return true and lets a pass run, and the child itself is
     * redrawn by executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeLayoutSelectablePlayerBitrate(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectablePlayerBitrate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSwitchDeleteWatched(jp.jalmebex.setting.databinding.LayoutItemSwitchBinding LayoutSwitchDeleteWatched, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSwitchContinuousPlay(jp.jalmebex.setting.databinding.LayoutItemSwitchBinding LayoutSwitchContinuousPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSelectablePlaybackRate(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectablePlaybackRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSelectableMessage(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectableMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSelectableClosedCaption(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectableClosedCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSelectableDeleteSearchResult(jp.jalmebex.setting.databinding.LayoutItemDeleteIconBinding LayoutSelectableDeleteSearchResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingToolbar(jp.jalmebex.setting.databinding.ToolbarSettingBinding SettingToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSwitchPermitPush(jp.jalmebex.setting.databinding.LayoutItemSwitchBinding LayoutSwitchPermitPush, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSwitchOnlyWifi(jp.jalmebex.setting.databinding.LayoutItemSwitchBinding LayoutSwitchOnlyWifi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSelectableDownloadBitrate(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutSelectableDownloadBitrate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutDownloadDeviceControl(jp.jalmebex.setting.databinding.LayoutItemSelectableBinding LayoutDownloadDeviceControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the last observed child; bit 0x1000 is the highest child bit, just below the 0x2000
     * state bit.
     */
    private boolean onChangeLayoutSelectableAllDelete(jp.jalmebex.setting.databinding.LayoutItemDeleteIconBinding LayoutSelectableAllDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending work in three groups, each guarded by its own mask, and then runs every
     * child binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setter that runs while this pass
        // writes views sets fresh bits for the next pass, and those bits are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once per pass. If state is null, every value keeps
        // its default: switches show unchecked, value texts are null, and every visibility tied to
        // state is false.
        jp.jalmebex.setting.SettingViewModel.State state = mState;
        boolean stateIsValidBackgroundPlay = false;
        boolean stateIsLoggedIn = false;
        java.lang.String stateDownloadBitrate = null;
        java.lang.String stateClosedCaption = null;
        boolean stateIsDownloadSupported = false;
        boolean stateIsValidContinuousPlay = false;
        java.lang.String statePlaybackRate = null;
        java.lang.String statePlayerBitrate = null;
        boolean stateIsValidWifiOnly = false;
        boolean stateCanAutoDeleteWatched = false;
        boolean stateIsPermitPush = false;
        jp.jalmebex.setting.toolbar.SettingToolbarController controller = mController;

        // 0xa000 is the state bit 0x2000 plus the full-refresh bit 0x8000, so state is reread both
        // after setState and after invalidateAll. After setState alone, 0x2000 & 0xa000 = 0x2000
        // and the branch runs. After setController alone, 0x4000 & 0xa000 = 0 and it is skipped.
        long dirtyFlagsState = dirtyFlags & 0xa000L;
        if (dirtyFlagsState != 0) {



            if (state != null) {
                // read state.isValidBackgroundPlay()
                stateIsValidBackgroundPlay = state.isValidBackgroundPlay();
                // read state.isLoggedIn()
                stateIsLoggedIn = state.isLoggedIn();
                // read state.downloadBitrate
                stateDownloadBitrate = state.getDownloadBitrate();
                // read state.closedCaption
                stateClosedCaption = state.getClosedCaption();
                // read state.isDownloadSupported()
                stateIsDownloadSupported = state.isDownloadSupported();
                // read state.isValidContinuousPlay()
                stateIsValidContinuousPlay = state.isValidContinuousPlay();
                // read state.playbackRate
                statePlaybackRate = state.getPlaybackRate();
                // read state.playerBitrate
                statePlayerBitrate = state.getPlayerBitrate();
                // read state.isValidWifiOnly()
                stateIsValidWifiOnly = state.isValidWifiOnly();
                // read state.canAutoDeleteWatched
                stateCanAutoDeleteWatched = state.getCanAutoDeleteWatched();
                // read state.isPermitPush()
                stateIsPermitPush = state.isPermitPush();
            }


        }

        // Fixed titles, labels and enabled flags depend on no variable, so they are written only
        // on a full refresh; a pass started by setState alone (0x2000) skips this block.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backgroundPlayLabel, backgroundPlayLabel.getResources().getString(R.string.label_background_playback));
            this.layoutDownloadDeviceControl.setEnabled(true);
            this.layoutDownloadDeviceControl.setTitle(getRoot().getResources().getString(R.string.label_download_device_control));
            this.layoutSelectableAllDelete.setTitle(getRoot().getResources().getString(R.string.label_delete_download));
            this.layoutSelectableClosedCaption.setEnabled(true);
            this.layoutSelectableClosedCaption.setTitle(getRoot().getResources().getString(R.string.label_closed_caption));
            this.layoutSelectableDeleteSearchResult.setTitle(getRoot().getResources().getString(R.string.label_delete_search));
            this.layoutSelectableDownloadBitrate.setEnabled(true);
            this.layoutSelectableDownloadBitrate.setTitle(getRoot().getResources().getString(R.string.label_quality));
            this.layoutSelectableMessage.setEnabled(true);
            this.layoutSelectableMessage.setTitle(getRoot().getResources().getString(R.string.label_message));
            this.layoutSelectablePlaybackRate.setEnabled(true);
            this.layoutSelectablePlaybackRate.setTitle(getRoot().getResources().getString(R.string.label_playback_speed));
            this.layoutSelectablePlayerBitrate.setEnabled(true);
            this.layoutSelectablePlayerBitrate.setTitle(getRoot().getResources().getString(R.string.label_quality));
            this.layoutSwitchContinuousPlay.setTitle(getRoot().getResources().getString(R.string.label_continuous_playback));
            // The delete-watched row is hidden here and no later branch changes its visibility,
            // but its switch value is still set from state further down.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutSwitchDeleteWatched.getRoot(), false);
            this.layoutSwitchDeleteWatched.setTitle(getRoot().getResources().getString(R.string.label_delete_watched));
            this.layoutSwitchOnlyWifi.setTitle(getRoot().getResources().getString(R.string.label_only_wifi));
            this.layoutSwitchPermitPush.setTitle(getRoot().getResources().getString(R.string.label_receive_push));
            mboundView11.setTitle(getRoot().getResources().getString(R.string.label_movie));
            mboundView12.setTitle(getRoot().getResources().getString(R.string.label_push));
            mboundView13.setTitle(getRoot().getResources().getString(R.string.label_playback));
            mboundView14.setTitle(getRoot().getResources().getString(R.string.label_download));
            mboundView15.setTitle(getRoot().getResources().getString(R.string.label_search));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(R.string.label_background_playback_content));
            this.settingToolbar.setToolbarTitle(getRoot().getResources().getString(R.string.label_setting));
        }

        // Reuses dirtyFlagsState, so the values are written under the same mask that governed
        // reading them above.
        if (dirtyFlagsState != 0) {

            CompoundButtonBindingAdapter.setChecked(this.itemSwitch, stateIsValidBackgroundPlay);
            // Login state shows or hides the device-control and message rows. Download support
            // shows or hides the delete-all, download-quality and Wi-Fi-only rows.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutDownloadDeviceControl.getRoot(), stateIsLoggedIn);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutSelectableAllDelete.getRoot(), stateIsDownloadSupported);
            this.layoutSelectableClosedCaption.setValue(stateClosedCaption);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutSelectableDownloadBitrate.getRoot(), stateIsDownloadSupported);
            this.layoutSelectableDownloadBitrate.setValue(stateDownloadBitrate);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutSelectableMessage.getRoot(), stateIsLoggedIn);
            this.layoutSelectablePlaybackRate.setValue(statePlaybackRate);
            this.layoutSelectablePlayerBitrate.setValue(statePlayerBitrate);
            this.layoutSwitchContinuousPlay.setSwitchChecked(stateIsValidContinuousPlay);
            this.layoutSwitchDeleteWatched.setSwitchChecked(stateCanAutoDeleteWatched);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutSwitchOnlyWifi.getRoot(), stateIsDownloadSupported);
            this.layoutSwitchOnlyWifi.setSwitchChecked(stateIsValidWifiOnly);
            this.layoutSwitchPermitPush.setSwitchChecked(stateIsPermitPush);
        }

        // 0xc000 covers the controller bit 0x4000 and the full-refresh bit 0x8000. Flags of 0x2000
        // from setState give 0x2000 & 0xc000 = 0, so the toolbar controller is not reassigned.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.settingToolbar.setController(controller);
        }

        // Children run after the parent has set their titles, values and controller, so they
        // render those new values in this same pass.
        executeBindingsOn(settingToolbar);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutSelectablePlayerBitrate);
        executeBindingsOn(layoutSelectablePlaybackRate);
        executeBindingsOn(layoutSwitchContinuousPlay);
        executeBindingsOn(layoutSelectableClosedCaption);
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutSwitchPermitPush);
        executeBindingsOn(layoutSelectableMessage);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(layoutSelectableDownloadBitrate);
        executeBindingsOn(layoutSwitchOnlyWifi);
        executeBindingsOn(layoutSwitchDeleteWatched);
        executeBindingsOn(layoutSelectableAllDelete);
        executeBindingsOn(layoutDownloadDeviceControl);
        executeBindingsOn(mboundView15);
        executeBindingsOn(layoutSelectableDeleteSearchResult);
    }
}
