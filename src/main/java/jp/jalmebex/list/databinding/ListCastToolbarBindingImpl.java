/*
 * Connects the cast toolbar's views to a title string and a controller. Each setter marks one
 * dirty bit, 0x1 for the controller and 0x2 for the title, and requests a rebind. executeBindings
 * writes the title text when the title bit or the full-invalidate bit is set. It attaches the
 * click listener to the back button only on a full invalidate, because that listener is built once
 * in the constructor. Clicks arrive in _internalCallbackOnClick, which reads the current
 * controller at click time and calls onBackClick when it is non-null, so replacing the controller
 * needs no rebind.
 */
package jp.jalmebex.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.BR;
import jp.jalmebex.list.R;

public class ListCastToolbarBindingImpl extends ListCastToolbarBinding implements jp.jalmebex.list.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The MediaRouteButton has no binding expression, so it is registered by id at slot 3.
        sViewsWithIds.put(R.id.media_route_button, 3);
    }

    // views
    @Nullable
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;

    public ListCastToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListCastToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.mediarouter.app.MediaRouteButton) bindings[3]
        );
        this.buttonBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new jp.jalmebex.list.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit. On the first pass it both attaches the listener and
            // writes the title, which is still null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts BR.controller and BR.title, and any other id returns false. A value of the
            // wrong type fails at the cast.
            if (BR.controller == variableId) {
                setController((jp.jalmebex.list.CommonListToolbarController) variable);
        }
            else if (BR.title == variableId) {
                setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setController(@Nullable jp.jalmebex.list.CommonListToolbarController Controller) {
        this.mController = Controller;
        synchronized (this) {
            // No view branch in executeBindings tests bit 0x1 alone, so a new controller changes
            // no views. The click callback reads mController directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so a setter running concurrently
            // keeps its bit for a later pass.
            mDirtyFlags = 0;
        }
        jp.jalmebex.list.CommonListToolbarController controller = mController;
        java.lang.String title = mTitle;

        // Runs only on a full invalidate. For example, flags of 0x2 left by setTitle give 0x2 &
        // 0x4 = 0, so the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonBack.setOnClickListener(mCallback2);
        }
        // 0x6 is the title bit plus the full bit. After setTitle, 0x2 & 0x6 = 0x2, so the text is
        // refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        jp.jalmebex.list.CommonListToolbarController controller = mController;


        // sourceId is not checked because this binding has only one click callback. The null test
        // makes a click before any controller is set do nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {

            controller.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
