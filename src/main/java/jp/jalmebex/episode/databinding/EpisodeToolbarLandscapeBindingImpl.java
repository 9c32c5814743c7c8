/*
 * Binds two strings to text views and routes a click on an image view to the toolbar callback,
 * with one dirty bit per variable so that a pass only touches what changed. Each setter stores its
 * value, ORs its bit into mDirtyFlags under the object lock, notifies property listeners and
 * requests a rebind. executeBindings later copies and clears the flags and sets the text for each
 * set bit. The click listener is built once in the constructor and installed only on a full
 * refresh; it reads mToolbarCallback when the click happens.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;

/**
 * Binds the landscape toolbar: slot 1 shows the season title, slot 2 the episode title, and a
 * click on the playlist button in slot 3 goes to toolbarCallback.clickPlaylist().
 */
public class EpisodeToolbarLandscapeBindingImpl extends EpisodeToolbarLandscapeBinding implements jp.jalmebex.episode.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every view is found by the tag set on it in the layout, filling slots
        // 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EpisodeToolbarLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two text views and the playlist image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpisodeToolbarLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        // Each setTag(null) drops the tag that mapBindings used to find that view.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.jalmebex.episode.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned just before this call, so the full pass it schedules installs a
        // listener that is already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 seasonTitle, 0x2 title, 0x4 toolbarCallback, 0x8 full refresh.
                mDirtyFlags = 0x8L;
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
        // An unknown id falls through to false, so a caller can tell the variable is not part of
        // this layout; a value of the wrong type makes the cast throw ClassCastException.
        if (BR.seasonTitle == variableId) {
            setSeasonTitle((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.toolbarCallback == variableId) {
            setToolbarCallback((jp.jalmebex.episode.EpisodeToolbarCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeasonTitle(@Nullable java.lang.String SeasonTitle) {
        this.mSeasonTitle = SeasonTitle;
        synchronized(this) {
            // The bits are OR-ed, so several setter calls before the next pass are all handled in
            // that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seasonTitle);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setToolbarCallback(@Nullable jp.jalmebex.episode.EpisodeToolbarCallback ToolbarCallback) {
        // The callback is read at click time, so no view needs rebinding for it.
        this.mToolbarCallback = ToolbarCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.toolbarCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during the pass sets
        // its bit again and requests a new pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String seasonTitle = mSeasonTitle;
        java.lang.String title = mTitle;
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, seasonTitle);
        }
        // Example: after setTitle alone, the flags are 0x2. 0x2 & 0x9 is 0, so the season text is
        // left alone; 0x2 & 0xa is not 0, so the title is set; 0x8 is clear, so the listener is
        // not reset. After invalidateAll, 0x8 passes all three tests.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // Only a full refresh sets the listener; it dispatches through mCallback1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // toolbarCallback.clickPlaylist()
        jp.jalmebex.episode.EpisodeToolbarCallback toolbarCallback = mToolbarCallback;
        // The source id and the clicked view are ignored because only the playlist button uses
        // this listener; with no callback set, the click does nothing.
        if (toolbarCallback != null) {
            toolbarCallback.clickPlaylist();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
