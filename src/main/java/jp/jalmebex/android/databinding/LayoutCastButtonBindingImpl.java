/*
 * Concrete binding for the cast button layout, whose root ConstraintLayout is itself one of the
 * exposed fields. The constructor maps the three views into a bindings array, records this binding
 * on the root and schedules a first pass. Since the layout has no variables, that pass only resets
 * the dirty flag.
 */
package jp.jalmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public class LayoutCastButtonBindingImpl extends LayoutCastButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from view ids; slot 0 is always the root, so the ConstraintLayout
        // needs no id entry.
        sViewsWithIds.put(R.id.cast_button_container, 1);
        sViewsWithIds.put(R.id.media_route_button, 2);
    }

    public LayoutCastButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCastButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order: the root in slot 0
        // becomes castButtonLayout, the middle argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[2]
            );
        // The root is reached through the inherited castButtonLayout field, since no separate root
        // field is kept here.
        this.castButtonLayout.setTag(null);
        setRootTag(root);
        // The field initialiser set every dirty bit; this narrows them to the single full-refresh
        // bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound values; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
