/*
 * Implements the proposal item binding. It maps the layout's three views and tracks changed bound
 * values in a bit mask. On each binding pass it sends the item's title to a TextView and its small
 * thumbnail URL to the image loader. setContent records the item, sets its dirty bit and requests
 * a rebind. executeBindings then takes and clears the mask under the lock and updates both views
 * when a relevant bit is set.
 */
package jp.jalmebex.episode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.android.SeriesItem;
import jp.jalmebex.episode.BR;
import jp.jalmebex.java.Thumbnail;

public class EpisodeItemProposalBindingImpl extends EpisodeItemProposalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;
    /**
     * Bit 1 marks a new content value and bit 2 a full invalidation. Starting at -1, with all bits
     * set, keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public EpisodeItemProposalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a three-slot array: index 0 holds the
        // ConstraintLayout root, 1 the thumbnail ImageView and 2 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EpisodeItemProposalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Clears the tag on each mapped view once mapBindings has located it.
        this.episodeThumbnailImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // pass, which runs even while content is still null.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending content bit is dropped. The pass still runs
            // because its check also covers bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.content, so a caller can tell the variable does not
     * belong to this layout. A value that is not a SeriesItem throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((SeriesItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable SeriesItem Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that content changed, then schedules executeBindings.
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter running during the pass then sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesItem content = mContent;
        java.lang.String contentTitle = null;
        java.lang.String contentThumbnailSmall = null;
        Thumbnail contentThumbnail = null;

        // Mask 3 covers both bits. After setContent the mask is 1 and after invalidateAll it is 2;
        // either makes this check nonzero.
        if ((dirtyFlags & 3) != 0) {


            // A null item or a null thumbnail leaves the title or URL null. The views below are
            // still called with those nulls.
            if (content != null) {
                // read content.title
                contentTitle = content.getTitle();
                // read content.thumbnail
                contentThumbnail = content.getThumbnail();
            }


            if (contentThumbnail != null) {
                // read content.thumbnail.small
                contentThumbnailSmall = contentThumbnail.getSmall();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            BindingAdaptersKt.loadImageUrl(this.episodeThumbnailImage, contentThumbnailSmall, null, null, true, null);
            TextViewBindingAdapter.setText(this.mboundView2, contentTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever needs
        // handling.
        return false;
    }

}
