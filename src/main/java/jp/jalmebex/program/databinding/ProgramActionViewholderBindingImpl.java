/*
 * Keeps the favorite button's selected state in step with the nullable favorite flag.
 * setIsFavorite stores the value and sets dirty bit 0x1, while invalidateAll sets bit 0x2 for a
 * full rebind; each then requests a rebind. executeBindings later takes and clears the bits under
 * the object's lock. When either bit is set, it unboxes the flag and passes it to the isSelected
 * adapter for the favorite button. The share button is located but never bound.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

public class ProgramActionViewholderBindingImpl extends ProgramActionViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The favorite button is bound (slot 1); the share button has only an id (slot 2).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_share_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProgramActionViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, with the root LinearLayout in slot 0, and the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgramActionViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these two views.
        this.mboundView0.setTag(null);
        this.programFavoriteButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 and forces a first pass, so the
        // selected state is set even if setIsFavorite is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: executeBindings acts on any bit in 0x3, so 0x2 alone
                // also covers a pending 0x1.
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
        // Accepts only BR.isFavorite; any other id returns false and changes nothing, and a
        // non-Boolean value for that id fails the cast.
        boolean variableSet = true;
        if (BR.isFavorite == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.isFavorite hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so nothing is observed, and returning false means
        // no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a bit set by a setter during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFavorite = false;
        // Example: after setIsFavorite(true) the bits are 0x1, 0x1 & 0x3 is nonzero, and the
        // button gets true; with bits 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isFavorite); null counts as not a favorite
                androidxDatabindingViewDataBindingSafeUnboxIsFavorite = ViewDataBinding.safeUnbox(isFavorite);

            jp.jalmebex.android.BindingAdaptersKt.isSelected(this.programFavoriteButton, androidxDatabindingViewDataBindingSafeUnboxIsFavorite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): null
    flag mapping end*/
}
