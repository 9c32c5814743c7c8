/*
 * Concrete binding for the player settings dialog layout, which has one view and no variables. The
 * constructor puts that view into the container field, then invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings has nothing to copy into views, so it only clears
 * mDirtyFlags, and hasPendingBindings turns false after that first pass.
 */
package jp.jalmebex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class PlayerSettingDialogFragmentBindingImpl extends PlayerSettingDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PlayerSettingDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 covers only the root, which is the FragmentContainerView itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PlayerSettingDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[0]
        );
        this.playerSettingParentContainerView.setTag(null);
        setRootTag(root);
        // Invalidation comes after setRootTag, so the rebind it requests applies to a fully tagged
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is handled and nothing is stored; the result is true for any id or value
        // passed.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which
            // synchronize on the same object.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
