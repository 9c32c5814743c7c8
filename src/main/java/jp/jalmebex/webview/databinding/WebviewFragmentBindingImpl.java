/*
 * Concrete binding for the web view screen. The constructor maps the layout's seven slots, passes
 * the typed views to the superclass, marks both included bindings as contained, clears the marker
 * tags and invalidates everything. Each setter stores its value, sets its dirty bit and asks for a
 * rebind; executeBindings then reads and clears the bits under the lock and pushes only the
 * changed values, controller and title into the toolbar binding and isLoading into the spinner's
 * visibility. The included bindings are invalidated, checked and executed together with this one.
 */
package jp.jalmebex.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jalmebex.android.databinding.LayoutCastButtonBinding;
import jp.jalmebex.webview.BR;
import jp.jalmebex.webview.R;
import jp.jalmebex.webview.toolbar.WebViewToolbarController;

/**
 * Binds the web view screen: controller and title go to the included toolbar, isLoading shows the
 * spinner. Flags: 0x1 controller, 0x2 title, 0x4 isLoading, 0x8 full rebind.
 */
public class WebviewFragmentBindingImpl extends WebviewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the page frame, 2 the spinner, 3 the toolbar (under the root), 4 the
        // cast button (under the frame), 5 and 6 the refresh layout and the page (found by id).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"webview_toolbar"}, new int[]{3}, new int[]{R.layout.webview_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_cast_button"}, new int[]{4}, new int[]{R.layout.layout_cast_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_refresh_layout, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ProgressBar mboundView2;

    /**
     * -1 has every bit set, so all is dirty until the constructor's invalidateAll narrows it to
     * the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public WebviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, the same count the IncludedLayouts table was built with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LayoutCastButtonBinding) bindings[4]
                , (WebView) bindings[6]
                , (SwipeRefreshLayout) bindings[5]
                , (WebviewToolbarBinding) bindings[3]
        );
        // Marks the included bindings as held by this one, so their rebinds run through this
        // binding.
        setContainedBinding(this.layoutCastButton);
        setContainedBinding(this.webViewToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers that were used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only the full-rebind bit remains, and it alone matches
            // every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        webViewToolbar.invalidateAll();
        layoutCastButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit of its own is enough; otherwise pending work in either included binding
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return webViewToolbar.hasPendingBindings() || layoutCastButton.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true for the three variables this layout declares; any other id returns false so
        // the caller knows it was ignored.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((WebViewToolbarController) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable WebViewToolbarController controller) {
        // Only mDirtyFlags is guarded by the lock; the field itself is written outside it.
        this.mController = controller;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webViewToolbar.setLifecycleOwner(lifecycleOwner);
        layoutCastButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewToolbarController controller = mController;
        String title = mTitle;
        Boolean isLoading = mIsLoading;
        // 0x9 is the controller bit 0x1 or the full-rebind bit 0x8; after setTitle alone the flags
        // are 0x2, so this block is skipped and only the title block below runs.
        if ((dirtyFlags & 0x9L) != 0) {
            this.webViewToolbar.setController(controller);
        }
        // 0xa is the title bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.webViewToolbar.setTitle(title);
        }
        // safeUnbox turns a null isLoading into false, which hides the spinner.
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the isLoading bit 0x4 or 0x8; isVisible is the app's binding adapter and
            // takes the unboxed value.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView2, ViewDataBinding.safeUnbox(isLoading));
        }
        // The included bindings apply their pending changes after getting the new values, so the
        // toolbar shows the controller and title in this same pass.
        executeBindingsOn(webViewToolbar);
        executeBindingsOn(layoutCastButton);
    }
}
