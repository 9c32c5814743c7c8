/*
 * Implements the migration guidance binding by locating the layout's views once, then pushing the
 * isLoading value onto the progress bar when it changes. The constructor maps eight views from the
 * root, hands six of them to the parent and keeps the root container and the progress bar in
 * private fields. State lives in mDirtyFlags under synchronized(this). setIsLoading sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings copies and clears the flags before applying a
 * change. Changes are only scheduled through requestRebind, so the view update happens on the next
 * binding pass, not inside the setter.
 */
package jp.jalmebex.migration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.migration.BR;
import jp.jalmebex.migration.R;

public class FragmentMigrationGuidanceBindingImpl extends FragmentMigrationGuidanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // progress bar, are not listed here and are filled without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.u_next_logo, 2);
        sViewsWithIds.put(R.id.migration_title, 3);
        sViewsWithIds.put(R.id.migration_text_scroll, 4);
        sViewsWithIds.put(R.id.migration_texts, 5);
        sViewsWithIds.put(R.id.migration_error_text, 6);
        sViewsWithIds.put(R.id.migration_next_button, 7);
    }

    public FragmentMigrationGuidanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 8 sizes the bindings array, one slot for each index from 0 to 7 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMigrationGuidanceBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies isLoading even if setIsLoading was
        // never called. In that case the null value unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already falls inside the 0x3 mask that
                // executeBindings checks, so every binding reruns anyway.
                mDirtyFlags = 0x2L;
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
        if (BR.isLoading == variableId) {
            // A non-Boolean value throws ClassCastException on this cast. A null value passes
            // through and later unboxes to false.
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other variable id, which tells the caller that this layout has
            // no such variable.
            return variableSet;
    }

    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;

        boolean isLoadingBooleanfalseInt0int8 = false;

        // Bit 0x1 (isLoading set) or bit 0x2 (full invalidation) triggers the read. safeUnbox maps
        // null to false, so setIsLoading(null) followed by a pass yields false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isLoading)
                isLoadingBooleanfalseInt0int8 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the flag to the isVisible adapter for the progress bar, which is the only view
            // this binding ever updates.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView1, isLoadingBooleanfalseInt0int8);
        }
    }

}
