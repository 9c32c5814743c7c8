/*
 * Concrete download-view binding. It shows a DownloadState in a DownloadStateView and colours a
 * TextView according to the completion flag. Each setter stores its value, sets a dirty bit (0x1
 * for completion, 0x2 for state) and requests a rebind. `executeBindings` later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. `invalidateAll` sets
 * bit 0x4, which falls inside both update masks (0x5 and 0x6), so a full rebind refreshes both
 * views.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

public class EpisodeContentDownloadviewBindingImpl extends EpisodeContentDownloadviewBinding {

    /**
     * Both are null: this layout has no included layouts and no views looked up by ID. All three
     * views are reached by their slot in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final jp.jalmebex.android.DownloadStateView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Collects the three bound views into an array with slots 0 to 2 (root LinearLayout,
     * DownloadStateView, TextView), which the private constructor unpacks.
     */
    public EpisodeContentDownloadviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpisodeContentDownloadviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the tags on the captured views, then tags the root with this binding.
        // `invalidateAll` then schedules the first full binding pass.
        this.downloadViewRoot.setTag(null);
        this.mboundView1 = (jp.jalmebex.android.DownloadStateView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them. 0x4 alone passes both the 0x5 and the 0x6
     * tests in `executeBindings`, so both views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or `invalidateAll` until the next
     * `executeBindings` clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id this layout does not declare. The cast
     * throws ClassCastException if the value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isCompleted == variableId) {
            setIsCompleted((Boolean) variable);
        }
        else if (BR.state == variableId) {
            setState((jp.jalmebex.java.DownloadState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1, notifies observers of `isCompleted`, then requests a rebind.
     * The TextView colour changes only when `executeBindings` runs.
     */
    public void setIsCompleted(@Nullable Boolean IsCompleted) {
        this.mIsCompleted = IsCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCompleted);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2. Only the DownloadStateView update, with mask 0x6, reacts to this
     * bit.
     */
    public void setState(@Nullable jp.jalmebex.java.DownloadState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no change is ever
     * handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCompleted = mIsCompleted;
        jp.jalmebex.java.DownloadState state = mState;
        int isCompletedTextColor = 0;
        boolean isCompletedValue = false;

        // Example: after `setIsCompleted(true)` alone, the flags are 0x1. Since 0x1 & 0x5 is
        // nonzero, the colour is recomputed as `pure_blue`; since 0x1 & 0x6 is zero, the download
        // view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null `isCompleted` leaves `isCompletedValue` false, so null gets the same
            // `dark_grayish_blue` colour as false.
            if (isCompleted != null) {
                // read isCompleted.booleanValue()
                isCompletedValue = androidx.databinding.ViewDataBinding.safeUnbox(isCompleted);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isCompletedValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read isCompleted.booleanValue() ? @color/pure_blue : @color/dark_grayish_blue
            isCompletedTextColor = isCompletedValue ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.pure_blue) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.dark_grayish_blue);
        }
        // Runs for a state change (0x2) or a full invalidate (0x4). A null state is passed to
        // `setDownloadState` unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

                jp.jalmebex.android.DownloadStateViewKt.setDownloadState(this.mboundView1, state);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Guarded by the same mask as the colour computation, so the initial colour value of 0
            // is never applied to the view.
            this.mboundView2.setTextColor(isCompletedTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCompleted
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): isCompleted.booleanValue() ? @color/pure_blue : @color/dark_grayish_blue
        flag 4 (0x10L): isCompleted.booleanValue() ? @color/pure_blue : @color/dark_grayish_blue
    flag mapping end*/
}
