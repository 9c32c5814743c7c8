/*
 * Concrete toolbar binding whose only variable is the controller. Dirty bit 0x1 marks a controller
 * change and 0x2 marks a full refresh. executeBindings acts only on the full refresh, where it
 * attaches the single click listener to the back button. Each back click goes through
 * _internalCallbackOnClick, which reads the current controller and calls onBackClick, so changing
 * the controller needs no view update.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

public class MylistFavoriteToolbarBindingImpl extends MylistFavoriteToolbarBinding implements jp.jalmebex.mylist.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The media route button has an id but no expressions. It fills slot 2.
        sViewsWithIds.put(R.id.media_route_button, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public MylistFavoriteToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the Toolbar root (0), the back button (1) and the media route button (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MylistFavoriteToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[2]
            );
        this.buttonBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new jp.jalmebex.mylist.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the full-refresh bit, so the next pass attaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is handled. Any other id returns false.
        if (BR.controller == variableId) {
            setController((jp.jalmebex.mylist.favorite.FavoriteToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings. The value only matters when the back button is
     * clicked.
     */
    public void setController(@Nullable jp.jalmebex.mylist.favorite.FavoriteToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs meanwhile keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.mylist.favorite.FavoriteToolbarController controller = mController;
        // The listener is attached only on a full refresh. Later controller changes leave it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonBack.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        jp.jalmebex.mylist.favorite.FavoriteToolbarController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        // A back click with no controller set is ignored.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {

            controller.onBackClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
