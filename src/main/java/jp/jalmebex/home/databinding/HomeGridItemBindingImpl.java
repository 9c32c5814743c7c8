/*
 * Concrete binding for a palette grid row. It binds only the title text to the palette header and
 * leaves the RecyclerView for callers to fill. setContent stores the palette, sets a dirty bit and
 * requests a rebind. executeBindings later copies and clears the bits under the lock and, when
 * either bit is set, reads the header and writes it to the title.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

/**
 * Bit 0x1 of mDirtyFlags marks a new content, bit 0x2 a full rebind.
 */
public class HomeGridItemBindingImpl extends HomeGridItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 title (bound), 2 recycler view found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_meta_recyclerview, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the HomePalette is not observed, so a header change reaches the view
        // only through another setContent.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.homePaletteTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit, so the next executeBindings reads the header even
                // when setContent was never called.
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
        // Any other id returns false, so callers can tell the variable was not applied.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePalette) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable jp.jalmebex.homeusecase.HomePalette Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentHeader = null;
        jp.jalmebex.homeusecase.HomePalette Content = mContent;

        // Either bit triggers the read. For example, flags 0x1 after setContent and 0x2 after
        // invalidateAll both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null palette leaves contentHeader null for the setter below.
                if (Content != null) {
                    // read Content.header
                    contentHeader = Content.getHeader();
                }
        }
        // Uses the same mask, so the title is written in the same passes that read the header.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePaletteTitle, contentHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
