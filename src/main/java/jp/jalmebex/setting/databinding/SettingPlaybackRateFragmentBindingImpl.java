/*
 * Binds the playback-rate settings screen: a root LinearLayout, a RecyclerView handed to the base
 * class, and an included toolbar binding that receives a title string and the controller. Setters
 * and invalidateAll record changes as bits in mDirtyFlags and schedule a rebind. executeBindings
 * later takes and clears those bits and pushes only what they select into the toolbar. It then
 * runs the toolbar's own pending bindings. Bit 0x1 marks the controller and bit 0x2 marks a full
 * refresh.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.R;

public class SettingPlaybackRateFragmentBindingImpl extends SettingPlaybackRateFragmentBinding  {

    /**
     * Slot 0, the root, holds one include: the toolbar_setting layout, placed in slot 1 of the
     * three-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_setting"},
            new int[] {1},
            new int[] {R.layout.toolbar_setting});
        // Maps the RecyclerView's id to slot 2, where the constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playback_rate_recyclerview, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final jp.jalmebex.setting.databinding.ToolbarSettingBinding toolbarSetting;

    public SettingPlaybackRateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-element array: root in slot 0, toolbar
        // binding in slot 1, RecyclerView in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingPlaybackRateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view; setRootTag below then attaches this binding to the root
        // so it can be found from the view.
        this.rootLayout.setTag(null);
        this.toolbarSetting = (jp.jalmebex.setting.databinding.ToolbarSettingBinding) bindings[1];
        // Registers the toolbar binding as contained by this one.
        setContainedBinding(this.toolbarSetting);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings reads the
        // title and pushes the controller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough, because the controller check in
                // executeBindings tests mask 0x3 and so also fires on a full refresh.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own bindings rerun when executeBindingsOn reaches
        // it.
        toolbarSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; otherwise the answer depends on the toolbar
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the controller variable exists in this layout; any other id returns false and
        // changes nothing.
        if (BR.controller == variableId) {
            setController((jp.jalmebex.setting.toolbar.SettingToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable jp.jalmebex.setting.toolbar.SettingToolbarController Controller) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new value into its local copy.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        // Schedules executeBindings instead of running it now, so several setter calls fold into
        // one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's bindings follow the same lifecycle owner.
        toolbarSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
        // again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxToolbarSettingToolbarTitleAndroidStringLabelPlaybackSpeed = null;
        jp.jalmebex.setting.toolbar.SettingToolbarController controller = mController;

        // The title string is resolved only on a full refresh; a controller-only change (flags
        // 0x1) leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0) {



                // read @string/label_playback_speed
                androidxDatabindingViewDataBindingSafeUnboxToolbarSettingToolbarTitleAndroidStringLabelPlaybackSpeed = getRoot().getResources().getString(R.string.label_playback_speed);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarSetting.setToolbarTitle(androidxDatabindingViewDataBindingSafeUnboxToolbarSettingToolbarTitleAndroidStringLabelPlaybackSpeed);
        }
        // Example: flags 0x1 after setController give 0x1 & 0x3 = 1, so the controller is pushed.
        // Flags 0x2 after invalidateAll also pass this test.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarSetting.setController(controller);
        }
        // Runs the toolbar's pending bindings now, after its title and controller were set above,
        // so both show in the same pass.
        executeBindingsOn(toolbarSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
