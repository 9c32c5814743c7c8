/*
 * Binds a slider item whose root ConstraintLayout holds one included palette layout. It has no
 * variables of its own, so its job is to keep the child palette binding in step with itself. The
 * dirty bits in mDirtyFlags record whether the child changed (0x1) or a full refresh was asked for
 * (0x2). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the
 * call on to the child, so the two layouts rebind as one unit.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;

public class HomeSliderItemBindingImpl extends HomeSliderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two slots match the two binding indexes. Index 0 is the root view that contains the
        // include, and the included palette's binding goes into index 1, which the private
        // constructor reads back.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"horizontal_scroll_palette"},
            new int[] {1},
            new int[] {jp.jalmebex.resource.R.layout.horizontal_scroll_palette});
        sViewsWithIds = null;
    }

    public HomeSliderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of two slots, laid out as the
        // includes table describes, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeSliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The child palette binding is field 0, which
        // is what case 0 in onFieldChange refers to.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding) bindings[1]
            );
        this.homePalette.setTag(null);
        // Registering the child as a contained binding routes its change notifications to
        // onFieldChange.
        setContainedBinding(this.sliderPalette);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh reaches both layouts and not just
        // this one.
        sliderPalette.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are clear.
        if (sliderPalette.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both layouts observe against one lifecycle.
        sliderPalette.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSliderPalette((jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderPalette(jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding SliderPalette, int fieldId) {
        // Only a whole-object change of the child marks it dirty. Any other property id is
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child binds during this pass, so its views are current by the time this binding
        // finishes.
        executeBindingsOn(sliderPalette);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sliderPalette
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
