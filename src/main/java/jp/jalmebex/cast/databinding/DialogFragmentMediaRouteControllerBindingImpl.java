/*
 * Builds the concrete binding for the media route controller dialog. The constructor maps the
 * inflated view tree into a five-slot array, hands slots 1 to 4 to the parent's view fields and
 * keeps slot 0 as the root ConstraintLayout. The layout has no variables, so the dirty flag only
 * records whether the rebind queued by invalidateAll is still pending. executeBindings clears that
 * flag.
 */
package jp.jalmebex.cast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.cast.R;

public class DialogFragmentMediaRouteControllerBindingImpl extends DialogFragmentMediaRouteControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and the constructor relies on these
        // exact slots; for example, cast_icon in slot 1 becomes the castIcon argument and
        // cast_disconnect_button in slot 4 becomes castDisconnectButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cast_icon, 1);
        sViewsWithIds.put(R.id.cast_receiver_name, 2);
        sViewsWithIds.put(R.id.cast_episode_name, 3);
        sViewsWithIds.put(R.id.cast_disconnect_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentMediaRouteControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slots 0 to 4: slot 0 holds the root layout and slots 1 to 4 come from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMediaRouteControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, so later lookups from that view
        // return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and while it is set hasPendingBindings returns true
                // until executeBindings runs.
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
        synchronized(this) {
            // There is nothing to bind, so clearing the flags alone marks the queued rebind as
            // done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
