/*
 * Holds two nullable variables, the title and the checked state, and writes them into a TextView
 * and the switch of a ConstraintLayout row. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock and
 * updates only the views whose bits are set. invalidateAll sets 0x4, which both checks include, so
 * the first pass writes both views.
 */
package jp.jalmebex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.jalmebex.setting.BR;

/**
 * Binds a switch row: the title text and the switch's checked state (null shows unchecked).
 */
public class LayoutItemSwitchBindingImpl extends LayoutItemSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bit layout: 0x1 is title, 0x2 is switchChecked and 0x4 is a full refresh. The constructor's
     * invalidateAll replaces the -1 start with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the row, 1 the title text and 2 the switch, which the
        // super constructor stores as itemSwitch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwitchMaterial) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // itemSwitch was already assigned by the super constructor, so its tag is cleared here
        // along with the others before setRootTag marks the root.
        this.itemSwitch.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both views even if no setter ever runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A title id with a non-String value, or a switchChecked id with a non-Boolean value,
        // throws ClassCastException. Any other id returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.switchChecked == variableId) {
            setSwitchChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, while the text changes only in the scheduled pass,
        // so getTitle returns the new value before the view shows it.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSwitchChecked(@Nullable Boolean switchChecked) {
        this.mSwitchChecked = switchChecked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.switchChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a setter that runs during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        Boolean switchChecked = mSwitchChecked;
        // Each variable's bit or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // 0x6 is 0x2 | 0x4. Example: setTitle alone leaves 0x1, 0x1 & 0x6 is 0, and the switch is
        // not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null switchChecked into false, so the switch then shows unchecked.
            CompoundButtonBindingAdapter.setChecked(this.itemSwitch, ViewDataBinding.safeUnbox(switchChecked));
        }
    }
}
