/*
 * Concrete binding for activity_episode that turns its two variables into snack bar updates. Each
 * setter stores a value, sets its dirty bit under the object lock, notifies observers and queues a
 * rebind. executeBindings then takes a snapshot of the bits, clears them and reruns only the
 * adapters whose inputs changed. Bit 0x1 stands for isFullScreen, 0x2 for the snack bar state and
 * 0x4 for a full invalidation that reruns both.
 */
package jp.jalmebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.R;

public class ActivityEpisodeBindingImpl extends ActivityEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the fragment container is found by id. The snack bar gets slot 1 through the
        // binding tag it has in the layout, and the constructor clears that tag later.
        sViewsWithIds.put(R.id.episode_fragment_container_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the snack bar and 2 for the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.jalmebex.downloadsnackbar.DownloadSnackBar) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Removes the binding tag used to find the snack bar during mapping.
        this.downloadSnackBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable's bit but falls inside both masks, 0x5 and 0x6, so the
                // next pass reapplies both variables.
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
        // Ids match those the setters pass to notifyPropertyChanged: 40 for isFullScreen and 16
        // for the snack bar state. Any other id changes nothing and returns false.
        if (40 == variableId) {
            setIsFullScreen((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setDownloadSnackbarState((jp.jalmebex.downloadsnackbar.DownloadSnackbarState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFullScreen(@Nullable java.lang.Boolean IsFullScreen) {
        this.mIsFullScreen = IsFullScreen;
        synchronized(this) {
            // The bit is set inside the lock, so executeBindings cannot clear the mask between
            // this read and write.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first and the views change only when the queued executeBindings runs.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setDownloadSnackbarState(@Nullable jp.jalmebex.downloadsnackbar.DownloadSnackbarState DownloadSnackbarState) {
        this.mDownloadSnackbarState = DownloadSnackbarState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset together under the lock, so a setter called during this pass
        // sets a new bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFullScreen = mIsFullScreen;
        jp.jalmebex.downloadsnackbar.DownloadSnackbarState downloadSnackbarState = mDownloadSnackbarState;
        boolean androidxDataBindingViewDataBindingSafeUnboxIsFullScreen = false;
        // Example: after only setDownloadSnackbarState the flags are 0x2, and 0x2 & 0x5 is 0, so
        // this block is skipped and only the state adapter below runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so a null or false isFullScreen becomes true after
            // the negation and TRUE becomes false; that result is what isVisible receives for the
            // snack bar.
            androidxDataBindingViewDataBindingSafeUnboxIsFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen);
            androidxDataBindingViewDataBindingSafeUnboxIsFullScreen = !androidxDataBindingViewDataBindingSafeUnboxIsFullScreen;

            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.downloadSnackBar, androidxDataBindingViewDataBindingSafeUnboxIsFullScreen);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The state is passed on as stored, even when it is still null.
            jp.jalmebex.downloadsnackbar.DownloadSnackbarKt.setDownloadSnackbarState(this.downloadSnackBar, downloadSnackbarState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFullScreen
        flag 1 (0x2L): downloadSnackbarState
    flag mapping end*/
}
