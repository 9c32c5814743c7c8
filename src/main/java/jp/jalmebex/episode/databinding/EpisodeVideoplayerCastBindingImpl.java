/*
 * Maps the cast layout's two views and pushes the receiver name into the TextView through a
 * dirty-flag bitmask. setCastReceiverName sets bit 0x1 and invalidateAll sets bit 0x2, and each of
 * them asks for a rebind. executeBindings takes and clears the flags under the object's lock, then
 * sets the text if either bit was set. The constructor calls invalidateAll, so the first binding
 * pass always writes the text, even while the name is still null.
 */
package jp.jalmebex.episode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;

public class EpisodeVideoplayerCastBindingImpl extends EpisodeVideoplayerCastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EpisodeVideoplayerCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root LinearLayout and slot 1 holds
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EpisodeVideoplayerCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapping used leaves the views free for other tag use.
        this.castReceiverName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root lets a later bind on the same view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending name bit is dropped, but the text
                // is still rewritten because executeBindings tests both bits.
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
        // Only the castReceiverName id is handled, and any other id returns false without changes.
        // A value that is not a String throws ClassCastException here.
        if (BR.castReceiverName == variableId) {
            setCastReceiverName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCastReceiverName(@Nullable String CastReceiverName) {
        this.mCastReceiverName = CastReceiverName;
        synchronized(this) {
            // ORing keeps bit 0x2 if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.castReceiverName);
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
            // Clearing while holding the lock means a setter that runs during the bind sets a
            // fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String castReceiverName = mCastReceiverName;
        // The mask 0x3 covers both bits. For example, flags of 0x2 after construction or 0x1 after
        // a setter call both lead to the text being set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.castReceiverName, castReceiverName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): castReceiverName
        flag 1 (0x2L): null
        flag mapping end*/
}
