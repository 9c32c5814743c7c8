/*
 * Binds one selectable list row: a title string goes into a TextView, and a Boolean selection
 * state chooses the drawable for the checkbox ImageView. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Bit 0x1 marks the selection,
 * 0x2 marks the title and 0x4 marks a full refresh, so each view is refreshed when its own bit or
 * 0x4 is set.
 */
package jp.jalmebex.setting.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.R;

public class ListSettingSelectableViewholderBindingImpl extends ListSettingSelectableViewholderBinding {

    /**
     * With both tables null, mapBindings gets no included layouts and no id-to-index map when it
     * collects the three views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout itemLayout;
    @NonNull
    private final TextView titleView;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListSettingSelectableViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are index 0 for the root ConstraintLayout, 1 for the checkbox ImageView
        // and 2 for the title TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListSettingSelectableViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.selectedCheckbox.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first executeBindings fills both views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, because 0x4 alone already reaches both views
            // through the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a concurrent pass cannot drop it halfway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during the rest of
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;
        String title = mTitle;
        int isSelectedCheckBoxDrawable = 0;

        Drawable selectedCheckboxAndroidDataBindingsAdapterImageViewBindingAdapterImageDrawable = null;

        // Example: after only setTitle the flags are 0x2, and 0x2 & 0x5 is 0, so no drawable is
        // looked up or set; 0x2 & 0x6 is 0x2, so the text is still written.
        if ((dirtyFlags & 0x5L) != 0) {

            // checked or default checkbox drawable, depending on the selection state
            isSelectedCheckBoxDrawable = ViewDataBinding.safeUnbox(isSelected)
                    ? R.drawable.ic_checkbox_checked
                    : R.drawable.ic_checkbox_default;
            if ((dirtyFlags & 0x5L) != 0) {
                if (ViewDataBinding.safeUnbox(isSelected)) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null isSelected unboxes to false and gives the default drawable, which is resolved
            // through the checkbox's own context.
            selectedCheckboxAndroidDataBindingsAdapterImageViewBindingAdapterImageDrawable = AppCompatResources.getDrawable(selectedCheckbox.getContext(), isSelectedCheckBoxDrawable);

        }
        if ((0x6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The same mask as the lookup above guarantees the drawable was assigned before it is
        // applied here.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectedCheckbox, selectedCheckboxAndroidDataBindingsAdapterImageViewBindingAdapterImageDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
