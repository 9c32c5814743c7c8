/*
 * Binds one HomePaletteObject onto a grid item whose root ConstraintLayout holds a progress bar,
 * an image and five text views (badge, two title views, subtitle and tips). setContent stores the
 * object, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty
 * bits under the instance lock, reads each property once, works out visibility flags, and pushes
 * text, progress, image URL and visibility into the views. mDirtyFlags is the state shared by
 * setContent, invalidateAll, hasPendingBindings and executeBindings. Bit 0x1 means the content
 * changed and bit 0x2 means a full refresh; either one triggers the whole view update.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;

public class HomeGridKeyartItemBindingImpl extends HomeGridKeyartItemBinding  {

    /**
     * Both are null: there are no included layouts and no views looked up by id alone, so
     * mapBindings fills the eight-slot bindings array without include or id handling.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects eight views from root into an array whose indices the private constructor depends
     * on. Slot 0 is the root ConstraintLayout and slots 1 to 7 are the children passed to the
     * superclass.
     */
    public HomeGridKeyartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of its superclass field, so a view of another type in any slot
     * throws ClassCastException. A local field count of 0 means no observable fields are watched,
     * which is why onFieldChange returns false.
     */
    private HomeGridKeyartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each view's tag once the view is held in the bindings array.
        this.episodePlayProgress.setTag(null);
        this.homeGridKeyartBadge.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTextview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root. invalidateAll then replaces the all-ones starting
        // value of mDirtyFlags with 0x2 and schedules the first bind, so the views get filled even
        // if setContent is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the 0x3
        // test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after each
     * setContent or invalidateAll.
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
     * Only BR.content is accepted; any other id returns false and changes nothing. A non-null
     * variable of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The object is stored before bit 0x1 is set under the lock, so a rebind that sees the bit
     * also reads the new object. Observers of BR.content are notified before the rebind is
     * requested.
     */
    @Override
    public void setContent(@Nullable jp.jalmebex.homeusecase.HomePaletteObject Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and clearing the flags under the lock lets setContent run during a rebind: its bit
     * lands in the cleared mDirtyFlags and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTitle = null;
        java.lang.String contentBadgeText = null;
        boolean contentUnderThumbnailTitleVisible = false;
        java.lang.String contentTips = null;
        java.lang.String contentSmallThumbnail = null;
        boolean contentOnThumbnailTitleVisible = false;
        boolean contentShouldShowBadge = false;
        jp.jalmebex.java.Thumbnail contentThumbnail = null;
        java.lang.Integer contentResumePercent = null;
        boolean contentResumePercentNull = false;
        boolean contentResumePercentNotNull = false;
        java.lang.String contentSubtitle = null;
        int contentDurationMs = 0;
        // Read once into a local so that every property below comes from the same object, even if
        // mContent is replaced mid-bind.
        jp.jalmebex.homeusecase.HomePaletteObject Content = mContent;
        boolean contentSubtitleNull = false;
        boolean contentTipsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null content every value keeps its default (strings null, flags false,
                // duration 0, resume percent null), so the progress bar and all text views end up
                // hidden and the image gets a null URL.
                if (Content != null) {
                    // read Content.title
                    contentTitle = Content.getTitle();
                    // read Content.badgeText
                    contentBadgeText = Content.getBadgeText();
                    // read Content.underThumbnailTitleVisible
                    contentUnderThumbnailTitleVisible = Content.isUnderThumbnailTitleVisible();
                    // read Content.tips
                    contentTips = Content.getTips();
                    // read Content.onThumbnailTitleVisible
                    contentOnThumbnailTitleVisible = Content.isOnThumbnailTitleVisible();
                    // read Content.shouldShowBadge
                    contentShouldShowBadge = Content.getShouldShowBadge();
                    // read Content.thumbnail
                    contentThumbnail = Content.getThumbnail();
                    // read Content.resumePercent
                    contentResumePercent = Content.getResumePercent();
                    // read Content.subtitle
                    contentSubtitle = Content.getSubtitle();
                    // read Content.durationMs
                    contentDurationMs = Content.getDurationMs();
                }


                // read Content.resumePercent == null
                contentResumePercentNull = ((contentResumePercent) == (null)) ? true : false;
                // read Content.resumePercent != null
                contentResumePercentNotNull = (contentResumePercent) != (null);
                // read TextUtils.isEmpty(Content.tips)
                contentTipsNull = android.text.TextUtils.isEmpty(contentTips);
                // read TextUtils.isEmpty(Content.subtitle)
                contentSubtitleNull = android.text.TextUtils.isEmpty(contentSubtitle);
            // Marks in the local copy which side of the resume-percent choice applies: 0x8 when it
            // is null, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentResumePercentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Content without a thumbnail leaves the small URL null.
                if (contentThumbnail != null) {
                    // read Content.thumbnail.small
                    contentSmallThumbnail = contentThumbnail.getSmall();
                }
            // read !TextUtils.isEmpty(Content.subtitle)
            contentSubtitleNull = !contentSubtitleNull;
            // read !TextUtils.isEmpty(Content.tips)
            contentTipsNull = !contentTipsNull;
        }
        // By here contentSubtitleNull and contentTipsNull have been inverted and are true when the
        // text is non-empty. For example, subtitle "" gives isEmpty true, inverted to false, so
        // the description view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // max is set first so the progress is not clamped to the previous max
            this.episodePlayProgress.setMax(contentDurationMs);
            // A null resume percent gives progress 0, and the next line hides the bar. Otherwise
            // the Integer is unboxed as the progress value.
            this.episodePlayProgress.setProgress(contentResumePercentNull ? 0 : contentResumePercent);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentResumePercentNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeGridKeyartBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeGridKeyartBadge, contentShouldShowBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, contentSubtitleNull);
                // The URL is null when the content or its thumbnail is null. The other four
                // arguments are the same on every bind.
                jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, contentSmallThumbnail,
                null, null, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTextview, contentUnderThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, contentTipsNull);
            // The title goes to both title views, and each one shows according to its own flag
            // from the content, so both, one or neither may be visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentOnThumbnailTitleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
