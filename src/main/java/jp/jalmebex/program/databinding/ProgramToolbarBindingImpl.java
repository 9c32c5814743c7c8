/*
 * Binds a three-view toolbar layout to a ProgramToolbarController. The root Toolbar and an
 * ImageView are held as private fields, and a MediaRouteButton is passed to the parent. A bitmask
 * in mDirtyFlags records what changed: invalidateAll and setController set bits and request a
 * rebind. executeBindings later reads and clears the mask, and it attaches the shared click
 * callback when bit 0x2 is set. A click on the ImageView goes through the OnClickListener wrapper
 * with source id 1 into _internalCallbackOnClick, which reads the current controller and calls
 * clickBackIcon on it if one is set.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

public class ProgramToolbarBindingImpl extends ProgramToolbarBinding implements jp.jalmebex.program.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the media route button is looked up by id, and index 2 matches the bindings array
        // slot that the private constructor casts to MediaRouteButton.
        sViewsWithIds.put(R.id.media_route_button, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ProgramToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots: 0 is the Toolbar root, 1 is the ImageView and 2
        // is the media route button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ProgramToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MediaRouteButton) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created once and reused for every rebind; the id 1 reaches _internalCallbackOnClick as
        // sourceId, which that method does not read.
        mCallback1 = new jp.jalmebex.program.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any pending 0x1
                // controller bit with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a controller change alone (0x1) reports pending work even
            // though executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is compared against jp.jalmebex.program.BR; any other id leaves the binding
        // unchanged and returns false.
        if (BR.controller == variableId) {
            setController((jp.jalmebex.program.ProgramToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable jp.jalmebex.program.ProgramToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x1 marks the controller as changed; no view reads the controller during
            // binding, and the click handler reads mController at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread during this
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.program.ProgramToolbarController Controller = mController;

        // Only a full invalidation (0x2) attaches the listener. setController alone leaves the
        // listener as it is, because the callback looks up the controller itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Controller != null
        boolean Controllerjava_lang_Objectnull = false;
        // Controller
        jp.jalmebex.program.ProgramToolbarController Controller = mController;


        // A click before setController, or after the controller is set to null, does nothing.
        Controllerjava_lang_Objectnull = (Controller) != (null);
        if (Controllerjava_lang_Objectnull) {


            Controller.clickBackIcon();
        }
    }
}
