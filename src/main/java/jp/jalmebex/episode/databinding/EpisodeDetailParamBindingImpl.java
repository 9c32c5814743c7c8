/*
 * Copies the label and spannable text into their views and, on a full rebind, gives the text view
 * a link movement method. Each setter stores its value, sets its dirty bit under the lock,
 * notifies observers and requests a rebind. executeBindings then takes and clears the bits and
 * writes only what changed. Bit 0x1 is label, 0x2 is text and 0x4 is a full rebind, which also
 * reapplies the movement method.
 */
package jp.jalmebex.episode.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;

public class EpisodeDetailParamBindingImpl extends EpisodeDetailParamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views are found by their binding tags: root in slot 0, label
        // in 1 and text in 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpisodeDetailParamBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.episodeDetailParamLabel.setTag(null);
        this.episodeDetailParamText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, the only case in which the movement method is set.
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
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.text == variableId) {
            // A value that is not a SpannableStringBuilder, even a plain String, fails this cast
            // with ClassCastException.
            setText((android.text.SpannableStringBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings swaps
            // the flags out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public void setText(@Nullable android.text.SpannableStringBuilder Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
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
            // The flags are captured and reset together, so changes made during this pass trigger
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        android.text.SpannableStringBuilder text = mText;

        // Mask 0x5 means label or full rebind; flags of 0x2 from setText alone skip this block.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDetailParamLabel, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDetailParamText, text);
        }
        // The test uses 0x4 alone, so this runs only after construction or invalidateAll, not on
        // each text change.
        if ((dirtyFlags & 0x4L) != 0) {
            // makes links in the text clickable
            this.episodeDetailParamText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
