/*
 * Renders one EpisodeItem into the next-episode row: its title, its pick-up play text, a progress
 * bar of play position against duration, and a thumbnail loaded by URL. setNextEpisode sets bit 0
 * and requests a rebind. executeBindings then reads the item's fields, falling back to zero or
 * null when the item is null, and applies them. Bit 1 is the full-refresh flag set by
 * invalidateAll; it also turns on outline clipping for the frame in slot 4.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout;

import jp.jalmebex.android.EpisodeItem;
import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

public class ProgramNextEpisodeViewholderBindingImpl extends ProgramNextEpisodeViewholderBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. Only thumbnail_play_icon is found by id, in slot 6, and slots
    // 0 to 5 are tagged views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail_play_icon, 6);
  }
  @NonNull
  private final ForegroundConstraintLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView4;

  public ProgramNextEpisodeViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: indices 0 to 5 come from tags and slot 6 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ProgramNextEpisodeViewholderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.ProgressBar) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      );
    this.mboundView0 = (com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.playText.setTag(null);
    this.programPlayProgress.setTag(null);
    this.programThumbnailImage.setTag(null);
    this.programTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone is enough: every update check masks with 0x3 or 0x2, so a full refresh
        // reapplies both the item and the outline clipping.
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
    if (BR.nextEpisode == variableId) {
      setNextEpisode((jp.jalmebex.android.EpisodeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNextEpisode(@Nullable EpisodeItem NextEpisode) {
    this.mNextEpisode = NextEpisode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.nextEpisode);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no outside change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step, so a setter running meanwhile leaves its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int intervalLengthEpisode = 0;
    java.lang.String orOtherMNextEpisodeGetPickUpPlayText = null;
    java.lang.String orOtherMNextEpisodeGetTitle = null;
    java.lang.String mNextEpisodeGetThumbnailGetSmall = null;
    jp.jalmebex.java.Thumbnail mNextEpisodeGetThumbnail = null;
    jp.jalmebex.android.EpisodeItem mNextEpisode = this.mNextEpisode;
    int mNextEpisodePlayPositionMs = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null item every value keeps its default: duration and position are 0, and the
            // texts and thumbnail URL are null.
            if (mNextEpisode != null) {
                // read mNextEpisode.durationMs
                intervalLengthEpisode = mNextEpisode.getDurationMs();
                // read mNextEpisodePickUpPlayText
                orOtherMNextEpisodeGetPickUpPlayText = mNextEpisode.getPickUpPlayText();
                // read mNextEpisodeTitle
                orOtherMNextEpisodeGetTitle = mNextEpisode.getTitle();
                // read mNextEpisodeThumbnail
                mNextEpisodeGetThumbnail = mNextEpisode.getThumbnail();
                // read mNextEpisodePlayPositionMs
                mNextEpisodePlayPositionMs = mNextEpisode.getPlayPositionMs();
            }




        // The thumbnail can be null even when the item is not; then the URL passed to loadImageUrl
        // stays null.
        if (mNextEpisodeGetThumbnail != null) {
            // read mNextEpisode.thumbnail.small
            mNextEpisodeGetThumbnailGetSmall = mNextEpisodeGetThumbnail.getSmall();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // setClipToOutline exists only from API 21, hence the check. It runs only on a full
        // refresh because no variable affects it.
        if (getBuildSdkInt() >= 21) {

            this.mboundView4.setClipToOutline(true);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playText, orOtherMNextEpisodeGetPickUpPlayText);
        // Max is set before progress because ProgressBar clamps progress to its current max. For
        // example, with an old max of 1000 and a position of 5000 ms, setting progress first would
        // store 1000.
        this.programPlayProgress.setMax(intervalLengthEpisode);
        this.programPlayProgress.setProgress(mNextEpisodePlayPositionMs);
        jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.programThumbnailImage, mNextEpisodeGetThumbnailGetSmall, 160, 90, true, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitleText, orOtherMNextEpisodeGetTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nextEpisode
      flag 1 (0x2L): null
    flag mapping end*/
}
