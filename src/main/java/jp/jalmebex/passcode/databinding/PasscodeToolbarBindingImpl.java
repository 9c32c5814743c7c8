/*
 * Implements the toolbar binding, whose only job is sending back-icon clicks to the current
 * controller. The constructor maps two views, creates one click listener with source id 1 and
 * invalidates. The first executeBindings, triggered by bit 0x2, attaches that listener to the back
 * icon. setController sets only bit 0x1, which executeBindings does not test, so the listener is
 * never attached again. Instead the click handler reads mController each time a click arrives,
 * which makes later controller changes take effect.
 */
package jp.jalmebex.passcode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.passcode.BR;

public class PasscodeToolbarBindingImpl extends PasscodeToolbarBinding implements jp.jalmebex.passcode.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds both views through their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PasscodeToolbarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the Toolbar root and 1 is the back icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PasscodeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange below never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.passcodeToolbarBackIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.jalmebex.passcode.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so invalidation is what attaches the
                // click listener.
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
        // Any id other than BR.controller returns false; a value of the wrong type fails the cast.
        if (BR.controller == variableId) {
            setController((jp.jalmebex.passcode.toolbar.PasscodeToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable jp.jalmebex.passcode.toolbar.PasscodeToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x1 alone does not make executeBindings attach anything. The new controller is
            // picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a concurrent setter's
            // bit is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.passcode.toolbar.PasscodeToolbarController controller = mController;

        // Example: after invalidateAll, dirtyFlags is 0x2 and the listener is set. After only
        // setController, it is 0x1, 0x1 & 0x2 is 0, and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.passcodeToolbarBackIcon.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.jalmebex.passcode.toolbar.PasscodeToolbarController controller = mController;
        // The field is copied to a local, so a setController between the null check and the call
        // cannot change which controller is used.
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        // With no controller set, the click is ignored.
        if (controllerJavaLangObjectNull) {


            controller.clickBackIcon();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever schedules a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
