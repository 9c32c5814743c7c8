/*
 * Pushes the label and original strings into their text views and sets the original view's
 * visibility from the string's length. The setters and setVariable set bits in mDirtyFlags under
 * the object lock, then request a rebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose bits are set. Bit 0x1 is original, 0x2 is label and 0x4 means a
 * full rebind. So masks 0x5 and 0x6 each combine one variable with the full-rebind bit.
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

public class EpisodeDetailButtonViewholderBindingImpl extends EpisodeDetailButtonViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, into slot 3; the other views fill slots 0 to 2
        // through their binding tags.
        sViewsWithIds.put(R.id.episode_detail_param_button_recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpisodeDetailButtonViewholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailButtonViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.episodeDetailItemOriginal.setTag(null);
        this.episodeDetailParamLabel.setTag(null);
        // The root is kept in a private field because no public field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which executeBindings treats as if both variables
                // had changed.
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
        // Values are cast without a type check, so a non-String value for either id throws
        // ClassCastException.
        if (BR.original == variableId) {
            setOriginal((String) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOriginal(@Nullable String Original) {
        this.mOriginal = Original;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. Without it, a bit set between that read and clear could be lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, while the view itself is refreshed later by the
        // scheduled rebind.
        notifyPropertyChanged(BR.original);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so a setter called during this pass
        // schedules a new pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String original = mOriginal;
        java.lang.String label = mLabel;
        // Stays 0 for a null original, so null and an empty string both hide the view. For
        // example, "Ep. 3" gives length 5, which is above 0 and shows it.
        int androidxDatabindingViewDataBindingSafeUnboxMOriginalLengthInt0 = 0;
        boolean isVisibleDetailOriginal = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMOriginalLengthGreaterThanInt0 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                    if (original != null) {
                        // read original.length()
                        androidxDatabindingViewDataBindingSafeUnboxMOriginalLengthInt0 = original.length();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(original.length()) > 0
                    androidxDatabindingViewDataBindingSafeUnboxMOriginalLengthGreaterThanInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxMOriginalLengthInt0) > 0);
                if ((dirtyFlags & 0x5L) != 0) {
                    // visible only for a non-empty original
                    isVisibleDetailOriginal = androidxDatabindingViewDataBindingSafeUnboxMOriginalLengthGreaterThanInt0;
                }
        }
        // Example: after setLabel alone the flags are 0x2. Since 0x2 & 0x5 is 0, this block is
        // skipped, while 0x2 & 0x6 is nonzero, so only the label is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDetailItemOriginal, original);
            // Visibility is updated in the same pass as the text, so the two agree after every
            // rebind.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeDetailItemOriginal, isVisibleDetailOriginal);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDetailParamLabel, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
