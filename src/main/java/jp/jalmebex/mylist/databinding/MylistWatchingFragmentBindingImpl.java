/*
 * Binds the watching fragment layout: it maps its views once at construction, stores five
 * variables, and on each rebind pushes visibility and click listeners into the views. Changes move
 * through the mDirtyFlags bitmask. Each setter ORs in its bit and requests a rebind, and
 * executeBindings takes and clears the mask under the instance lock, then updates only the views
 * whose inputs changed. The toolbar and cast-button layouts are nested bindings, and invalidation,
 * lifecycle owner, pending checks and execution are all forwarded to them. Clicks on the history
 * and login buttons return through _internalCallbackOnClick with source ids 1 and 2.
 */
package jp.jalmebex.mylist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.MyListErrorController;
import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.generated.callback.OnClickListener;
import jp.jalmebex.mylist.watching.WatchingController;
import jp.jalmebex.mylist.watching.WatchingToolbarController;

public class MylistWatchingFragmentBindingImpl extends MylistWatchingFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total; the root at index 0 includes the toolbar into slot 6, and
        // the FrameLayout at index 3 includes the cast button into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"mylist_watching_toolbar"},
            new int[] {6},
            new int[] {R.layout.mylist_watching_toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"layout_cast_button"},
            new int[] {7},
            new int[] {jp.jalmebex.android.R.layout.layout_cast_button});
        // Views found by id rather than by tag go into slots 8 and 9, which is where the
        // constructor reads the swipe refresh layout and the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watching_swipe_refresh, 8);
        sViewsWithIds.put(R.id.watching_recyclerview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MylistWatchingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, and the private
        // constructor casts the slots by index, so these indices must match the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MylistWatchingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: field 0 is the toolbar binding and field 1 is the
        // cast-button binding, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (jp.jalmebex.android.databinding.LayoutCastButtonBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (jp.jalmebex.mylist.databinding.MylistWatchingToolbarBinding) bindings[6]
            );
        this.historyButton.setTag(null);
        // Makes the cast-button binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.layoutCastButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mylistLoginButton.setTag(null);
        this.watchingEditToolbar.setTag(null);
        setContainedBinding(this.watchingToolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Ending the constructor with a full invalidation makes the first executeBindings set
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; bit 0x80 alone is enough, because the masks 0xa4,
                // 0xa0, 0x88 and 0x80 that executeBindings tests all include it.
                mDirtyFlags = 0x80L;
        }
        // Nested bindings are invalidated too, so a full rebind also refreshes the toolbar and the
        // cast button.
        watchingToolbar.invalidateAll();
        layoutCastButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or either nested binding still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (watchingToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutCastButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.shouldShowNoContent == variableId) {
            setShouldShowNoContent((Boolean) variable);
        }
        else if (BR.toolbarController == variableId) {
            setToolbarController((WatchingToolbarController) variable);
        }
        else if (BR.controller == variableId) {
            setController((WatchingController) variable);
        }
        else if (BR.isLoggedIn == variableId) {
            setIsLoggedIn((Boolean) variable);
        }
        else if (BR.errorController == variableId) {
            setErrorController((MyListErrorController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldShowNoContent(@Nullable Boolean ShouldShowNoContent) {
        // The field is written before the bit is set, so a rebind that sees 0x4 reads the new
        // value.
        this.mShouldShowNoContent = ShouldShowNoContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shouldShowNoContent);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setToolbarController(@Nullable WatchingToolbarController ToolbarController) {
        this.mToolbarController = ToolbarController;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.toolbarController);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable WatchingController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(@Nullable Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLoggedIn);
        super.requestRebind();
    }
    @Override
    public void setErrorController(@Nullable MyListErrorController ErrorController) {
        this.mErrorController = ErrorController;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.errorController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to both nested bindings so they all observe against the same
        // lifecycle.
        watchingToolbar.setLifecycleOwner(lifecycleOwner);
        layoutCastButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the count of 2 passed to the constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWatchingToolbar((jp.jalmebex.mylist.databinding.MylistWatchingToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCastButton((jp.jalmebex.android.databinding.LayoutCastButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatchingToolbar(jp.jalmebex.mylist.databinding.MylistWatchingToolbarBinding WatchingToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) of the nested toolbar sets bit 0x1 and returns
        // true to request a rebind; specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCastButton(jp.jalmebex.android.databinding.LayoutCastButtonBinding LayoutCastButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter running during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so one pass works with consistent values.
        java.lang.Boolean shouldShowNoContent = mShouldShowNoContent;
        WatchingToolbarController toolbarController = mToolbarController;
        WatchingController controller = mController;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        MyListErrorController errorController = mErrorController;
        boolean isLoggedIn1 = false;
        boolean _isLoggedIn = false;
        boolean boolean1 = false;
        boolean shouldShowNoContent1 = false;
        boolean boolean0 = false;

        // This block runs when isLoggedIn or shouldShowNoContent changed, or on full invalidation;
        // safeUnbox turns a null isLoggedIn into false, so null counts as logged out.
        if ((dirtyFlags & 0xa4L) != 0) {
                // read isLoggedIn
                _isLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn);
                // read !isLoggedIn
                isLoggedIn1 = !_isLoggedIn;
            if((dirtyFlags & 0xa4L) != 0) {
                // Records which side of !isLoggedIn holds: 0x200 when logged out and 0x100 when
                // logged in. Only the 0x100 case needs shouldShowNoContent, which is read next.
                if(isLoggedIn1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xa0L) != 0) {

                        // read safeUnbox(!isLoggedIn)
                        boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn1);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read safeUnbox(shouldShowNoContent)
                shouldShowNoContent1 = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowNoContent);
        }
        // Example: if isLoggedIn is false, boolean0 is true whatever shouldShowNoContent holds; if
        // isLoggedIn is true and shouldShowNoContent is null, boolean0 is false and mboundView4 is
        // hidden.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read !isLoggedIn ? true : safeUnbox(shouldShowNoContent)
                boolean0 = (isLoggedIn1) ? (isLoggedIn1) : (shouldShowNoContent1);
        }
        // Listeners are attached only on full invalidation; they can stay in place because the
        // callbacks read the controllers at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.historyButton.setOnClickListener(mCallback1);
            this.mylistLoginButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView4, boolean0);
        }
        // The login button and the edit toolbar are driven by opposite values of the login state.
        if ((dirtyFlags & 0xa0L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mylistLoginButton, boolean1);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.watchingEditToolbar, _isLoggedIn);
        }
        // Only the toolbar controller is handed down to the nested toolbar binding; the other
        // variables stay here.
        if ((dirtyFlags & 0x88L) != 0) {

            this.watchingToolbar.setController(toolbarController);
        }
        // Nested bindings run last, after this pass has given them their variables.
        executeBindingsOn(watchingToolbar);
        executeBindingsOn(layoutCastButton);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        WatchingController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller.clickToHistory()
        boolean controllerClickToHistory = false;



        // Source 1 (history) defers its call until after the switch, while source 2 (login) calls
        // the error controller inline; in both cases a null controller makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controllerClickToHistory = true;
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // errorController
                MyListErrorController errorController = mErrorController;
                // errorController != null
                boolean errorControllerJavaLangObjectNull = false;
                // errorController.clickLogin()
                boolean errorControllerClickLogin = false;


                errorControllerJavaLangObjectNull = (errorController) != (null);
                if (errorControllerJavaLangObjectNull) {



                    errorControllerClickLogin = true;
                }
                if (errorControllerClickLogin) {
                    errorController.clickLogin();
                }
                break;
            }
        }
        // Runs the history action only when case 1 found a non-null controller at click time.
        if (controllerClickToHistory) {
            controller.clickToHistory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchingToolbar
        flag 1 (0x2L): layoutCastButton
        flag 2 (0x4L): shouldShowNoContent
        flag 3 (0x8L): toolbarController
        flag 4 (0x10L): controller
        flag 5 (0x20L): isLoggedIn
        flag 6 (0x40L): errorController
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): !isLoggedIn is false
        flag 9 (0x200L): !isLoggedIn is true
    */
}
