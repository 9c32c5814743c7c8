/*
 * Finds the toolbar root, the back button and the cast button, and forwards back clicks to the
 * controller through one click listener. A two-bit dirty mask guarded by synchronized blocks
 * tracks pending work. The listener is created once in the constructor and attached on the first
 * rebind after invalidateAll. A later controller change never needs that listener rebound, because
 * the callback reads mController at click time. setVariable sends the controller id to
 * setController and returns false for every other id.
 */
package jp.jalmebex.mylist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.generated.callback.OnClickListener;
import jp.jalmebex.mylist.history.HistoryToolbarController;

public class MylistHistoryToolbarBindingImpl extends MylistHistoryToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the toolbar root and slot 1 the back button; only slot 2 is listed by id.
        sViewsWithIds.put(R.id.media_route_button, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public MylistHistoryToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MylistHistoryToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[2]
            );
        this.buttonBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, the one bit that executeBindings tests before
                // wiring the back button.
                mDirtyFlags = 0x2L;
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
        if (BR.controller == variableId) {
            setController((HistoryToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable HistoryToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // executeBindings never tests this bit, since the listener reads the controller at
            // click time rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a flag set while bindings run
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryToolbarController controller = mController;
        // Example: after construction the mask is 0x2, so the listener is attached; a later
        // setController alone leaves 0x1, and the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonBack.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        HistoryToolbarController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // The test uses the local copy taken above, so a concurrent setController(null) cannot
        // make the controller null between this check and onBackClick.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            controller.onBackClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a field change never causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): invalidate all
    */
}
