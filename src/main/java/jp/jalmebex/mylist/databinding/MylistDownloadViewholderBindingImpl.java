/*
 * Fills one list row from a DownloadContent and an editing flag. Each setter stores its value,
 * sets one dirty bit under the lock and requests a rebind. executeBindings then snapshots the
 * bits, reads the item's fields once, and writes only the views tied to the inputs that changed.
 * Item changes update the checkbox state, download state view, period text, progress bar,
 * thumbnail and title, while isEditing changes only the checkbox visibility. No fields are
 * observed, so a change inside the same DownloadContent object appears only after setItem or
 * invalidateAll.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MylistDownloadViewholderBindingImpl extends MylistDownloadViewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and nine slots: 0 is the root, 1 to 6 are the tagged
        // views, and 7 and 8 are the barrier and divider found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jalmebex.mylist.R.id.bottom_barrier, 7);
        sViewsWithIds.put(jp.jalmebex.mylist.R.id.episode_bottom_divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // value field
    private long mDirtyFlags = -1L;

    public MylistDownloadViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MylistDownloadViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, nothing is registered for observation, so onFieldChange receives
        // no ids to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[8]
            , (jp.jalmebex.android.DownloadStateView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views have their tags cleared; the barrier and divider were found by id.
        this.checkbox.setTag(null);
        this.episodeDownloadState.setTag(null);
        this.episodePeriodText.setTag(null);
        this.episodePlayProgress.setTag(null);
        this.episodeThumbnailImage.setTag(null);
        this.episodeTitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are 0x1 for item, 0x2 for isEditing and 0x4 for a full refresh. 0x4 belongs
            // to both masks in executeBindings, so overwriting the mask with it still refreshes
            // every view.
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
        // Unknown ids return false; a value of the wrong type fails in the cast.
        if (jp.jalmebex.mylist.BR.item == variableId) {
            setItem((jp.jalmebex.mylist.download.DownloadContent) variable);
        }
        else if (jp.jalmebex.mylist.BR.isEditing == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.jalmebex.mylist.download.DownloadContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem alone gives 0x1. Since 0x1 & 0x5 is non-zero, the item views
            // refresh; since 0x1 & 0x6 is zero, the checkbox visibility keeps its value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(jp.jalmebex.mylist.BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            // Example: setIsEditing alone gives 0x2, which passes only the 0x6 test, so the item
            // views are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(jp.jalmebex.mylist.BR.isEditing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the mask under the lock keeps bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.mylist.download.DownloadContent item = mItem;
        java.lang.Boolean isEditing = mIsEditing;
        java.lang.String itemTitle = null;
        int itemDurationMs = 0;
        boolean itemChecked = false;
        int itemResumePercent = 0;
        boolean safeUnboxIsEditing = false;
        java.lang.Long itemTerm = null;
        jp.jalmebex.java.DownloadState itemDownloadVideoToDownloadState = null;
        java.lang.String itemThumbnail = null;
        jp.jalmebex.android.DownloadVideo itemDownloadVideo = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the defaults: title, term, thumbnail and download state stay
                // null, duration and resume percent stay 0, and the box stays unchecked.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.durationMs
                    itemDurationMs = item.getDurationMs();
                    // read item.checked
                    itemChecked = item.isChecked();
                    // read item.resumePercent
                    itemResumePercent = item.getResumePercent();
                    // read item.term
                    itemTerm = item.getTerm();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                    // read item.downloadVideo
                    itemDownloadVideo = item.getDownloadVideo();
                }


                // downloadVideo can be null even when an item is present; the download state view
                // then receives null.
                if (itemDownloadVideo != null) {
                    // read item.downloadVideo.toDownloadState()
                    itemDownloadVideoToDownloadState = itemDownloadVideo.toDownloadState();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag passes false to isVisible.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(isEditing)
                safeUnboxIsEditing = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemChecked);
            jp.jalmebex.android.DownloadStateViewKt.setDownloadState(this.episodeDownloadState, itemDownloadVideoToDownloadState);
            jp.jalmebex.android.BindingAdaptersKt.convertTermToString(this.episodePeriodText, itemTerm);
            // The max is set before the progress because ProgressBar clamps progress to its
            // current max; a smaller stale max would otherwise cut the value.
            this.episodePlayProgress.setMax(itemDurationMs);
            this.episodePlayProgress.setProgress(itemResumePercent);
            // loadImageUrl receives the thumbnail as it is, null included, together with fixed
            // arguments 160, 90, true and true.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.episodeThumbnailImage, itemThumbnail, 160, 90, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitleText, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Checkbox visibility depends only on isEditing, so binding a new item does not reset
            // it.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.checkbox, safeUnboxIsEditing);
        }
    }
}
