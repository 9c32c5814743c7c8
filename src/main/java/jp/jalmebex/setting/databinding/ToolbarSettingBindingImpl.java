/*
 * Concrete binding for the toolbar layout: it stores the title and controller, records which of
 * them changed in a bitmask, and on executeBindings pushes the title into the TextView and wires
 * the back icon's click listener. Each setter sets its bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock, so only views tied to changed values are touched. A
 * back-icon click goes through OnClickListener to _internalCallbackOnClick, which calls
 * clickBackIcon on whatever controller is current at that moment.
 */
package jp.jalmebex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.setting.BR;
import jp.jalmebex.setting.generated.callback.OnClickListener;

public class ToolbarSettingBindingImpl extends ToolbarSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ToolbarSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views into an array by index: 0 is the Toolbar, 1 the
        // back icon and 2 the title TextView, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarBackIcon.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings installs the click listener, which no variable
        // setter triggers again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone covers everything, because the title test
                // masks with 0x6 (0x2|0x4) and the listener test with 0x4, so both branches run.
                mDirtyFlags = 0x4L;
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
            setController((jp.jalmebex.setting.toolbar.SettingToolbarController) variable);
        }
        else if (BR.toolbarTitle == variableId) {
            setToolbarTitle((java.lang.String) variable);
        }
        else {
            // An unknown id leaves both fields untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable jp.jalmebex.setting.toolbar.SettingToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // No branch in executeBindings tests 0x1, so this bit only forces a rebind pass;
            // clicks read mController at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setToolbarTitle(@Nullable java.lang.String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized(this) {
            // Example: setToolbarTitle("A") sets flags to 0x2; the next pass sees 0x2 & 0x6 != 0
            // and sets the text "A", while 0x2 & 0x4 == 0 skips the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs during the pass sets its bit on the
        // cleared field and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.setting.toolbar.SettingToolbarController controller = mController;
        java.lang.String toolbarTitle = mToolbarTitle;
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolbarTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBackIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        jp.jalmebex.setting.toolbar.SettingToolbarController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        controllerJavaLangObjectNull = (controller) != (null);
        // Clicks before a controller is set, or after it is set to null, do nothing.
        if (controllerJavaLangObjectNull) {
            controller.clickBackIcon();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): toolbarTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
