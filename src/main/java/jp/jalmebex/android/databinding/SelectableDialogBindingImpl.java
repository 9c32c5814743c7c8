/*
 * Concrete dialog binding that turns four nullable Boolean variables into the visibility of the
 * title and the positive, secondary positive and negative buttons. Dirty bits are 0x1 title, 0x2
 * negative, 0x4 secondary, 0x8 positive and 0x10 for a full rebind. Each setter sets its bit and
 * requests a rebind; executeBindings then tests each view's own bit together with 0x10, so only
 * changed views are updated.
 */
package jp.jalmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.BR;
import jp.jalmebex.android.R;

public class SelectableDialogBindingImpl extends SelectableDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectable_dialog_message, 5);
        // The message and spacer have no expressions and are registered only for slots 5 and 6.
        sViewsWithIds.put(R.id.spaceTextAndButton, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectableDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectableDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectableDialogNegativeButton.setTag(null);
        this.selectableDialogPositiveButton.setTag(null);
        this.selectableDialogSecondaryPositiveButton.setTag(null);
        // Only the views with expressions and the root have their layout tags cleared.
        this.selectableDialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit matches every mask in executeBindings, so all four
                // visibilities are applied.
                mDirtyFlags = 0x10L;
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
        // Dispatches by variable id; an unknown id returns false and stores nothing.
        if (BR.isTitleVisible == variableId) {
            setIsTitleVisible((Boolean) variable);
        }
        else if (BR.isNegativeButtonVisible == variableId) {
            setIsNegativeButtonVisible((Boolean) variable);
        }
        else if (BR.isSecondaryPositiveButtonVisible == variableId) {
            setIsSecondaryPositiveButtonVisible((Boolean) variable);
        }
        else if (BR.isPositiveButtonVisible == variableId) {
            setIsPositiveButtonVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTitleVisible(@Nullable Boolean IsTitleVisible) {
        this.mIsTitleVisible = IsTitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTitleVisible);
        super.requestRebind();
    }
    @Override
    public void setIsNegativeButtonVisible(@Nullable Boolean IsNegativeButtonVisible) {
        this.mIsNegativeButtonVisible = IsNegativeButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isNegativeButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setIsSecondaryPositiveButtonVisible(@Nullable Boolean IsSecondaryPositiveButtonVisible) {
        this.mIsSecondaryPositiveButtonVisible = IsSecondaryPositiveButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSecondaryPositiveButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setIsPositiveButtonVisible(@Nullable Boolean IsPositiveButtonVisible) {
        this.mIsPositiveButtonVisible = IsPositiveButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPositiveButtonVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock keeps bits set by concurrent setters for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTitleVisible = mIsTitleVisible;
        java.lang.Boolean isNegativeButtonVisible = mIsNegativeButtonVisible;
        java.lang.Boolean isSecondaryPositiveButtonVisible = mIsSecondaryPositiveButtonVisible;
        java.lang.Boolean isPositiveButtonVisible = mIsPositiveButtonVisible;
        boolean isPositiveButtonVisibleUnboxed = false;
        boolean isNegativeButtonVisibleUnboxed = false;
        boolean isSecondaryPositiveButtonVisibleUnboxed = false;
        boolean isTitleVisibleUnboxed = false;

        // Example: after setIsPositiveButtonVisible(null) the flags are 0x8, the 0x18 mask
        // matches, safeUnbox gives false and only the positive button is hidden; the other three
        // are not touched.
        if ((dirtyFlags & 0x18L) != 0) {
            isPositiveButtonVisibleUnboxed = ViewDataBinding.safeUnbox(isPositiveButtonVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            isNegativeButtonVisibleUnboxed = ViewDataBinding.safeUnbox(isNegativeButtonVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            isSecondaryPositiveButtonVisibleUnboxed = ViewDataBinding.safeUnbox(isSecondaryPositiveButtonVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            isTitleVisibleUnboxed = ViewDataBinding.safeUnbox(isTitleVisible);
        }
        // Each view's visibility is applied independently, so the order of these calls has no
        // effect on the result.
        if ((dirtyFlags & 0x18L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.selectableDialogPositiveButton, isPositiveButtonVisibleUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.selectableDialogSecondaryPositiveButton, isSecondaryPositiveButtonVisibleUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.selectableDialogNegativeButton, isNegativeButtonVisibleUnboxed);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.selectableDialogTitle, isTitleVisibleUnboxed);
        }
    }
    /**
     * All-ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
