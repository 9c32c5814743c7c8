/*
 * Concrete row binding that copies the title, post date and thumbnail URL from a
 * ServiceInformation into the row views. Bit 0x1 marks a new value and bit 0x2 a full refresh.
 * Both fall under a single mask of 0x3, so any change rewrites all four view properties.
 * executeBindings reads announce, then its values, then postAt, stopping at the first null, so any
 * missing link leaves the later results null.
 */
package jp.jalmebex.announce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.announce.BR;
import jp.jalmebex.announce.R;
import jp.jalmebex.announce.serviceInformation.ServiceInformation;

public class ServiceInformationAdapterItemBindingImpl extends ServiceInformationAdapterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The container and divider have no expressions, so they are found by id at slots 4 and 5.
    sViewsWithIds.put(R.id.item_container, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ServiceInformationAdapterItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root layout, 1 image, 2 title, 3 date, 4 item container, 5 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ServiceInformationAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // itemContainer is slot 4, a different view from the root layout in slot 0, which is kept
    // separately in mboundView0.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    this.announceDateText.setTag(null);
    this.announceImageView.setTag(null);
    this.announceTitleText.setTag(null);
    // The root layout has no public field, so it is held privately to clear its tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-refresh bit is set, and it is covered by the 0x3 mask in executeBindings.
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
    if (BR.announce == variableId) {
      setAnnounce((jp.jalmebex.announce.serviceInformation.ServiceInformation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAnnounce(@Nullable ServiceInformation Announce) {
    // The value is stored before the dirty bit is set, so the next pass reads it.
    this.mAnnounce = Announce;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.announce);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter call during the pass schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.jalmebex.announce.serviceInformation.ServiceInformation announce = mAnnounce;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxValuesPostAt = null;
    java.lang.String valuesThumbnailUrl = null;
    java.lang.String announceTitle = null;
    boolean valuesIsPostAtEmpty = false;
    jp.jalmebex.model.linksets.Values values = null;

    // Mask 0x3 covers both the new-value bit and the full-refresh bit.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null announce leaves values, title and everything read after them null.
        if (announce != null) {
          // read announce.values
          values = announce.getValues();
          // read announce.title
          announceTitle = announce.getTitle();
        }


        if (values != null) {
          // read announce.values.thumbnailUrl
          valuesThumbnailUrl = values.getThumbnailUrl();
          // read announce.values.postAt
          androidxDatabindingViewDataBindingSafeUnboxValuesPostAt = values.getPostAt();
        }


        // The flag ends up false only for an empty postAt. For example, "" gives isEmpty true and
        // then false; a non-empty date gives true; a null postAt skips this check, so false
        // becomes true.
        if (androidxDatabindingViewDataBindingSafeUnboxValuesPostAt != null) {
          // read announce.values.postAt.empty
          valuesIsPostAtEmpty = androidxDatabindingViewDataBindingSafeUnboxValuesPostAt.isEmpty();
        }
        // read !(announce.values.postAt.empty)
        valuesIsPostAtEmpty = !(valuesIsPostAtEmpty);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Sets the post date string, or null when any earlier link was missing, then passes the
      // computed flag to isVisible.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announceDateText, androidxDatabindingViewDataBindingSafeUnboxValuesPostAt);
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.announceDateText, valuesIsPostAtEmpty);
      // The thumbnail URL may be null when announce or values is null.
      jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.announceImageView, valuesThumbnailUrl, 120, 67, true, true);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announceTitleText, announceTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
