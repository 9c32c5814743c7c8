/*
 * Entry points for the person result row: each inflate and bind overload uses
 * R.layout.search_person_result_item_viewholder, filling in DataBindingUtil.getDefaultComponent()
 * when no component is given. Besides the name TextView, the binding holds one variable, person,
 * which the concrete subclass writes into that view when it rebinds.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.model.attributes.Attribute;
import jp.jalmebex.search.R;

/**
 * Binding for the search_person_result_item_viewholder layout: one person found by a search, shown by name.
 */
public abstract class SearchPersonResultItemViewholderBinding extends ViewDataBinding {
  /**
   * Filled from the layout's binding tag during mapping; the subclass's rebind sets its text from
   * person.
   */
  @NonNull
  public final TextView personName;

  @Bindable
  protected Attribute mPerson;

  protected SearchPersonResultItemViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView personName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personName = personName;
  }

  /**
   * Stores the person and schedules a rebind rather than writing the view at once; null is allowed
   * and clears the name.
   */
  public abstract void setPerson(@Nullable Attribute person);

  /**
   * Returns the last value given to setPerson, not text read back from the view.
   */
  @Nullable
  public Attribute getPerson() {
    return mPerson;
  }

  @NonNull
  public static SearchPersonResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the row out of root until the RecyclerView adds it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPersonResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPersonResultItemViewholderBinding>inflateInternal(inflater, R.layout.search_person_result_item_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPersonResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPersonResultItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPersonResultItemViewholderBinding>inflateInternal(inflater, R.layout.search_person_result_item_viewholder, null, false, component);
  }

  public static SearchPersonResultItemViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPersonResultItemViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchPersonResultItemViewholderBinding)bind(component, view, R.layout.search_person_result_item_viewholder);
  }
}
