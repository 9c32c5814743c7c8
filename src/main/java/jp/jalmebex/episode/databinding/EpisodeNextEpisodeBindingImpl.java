/*
 * Concrete binding for the next-episode panel: it maps nine views, wires two click listeners, and
 * recomputes visibility, text, image, top margin and progress from six variables. Each setter
 * stores its value, sets one low dirty bit (0x1 for progress through 0x20 for existProposal) and
 * requests a rebind; invalidateAll sets 0x40. executeBindings takes the bits under the lock and
 * derives values only for the groups whose bits are set. It records branch bits from 0x80 upward,
 * so nested values are read only on the branch that uses them. Clicks go through the
 * OnClickListener wrapper into _internalCallbackOnClick, which reads the current callback and
 * episode at that moment.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

public class EpisodeNextEpisodeBindingImpl extends EpisodeNextEpisodeBinding implements jp.jalmebex.episode.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label and the recommendation list are located by id, at 7 and 8. Slots 0 to 6
        // hold the root, title, thumbnail, an ImageView, the ProgressBar, the recommendation
        // layout and the close image.
        sViewsWithIds.put(R.id.recommend_recyclerview_label, 7);
        sViewsWithIds.put(R.id.episode_recommend_recyclerview, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public EpisodeNextEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EpisodeNextEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.episodeNextEpisodeThumbnail.setTag(null);
        this.episodeNextEpisodeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.nextEpisodeCloseImage.setTag(null);
        this.recommendLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new jp.jalmebex.episode.generated.callback.OnClickListener(this, 1);
        mCallback3 = new jp.jalmebex.episode.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, because the first bind pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so the first pass fills in every view.
                mDirtyFlags = 0x40L;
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
        // Each known id is routed to its typed setter, and the cast throws ClassCastException if
        // the value has the wrong type. An unknown id returns false.
        if (BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((jp.jalmebex.episode.EpisodeNextCallback) variable);
        }
        else if (BR.meta == variableId) {
            setMeta((jp.jalmebex.episode.NextEpisode) variable);
        }
        else if (BR.isShowNextTimer == variableId) {
            setIsShowNextTimer((java.lang.Boolean) variable);
        }
        else if (BR.isFullScreen == variableId) {
            setIsFullScreen((java.lang.Boolean) variable);
        }
        else if (BR.existProposal == variableId) {
            setExistProposal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setCallback(@Nullable jp.jalmebex.episode.EpisodeNextCallback Callback) {
        // Bit 0x2 appears in no mask in executeBindings, so setting the callback changes no view;
        // the callback is only read when a click arrives.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setMeta(@Nullable jp.jalmebex.episode.NextEpisode Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.meta);
        super.requestRebind();
    }
    public void setIsShowNextTimer(@Nullable java.lang.Boolean IsShowNextTimer) {
        this.mIsShowNextTimer = IsShowNextTimer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowNextTimer);
        super.requestRebind();
    }
    public void setIsFullScreen(@Nullable java.lang.Boolean IsFullScreen) {
        this.mIsFullScreen = IsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFullScreen);
        super.requestRebind();
    }
    public void setExistProposal(@Nullable java.lang.Boolean ExistProposal) {
        this.mExistProposal = ExistProposal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.existProposal);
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
            // Clearing the flags before reading the fields means a setter that runs during this
            // pass raises new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = mProgress;
        jp.jalmebex.episode.NextEpisode meta = mMeta;
        java.lang.Boolean isShowNextTimer = mIsShowNextTimer;
        java.lang.Boolean isFullScreen = mIsFullScreen;
        java.lang.Boolean existProposal = mExistProposal;

        // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a missing
        // progress shows 0 and a missing switch counts as off.
        int progressSafeUnboxProgress = 0;
        boolean metaNotNull = false;
        java.lang.String metaThumbnail = null;
        java.lang.String metaTitle = null;
        boolean isFullScreenSafeUnbox = false;
        boolean existProposalSafeUnboxExistProposal = false;
        boolean isShowNextTimerSafeUnbox = false;
        float existProposalViewDp8ViewDp32 = 0f;
        boolean metaNotNullIsShowNextTimer = false;
        float episodeNextEpisodeTitleLayoutMarginTop = 0f;

        // 0x41 means progress changed or a full rebind was requested.
        if ((dirtyFlags & 0x41L) != 0) {
            // read progress.safeUnbox()
            progressSafeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        // 0x4c covers meta, isShowNextTimer and the full-rebind bit, because the timer views
        // depend on both values. Bit 0x100 records a non-null meta and 0x80 a null one.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read meta != null
                metaNotNull = (meta) != (null);
                if(metaNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // Title and thumbnail are read only when meta itself changed or on a full rebind;
                // a change to isShowNextTimer alone skips them.
                if (((dirtyFlags & 0x44L) != 0) && (meta != null)) {
                    // read meta.thumbnail
                    metaThumbnail = meta.getThumbnail();
                    // read meta.title
                    metaTitle = meta.getTitle();
                }
        }
        // 0x70 covers isFullScreen, existProposal and the full-rebind bit, because the title
        // margin depends on both Booleans. Bit 0x1000 records full screen and 0x800 not full
        // screen.
        if ((dirtyFlags & 0x70L) != 0) {
                // read isFullScreen.safeUnbox()
                isFullScreenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen);
                if(isFullScreenSafeUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read existProposal.safeUnbox()
                existProposalSafeUnboxExistProposal = androidx.databinding.ViewDataBinding.safeUnbox(existProposal);
            // When not full screen, the existProposal branch is recorded here as well; the block
            // below records it again and computes the margin.
            if((dirtyFlags & 0x800L) != 0) {
                if(existProposalSafeUnboxExistProposal) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The timer flag is unboxed only when meta is non-null, the one case in which its value is
        // used.
        if ((dirtyFlags & 0x100L) != 0) {
                // read isShowNextTimer.safeUnbox()
                isShowNextTimerSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isShowNextTimer);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read existProposal.safeUnbox()
                existProposalSafeUnboxExistProposal = androidx.databinding.ViewDataBinding.safeUnbox(existProposal);
                if(existProposalSafeUnboxExistProposal) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read existProposal.safeUnbox() ? @dimen/dp_8 : @dimen/dp_32
                existProposalViewDp8ViewDp32 = episodeNextEpisodeTitle.getResources().getDimension(existProposalSafeUnboxExistProposal ? R.dimen.dp_8 : R.dimen.dp_32);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // read meta != null ? isShowNextTimer.safeUnbox() : false
            metaNotNullIsShowNextTimer = (metaNotNull) ? (isShowNextTimerSafeUnbox) : (false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // read isFullScreen.safeUnbox() ? @dimen/dp_64 : existProposalViewDp8ViewDp32
            episodeNextEpisodeTitleLayoutMarginTop = ((isFullScreenSafeUnbox) ? (episodeNextEpisodeTitle.getResources().getDimension(R.dimen.dp_64)) : (existProposalViewDp8ViewDp32));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full-rebind pass; the same listener objects stay in place across
            // later passes.
            this.episodeNextEpisodeThumbnail.setOnClickListener(mCallback2);
            this.nextEpisodeCloseImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeNextEpisodeThumbnail, metaNotNull);
            // The thumbnail URL is null when meta is null; the same null test drives the
            // thumbnail's visibility.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.episodeNextEpisodeThumbnail, metaThumbnail, null, null, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeNextEpisodeTitle, metaTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeNextEpisodeTitle, metaNotNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Applies the margin chosen above to the title.
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginTop(this.episodeNextEpisodeTitle, episodeNextEpisodeTitleLayoutMarginTop);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView3, metaNotNullIsShowNextTimer);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView4, metaNotNullIsShowNextTimer);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null progress reaches the ProgressBar as 0 through safeUnbox.
            this.mboundView4.setProgress(progressSafeUnboxProgress);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The recommendation layout's visibility follows existProposal, with null counting as
            // false.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.recommendLayout, existProposalSafeUnboxExistProposal);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Thumbnail click: the next episode's id is passed on only when both a callback and
            // episode data are set; otherwise the click does nothing.
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // meta != null
                boolean metaJavaLangObjectNull = false;
                // callback
                jp.jalmebex.episode.EpisodeNextCallback callback = mCallback;
                // meta
                jp.jalmebex.episode.NextEpisode meta = mMeta;

                callbackJavaLangObjectNull = (callback) != (null);
                metaJavaLangObjectNull = (meta) != (null);
                if ((callbackJavaLangObjectNull) && (metaJavaLangObjectNull)) {
                    callback.clickNextEpisode(meta.getId());
                }
                break;
            }
            // Close click: calls clickClose whenever a callback is set, whether or not episode
            // data exists.
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                jp.jalmebex.episode.EpisodeNextCallback callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.clickClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
