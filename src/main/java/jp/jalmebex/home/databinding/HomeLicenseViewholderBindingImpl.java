/*
 * Implements the license view holder binding for a layout with no variables. It locates the root
 * ConstraintLayout and the two image views, then has nothing to bind. The dirty flag only records
 * that a pass is due, and executeBindings just clears it.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;

public class HomeLicenseViewholderBindingImpl extends HomeLicenseViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two image views are found by resource id and placed in slots 1 and 2; the root takes
        // slot 0, which accounts for the three slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_jasrac_image_view, 1);
        sViewsWithIds.put(R.id.account_nextone_image_view, 2);
    }

    /**
     * Bit 0x1 means a pass is pending; the starting value -1 keeps hasPendingBindings true until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeLicenseViewholderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }

    private HomeLicenseViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );

        // initialize components
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flag because no values are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing outside can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flag is cleared, hasPendingBindings returns false until invalidateAll is
            // called again.
            mDirtyFlags = 0;
        }
    }
}
