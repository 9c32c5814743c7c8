/*
 * Moves the rating value into the star bar and turns a null rating into 0. setRating and
 * setVariable store the value, set bit 0x1 under the lock and request a rebind. invalidateAll sets
 * bit 0x2 instead. executeBindings snapshots and clears the flags, then updates the stars when
 * either bit is present (mask 0x3).
 */
package jp.jalmebex.episode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

public class EpisodeDetailRatingParamBindingImpl extends EpisodeDetailRatingParamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label is found by this id into slot 2; the star bar fills slot 1 through its binding
        // tag.
        sViewsWithIds.put(R.id.episode_detail_param_label, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpisodeDetailRatingParamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, star bar and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailRatingParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
            );
        this.episodeDetailParamStars.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2. The flags start as all ones, so the first pass after
                // construction also writes the rating.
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
        if (BR.rating == variableId) {
            // A non-Float value fails this cast with ClassCastException; an Integer, for example,
            // is not converted.
            setRating((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRating(@Nullable Float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Locked so the bit cannot slip between executeBindings' read and reset of the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rating);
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
            mDirtyFlags = 0;
        }
        // Starts at 0 and is overwritten under the same mask that guards the write below, so this
        // default never reaches the bar on its own.
        float ratingJavaLangFloatNullOrNullLangJavaLangFloat0 = 0;
        java.lang.Float rating = mRating;

        // safeUnbox maps null to 0f, so setRating(null) sets the bar to 0 instead of throwing,
        // while a value such as 3.5f passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(rating)
                    ratingJavaLangFloatNullOrNullLangJavaLangFloat0 = androidx.databinding.ViewDataBinding.safeUnbox(rating);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.episodeDetailParamStars, ratingJavaLangFloatNullOrNullLangJavaLangFloat0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
