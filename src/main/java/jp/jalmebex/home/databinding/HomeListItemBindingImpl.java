/*
 * Implements the home list item binding by wrapping the included horizontal scroll palette
 * binding. Invalidation, pending-state checks, the lifecycle owner and binding passes are all
 * forwarded to that nested binding. The nested binding is also watched as local field 0, so a full
 * invalidation of it marks this item dirty. No variables of its own are bound.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jalmebex.home.BR;

public class HomeListItemBindingImpl extends HomeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Registers one include under the root at index 0: the horizontal_scroll_palette layout
        // fills slot 1, so mapBindings fills two slots in total.
        sIncludes.setIncludes(0
            , new String[] {"horizontal_scroll_palette"}
            , new int[] {1}
            , new int[] {jp.jalmebex.resource.R.layout.horizontal_scroll_palette});
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 records a whole-binding change reported by the nested palette, and 0x2 records a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public HomeListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
    }

    private HomeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that onFieldChange reports as field 0 for the
        // nested palette.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding) bindings[1]
            );
        this.homePalette.setTag(null);
        // Ties the palette to this binding as its container.
        setContainedBinding(this.listPalette);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its rebind, so both are dirty when
        // the pass runs.
        listPalette.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean item still reports pending work while the nested palette does.
        if (listPalette.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id is reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the palette observes the same lifecycle owner as this item.
        listPalette.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListPalette((jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListPalette(jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding ListPalette, int fieldId) {
        // Only a whole-binding change (BR._all) dirties this item; any other field id from the
        // palette returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested palette's pending bindings are executed within this pass, after this item's
        // flags are cleared.
        executeBindingsOn(listPalette);
    }
}
