/*
 * Concrete binding for the player bitrate settings screen. It finds the root LinearLayout, the
 * rendition RecyclerView and the included toolbar binding, then keeps the toolbar's title and
 * controller in step with this binding. Changes are recorded as bits in mDirtyFlags: 0x1 for the
 * controller and 0x2 for a full refresh. They are applied in executeBindings, which ends by
 * running the toolbar's own bindings.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.R;

public class SettingPlayerBitrateFragmentBindingImpl extends SettingPlayerBitrateFragmentBinding  {

    /**
     * The toolbar_setting include sits under the root in slot 0 and fills slot 1 of three.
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
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 receives the view with id rendition_recyclerview, which is passed to the base
        // constructor.
        sViewsWithIds.put(R.id.rendition_recyclerview, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final jp.jalmebex.setting.databinding.ToolbarSettingBinding toolbarSetting;

    public SettingPlayerBitrateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingPlayerBitrateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarSetting = (jp.jalmebex.setting.databinding.ToolbarSettingBinding) bindings[1];
        // Ties the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarSetting);
        setRootTag(root);
        // Starts with a full refresh (flags 0x2), so the quality title and the controller reach
        // the toolbar on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x2 covers the controller too, since its check
                // uses mask 0x3.
                mDirtyFlags = 0x2L;
        }
        toolbarSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave all state unchanged.
        if (BR.controller == variableId) {
            setController((jp.jalmebex.setting.toolbar.SettingToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable jp.jalmebex.setting.toolbar.SettingToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // OR keeps bits already pending; for example, 0x2 | 0x1 = 0x3 when the controller is
            // set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a setter called later flags its work
        // for a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxToolbarSettingToolbarTitleAndroidStringLabelQuality = null;
        jp.jalmebex.setting.toolbar.SettingToolbarController controller = mController;

        // The quality label is read from resources only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {



                // read @string/label_quality
                androidxDatabindingViewDataBindingSafeUnboxToolbarSettingToolbarTitleAndroidStringLabelQuality = getRoot().getResources().getString(R.string.label_quality);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarSetting.setToolbarTitle(androidxDatabindingViewDataBindingSafeUnboxToolbarSettingToolbarTitleAndroidStringLabelQuality);
        }
        // Fires for 0x1 (controller set) and for 0x2 (full refresh); for example, 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarSetting.setController(controller);
        }
        // Applies the title and controller just set to the toolbar's views within this same pass.
        executeBindingsOn(toolbarSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
