/*
 * Writes a CommonListItem and a ranking number into the ranking row's views. Each setter stores
 * its value, sets a bit in mDirtyFlags (0x1 for item, 0x2 for ranking) and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and updates only the views whose
 * inputs changed. invalidateAll sets bit 0x4, which both masks 0x5 and 0x6 include, so after
 * construction every view is filled. Bits 0x8 and 0x10 exist only in the local copy during
 * executeBindings, where they record whether resumePercent was present.
 */
package jp.jalmebex.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.list.BR;
import jp.jalmebex.list.CommonListItem;
import jp.jalmebex.list.R;

public class ListRankingViewholderBindingImpl extends ListRankingViewholderBinding {

  /**
   * No included layouts in this row.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views without binding expressions to their slots, so the barrier and divider still
   * reach slots 8 and 9 of the array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_barrier, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ListRankingViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: 0 is the root ConstraintLayout, 1 to 7 hold the bound views, and 8 and 9 hold the
    // barrier and divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListRankingViewholderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass parameter order, not in slot order; for example
    // bindings[7] becomes descriptionText. A count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[9]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Resets the tag of each bound view to null; the barrier and divider, found by id, are left
    // alone.
    this.descriptionText.setTag(null);
    this.episodePlayProgress.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rankingNumber.setTag(null);
    this.tag.setTag(null);
    this.thumbnail.setTag(null);
    this.tipsText.setTag(null);
    this.titleText.setTag(null);
    // Records this binding on the root so a later bind() on the same view can find it.
    setRootTag(root);
    // Starts with bit 0x4 so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the bits. 0x4 matches both the item mask 0x5 and the ranking
        // mask 0x6, so the next pass rebinds all views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, that is, after a setter or invalidateAll and before
    // executeBindings clears the bits.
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
    if (BR.item == variableId) {
      setItem((CommonListItem) variable);
    }
    else if (BR.ranking == variableId) {
      setRanking((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CommonListItem Item) {
    // The field is written before the lock is taken and is only read when the views are bound, so
    // several calls before a rebind leave only the last item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setRanking(@Nullable Integer Ranking) {
    // Same pattern with bit 0x2; only the ranking number view is touched on the next pass.
    this.mRanking = Ranking;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.ranking);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks anything dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock first. A setter that runs during this pass
    // sets fresh bits and requests another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTips = null;
    boolean boolean$itemTipsIsEmpty = false;
    boolean boolean$itemResumePercentIsNull = false;
    java.lang.String itemBadgeText = null;
    boolean rankingIsTop50 = false;
    java.lang.String stringIntRankingToString = null;
    java.lang.String itemDescription = null;
    boolean boolean$itemBadgeTextIsEmpty2 = false;
    jp.jalmebex.list.CommonListItem item = mItem;
    boolean boolean$itemDescriptionIsEmpty3 = false;
    boolean boolean$itemResumePercentIsNull100 = false;
    int itemDurationMs = 0;
    int progressItemResumePercentIntValue = 0;
    java.lang.Integer ranking = mRanking;
    java.lang.Integer itemResumePercent = null;
    java.lang.String itemThumbnail = null;
    java.lang.String itemTitle = null;

    // With a null item, all strings and resumePercent stay null and the duration stays 0. The
    // title is then cleared and the description, tips, badge and progress bar are hidden.
    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read item.smallThumbnail
          itemThumbnail = item.getSmallThumbnail();
          // read item.durationMs
          itemDurationMs = item.getDurationMs();
          // read item.title
          itemTitle = item.getTitle();
          // read item.tips
          itemTips = item.getTips();
          // read item.resumePercent
          itemResumePercent = item.getResumePercent();
          // read item.description
          itemDescription = item.getDescription();
          // read item.badgeText
          itemBadgeText = item.getBadgeText();
        }

        // read TextUtils.isEmpty(item.tips)
        boolean$itemTipsIsEmpty = android.text.TextUtils.isEmpty(itemTips);
        // read item.resumePercent != null
        boolean$itemResumePercentIsNull100 = (itemResumePercent) != (null);
        // read item.resumePercent == null
        boolean$itemResumePercentIsNull = !boolean$itemResumePercentIsNull100;
        // read TextUtils.isEmpty(item.description)
        boolean$itemDescriptionIsEmpty3 = android.text.TextUtils.isEmpty(itemDescription);
        // read TextUtils.isEmpty(item.badgeText)
        boolean$itemBadgeTextIsEmpty2 = android.text.TextUtils.isEmpty(itemBadgeText);
      // Adds 0x8 to the local copy when resumePercent is present and 0x10 when it is null.
      if((dirtyFlags & 0x5L) != 0) {
        if(boolean$itemResumePercentIsNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
    }

    // safeUnbox turns a null ranking into 0, and 0 < 51 holds, so the number view stays visible
    // with null text. Example: ranking 50 is shown and ranking 51 is hidden.
    if ((dirtyFlags & 0x6L) != 0) {

            // read ranking == null ? null : ranking.toString()
            stringIntRankingToString = (ranking == null) ? null : ranking.toString();
            // read ranking <= 50
            rankingIsTop50 = androidx.databinding.ViewDataBinding.safeUnbox(ranking) < 51;
    }

    // Bit 0x8 is set only when resumePercent is non-null, so intValue() never unboxes null here.
    if ((dirtyFlags & 0x8L) != 0) {
            // read item.resumePercent.intValue()
            progressItemResumePercentIntValue = itemResumePercent.intValue();
    }

        // Example: durationMs 1200 and resumePercent 30 set max 1200 and progress 30. A null
        // resumePercent sets progress to 0 and hides the bar.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.isVisible(this.descriptionText, !boolean$itemDescriptionIsEmpty3);
            this.episodePlayProgress.setMax(itemDurationMs);
            this.episodePlayProgress.setProgress(progressItemResumePercentIntValue);
            BindingAdaptersKt.isVisible(this.episodePlayProgress, boolean$itemResumePercentIsNull100);
            BindingAdaptersKt.isVisible(this.tag, !boolean$itemBadgeTextIsEmpty2);
            BindingAdaptersKt.loadImageUrl(this.thumbnail, itemThumbnail, 160, 90, true, true);
            BindingAdaptersKt.isVisible(this.tipsText, !boolean$itemTipsIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, itemBadgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, itemTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // Runs when the ranking changed or invalidateAll set bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.isVisible(this.rankingNumber, rankingIsTop50);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingNumber, stringIntRankingToString);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
