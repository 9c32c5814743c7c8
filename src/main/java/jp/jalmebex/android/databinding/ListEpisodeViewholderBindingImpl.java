/*
 * Binds one episode row to an EpisodeItem held in mContent. setContent stores the item, sets a
 * dirty bit and requests a rebind. executeBindings then reads every field of the item in one pass
 * and writes texts, visibilities, progress, download state and a thumbnail into the row's views.
 * Because content is the only variable, any change rebinds the whole row at once, and mDirtyFlags,
 * guarded by synchronized(this), is the state the setter and the binding pass share.
 */
package jp.jalmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jalmebex.android.BR;
import jp.jalmebex.android.EpisodeItem;

public class ListEpisodeViewholderBindingImpl extends ListEpisodeViewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider carries no bound expression, so this map is what places it in slot 8 of the
        // bindings array, which the constructor casts to a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jalmebex.android.R.id.program_divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks content changed and 0x2 marks full invalidation; every view write checks the
     * mask 0x3, so either bit rebinds the whole row.
     */
    private long mDirtyFlags = -1L;

    public ListEpisodeViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Nine slots: 0 root layout, 1 thumbnail, 2 progress bar, 3 title, 4 duration, 5 tag, 6
        // download state, 7 description, 8 divider, as the casts in the private constructor read
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListEpisodeViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (jp.jalmebex.android.DownloadStateView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programDescriptionText.setTag(null);
        this.programDownloadState.setTag(null);
        this.programDurationText.setTag(null);
        this.programPlayProgerss.setTag(null);
        this.programTagText.setTag(null);
        this.programThumbnailImage.setTag(null);
        this.programTitleText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills the row even before setContent is
        // called, using the null-content defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.content is accepted; any other id returns false and changes nothing.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.android.EpisodeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable EpisodeItem Content) {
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setContent call made during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean content_isNullOrBlankDescription = false;
        int contentPlayPositionMs = 0;
        boolean programTagTextAndroidViewViewVISIBLEContentTagEmptyViewGONE = false;
        boolean androidViewViewVISIBLEContentTagEmptyViewGONE = false;
        java.lang.String contentDescription = null;
        java.lang.String contentTag = null;
        jp.jalmebex.java.Thumbnail contentThumbnail = null;
        java.lang.String contentThumbnailSmall = null;
        boolean contentDownloadable = false;
        int contentDurationMs = 0;
        jp.jalmebex.android.EpisodeItem content = mContent;
        boolean programDescriptionTextAndroidViewViewVISIBLEContentNullOrBlankDescriptionViewGONE = false;
        java.lang.String contentTitle = null;
        jp.jalmebex.java.DownloadState contentDownloadState = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null content every read keeps its default: strings null, numbers 0,
                // booleans false. The row then shows an empty but visible description and hides
                // the tag and the download state. The progress bar gets max 0 and progress 0.
                if (content != null) {
                    // read content.downloadable
                    contentDownloadable = content.isDownloadable();
                    // read content.playPositionMs
                    contentPlayPositionMs = content.getPlayPositionMs();
                    // read content.tag
                    contentTag = content.getTag();
                    // read content.isNullOrBlankDescription()
                    content_isNullOrBlankDescription = content.isNullOrBlankDescription();
                    // read content.thumbnail
                    contentThumbnail = content.getThumbnail();
                    // read content.durationMs
                    contentDurationMs = content.getDurationMs();
                    // read content.downloadState
                    contentDownloadState = content.getDownloadState();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.description
                    contentDescription = content.getDescription();
                }


                // read !content.isNullOrBlankDescription()
                programDescriptionTextAndroidViewViewVISIBLEContentNullOrBlankDescriptionViewGONE = !content_isNullOrBlankDescription;
                // read TextUtils.isEmpty(content.tag)
                androidViewViewVISIBLEContentTagEmptyViewGONE = android.text.TextUtils.isEmpty(contentTag);
                // read !TextUtils.isEmpty(content.tag)
                programTagTextAndroidViewViewVISIBLEContentTagEmptyViewGONE = !androidViewViewVISIBLEContentTagEmptyViewGONE;

                // read (content.thumbnail) != (null) ? (content.thumbnail.small) : (null)
                contentThumbnailSmall = ((contentThumbnail) != (null)) ? (contentThumbnail.getSmall()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programDescriptionText, contentDescription);
            // The description is shown exactly when content.isNullOrBlankDescription() returned
            // false, whatever text was just set.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.programDescriptionText, programDescriptionTextAndroidViewViewVISIBLEContentNullOrBlankDescriptionViewGONE);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.programDownloadState, contentDownloadable);
            jp.jalmebex.android.DownloadStateViewKt.setDownloadState(this.programDownloadState, contentDownloadState);
            jp.jalmebex.android.BindingAdaptersKt.convertDurationToEpisodeTime(this.programDurationText, contentDurationMs);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 0, setting progress 150000 first would store 0, and a later
            // setMax(300000) would leave it at 0.
            this.programPlayProgerss.setMax(contentDurationMs);
            this.programPlayProgerss.setProgress(contentPlayPositionMs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTagText, contentTag);
            // The tag view is shown only when TextUtils.isEmpty(tag) is false, so a null or empty
            // tag hides it.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.programTagText, programTagTextAndroidViewViewVISIBLEContentTagEmptyViewGONE);
            // The small thumbnail URL is null when the item has no thumbnail, and that null is
            // passed to loadImageUrl as is.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.programThumbnailImage, contentThumbnailSmall, 120, 67, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitleText, contentTitle);
        }
    }
}
