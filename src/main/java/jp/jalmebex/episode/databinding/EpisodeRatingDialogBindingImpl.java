/*
 * Binds the rating dialog layout. mapBindings collects the root FrameLayout into slot 0 and the
 * rating bar, found by its id, into slot 1, and the base class receives both as fields. Like the
 * row binding with no variables, it then only tracks a dirty mark that invalidateAll sets and
 * executeBindings clears.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

/**
 * Binding for the rating dialog layout. It declares no variables, so it only maps views. The root
 * is the dialog layout itself.
 */
public class EpisodeRatingDialogBindingImpl extends EpisodeRatingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to slot in the bindings array. Slot 0 is the root, which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_rating_bar, 1);
    }

    public EpisodeRatingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the rating bar mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EpisodeRatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the two views follow in the order the base constructor takes
        // them, the rating bar first and the root layout second.
        super(bindingComponent, root, 0
            , (jp.jalmebex.episode.EpisodeRatingBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root is read back through the base field it was just passed into, and its layout tag
        // is cleared now that mapBindings has found it.
        this.episodeRatingDialogLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones start value, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
