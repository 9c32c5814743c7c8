/*
 * Binds one search result row. mDirtyFlags records whether content (0x1), thumbnailUrl (0x2) or a
 * full invalidate (0x4) changed, and each rebind updates only the views tied to those bits. The
 * text views and the badge and description visibility follow mask 0x5, while the thumbnail follows
 * mask 0x6. The constructor calls invalidateAll so the first pass covers both groups.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;
import jp.jalmebex.search.R;

public class SearchMetaResultItemViewholderBindingImpl extends SearchMetaResultItemViewholderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the divider is found by id, into slot 6; the other views come from slots 0 to 5.
    sViewsWithIds.put(R.id.divider, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SearchMetaResultItemViewholderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, 0 to 6, with the root ConstraintLayout in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SearchMetaResultItemViewholderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags of the views mapped outside sViewsWithIds, after mapping has read them.
    this.descriptionText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tag.setTag(null);
    this.thumbnail.setTag(null);
    this.tipsText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit inside both mask 0x5 and mask 0x6, so one call refreshes the text
        // and the thumbnail alike.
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
    // content is checked before thumbnailUrl; any other id returns false, and a value of the wrong
    // type throws ClassCastException.
    if (BR.content == variableId) {
      setContent((jp.jalmebex.search.SearchContent) variable);
    }
    else if (BR.thumbnailUrl == variableId) {
      setThumbnailUrl((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThumbnailUrl(@Nullable String thumbnailUrl) {
    this.mThumbnailUrl = thumbnailUrl;
    synchronized(this) {
      // Bit 0x2 lies inside mask 0x6 only, so this reloads the thumbnail without rebinding any
      // text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.thumbnailUrl);
    super.requestRebind();
  }

  @Override
  public void setContent(@Nullable jp.jalmebex.search.SearchContent content) {
    this.mContent = content;
    synchronized(this) {
      // Worked case: setContent and then a rebind gives flags 0x1. 0x1 & 0x5 = 1, so the text is
      // updated, while 0x1 & 0x6 = 0, so the image load is skipped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a setter that runs mid-pass sets them again
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String thumbnailUrl = mThumbnailUrl;
    jp.jalmebex.search.SearchContent content = mContent;
    java.lang.String contentBadgeText = null;
    boolean isEmptyContentBadgeText = false;
    java.lang.String contentDescription = null;
    boolean isEmptyContentDescription = false;
    java.lang.String contentTips = null;
    java.lang.String contentTitle = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // With content null the four strings stay null, TextUtils.isEmpty reports them empty, and
        // after the negation both visibility flags are false.
        if (content != null) {
            // read content.badgeText
            contentBadgeText = content.getBadgeText();
            // read content.description
            contentDescription = content.getDescription();
            // read content.tips
            contentTips = content.getTips();
            // read content.title
            contentTitle = content.getTitle();
        }
        // read TextUtils.isEmpty(content.badgeText)
        isEmptyContentBadgeText = android.text.TextUtils.isEmpty(contentBadgeText);
        // read !TextUtils.isEmpty(content.badgeText)
        isEmptyContentBadgeText = !isEmptyContentBadgeText;
        // read TextUtils.isEmpty(content.description)
        isEmptyContentDescription = android.text.TextUtils.isEmpty(contentDescription);
        // read !TextUtils.isEmpty(content.description)
        isEmptyContentDescription = !isEmptyContentDescription;
    }
    // After the negation, isEmptyContentDescription and isEmptyContentBadgeText hold true only
    // when the text has at least one character; a null or empty value gives false.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, contentDescription);
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.descriptionText, isEmptyContentDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, contentBadgeText);
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tag, isEmptyContentBadgeText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, contentTips);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentTitle);
    }
    // Runs when bit 0x2 or 0x4 is set; a null thumbnailUrl is still passed on to loadImageUrl.
    if ((dirtyFlags & 0x6L) != 0) {

        jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, thumbnailUrl, 160, 90, true, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): thumbnailUrl
      flag 2 (0x4L): null
    flag mapping end*/
}
