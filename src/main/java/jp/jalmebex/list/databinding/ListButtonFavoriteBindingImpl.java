/*
 * Keeps the favorite button's icon and label in the selected state that matches isFavorite.
 * setIsFavorite stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings copies
 * and clears the bits under the lock, unboxes the value with null read as false, and passes the
 * result to the isSelected adapter for both the icon and the label. The constructor takes the
 * three views from mapBindings, keeps the label in a private field and invalidates so the first
 * pass runs.
 */
package jp.jalmebex.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.BR;

public class ListButtonFavoriteBindingImpl extends ListButtonFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListButtonFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListButtonFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        this.favoriteButton.setTag(null);
        this.icon.setTag(null);
        // The label at slot 2 has no public field in the base class, so it is held here for
        // executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and lies inside the 0x3 mask. The first pass
            // therefore runs with isFavorite null, which leaves both views unselected.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only BR.isFavorite is accepted, and any other id returns false. A non-Boolean value
            // fails with ClassCastException.
            if (BR.isFavorite == variableId) {
                setIsFavorite((java.lang.Boolean) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized (this) {
            // Bit 0x1 marks isFavorite as changed. This happens before requestRebind, so the
            // scheduled pass sees the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        boolean isFavoriteBoolean0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isFavorite)
                isFavoriteBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isFavorite);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and the label receive the same value, so they always change state together.
            jp.jalmebex.android.BindingAdaptersKt.isSelected(this.icon, isFavoriteBoolean0);
            jp.jalmebex.android.BindingAdaptersKt.isSelected(this.mboundView2, isFavoriteBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): null
    flag mapping end*/
}
