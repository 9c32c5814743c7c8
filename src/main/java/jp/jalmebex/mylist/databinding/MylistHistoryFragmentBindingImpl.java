/*
 * Concrete binding for the history screen. The setters and the included toolbar's change callback
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits
 * under the lock and updates only the views those bits select. The toolbar is a contained binding:
 * invalidation, pending state, lifecycle owner and execution all pass down to it. mDirtyFlags
 * starts with every bit set, and the constructor's invalidateAll reduces it to the full-invalidate
 * bit alone.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

/**
 * Binds the history screen. Dirty bits: 0x1 toolbar include, 0x2 shouldShowNoContent, 0x4
 * toolbarController, 0x8 full invalidate.
 */
public class MylistHistoryFragmentBindingImpl extends MylistHistoryFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are tagged views, slot 3 is the toolbar included under the root, slots 4 to
        // 6 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"mylist_history_toolbar"},
            new int[] {3},
            new int[] {jp.jalmebex.mylist.R.layout.mylist_history_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sort_spinner, 4);
        sViewsWithIds.put(R.id.history_swipe_refresh, 5);
        sViewsWithIds.put(R.id.history_recyclerview, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public MylistHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MylistHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 1, the base observes the included toolbar as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (jp.jalmebex.mylist.databinding.MylistHistoryToolbarBinding) bindings[3]
            , (android.widget.Spinner) bindings[4]
            );
        // Registers this binding as the toolbar's containing binding, so rebind requests from the
        // toolbar go through this one.
        setContainedBinding(this.historyToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings read, leaving these views untagged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only bit 0x8 remains. Every mask in executeBindings
                // includes that bit.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, because only its own full-invalidate bit makes it set
        // the back-button listener.
        historyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the included toolbar has unbound changes.
        if (historyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR id selects the variable. An unknown id returns false, which tells the caller the
        // variable was not set.
        if (BR.shouldShowNoContent == variableId) {
            setShouldShowNoContent((java.lang.Boolean) variable);
        }
        else if (BR.toolbarController == variableId) {
            setToolbarController((jp.jalmebex.mylist.history.HistoryToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x2, notifies observers of the property, then requests a rebind.
     * The view changes later, in executeBindings.
     */
    public void setShouldShowNoContent(@Nullable java.lang.Boolean ShouldShowNoContent) {
        this.mShouldShowNoContent = ShouldShowNoContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shouldShowNoContent);
        super.requestRebind();
    }
    /**
     * Same steps as setShouldShowNoContent, using bit 0x4.
     */
    public void setToolbarController(@Nullable jp.jalmebex.mylist.history.HistoryToolbarController ToolbarController) {
        this.mToolbarController = ToolbarController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.toolbarController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included toolbar the same lifecycle owner, so both bindings share one.
        super.setLifecycleOwner(lifecycleOwner);
        this.historyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included toolbar, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryToolbar((jp.jalmebex.mylist.databinding.MylistHistoryToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryToolbar(jp.jalmebex.mylist.databinding.MylistHistoryToolbarBinding HistoryToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. A change to a single toolbar
        // property returns false and sets nothing.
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
        // Copies and clears the flags under the lock. Changes made during the pass then set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one snapshot.
        java.lang.Boolean shouldShowNoContent = mShouldShowNoContent;
        jp.jalmebex.mylist.history.HistoryToolbarController toolbarController = mToolbarController;
        boolean shouldShowNoContentValue = false;

        // Mask 0xa means bit 0x2 or bit 0x8. Example: after setShouldShowNoContent(true), the
        // flags are 0x2, and 0x2 & 0xa = 0x2, so true is unboxed. safeUnbox turns null into false.
        if ((dirtyFlags & 0xaL) != 0) {
            shouldShowNoContentValue = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowNoContent);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidate passes the pure_blue color to setSchemaColors for the refresh
            // layout, as in the first pass.
            jp.jalmebex.android.BindingAdaptersKt.setSchemaColors(this.historySwipeRefresh, getColorFromResource(this.historySwipeRefresh, R.color.pure_blue));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc means bit 0x4 or bit 0x8. Flags of 0x2 alone give 0x2 & 0xc = 0, so the
            // call is skipped. When it runs, the controller is handed over even if it is null.
            this.historyToolbar.setController(toolbarController);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Same 0xa mask as above. mboundView2 receives the unboxed flag, so a null value is
            // passed as false.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView2, shouldShowNoContentValue);
        }
        // Runs the toolbar's pending bindings in this same pass, after its controller has been set
        // above.
        executeBindingsOn(historyToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyToolbar
        flag 1 (0x2L): shouldShowNoContent
        flag 2 (0x4L): toolbarController
        flag 3 (0x8L): invalidate all
    */
}
