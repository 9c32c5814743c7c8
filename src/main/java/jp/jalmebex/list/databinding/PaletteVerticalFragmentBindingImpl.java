/*
 * Implements the fragment binding by passing its title and controller down to the included toolbar
 * binding. Bits in mDirtyFlags record what changed: 0x1 the toolbar binding itself, 0x2 the title,
 * 0x4 the controller and 0x8 invalidate everything. executeBindings reads and clears them under a
 * lock and then pushes only the matching values into the toolbar binding. It finishes by running
 * the toolbar's own pending pass, so the child is refreshed in the same pass.
 */
package jp.jalmebex.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.BR;
import jp.jalmebex.list.R;

public class PaletteVerticalFragmentBindingImpl extends PaletteVerticalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 equals the bindings array size. The include sits inside the view at slot 0 (the root
        // LinearLayout), is stored at slot 1 and uses the palette_vertical_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"palette_vertical_toolbar"},
            new int[] {1},
            new int[] {R.layout.palette_vertical_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The pager has an id but no expressions and is stored at slot 2.
        sViewsWithIds.put(R.id.palette_vertical_view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PaletteVerticalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaletteVerticalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the nested toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (jp.jalmebex.list.databinding.PaletteVerticalToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Registers the nested binding as local field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.listToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks used in executeBindings (0xc and 0xa), so this alone
                // re-pushes title and controller.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also rewrites the toolbar's own views.
        listToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well, because this binding's pass is what runs the
        // child's pass.
        if (listToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two variables this layout declares; any other id returns false.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.toolbarController == variableId) {
            setToolbarController((jp.jalmebex.list.PaletteVerticalToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x2 marks only the title as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setToolbarController(@Nullable jp.jalmebex.list.PaletteVerticalToolbarController ToolbarController) {
        this.mToolbarController = ToolbarController;
        synchronized(this) {
            // 0x4 marks only the controller as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.toolbarController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested toolbar binding observes with the same lifecycle owner as its
        // parent.
        this.listToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered in the constructor; no other ids are
        // watched.
        switch (localFieldId) {
            case 0 :
                return onChangeListToolbar((jp.jalmebex.list.databinding.PaletteVerticalToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListToolbar(jp.jalmebex.list.databinding.PaletteVerticalToolbarBinding ListToolbar, int fieldId) {
        // Only a whole-object change of the child sets 0x1. Returning true tells the base class
        // the change matters and a rebind is needed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so one pass uses a consistent pair.
        java.lang.String title = mTitle;
        jp.jalmebex.list.PaletteVerticalToolbarController toolbarController = mToolbarController;

        // Example: after only setTitle the flags are 0x2. 0x2 & 0xc is 0, so the controller is not
        // pushed, while 0x2 & 0xa is 2, so the title is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.listToolbar.setController(toolbarController);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.listToolbar.setTitle(title);
        }
        // Runs the child's pending bindings now, so the toolbar shows the values just set without
        // waiting for its own scheduled pass.
        executeBindingsOn(listToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
