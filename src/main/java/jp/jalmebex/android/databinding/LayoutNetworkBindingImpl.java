/*
 * Concrete binding for the network status layout that turns three bindable values into view
 * updates. Setters store a value, set its dirty bit and request a rebind; executeBindings later
 * takes and clears the bits under the lock, then updates only the views whose inputs changed. The
 * loading flag goes to isVisible for the progress bar and the error flag to isVisible for the
 * second inner layout, while the listener is set on the reload button.
 */
package jp.jalmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.BR;
import jp.jalmebex.android.R;

public class LayoutNetworkBindingImpl extends LayoutNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two text views are found by id, in slots 4 and 5; slots 0 to 3 hold the root,
        // the progress bar, the inner layout and the reload button, which mapBindings fills from
        // tags in the layout.
        sViewsWithIds.put(R.id.network_title_text, 4);
        sViewsWithIds.put(R.id.network_subtitle_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public LayoutNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.networkReloadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh; every mask in executeBindings includes it, so
                // the first pass updates all three targets.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id. An unknown id changes nothing and returns false, and a value of the
        // wrong type fails at the cast with ClassCastException.
        if (BR.clickReloadListener == variableId) {
            setClickReloadListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickReloadListener(@Nullable android.view.View.OnClickListener ClickReloadListener) {
        this.mClickReloadListener = ClickReloadListener;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost against executeBindings clearing the
            // flags; observers are notified before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickReloadListener);
        super.requestRebind();
    }
    public void setIsError(@Nullable java.lang.Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Snapshot and reset happen together: a setter that runs after this point sets its bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickReloadListener = mClickReloadListener;
        java.lang.Boolean isError = mIsError;
        java.lang.Boolean isLoading = mIsLoading;
        boolean androidDataBindingViewDataBindingSafeUnboxIsErrorBoolean0 = false;
        boolean androidDataBindingViewDataBindingSafeUnboxIsLoadingBoolean2 = false;

        // 0xa is the isError bit (0x2) or a full refresh (0x8). Example: after setIsLoading(true)
        // alone the flags are 0x4, so this test fails and the error layout is left as it was,
        // while the 0xc tests pass.
        if ((dirtyFlags & 0xaL) != 0) {



                // read ViewDataBinding.safeUnbox(isError)
                androidDataBindingViewDataBindingSafeUnboxIsErrorBoolean0 = ViewDataBinding.safeUnbox(isError);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read ViewDataBinding.safeUnbox(isLoading)
                androidDataBindingViewDataBindingSafeUnboxIsLoadingBoolean2 = ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null isLoading into false, so an unset flag reaches isVisible as
            // false.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView1, androidDataBindingViewDataBindingSafeUnboxIsLoadingBoolean2);
        }
        // Same 0xa mask as the unboxing step above, so the error value is read only when it will
        // be used.
        if ((dirtyFlags & 0xaL) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView2, androidDataBindingViewDataBindingSafeUnboxIsErrorBoolean0);
        }
        // 0x9 is the listener bit (0x1) or a full refresh; a null listener is passed to
        // setOnClickListener as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.networkReloadButton.setOnClickListener(clickReloadListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickReloadListener
        flag 1 (0x2L): isError
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
