/*
 * Keeps three nullable variables and writes them into a LinearLayout row and its two TextViews.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, and it updates only the views
 * whose bits are set. invalidateAll sets 0x8, which every check in executeBindings includes, so
 * the first pass writes all three views.
 */
package jp.jalmebex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.setting.BR;

/**
 * Binds a selectable row: title and value texts; enabled is set on the row, which a disabled row
 * keeps from taking clicks (the texts follow its state).
 */
public class LayoutItemSelectableBindingImpl extends LayoutItemSelectableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Bit layout: 0x1 is enabled, 0x2 is title, 0x4 is value and 0x8 is a full refresh. The
     * constructor's invalidateAll replaces the -1 start with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutItemSelectableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the layout's 3 bound views by index. The private constructor casts
        // index 0 to the row and indexes 1 and 2 to the title and value texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutItemSelectableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 observed local fields matches onFieldChange, which reports no change for
        // any field.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag each view carried from inflation; setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass, and again after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for its id throws ClassCastException. An unknown id returns
        // false, so the caller can tell that nothing was set.
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.value == variableId) {
            setValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told at once, but the views change only in the scheduled pass. Several
        // setters before that pass only OR their bits, so one executeBindings covers all of them.
        notifyPropertyChanged(BR.enabled);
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
    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.value);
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
            // Copying and clearing inside the lock means a setter that runs during this pass
            // leaves its bit set for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        String title = mTitle;
        String value = mValue;
        // Each variable's bit or the full-refresh bit 0x8; safeUnbox turns a null enabled into false.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setEnabled(ViewDataBinding.safeUnbox(enabled));
        }
        // 0xa is 0x2 | 0x8. Example: after setValue alone the flags are 0x4, 0x4 & 0xa is 0, and
        // the title view is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // 0xc is 0x4 | 0x8, so the value text changes only on setValue or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }
}
