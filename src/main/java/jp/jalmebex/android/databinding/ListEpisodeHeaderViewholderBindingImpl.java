/*
 * Binds an episode list header layout to two variables, a name string and an isClosed flag.
 * setName and setIsClosed store the value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and writes only the changed values into the
 * TextView and the expand icon. mDirtyFlags is the state the setters and the binding pass share,
 * and every access to it is guarded by synchronized(this).
 */
package jp.jalmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jalmebex.android.BR;
import jp.jalmebex.android.R;

public class ListEpisodeHeaderViewholderBindingImpl extends ListEpisodeHeaderViewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bit 0x1 marks name changed, 0x2 marks isClosed changed and 0x4 marks everything invalid; the
     * start value -1L has every bit set, and the constructor's invalidateAll then narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListEpisodeHeaderViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // mapBindings fills a 3-slot array: slot 0 is the ConstraintLayout root, 1 the name
        // TextView and 2 the expand ImageView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListEpisodeHeaderViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.iconEpisodeExpand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes both the name and the icon even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown variable ids change nothing and return false; a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.isClosed == variableId) {
            setIsClosed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setIsClosed(@Nullable Boolean IsClosed) {
        this.mIsClosed = IsClosed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isClosed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable programDetailIsClosed = null;
        java.lang.String name = mName;
        java.lang.Boolean isClosed = mIsClosed;
        boolean id_isClosed = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null isClosed counts as false, so the icon falls back to icon_expand_less.
            if(isClosed == null) {
                id_isClosed = false;
            } else {
                id_isClosed = androidx.databinding.ViewDataBinding.safeUnbox(isClosed);
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(id_isClosed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (id_isClosed) ? (@drawable/icon_expand_more) : (@drawable/icon_expand_less)
                programDetailIsClosed = (id_isClosed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconEpisodeExpand.getContext(), R.drawable.icon_expand_more)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconEpisodeExpand.getContext(), R.drawable.icon_expand_less));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconEpisodeExpand, programDetailIsClosed);
        }
        // 0x5 means name changed or full invalidation: after only setIsClosed the flags are 0x2,
        // so the icon is redrawn and the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
}
