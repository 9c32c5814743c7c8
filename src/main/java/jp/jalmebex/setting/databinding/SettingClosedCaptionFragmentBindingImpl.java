/*
 * Concrete binding for the closed-caption settings screen: a LinearLayout root holding an included
 * toolbar layout and a RecyclerView. Bit 0x1 of mDirtyFlags marks a new controller and 0x2 marks a
 * full refresh. executeBindings passes the controller to the toolbar binding when either bit is
 * set, and sets the toolbar title from R.string.label_closed_caption only on a full refresh.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the toolbar binding,
 * and executeBindingsOn runs the toolbar's pending work at the end of each pass.
 */
package jp.jalmebex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.R;
import jp.jalmebex.setting.toolbar.SettingToolbarController;

public class SettingClosedCaptionFragmentBindingImpl extends SettingClosedCaptionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root LinearLayout, 1 for the toolbar_setting include placed
        // inside slot 0, and 2 for the RecyclerView found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_setting"},
            new int[] {1},
            new int[] {R.layout.toolbar_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closed_caption_recyclerview, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarSettingBinding toolbarSettingBinding;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingClosedCaptionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingClosedCaptionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.toolbarSettingBinding = (ToolbarSettingBinding) bindings[1];
        // setContainedBinding registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarSettingBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 opens both branches in executeBindings, since 0x2 & 0x3 and 0x2 & 0x2 are
                // both nonzero.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well, so its views refresh on the next pass even
        // when its inputs are unchanged.
        toolbarSettingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included toolbar has changes, so a caller that
        // checks this binding also sees those changes.
        if (toolbarSettingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((SettingToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            // A value that is not a SettingToolbarController fails the cast with
            // ClassCastException.
            return variableSet;
    }

    @Override
    public void setController(@Nullable SettingToolbarController controller) {
        this.mController = controller;
        synchronized(this) {
            // Only bit 0x1 is set, so a controller change does not look up the title string again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the toolbar's bindings the same lifecycle owner as this screen.
        toolbarSettingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingToolbarController controller = mController;
        // Example: after setController alone the flags are 0x1, and 0x1 & 0x3 passes while 0x1 &
        // 0x2 is 0, so only the controller reaches the toolbar and the title stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbarSettingBinding.setController(controller);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The title string is read from the root view's resources, so it matches the
            // configuration in effect at bind time.
            this.toolbarSettingBinding.setToolbarTitle(getRoot().getResources().getString(R.string.label_closed_caption));
        }
        // Runs the toolbar's pending bindings now, so the controller and title just set on it take
        // effect in this same pass.
        executeBindingsOn(toolbarSettingBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
