/*
 * Declares the typed binding for one search result row. It exposes the title, description, tips,
 * tag, thumbnail and divider views as final fields and holds the content and thumbnailUrl
 * variables. SearchMetaResultItemViewholderBindingImpl fills the fields and implements both
 * setters. The static inflate and bind overloads reach ViewDataBinding with
 * R.layout.search_meta_result_item_viewholder, using the default DataBindingUtil component when
 * none is given.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.R;

public abstract class SearchMetaResultItemViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  /**
   * Mapped by its view id; the binding never updates it.
   */
  @NonNull
  public final View divider;

  /**
   * Shows the badge text of content; whether that text is non-empty is passed to isVisible.
   */
  @NonNull
  public final TextView tag;

  /**
   * Loaded from thumbnailUrl through loadImageUrl, independently of content.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Has its own dirty bit in the Impl, so setting it reloads only the image and leaves the text
   * views alone.
   */
  @Bindable
  protected String mThumbnailUrl;

  /**
   * May be null; the Impl then binds all four text views to null and passes false to both
   * isVisible calls.
   */
  @Bindable
  protected jp.jalmebex.search.SearchContent mContent;

  protected SearchMetaResultItemViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, View divider, TextView tag, ImageView thumbnail,
      TextView tipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);

  @Nullable
  public String getThumbnailUrl() {
    return mThumbnailUrl;
  }

  public abstract void setContent(@Nullable jp.jalmebex.search.SearchContent content);

  @Nullable
  public jp.jalmebex.search.SearchContent getContent() {
    return mContent;
  }

  @NonNull
  public static SearchMetaResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchMetaResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMetaResultItemViewholderBinding>inflateInternal(inflater, R.layout.search_meta_result_item_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMetaResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchMetaResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row without a parent or parent layout
    // parameters.
    return ViewDataBinding.<SearchMetaResultItemViewholderBinding>inflateInternal(inflater, R.layout.search_meta_result_item_viewholder, null, false, component);
  }

  public static SearchMetaResultItemViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMetaResultItemViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from search_meta_result_item_viewholder.
    return (SearchMetaResultItemViewholderBinding)bind(component, view, R.layout.search_meta_result_item_viewholder);
  }
}
