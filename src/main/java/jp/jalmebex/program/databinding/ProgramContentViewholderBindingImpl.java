/*
 * Fills the content row's image view and three text views from one nullable ProgramContent.
 * setContent stores it and sets dirty bit 0x1, while invalidateAll sets bit 0x2 for a full rebind;
 * each then requests a rebind. executeBindings takes and clears the bits under the lock. When
 * either bit is set, it reads title, tips, synopsis and thumbnail from the content and the large
 * image URL from the thumbnail. It then pushes all four values at once, so a change of content
 * rebinds every view; the root group and flow are only located.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

/**
 * Binds one ProgramContent to its thumbnail, title, tips and synopsis.
 */
public class ProgramContentViewholderBindingImpl extends ProgramContentViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the bound thumbnail and texts; the flow has only an id (slot 5).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_tag_flow, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ProgramContentViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each index from 0 to 5, with the root ConstraintLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgramContentViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes programRootGroup and slot 5 becomes programTagFlow; the casts fail if the
        // layout has other view types there.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each bound view's tag, which mapBindings read to find it, is cleared once the view is
        // stored.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The root's tag is cleared too, before setRootTag records this binding on the root.
        this.programRootGroup.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 and starts a full pass, so until
        // setContent is called the texts and image URL are bound as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because any bit in 0x3 triggers the same full pass.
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
        // Only BR.content is accepted; other ids return false, and a value that is not a
        // ProgramContent fails the cast.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.program.ProgramContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable jp.jalmebex.program.ProgramContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.content hear of the change before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps a setContent made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        jp.jalmebex.program.ProgramContent content = mContent;
        jp.jalmebex.java.Thumbnail contentThumbnail = null;
        java.lang.String contentThumbnailLarge = null;
        java.lang.String contentTitle = null;
        java.lang.String contentTips = null;
        java.lang.String contentSynopsis = null;

        // A null content leaves every text and the image URL null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (content != null) {
                    contentThumbnail = content.getThumbnail();
                    contentTitle = content.getTitle();
                    contentTips = content.getTips();
                    contentSynopsis = content.getSynopsis();
                }
                // Checked apart from content: a content with a null thumbnail still sets its
                // texts, while the image URL stays null.
                if (contentThumbnail != null) {
                    // read content.thumbnail.large
                    contentThumbnailLarge = contentThumbnail.getLarge();
                }

            // Only the URL is supplied, and the adapter's four other arguments are null.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.mboundView1, contentThumbnailLarge, null, null, null, null);
            // Example: a content with its title set and its tips null shows the title and passes
            // null to the tips view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contentTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, contentSynopsis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
