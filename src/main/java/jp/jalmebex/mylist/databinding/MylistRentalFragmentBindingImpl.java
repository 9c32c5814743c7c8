/*
 * Connects the rental screen's layout to a logged-in flag, a no-content flag and an error
 * controller. The setters record a value and a dirty bit, and executeBindings later takes and
 * clears the bits. It then switches visibility of the login button, sort toolbar and an inner
 * container. On a full refresh it also sets the login click listener and refresh colors, and on
 * every pass it ends by running the included cast-button binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are also passed on to that included binding. Login
 * clicks come in through _internalCallbackOnClick, which calls clickLogin on whatever controller
 * is set at click time.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.generated.callback.OnClickListener;

public class MylistRentalFragmentBindingImpl extends MylistRentalFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 9 slots. Slot 2, a FrameLayout, hosts the layout_cast_button include,
        // whose binding object is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_cast_button"},
            new int[] {6},
            new int[] {jp.jalmebex.android.R.layout.layout_cast_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The spinner and list take slots 7 and 8; they only get fields, with no expressions
        // bound.
        sViewsWithIds.put(R.id.sort_spinner, 7);
        sViewsWithIds.put(R.id.rental_recyclerview, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    private final android.view.View.OnClickListener mCallback1;

    public MylistRentalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MylistRentalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 1 observed local field: the included binding, seen as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (jp.jalmebex.android.databinding.LayoutCastButtonBinding) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.Spinner) bindings[7]
            );
        // Marks this binding as the container of the included binding.
        setContainedBinding(this.layoutCastButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mylistLoginButton.setTag(null);
        this.rentalSortToolbar.setTag(null);
        this.rentalSwipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, part of every mask below. The included binding is
                // invalidated too, so its views also refresh.
                mDirtyFlags = 0x10L;
        }
        layoutCastButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it at the
        // end.
        if (layoutCastButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails its cast.
        if (BR.shouldShowNoContent == variableId) {
            setShouldShowNoContent((Boolean) variable);
        }
        else if (BR.controller == variableId) {
            setController((jp.jalmebex.mylist.MyListErrorController) variable);
        }
        else if (BR.isLoggedIn == variableId) {
            setIsLoggedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldShowNoContent(@Nullable Boolean ShouldShowNoContent) {
        this.mShouldShowNoContent = ShouldShowNoContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shouldShowNoContent);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable jp.jalmebex.mylist.MyListErrorController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so a new controller changes no
            // view. The click handler reads mController directly, so the new controller is used
            // from the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(@Nullable Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLoggedIn);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutCastButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; no other field is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCastButton((jp.jalmebex.android.databinding.LayoutCastButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCastButton(jp.jalmebex.android.databinding.LayoutCastButtonBinding LayoutCastButton, int fieldId) {
        switch (fieldId) {
            // Any change in the included binding sets bit 0x1, and returning true requests a
            // rebind. No mask tests 0x1; the rebind matters because executeBindingsOn runs the
            // include on every pass.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps bits set by concurrent
            // setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldShowNoContent = mShouldShowNoContent;
        jp.jalmebex.mylist.MyListErrorController controller = mController;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        boolean isLoggedInBooleanFalseBooleanTrue = false;
        boolean isLoggedInSafeUnboxIsLoggedIn = false;
        boolean shouldShowNoContentSafeUnboxShouldShowNoContent = false;
        boolean booleanMboundView4GoneIsLoggedInSafeUnboxShouldShowNoContent = false;
        boolean booleanMylistLoginButtonGoneIsLoggedInSafeUnboxIsLoggedIn = false;

        // 0x1a is shouldShowNoContent 0x2, isLoggedIn 0x8 and full refresh 0x10: every input the
        // container's visibility depends on.
        if ((dirtyFlags & 0x1aL) != 0) {


                // read IsLoggedIn.safeUnbox()
                isLoggedInSafeUnboxIsLoggedIn = ViewDataBinding.safeUnbox(isLoggedIn);
                // read !isLoggedIn.safeUnbox()
                isLoggedInBooleanFalseBooleanTrue = !isLoggedInSafeUnboxIsLoggedIn;
            // Bits 0x40 (logged out) and 0x20 (logged in) are only added to the local copy and
            // never stored. 0x20 decides below whether shouldShowNoContent must be read.
            if((dirtyFlags & 0x1aL) != 0) {
                if(isLoggedInBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // 0x18 is isLoggedIn plus full refresh; the login button depends on nothing else.
            if ((dirtyFlags & 0x18L) != 0) {
                booleanMylistLoginButtonGoneIsLoggedInSafeUnboxIsLoggedIn = isLoggedInBooleanFalseBooleanTrue;
            }
        }

        // shouldShowNoContent is unboxed only when logged in, because when logged out the
        // container is shown anyway.
        if ((dirtyFlags & 0x20L) != 0) {
                // read shouldShowNoContent.safeUnbox()
                shouldShowNoContentSafeUnboxShouldShowNoContent = ViewDataBinding.safeUnbox(shouldShowNoContent);
        }

        // Logged out gives true. Logged in with shouldShowNoContent true gives true, and logged in
        // with it false or null gives false.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read !isLoggedIn ? true : shouldShowNoContent.safeUnbox()
                booleanMboundView4GoneIsLoggedInSafeUnboxShouldShowNoContent = (isLoggedInBooleanFalseBooleanTrue) ? true : shouldShowNoContentSafeUnboxShouldShowNoContent;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView4, booleanMboundView4GoneIsLoggedInSafeUnboxShouldShowNoContent);
        }
        // This runs only on a full refresh: after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mylistLoginButton.setOnClickListener(mCallback1);
            // Resolves the color resource against the refresh view's context before handing it to
            // setSchemaColors.
            jp.jalmebex.android.BindingAdaptersKt.setSchemaColors(this.rentalSwipeRefresh, getColorFromResource(this.rentalSwipeRefresh, R.color.pure_blue));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null isLoggedIn counts as logged out, which shows the login button and hides the
            // sort toolbar.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mylistLoginButton, booleanMylistLoginButtonGoneIsLoggedInSafeUnboxIsLoggedIn);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.rentalSortToolbar, isLoggedInSafeUnboxIsLoggedIn);
        }
        // Runs the included binding's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(layoutCastButton);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        jp.jalmebex.mylist.MyListErrorController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // The controller is copied to a local first; when it is null the click does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {



            controller.clickLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCastButton
        flag 1 (0x2L): shouldShowNoContent
        flag 2 (0x4L): controller
        flag 3 (0x8L): isLoggedIn
        flag 4 (0x10L): null
        flag 5 (0x20L): isLoggedIn
        flag 6 (0x40L): !isLoggedIn
    flag mapping end*/
}
