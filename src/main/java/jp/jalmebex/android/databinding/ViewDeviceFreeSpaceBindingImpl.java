/*
 * Connects a layout whose root is a ConstraintLayout to seven child views found by id, with no
 * data variables to bind. The public constructor lets mapBindings fill an eight-slot array, with
 * slot 0 for the root and slots 1 to 7 taken from sViewsWithIds; the private constructor then
 * casts each slot and keeps the root. The mDirtyFlags field ties invalidateAll, hasPendingBindings
 * and executeBindings together: invalidation marks the binding dirty and asks for a rebind, and
 * the rebind only clears the flag because no expressions exist.
 */
package jp.jalmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.android.R;

public class ViewDeviceFreeSpaceBindingImpl extends ViewDeviceFreeSpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot that mapBindings fills with that view, so every slot
        // number here must stay below the count of 8 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_free_space_title, 1);
        sViewsWithIds.put(R.id.device_free_space_progressbar, 2);
        sViewsWithIds.put(R.id.device_free_space_use_box_view, 3);
        sViewsWithIds.put(R.id.device_free_space_use_text, 4);
        sViewsWithIds.put(R.id.device_free_space_jalmebex_box_view, 5);
        sViewsWithIds.put(R.id.device_free_space_jalmebex_text, 6);
        sViewsWithIds.put(R.id.device_free_space_box_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDeviceFreeSpaceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDeviceFreeSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view that is not of the class it is cast to, construction throws
        // ClassCastException; for example, slot 7 (device_free_space_box_view) must hold a View.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. The field starts at all
                // ones and the constructor's invalidateAll sets it to 1, so it is nonzero from
                // creation until the first executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
