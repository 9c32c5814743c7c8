/*
 * Implements the billboard content binding. It maps the layout's root ConstraintLayout and image
 * view, tracks what changed in a dirty-flag mask, and on rebind loads the content's medium
 * thumbnail URL into the image view. setContent and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears that mask under the object's lock and
 * applies the image only when bit 0x1 (content) or 0x2 (full refresh) is set.
 */
package jp.jalmebex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.BR;

public class HomeBillboardContentBindingImpl extends HomeBillboardContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public HomeBillboardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the image view,
    // as the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HomeBillboardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.commit451.foregroundviews.ForegroundImageView) bindings[1]
      );
    // Clears the view tags that mapBindings used to locate these views.
    this.homeBillboardImageview.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full refresh, so the first executeBindings applies the image even before any
    // content is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than OR-ing into it; 0x2 alone is enough to pass the 0x3 test
        // in executeBindings.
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
    // Only BR.content is accepted; any other id returns false and changes nothing. A value of the
    // wrong type throws ClassCastException at the cast.
    if (BR.content == variableId) {
      setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable jp.jalmebex.homeusecase.HomePaletteObject Content) {
    this.mContent = Content;
    synchronized(this) {
      // The bit is set after the field is written, so a rebind that sees the bit also sees the new
      // value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.content);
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
      // The mask is copied and cleared in one locked step, so a setter that runs during this pass
      // sets bits for the next rebind instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.jalmebex.homeusecase.HomePaletteObject content = mContent;
    java.lang.String contentThumbnailMedium = null;
    jp.jalmebex.java.Thumbnail contentThumbnail = null;

    // Example: after setContent on a fresh binding the mask is 0x2 | 0x1 = 0x3, and after a
    // previous pass it is 0x1; in both cases the 0x3 test is non-zero and the thumbnail is read.
    if ((dirtyFlags & 0x3L) != 0) {

            // read content.thumbnail
            contentThumbnail = ((content != null) ? content.getThumbnail() : null);

            // A null content or null thumbnail leaves contentThumbnailMedium null, and that null
            // is still passed to the image loader below.
            if (contentThumbnail != null) {
                // read content.thumbnail.medium
                contentThumbnailMedium = contentThumbnail.getMedium();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes the medium URL, two nulls and two true flags; their effect is decided inside
        // loadImageUrl.
        jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeBillboardImageview, contentThumbnailMedium, null, null, true, true);
    }
  }
  /**
   * Begins as all ones; the constructor's invalidateAll then replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
    flag mapping end*/
}
