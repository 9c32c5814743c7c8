/*
 * Binds a toolbar layout to two variables, a controller and a title string, using a bit mask of
 * dirty flags to decide which views need updating. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later reads and clears the mask under the lock and pushes
 * only the changed values to the views. The back button gets one click listener object that routes
 * clicks through _internalCallbackOnClick to whatever controller is current, so replacing the
 * controller needs no new listener, and clicks do nothing while the controller is null.
 */
package jp.jalmebex.search.databinding;

import android.view.View;

import jp.jalmebex.search.BR;

public class SearchResultToolbarBindingImpl extends SearchResultToolbarBinding implements jp.jalmebex.search.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 is the only view found by id. The constructor reads indexes 0 to 2 as the
        // toolbar, the back button and the title text, and passes index 3 to the superclass as the
        // media route button.
        sViewsWithIds.put(jp.jalmebex.search.R.id.media_route_button, 3);
    }
    // views
    private final androidx.appcompat.widget.Toolbar mboundView0;
    private final android.widget.TextView mboundView2;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;

    public SearchResultToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array and covers indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback1 = new jp.jalmebex.search.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass so that the listener is attached and the title is set even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full pass: executeBindings tests 0x4 for the
                // listener and the mask 0x6 for the title, and both include this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, but the constructor's invalidateAll replaces that with
            // 0x4, so a new binding always reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((jp.jalmebex.search.toolbar.SearchResultToolbarController) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            // Returning false for an unknown id tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(jp.jalmebex.search.toolbar.SearchResultToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // This bit changes no view in executeBindings, because the click callback reads
            // mController at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared together under the lock. A setter that runs during
            // the pass sets its bit again and gets a later pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.search.toolbar.SearchResultToolbarController Controller = mController;
        String Title = mTitle;
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonBack.setOnClickListener(this.mCallback1);
        }
        // 0x6 joins the title bit 0x2 and the invalidate bit 0x4. After setTitle alone the mask is
        // 0x2, and 0x2 & 0x6 = 0x2, so the text is updated. After setController alone, 0x1 & 0x6 =
        // 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        jp.jalmebex.search.toolbar.SearchResultToolbarController Controller = mController;


        // The controller is read once into a local, so a setter running at the same moment cannot
        // null it between this check and the call.
        controllerJavaLangObjectNull = (Controller) != (null);
        if (controllerJavaLangObjectNull) {




            Controller.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
