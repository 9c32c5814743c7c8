/*
 * Binds one WatchingContent item to a watching-list row. The constructor pulls eleven views out of
 * the inflated layout by index and then schedules a full bind. Pending work is tracked in
 * mDirtyFlags: setItem sets bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later snapshots and clears those bits under the object's lock, reads the item's
 * fields once, and pushes them into the progress bar, the badge and tips texts with their
 * visibility, the thumbnail and the title. Clip-to-outline on the thumbnail frame is applied only
 * on a full invalidation.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

public class MylistWatchingViewholderBindingImpl extends MylistWatchingViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail_play_icon, 7);
        sViewsWithIds.put(R.id.delete_button, 8);
        sViewsWithIds.put(R.id.bottom_barrier, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout thumbnailFrame;

    public MylistWatchingViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, indices 0 to 10, covering the root, the bound views and the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MylistWatchingViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index is cast to the view type the base constructor expects at that
        // position, so the order of these arguments must match it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.episodePlayProgress.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailFrame = (android.widget.FrameLayout) bindings[2];
        this.thumbnailFrame.setTag(null);
        this.tag.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Guarantees the first executeBindings applies everything, including the clip-to-outline
        // step that only bit 0x2 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and bit 0x2 alone still refreshes the item fields,
                // because executeBindings tests those against mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted, and any other id returns false. A value that is not a
        // WatchingContent makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((jp.jalmebex.mylist.watching.WatchingContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.jalmebex.mylist.watching.WatchingContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // mItem is written before the lock is taken, and only the dirty bit is set inside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setItem that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDurationMs = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemThumbnail = null;
        int itemResumePercent = 0;
        java.lang.String itemTips = null;
        jp.jalmebex.mylist.watching.WatchingContent item = mItem;
        java.lang.String itemBadgeText = null;
        boolean tipsNotEmpty = false;
        boolean badgeTextNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: 0 for both numbers and null for every
                // string.
                if (item != null) {
                    // read item.durationMs
                    itemDurationMs = item.getDurationMs();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tips
                    itemTips = item.getTips();
                    // read item.resumePercent
                    itemResumePercent = item.getResumePercent();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                }


                // read !TextUtils.isEmpty(item.tips)
                tipsNotEmpty = !android.text.TextUtils.isEmpty(itemTips);
                // read !TextUtils.isEmpty(item.badgeText)
                badgeTextNotEmpty = !android.text.TextUtils.isEmpty(itemBadgeText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The max is set before the progress because ProgressBar clamps progress to its
            // current max. With durationMs 0 the progress ends up 0 whatever resumePercent holds.
            this.episodePlayProgress.setMax(itemDurationMs);
            this.episodePlayProgress.setProgress(itemResumePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, itemBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tag, badgeTextNotEmpty);
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, itemThumbnail, 160, 90, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, itemTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsText, tipsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // Runs only when invalidateAll set bit 0x2, not on a plain setItem.
        if ((dirtyFlags & 0x2L) != 0) {
                // View.setClipToOutline exists from API 21 onward, so older devices skip it.
                if (getBuildSdkInt() >= 21) {

                    this.thumbnailFrame.setClipToOutline(true);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
