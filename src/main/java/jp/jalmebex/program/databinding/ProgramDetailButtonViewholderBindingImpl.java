/*
 * Binds two strings to an inflated layout. The label string goes into one TextView, and the
 * original string goes into another TextView whose visibility follows whether original is non-null
 * and non-empty. Each setter sets a dirty bit in mDirtyFlags under a lock and requests a rebind.
 * Later, executeBindings takes and clears those bits and updates only the views whose inputs
 * changed. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

public class ProgramDetailButtonViewholderBindingImpl extends ProgramDetailButtonViewholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler has an id but no binding expression, so mapBindings finds it through this
        // table and stores it at index 3, where the constructor reads it.
        sViewsWithIds.put(R.id.program_detail_param_button_recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgramDetailButtonViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root at index 0, the two text views at 1 and 2, and the
        // recycler at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgramDetailButtonViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.programDetailItemOriginal.setTag(null);
        this.programDetailParamLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks tested by executeBindings (0x5 and 0x6), so a full
                // invalidation rewrites every bound view. Assigning instead of OR-ing drops
                // narrower bits that are already pending.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller can tell that this layout has no such
        // variable. A value of the wrong type fails at the cast.
        if (BR.original == variableId) {
            setOriginal((java.lang.String) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOriginal(@Nullable java.lang.String Original) {
        this.mOriginal = Original;
        synchronized(this) {
            // Only the 0x5 mask tests bit 0x1, so a change here refreshes the original text and
            // its visibility but not the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.original);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String original = mOriginal;
        java.lang.String label = mLabel;
        int originalLength = 0;
        boolean originalNotNull = false;
        boolean originalLengthGt0 = false;
        boolean programDetailItemOriginalVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // read original != null
                originalNotNull = original != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(originalNotNull) {
                        // Bits 0x10 and 0x8 are added only to the local copy. They record which
                        // side of the null test applies, and the next block reads the length only
                        // under 0x10.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the length is only read when original is non-null
        if ((dirtyFlags & 0x10L) != 0) {

                if (original != null) {
                    // read original.length()
                    originalLength = original.length();
                }
                // For example, "abc" gives length 3 and true, while "" gives 0 and false, so an
                // empty original ends up with a false visibility flag.
                originalLengthGt0 = (originalLength) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read original != null ? original.length() > 0 : false
            programDetailItemOriginalVisible = ((originalNotNull) ? (originalLengthGt0) : (false));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programDetailParamLabel, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programDetailItemOriginal, original);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.programDetailItemOriginal, programDetailItemOriginalVisible);
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): original
        flag 1 (0x2L): label
        flag 2 (0x4L): null
        flag 3 (0x8L): original != null == false
        flag 4 (0x10L): original != null == true
    flag mapping end*/
}
