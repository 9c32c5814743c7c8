/*
 * Concrete binding for the toolbar. The constructor maps four slots, clears the marker tags on the
 * views it keeps, creates one click callback with source id 1 and invalidates everything. Setters
 * record the title or controller and request a rebind; executeBindings sets the title text and,
 * only on a full refresh, attaches the callback to the back icon. A tap reaches
 * _internalCallbackOnClick, which reads mController at that moment rather than a value captured
 * during binding.
 */
package jp.jalmebex.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.webview.BR;
import jp.jalmebex.webview.R;
import jp.jalmebex.webview.generated.callback.OnClickListener;
import jp.jalmebex.webview.toolbar.WebViewToolbarController;

/**
 * Acts as its own click listener: a tap on the back icon reaches the controller set at that time.
 */
public class WebviewToolbarBindingImpl extends WebviewToolbarBinding implements OnClickListener.Listener {

    /**
     * No included layouts here, unlike the fragment binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the cast button is found by id; the other three slots are filled without this
        // table.
        sViewsWithIds.put(R.id.media_route_button, 3);
    }

    @NonNull
    private final Toolbar mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Created once in the constructor and reused by every later bind.
     */
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public WebviewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the back icon, 2 the title and 3 the cast button (found by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebviewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MediaRouteButton) bindings[3]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The back icon is the only superclass view whose tag is cleared; the cast button is found
        // by id.
        this.toolbarBackIcon.setTag(null);
        setRootTag(root);
        // Must exist before executeBindings attaches it to the back icon.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; like the -1 start value, it makes the next pass set
            // both the title and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, only this binding's own flags can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true for the two declared variables; any other id returns false.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((WebViewToolbarController) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable WebViewToolbarController controller) {
        this.mController = controller;
        synchronized (this) {
            // The controller is read at tap time, so this bit has no block of its own.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // 0x6 is the title bit 0x2 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // Only a full refresh attaches the listener; after setController alone the flags are 0x1,
        // which matches neither mask, so that pass changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBackIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local once, so the null check and the call see the same controller.
        WebViewToolbarController controller = mController;
        // A tap before any controller is set does nothing.
        if (controller != null) {
            controller.clickBackIcon();
        }
    }
}
