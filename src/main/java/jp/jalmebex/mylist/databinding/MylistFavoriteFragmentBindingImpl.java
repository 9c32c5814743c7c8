/*
 * Binds the favorite-list screen to four variables (shouldShowNoContent, toolbarController,
 * controller, isLoggedIn) and to two included layouts, the toolbar and the cast button. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, works out the login-dependent visibilities and
 * updates only the views whose inputs changed. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also pass through to both included bindings. A click on
 * the login button goes through mCallback to _internalCallbackOnClick, which calls clickLogin on
 * whichever controller is set at that moment.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

public class MylistFavoriteFragmentBindingImpl extends MylistFavoriteFragmentBinding implements jp.jalmebex.mylist.generated.callback.OnClickListener.Listener {

    /**
     * Describes which included layouts sit inside which parent view, and which binding slot each
     * one fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expressions, mapped to their binding slot so they can still be
     * reached as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots match the count given to mapBindings: slots 0 to 5 are bound views, 6 and 7
        // are the included bindings, and 8 and 9 are the plain id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The toolbar layout is included under the root view (slot 0), and its binding is stored
        // in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"mylist_favorite_toolbar"},
            new int[] {6},
            new int[] {jp.jalmebex.mylist.R.layout.mylist_favorite_toolbar});
        // The cast button layout is included under the FrameLayout in slot 2, and its binding is
        // stored in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"layout_cast_button"},
            new int[] {7},
            new int[] {jp.jalmebex.android.R.layout.layout_cast_button});
        // The sort spinner and the recycler view are only looked up by id. No expression updates
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sort_spinner, 8);
        sViewsWithIds.put(R.id.favorite_recyclerview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * Public entry point. mapBindings walks the inflated tree once and fills a 10-entry array,
     * which the private constructor then unpacks by slot index.
     */
    public MylistFavoriteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MylistFavoriteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two included bindings, which
        // onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (jp.jalmebex.mylist.databinding.MylistFavoriteToolbarBinding) bindings[6]
            , (jp.jalmebex.android.databinding.LayoutCastButtonBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.Spinner) bindings[8]
            );
        // Bound views lose the tags that mapBindings used to find them, so those tags are not read
        // as binding markers again.
        this.favoriteEditToolbar.setTag(null);
        this.favoriteSwipeRefresh.setTag(null);
        // Registering the included bindings links them to this parent, so their own invalidations
        // reach onFieldChange.
        setContainedBinding(this.favoriteToolbar);
        setContainedBinding(this.layoutCastButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mylistLoginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new jp.jalmebex.mylist.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings applies every expression and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x40 is the full-refresh bit, and every mask in
                // executeBindings (0x64, 0x60, 0x48, 0x40) contains it, so every branch runs.
                mDirtyFlags = 0x40L;
        }
        favoriteToolbar.invalidateAll();
        layoutCastButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if either included binding
            // still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (favoriteToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutCastButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shouldShowNoContent == variableId) {
            setShouldShowNoContent((java.lang.Boolean) variable);
        }
        else if (BR.toolbarController == variableId) {
            setToolbarController((jp.jalmebex.mylist.favorite.FavoriteToolbarController) variable);
        }
        else if (BR.controller == variableId) {
            setController((jp.jalmebex.mylist.MyListErrorController) variable);
        }
        else if (BR.isLoggedIn == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4. It only matters when the user is logged in, because executeBindings reads this
     * value only on that branch.
     */
    public void setShouldShowNoContent(@Nullable java.lang.Boolean ShouldShowNoContent) {
        this.mShouldShowNoContent = ShouldShowNoContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shouldShowNoContent);
        super.requestRebind();
    }
    /**
     * Bit 0x8. Its only effect is to pass the value on to the included toolbar binding (mask
     * 0x48).
     */
    public void setToolbarController(@Nullable jp.jalmebex.mylist.favorite.FavoriteToolbarController ToolbarController) {
        this.mToolbarController = ToolbarController;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.toolbarController);
        super.requestRebind();
    }
    /**
     * Bit 0x10. No view depends on it, because the click handler reads mController at click time.
     */
    public void setController(@Nullable jp.jalmebex.mylist.MyListErrorController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    /**
     * Bit 0x20. It drives the edit toolbar and login button visibility (mask 0x60) and the
     * visibility of mboundView4 (mask 0x64).
     */
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLoggedIn);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included bindings the same lifecycle owner, so their observations follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.favoriteToolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutCastButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two included bindings registered in the constructor. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteToolbar((jp.jalmebex.mylist.databinding.MylistFavoriteToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCastButton((jp.jalmebex.android.databinding.LayoutCastButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteToolbar(jp.jalmebex.mylist.databinding.MylistFavoriteToolbarBinding FavoriteToolbar, int fieldId) {
        // Only a whole-binding invalidation of the toolbar sets bit 0x1. Returning true asks for a
        // rebind, in which executeBindingsOn refreshes the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCastButton(jp.jalmebex.android.databinding.LayoutCastButtonBinding LayoutCastButton, int fieldId) {
        // Same rule for the cast button, with bit 0x2.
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
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of having them cleared unapplied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldShowNoContent = mShouldShowNoContent;
        jp.jalmebex.mylist.favorite.FavoriteToolbarController toolbarController = mToolbarController;
        jp.jalmebex.mylist.MyListErrorController controller = mController;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        boolean isLoggedInValue = false;
        boolean isNotLoggedIn = false;
        boolean isMylistLoginButtonVisible = false;
        boolean shouldShowNoContentValue = false;
        boolean isMboundView4Visible = false;
        // 0x64 is shouldShowNoContent (0x4), isLoggedIn (0x20) or a full refresh (0x40).
        long loginOrContentFlags = dirtyFlags & 0x64L;
        if (loginOrContentFlags != 0) {
            // read isLoggedIn
            isLoggedInValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn);
            // read !isLoggedIn
            isNotLoggedIn = !isLoggedInValue;
            // Records which branch applies: 0x100 when logged out, 0x80 when logged in. Example:
            // isLoggedIn null unboxes to false, so 0x100 is set and shouldShowNoContent is never
            // read.
            if (loginOrContentFlags != 0) {
                if (isNotLoggedIn) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x60 is isLoggedIn or a full refresh. The login button shows exactly when the user
            // is not logged in.
            if ((dirtyFlags & 0x60L) != 0) {
                isMylistLoginButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(isNotLoggedIn));
            }
        }
        // shouldShowNoContent is read only on the logged-in branch, where it decides whether
        // mboundView4 is visible.
        if ((dirtyFlags & 0x80L) != 0) {
            // read shouldShowNoContent
            shouldShowNoContentValue = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowNoContent);
        }
        long mboundView4Flags = dirtyFlags & 0x64L;
        if (mboundView4Flags != 0) {
            // read !isLoggedIn ? true : shouldShowNoContent
            isMboundView4Visible = isNotLoggedIn ? true : shouldShowNoContentValue;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The edit toolbar and the login button use opposite flags, so exactly one of them is
            // shown.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.favoriteEditToolbar, isLoggedInValue);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mylistLoginButton, isMylistLoginButtonVisible);
        }
        // Things that do not depend on any variable are set only on a full refresh: the refresh
        // colours and the login click listener.
        if ((dirtyFlags & 0x40L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.setSchemaColors(this.favoriteSwipeRefresh, getColorFromResource(this.favoriteSwipeRefresh, R.color.pure_blue));
            this.mylistLoginButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Hands the controller to the included toolbar binding. Because this runs before
            // executeBindingsOn, the toolbar's pass in the same call applies its update.
            this.favoriteToolbar.setController(toolbarController);
        }
        if (mboundView4Flags != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView4, isMboundView4Visible);
        }
        // Runs the included bindings' own pending work in the same pass, after this parent has
        // pushed its values into them.
        executeBindingsOn(favoriteToolbar);
        executeBindingsOn(layoutCastButton);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        jp.jalmebex.mylist.MyListErrorController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        // A click that arrives before any controller is set does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {

            controller.clickLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
