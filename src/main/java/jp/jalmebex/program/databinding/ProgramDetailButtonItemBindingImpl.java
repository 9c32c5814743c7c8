/*
 * Wires the detail button item's two views into the base fields without binding any values.
 * mapBindings fills two slots, the root container at 0 and the text view at 1, and the constructor
 * passes them to the base. With no variables, executeBindings only clears the dirty bits.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.R;

public class ProgramDetailButtonItemBindingImpl extends ProgramDetailButtonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the text view, found by its id. Slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_detail_item_text, 1);
    }

    public ProgramDetailButtonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, covering indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgramDetailButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used for the container; the text view was found by id,
        // and its tag is not touched.
        this.programDetailItemButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has no variables, so the single bit 0x1 stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Still schedules a pass, whose only effect is to clear the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll until executeBindings runs.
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
        // No fields are observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
