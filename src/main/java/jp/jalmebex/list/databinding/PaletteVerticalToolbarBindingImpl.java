/*
 * Implements the toolbar binding: the title goes into a private TextView, and back-button clicks
 * are routed through one click listener to the controller. mDirtyFlags bits are 0x1 for the
 * controller, 0x2 for the title and 0x4 for invalidate everything. executeBindings attaches the
 * listener only on a full refresh and writes the title when 0x2 or 0x4 is set. The controller is
 * never pushed into a view; the click handler reads the current controller when a click happens.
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

public class PaletteVerticalToolbarBindingImpl extends PaletteVerticalToolbarBinding implements jp.jalmebex.list.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The media route button has an id but no expressions and is stored at slot 3.
        sViewsWithIds.put(R.id.media_route_button, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public PaletteVerticalToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaletteVerticalToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange always returns false.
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
        mCallback3 = new jp.jalmebex.list.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it is also in the
                // title mask 0x6.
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
        // The two variables this layout declares; any other id returns false.
        if (BR.controller == variableId) {
            setController((jp.jalmebex.list.PaletteVerticalToolbarController) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable jp.jalmebex.list.PaletteVerticalToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // The controller bit is set, but no mask in executeBindings tests 0x1 on its own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x2 makes the next pass rewrite the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.list.PaletteVerticalToolbarController controller = mController;
        java.lang.String title = mTitle;

        // The listener reads mController itself, so a new controller needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonBack.setOnClickListener(mCallback3);
        }
        // Title set (0x2) or full refresh (0x4). A null title is passed to the text adapter as is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        jp.jalmebex.list.PaletteVerticalToolbarController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        // With no controller set, a back click does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {

            controller.onBackClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can arrive here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
