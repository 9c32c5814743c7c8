/*
 * Keeps the episode content row in step with four variables: hasSeries, content, isCompleted and
 * isConfirmationVideo. Each setter stores its value, ORs in its dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bit, or the full-refresh bit, is set. The included download binding is invalidated, given the
 * lifecycle owner and executed from here, so its state follows the row without being bound
 * separately.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

/**
 * Binds the content row of the episode screen: titles, tips, the entitlement tag and the action
 * buttons. The download button is the included episode_content_downloadview, which gets the
 * download state and isCompleted passed on.
 */
public class EpisodeContentViewholderBindingImpl extends EpisodeContentViewholderBinding {

    /**
     * Tells mapBindings where includes go. The array has 12 slots, 0 to 11, and the constructor
     * reads every one of them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The download view is included in the button row (slot 6) and lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6,
            new String[] {"episode_content_downloadview"},
            new int[] {9},
            new int[] {jp.jalmebex.episode.R.layout.episode_content_downloadview});
        // The tag flow and the share button carry no expression and are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_tag_flow, 10);
        sViewsWithIds.put(R.id.episode_share_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills the 12 slots by tag, include and id; the private
     * constructor then unpacks them.
     */
    public EpisodeContentViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EpisodeContentViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the EpisodeContentViewholderBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[5]
            , (jp.jalmebex.episode.databinding.EpisodeContentDownloadviewBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (jp.jalmebex.episode.EpisodeContentRatingView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags these views carried in the layout now that they are held in
        // fields.
        this.episodeActionButtonScrollView.setTag(null);
        // Registers the download binding as a child, so it is rebound as part of this binding.
        setContainedBinding(this.episodeDownloadButton);
        this.episodeEntitlementTag.setTag(null);
        this.episodeFavoriteButton.setTag(null);
        this.episodeRatingButton.setTag(null);
        this.episodeRootGroup.setTag(null);
        this.episodeSeasonTitleText.setTag(null);
        this.episodeTipsText.setTag(null);
        this.episodeTitleText.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones start value with just the full-refresh bit 0x10. Every mask in
        // executeBindings includes 0x10, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 hasSeries, 0x2 content, 0x4 isCompleted, 0x8 isConfirmationVideo,
                // 0x10 full refresh.
                mDirtyFlags = 0x10L;
        }
        // The child gets its own full refresh; without it the download view would keep stale state
        // after invalidateAll.
        episodeDownloadButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while either this row or the included download binding still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (episodeDownloadButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.hasSeries == variableId) {
            setHasSeries((java.lang.Boolean) variable);
        }
        else if (BR.content == variableId) {
            setContent((jp.jalmebex.episode.EpisodeContent) variable);
        }
        else if (BR.isCompleted == variableId) {
            setIsCompleted((java.lang.Boolean) variable);
        }
        else if (BR.isConfirmationVideo == variableId) {
            setIsConfirmationVideo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasSeries(@Nullable java.lang.Boolean HasSeries) {
        this.mHasSeries = HasSeries;
        synchronized(this) {
            // Each setter ORs in only its own bit, so several changes made before the next pass
            // are all bound in one executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasSeries);
        super.requestRebind();
    }
    public void setContent(@Nullable jp.jalmebex.episode.EpisodeContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setIsCompleted(@Nullable java.lang.Boolean IsCompleted) {
        this.mIsCompleted = IsCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCompleted);
        super.requestRebind();
    }
    public void setIsConfirmationVideo(@Nullable java.lang.Boolean IsConfirmationVideo) {
        this.mIsConfirmationVideo = IsConfirmationVideo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isConfirmationVideo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes under the same lifecycle as this
        // row.
        episodeDownloadButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running meanwhile sets a
            // fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasSeries = mHasSeries;
        jp.jalmebex.episode.EpisodeContent content = mContent;
        java.lang.Boolean isCompleted = mIsCompleted;
        java.lang.Boolean isConfirmationVideo = mIsConfirmationVideo;
        java.lang.String contentSeasonTitle = null;
        java.lang.String contentShortName = null;
        java.lang.String contentTips = null;
        java.lang.String contentEntitlementEndAt = null;
        boolean contentEntitlementEndAtJavaLangObjectNull = false;
        boolean contentIsFavorite = false;
        int contentScore = 0;
        boolean contentIsDownloadable = false;
        jp.jalmebex.java.DownloadState contentDownloadState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasSeries = false;
        boolean isConfirmationVideoNot = false;

        // Each mask is one variable's bit plus the full-refresh bit 0x10. For example, 0x11 means
        // hasSeries or a full refresh, so setting only content (0x2) skips this block and the next
        // one, 0x12, runs.
        if ((dirtyFlags & 0x11L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hasSeries)
                androidxDatabindingViewDataBindingSafeUnboxHasSeries = androidx.databinding.ViewDataBinding.safeUnbox(hasSeries);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Null content leaves every text null and every flag false.
                if (content != null) {
                    // read content.seasonTitle
                    contentSeasonTitle = content.getSeasonTitle();
                    // read content.shortName
                    contentShortName = content.getShortName();
                    // read content.tips
                    contentTips = content.getTips();
                    // read content.entitlementEndAt
                    contentEntitlementEndAt = content.getEntitlementEndAt();
                    // read content.isFavorite
                    contentIsFavorite = content.isFavorite();
                    // read content.score
                    contentScore = content.getScore();
                    // read content.isDownloadable
                    contentIsDownloadable = content.isDownloadable();
                    // read content.downloadState
                    contentDownloadState = content.getDownloadState();
                }
                // read content.entitlementEndAt != null
                contentEntitlementEndAtJavaLangObjectNull = (contentEntitlementEndAt) != (null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read !safeUnbox(isConfirmationVideo): a confirmation video offers no actions.
                isConfirmationVideoNot = !androidx.databinding.ViewDataBinding.safeUnbox(isConfirmationVideo);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The season title shows only when hasSeries unboxes to true; safeUnbox turns a null
            // into false, which hides it.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeSeasonTitleText, androidxDatabindingViewDataBindingSafeUnboxHasSeries);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeSeasonTitleText, contentSeasonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitleText, contentShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTipsText, contentTips);
            // The entitlement tag shows the end-at text and is visible whenever that text is
            // non-null, so an empty string still shows an empty tag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeEntitlementTag, contentEntitlementEndAt);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeEntitlementTag, contentEntitlementEndAtJavaLangObjectNull);
            jp.jalmebex.android.BindingAdaptersKt.isSelected(this.episodeFavoriteButton, contentIsFavorite);
            jp.jalmebex.episode.EpisodeContentRatingViewKt.setRatingScore(this.episodeRatingButton, contentScore);
            // The download view is hidden unless the content is downloadable, but its state is
            // passed on either way, and is null when content is null.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeDownloadButton.getRoot(), contentIsDownloadable);
            this.episodeDownloadButton.setState(contentDownloadState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // isCompleted is passed to the child still boxed, so a null reaches it unchanged.
            this.episodeDownloadButton.setIsCompleted(isCompleted);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The action buttons are hidden for a confirmation video. A null isConfirmationVideo
            // unboxes to false, so the row shows.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeActionButtonScrollView, isConfirmationVideoNot);
        }
        // Runs the child's pending bindings after its variables were set above, in this same pass.
        executeBindingsOn(episodeDownloadButton);
    }
}
