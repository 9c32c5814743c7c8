/*
 * Writes the person's name into the row's TextView. setPerson, reached directly or through
 * setVariable with BR.person, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and, when bit 0x1 or 0x2 is set,
 * reads getName() and sets the text.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;

/**
 * Binds the person's name to the row's one text view.
 */
public class SearchPersonResultItemViewholderBindingImpl extends SearchPersonResultItemViewholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the name view is reached through its binding tag rather than an id; mapBindings
     * puts it at slot 1 of 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchPersonResultItemViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchPersonResultItemViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for a full rebind, so the name is rewritten on the next pass
                // even if no person was ever set.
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
        if (BR.person == variableId) {
            setPerson((jp.jalmebex.model.attributes.Attribute) variable);
        }
        else {
            // Unknown ids return false, telling the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable jp.jalmebex.model.attributes.Attribute Person) {
        // Stored before the flag is set, so the rebind it requests reads the new person.
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.person);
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
        jp.jalmebex.model.attributes.Attribute person = mPerson;
        java.lang.String personNameText = null;

        // 0x3 covers both flags. Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 =
        // 0x2 is non-zero, so the name is read; a null person leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (person != null) {
                    // read person.name
                    personNameText = person.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter compares with the view's current text and skips the write when they are
            // equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personName, personNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}
