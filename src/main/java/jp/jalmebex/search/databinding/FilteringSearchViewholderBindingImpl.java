/*
 * Concrete binding for filtering_search_viewholder that keeps the search button's enabled state in
 * step with isSearchEnabled. The constructor maps the layout's views into a 19-slot array, passes
 * them to the parent and then marks everything dirty. setIsSearchEnabled sets one dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object's lock and
 * calls setEnabled on the button. Bit 0x1 stands for the variable and bit 0x2 for a full rebind,
 * and either one triggers the update.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;
import jp.jalmebex.search.R;

public class FilteringSearchViewholderBindingImpl extends FilteringSearchViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.search_history_header_divider_view, 3);
        sViewsWithIds.put(R.id.label_genre, 4);
        sViewsWithIds.put(R.id.genre_container, 5);
        sViewsWithIds.put(R.id.genre_spinner, 6);
        sViewsWithIds.put(R.id.label_production_year, 7);
        sViewsWithIds.put(R.id.label_production_year_from, 8);
        sViewsWithIds.put(R.id.production_year_from_container, 9);
        sViewsWithIds.put(R.id.production_year_from_spinner, 10);
        sViewsWithIds.put(R.id.center_view, 11);
        sViewsWithIds.put(R.id.label_production_year_to, 12);
        sViewsWithIds.put(R.id.production_year_to_container, 13);
        sViewsWithIds.put(R.id.production_year_to_spinner, 14);
        sViewsWithIds.put(R.id.label_time, 15);
        sViewsWithIds.put(R.id.time_spinner_container, 16);
        sViewsWithIds.put(R.id.time_spinner, 17);
        sViewsWithIds.put(R.id.clear_button, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FilteringSearchViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest slot index, 18, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FilteringSearchViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, so onFieldChange always
        // returns false. The casts follow the parent constructor's parameter order; for example,
        // slot 1 becomes searchButton and slot 2 becomes title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared only on the two views that sViewsWithIds does not list, the root
        // and the search button.
        this.mboundView0.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies isSearchEnabled. It is
        // still null at that point, safeUnbox turns it into false, and the button starts disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in; 0x2 alone still passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use, so a pending change made on
        // another thread is seen.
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
        if (BR.isSearchEnabled == variableId) {
            setIsSearchEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSearchEnabled(@Nullable java.lang.Boolean IsSearchEnabled) {
        // The field is stored before the dirty bit is set, so a rebind that sees the bit also sees
        // the new value; notifyPropertyChanged then tells listeners that the bindable property
        // changed.
        this.mIsSearchEnabled = IsSearchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSearchEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSearchEnabled = mIsSearchEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSearchEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, flags of 0x1 with TRUE enable the
            // button, 0x2 with null disables it, and flags of 0 skip both blocks and leave the
            // button as it is.
            androidxDatabindingViewDataBindingSafeUnboxIsSearchEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isSearchEnabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.searchButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsSearchEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSearchEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
