/*
 * Declares the data binding for the filtering_search_viewholder layout. Public final fields give
 * direct access to its views: a title, spinners for genre, production year from and to, and time,
 * each with its label and container, plus search and clear buttons. One bindable Boolean,
 * isSearchEnabled, is stored here, and the concrete subclass applies it. The static inflate
 * methods build the binding from the layout, and bind attaches it to a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.R;

public abstract class FilteringSearchViewholderBinding extends ViewDataBinding {
  @NonNull
  public final View centerView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final LinearLayout genreContainer;

  @NonNull
  public final Spinner genreSpinner;

  @NonNull
  public final TextView labelGenre;

  @NonNull
  public final TextView labelProductionYear;

  @NonNull
  public final TextView labelProductionYearFrom;

  @NonNull
  public final TextView labelProductionYearTo;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final LinearLayout productionYearFromContainer;

  @NonNull
  public final Spinner productionYearFromSpinner;

  @NonNull
  public final LinearLayout productionYearToContainer;

  @NonNull
  public final Spinner productionYearToSpinner;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final View searchHistoryHeaderDividerView;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final LinearLayout timeSpinnerContainer;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setIsSearchEnabled; it stays null until a value is set, and
   * getIsSearchEnabled returns it unchanged, null included.
   */
  @Bindable
  protected Boolean mIsSearchEnabled;

  /**
   * Each view reference is assigned once here and never changes; _localFieldCount tells the
   * ViewDataBinding base how many observable fields the binding tracks.
   */
  protected FilteringSearchViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerView, Button clearButton, LinearLayout genreContainer, Spinner genreSpinner,
      TextView labelGenre, TextView labelProductionYear, TextView labelProductionYearFrom,
      TextView labelProductionYearTo, TextView labelTime, LinearLayout productionYearFromContainer,
      Spinner productionYearFromSpinner, LinearLayout productionYearToContainer,
      Spinner productionYearToSpinner, Button searchButton, View searchHistoryHeaderDividerView,
      Spinner timeSpinner, LinearLayout timeSpinnerContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.clearButton = clearButton;
    this.genreContainer = genreContainer;
    this.genreSpinner = genreSpinner;
    this.labelGenre = labelGenre;
    this.labelProductionYear = labelProductionYear;
    this.labelProductionYearFrom = labelProductionYearFrom;
    this.labelProductionYearTo = labelProductionYearTo;
    this.labelTime = labelTime;
    this.productionYearFromContainer = productionYearFromContainer;
    this.productionYearFromSpinner = productionYearFromSpinner;
    this.productionYearToContainer = productionYearToContainer;
    this.productionYearToSpinner = productionYearToSpinner;
    this.searchButton = searchButton;
    this.searchHistoryHeaderDividerView = searchHistoryHeaderDividerView;
    this.timeSpinner = timeSpinner;
    this.timeSpinnerContainer = timeSpinnerContainer;
    this.title = title;
  }

  /**
   * The concrete subclass records the value, marks it dirty and schedules a rebind; the button is
   * not updated within the call itself.
   */
  public abstract void setIsSearchEnabled(@Nullable Boolean isSearchEnabled);

  @Nullable
  public Boolean getIsSearchEnabled() {
    return mIsSearchEnabled;
  }

  @NonNull
  public static FilteringSearchViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilteringSearchViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.filtering_search_viewholder and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<FilteringSearchViewholderBinding>inflateInternal(inflater, R.layout.filtering_search_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static FilteringSearchViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilteringSearchViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilteringSearchViewholderBinding>inflateInternal(inflater, R.layout.filtering_search_viewholder, null, false, component);
  }

  /**
   * Builds the binding over an existing view from this layout instead of inflating a new one.
   */
  public static FilteringSearchViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilteringSearchViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind is called with this layout's ID, and its result is cast to this
    // binding type.
    return (FilteringSearchViewholderBinding)bind(component, view, R.layout.filtering_search_viewholder);
  }
}
