/*
 * Binds a SearchHistory entry and an editing flag to a history row. setContent sets dirty bit 0x1,
 * setIsEditing sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings snapshots and clears the bits, then uses mask 0x5 to refresh the keyword text
 * and checkbox state and mask 0x6 to refresh checkbox visibility. Content and editing mode can
 * therefore change without redrawing each other.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;
import jp.jalmebex.search.R;

public class SearchHistoryItemViewholderBindingImpl extends SearchHistoryItemViewholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The keyword container, icon and checkbox container carry no expressions and are found by
        // ID in slots 3, 4 and 5.
        sViewsWithIds.put(R.id.search_history_keyword_container, 3);
        sViewsWithIds.put(R.id.search_history_icon, 4);
        sViewsWithIds.put(R.id.search_history_checkbox_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchHistoryItemViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, keyword text 1, checkbox 2, and the three views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchHistoryItemViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent constructor: checkbox 2, checkbox container 5, icon 4,
        // keyword container 3, text 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.historyCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHistoryText.setTag(null);
        setRootTag(root);
        // The first pass hides the checkbox (isEditing is null, unboxed to false) and clears the
        // text until content arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and the 0x6 masks, so it refreshes every view.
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
        // BR.content and BR.isEditing are accepted; any other ID returns false, and a value of the
        // wrong type fails at its cast.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.model.search.SearchHistory) variable);
        }
        else if (BR.isEditing == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable jp.jalmebex.model.search.SearchHistory Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x5 blocks, so changing content does not recompute
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            // Bit 0x2 only reaches the 0x6 blocks: setIsEditing(true) alone gives 0x2, 0x2 & 0x5 =
            // 0, so text and checked state stay as they are while the checkbox becomes visible.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEditing);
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
            // Copy-and-clear under the lock so a setter running during the bind queues a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.model.search.SearchHistory content = mContent;
        java.lang.String contentKeyword = null;
        java.lang.Boolean isEditing = mIsEditing;
        boolean isEditingBoolean = false;
        boolean contentChecked = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null entry leaves the keyword null and checked false, so the checkbox is
                // unticked.
                if (content != null) {
                    // read content.keyword
                    contentKeyword = content.getKeyword();
                    // read content.checked
                    contentChecked = content.isChecked();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isEditing)
                isEditingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checked state comes only from the entry; this pass writes nothing back to it
            // when the user taps the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.historyCheckbox, contentChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHistoryText, contentKeyword);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The checkbox is shown only in editing mode, independent of its checked state.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.historyCheckbox, isEditingBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): isEditing
        flag 2 (0x4L): null
    flag mapping end*/
}
