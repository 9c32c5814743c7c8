/*
 * Drives the download screen's views from a bit mask that records which inputs changed since the
 * last pass. Setters and invalidateAll set bits under the object lock and call requestRebind.
 * executeBindings later snapshots and clears the mask, toggles the no-content container and the
 * login button from the current State, attaches the click callback on a full refresh, and finally
 * runs the included cast button binding. Login clicks come back through _internalCallbackOnClick,
 * which reads the controller at click time, so its value does not need to be bound in advance.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.mylist.BR;

public class MylistDownloadFragmentBindingImpl extends MylistDownloadFragmentBinding implements jp.jalmebex.mylist.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root ConstraintLayout, 1 the LinearLayout, 2 the login
        // button, 3 the layout_cast_button include inside the root, and 4 the RecyclerView found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_cast_button"},
            new int[] {3},
            new int[] {jp.jalmebex.android.R.layout.layout_cast_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jalmebex.mylist.R.id.download_recyclerview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1's visibility follows state.getShouldShowNoContent().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // login button click callback
    private final View.OnClickListener mCallback3;
    // value field
    private long mDirtyFlags = -1L;

    public MylistDownloadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot; the
        // private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MylistDownloadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included cast button binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (jp.jalmebex.android.databinding.LayoutCastButtonBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this parent.
        setContainedBinding(this.layoutCastButton);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mylistLoginButton.setTag(null);
        // Stores this binding on the root view so that bind() on that view can find it later.
        setRootTag(root);
        // listeners
        mCallback3 = new jp.jalmebex.mylist.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to write every view, including attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are 0x1 for a change in the cast button binding, 0x2 for the controller,
            // 0x4 for the state and 0x8 for a full refresh. Assigning 8 instead of OR-ing it in
            // drops any other pending bits. That is enough because every test in executeBindings
            // also matches 0x8.
            mDirtyFlags = 8L;
        }
        layoutCastButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCastButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // fails in the cast.
        if (jp.jalmebex.mylist.BR.controller == variableId) {
            setController((jp.jalmebex.mylist.MyListErrorController) variable);
        }
        else if (jp.jalmebex.mylist.BR.state == variableId) {
            setState((jp.jalmebex.mylist.download.DownloadViewModel.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable jp.jalmebex.mylist.MyListErrorController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Only bit 0x2 is set, and neither executeBindings test matches it, so this layout's
            // own views stay as they are; the new controller takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(jp.jalmebex.mylist.BR.controller);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.jalmebex.mylist.download.DownloadViewModel.State State) {
        this.mState = State;
        synchronized(this) {
            // Example: setState alone gives 0x4. Since 0x4 & 0xc is non-zero, visibility is
            // recomputed; since 0x4 & 0x8 is zero, the click listener is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(jp.jalmebex.mylist.BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both observe with one
        // lifecycle.
        layoutCastButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included cast button binding; any other id is not observed and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCastButton((jp.jalmebex.android.databinding.LayoutCastButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCastButton(jp.jalmebex.android.databinding.LayoutCastButtonBinding LayoutCastButton, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any other property
        // id marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the mask under the lock means a setter running during this
        // pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.mylist.MyListErrorController controller = mController;
        jp.jalmebex.mylist.download.DownloadViewModel.State state = mState;
        boolean isLoggedIn = false;
        boolean shouldShowNoContent = false;
        boolean stateIsLoggedIn = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null state both reads are skipped, so the no-content container gets false
                // and the login button gets true.
                if (state != null) {
                    // read state.isLoggedIn
                    stateIsLoggedIn = state.isLoggedIn();
                    // read state.shouldShowNoContent
                    shouldShowNoContent = state.getShouldShowNoContent();
                }
            // isLoggedIn holds the negation of state.isLoggedIn(), so a logged-in state passes
            // false to the login button's isVisible.
            if((dirtyFlags & 0xcL) != 0) {
                // read !state.isLoggedIn
                isLoggedIn = !stateIsLoggedIn;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView1, shouldShowNoContent);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mylistLoginButton, isLoggedIn);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on a full refresh: mCallback3 is created once and never changes, so state
            // or controller updates have nothing to reattach.
            this.mylistLoginButton.setOnClickListener(mCallback3);
        }
        // Runs the included binding's pending work at the end of every pass, whatever bits were
        // set here.
        executeBindingsOn(layoutCastButton);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller
        jp.jalmebex.mylist.MyListErrorController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // With no controller set the click is dropped; otherwise clickLogin runs. sourceId is not
        // consulted, because this layout has a single callback.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {




            controller.clickLogin();
        }
    }
}
