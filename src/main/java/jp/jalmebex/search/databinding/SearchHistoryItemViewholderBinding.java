/*
 * Abstract binding for a search history row: it exposes the keyword text, a checkbox with its
 * container, an icon and the keyword container. It holds two bindable variables, the SearchHistory
 * entry (content) and an isEditing flag, whose setters a subclass implements. Static inflate
 * methods inflate R.layout.search_history_item_viewholder and bind wraps an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.model.search.SearchHistory;
import jp.jalmebex.search.R;

public abstract class SearchHistoryItemViewholderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox historyCheckbox;

  @NonNull
  public final ConstraintLayout searchHistoryCheckboxContainer;

  @NonNull
  public final ImageView searchHistoryIcon;

  @NonNull
  public final ConstraintLayout searchHistoryKeywordContainer;

  @NonNull
  public final TextView searchHistoryText;

  /**
   * A boxed Boolean, so it can be null before it is set; getIsEditing returns that null.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * The history entry from the last setContent call; null until one is set.
   */
  @Bindable
  protected SearchHistory mContent;

  /**
   * The subclass passes views mapped by tag (checkbox, text) or by ID (containers, icon).
   */
  protected SearchHistoryItemViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox historyCheckbox,
      ConstraintLayout searchHistoryCheckboxContainer, ImageView searchHistoryIcon,
      ConstraintLayout searchHistoryKeywordContainer, TextView searchHistoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyCheckbox = historyCheckbox;
    this.searchHistoryCheckboxContainer = searchHistoryCheckboxContainer;
    this.searchHistoryIcon = searchHistoryIcon;
    this.searchHistoryKeywordContainer = searchHistoryKeywordContainer;
    this.searchHistoryText = searchHistoryText;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  public abstract void setContent(@Nullable SearchHistory content);

  @Nullable
  public SearchHistory getContent() {
    return mContent;
  }

  @NonNull
  public static SearchHistoryItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchHistoryItemViewholderBinding>inflateInternal(inflater, R.layout.search_history_item_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and the row is not attached.
    return ViewDataBinding.<SearchHistoryItemViewholderBinding>inflateInternal(inflater, R.layout.search_history_item_viewholder, null, false, component);
  }

  public static SearchHistoryItemViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryItemViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated history row view in its binding.
    return (SearchHistoryItemViewholderBinding)bind(component, view, R.layout.search_history_item_viewholder);
  }
}
