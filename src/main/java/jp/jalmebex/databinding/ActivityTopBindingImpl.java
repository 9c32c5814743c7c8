/*
 * Concrete binding for activity_top. The constructor maps the view tree into five slots, passes
 * the four views to the parent and keeps slot 0 as the root layout. Changes are tracked in a
 * dirty-bit mask guarded by the object lock: setDownloadSnackbarState sets bit 0x2 and
 * invalidateAll sets 0x4. executeBindings takes a snapshot of the mask, clears it and pushes the
 * snack bar state to its adapter when either bit is set.
 */
package jp.jalmebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.R;

public class ActivityTopBindingImpl extends ActivityTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots for the views found by id. The snack bar in slot 1 is found by its binding tag
        // instead, so it does not appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view_pager, 2);
        sViewsWithIds.put(R.id.top_nav_view, 3);
        sViewsWithIds.put(R.id.top_nav_overlay_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by parameter position: slot 4 goes to the overlay FrameLayout and slot
        // 3 to the BottomNavigationView, matching the id table above.
        super(bindingComponent, root, 0
            , (jp.jalmebex.downloadsnackbar.DownloadSnackBar) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the binding tag that located the snack bar during mapping.
        this.downloadSnackBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so a full invalidation reapplies the snack bar
                // state.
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
        // Id 16 is the one setDownloadSnackbarState passes to notifyPropertyChanged, and id 40
        // routes to setIsFullScreen. Any other id changes nothing and returns false.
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
    }
    public void setDownloadSnackbarState(@Nullable jp.jalmebex.downloadsnackbar.DownloadSnackbarState DownloadSnackbarState) {
        this.mDownloadSnackbarState = DownloadSnackbarState;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit is not lost when a
            // binding pass clears the mask at the same moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next pass share one update.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear: a setter that runs during this pass sets a new bit and queues
            // another pass.
            mDirtyFlags = 0;
        }
        jp.jalmebex.downloadsnackbar.DownloadSnackbarState downloadSnackbarState = mDownloadSnackbarState;
        // Example: flags of 0x4 from invalidateAll give 0x4 & 0x6 = 4, and flags of 0x2 from the
        // setter give 2; either is nonzero, so the adapter runs with the current state, null
        // included.
        if ((dirtyFlags & 0x6L) != 0) {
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
