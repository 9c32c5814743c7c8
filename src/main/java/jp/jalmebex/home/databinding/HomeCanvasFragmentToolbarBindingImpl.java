/*
 * Concrete toolbar binding that keeps a three-bit dirty mask and applies only the changed parts
 * when executeBindings runs. setController and setTitle each store their value, set their bit and
 * request a rebind, while invalidateAll sets the full-refresh bit. The back button has one
 * OnClickListener callback with id 1, which reads the controller at click time. Because of that,
 * swapping controllers never needs the listener to be registered again.
 */
package jp.jalmebex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.CanvasToolbarController;
import jp.jalmebex.home.R;
import jp.jalmebex.home.generated.callback.OnClickListener;

public class HomeCanvasFragmentToolbarBindingImpl extends HomeCanvasFragmentToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spacer is the only view located by id. mapBindings puts it in slot 3 of the
        // four-slot array, after the toolbar (0), the back button (1) and the title text (2).
        sViewsWithIds.put(R.id.view_right_icon_space, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so the object counts as dirty even before the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    public HomeCanvasFragmentToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all four views from the root in one pass, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeCanvasFragmentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the layout tags used to find these views. setRootTag then tags the root with this
        // binding.
        this.buttonBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. executeBindings sets the listener on 0x4 and the title
                // on 0x6, so 0x4 alone redraws everything.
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
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was ignored.
        if (BR.controller == variableId) {
            setController((CanvasToolbarController) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable CanvasToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1 alone. The click callback reads
            // mController directly, so a new controller takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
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
        // Copies and clears the mask under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        jp.jalmebex.home.CanvasToolbarController controller = mController;

        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonBack.setOnClickListener(mCallback1);
        }
        // 0x6 is the title bit 0x2 plus the full-refresh bit 0x4. For example, after only setTitle
        // the mask is 0x2, so the listener is left alone and only the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.jalmebex.home.CanvasToolbarController controller = mController;
        boolean controllerOnBackClickJavaLangObjectNull = false;



        controllerOnBackClickJavaLangObjectNull = (controller) != (null);
        if (controllerOnBackClickJavaLangObjectNull) {


            controller.onBackClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
