/*
 * Concrete binding for the media list item: it maps four views, keeps the root and one extra view
 * privately, and redraws the title text and the extra view's visibility from the current media.
 * setMedia or invalidateAll sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the object lock; when either bit is set, it reads the name and
 * selected state from the media and pushes them to the views. A null media leaves the title null
 * and passes false to isVisible.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

public class EpisodeMultiviewViewholderBindingImpl extends EpisodeMultiviewViewholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail is located by id, at index 3. Indices 0 to 2 are the root, the view
        // whose visibility follows the selected state, and the title.
        sViewsWithIds.put(R.id.episode_thumbnail_image, 3);
    }
    @NonNull
    private final com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public EpisodeMultiviewViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpisodeMultiviewViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (jp.jalmebex.android.ArrangedImageView) bindings[3]
            );
        // Clears the tag of each view that takes a bound value once it has been mapped into the
        // bindings array.
        this.episodeMultiviewMediaTitle.setTag(null);
        this.mboundView0 = (com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, separate from bit 0x1 set by setMedia;
                // executeBindings acts when either bit is set.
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
        // Only the media variable is accepted; any other id returns false and changes nothing.
        if (BR.media == variableId) {
            setMedia((jp.jalmebex.episode.MultiViewMedia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable jp.jalmebex.episode.MultiViewMedia Media) {
        // The field is stored before the flag is raised, so the bind pass started by the rebind
        // request reads the new media.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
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
            // Copying and zeroing under the lock means a setter call during this pass raises fresh
            // bits that schedule another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.episode.MultiViewMedia media = mMedia;
        java.lang.String mediaName = null;
        boolean mediaSelected = false;
        boolean mboundView1MediaSelectedBoolean = false;

        // Mask 0x3 covers both the media bit and the full-rebind bit. Example: setMedia with a
        // selected media named "A" sets 0x1, so the title becomes "A" and the view in slot 1 gets
        // isVisible true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (media != null) {
                    // read media.name
                    mediaName = media.getName();
                    // read media.selected
                    mediaSelected = media.isSelected();
                }

                mboundView1MediaSelectedBoolean = mediaSelected;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeMultiviewMediaTitle, mediaName);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView1, mboundView1MediaSelectedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
