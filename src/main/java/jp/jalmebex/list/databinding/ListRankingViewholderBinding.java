/*
 * Declares the abstract binding for the list_ranking_viewholder layout. It holds final references
 * to the layout's child views and two bindable variables, a CommonListItem and a nullable Integer
 * ranking. The setters are abstract, so storing a value and pushing it into the views is left to a
 * subclass, while the getters only read the protected fields back. The static inflate and bind
 * methods create the binding for a new or existing view. The overloads without a component
 * argument forward to the ones that take it, passing DataBindingUtil's default component.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.CommonListItem;
import jp.jalmebex.list.R;

public abstract class ListRankingViewholderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final TextView rankingNumber;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Last item given to setItem, null until one is set; the subclass reads it when it next writes
   * the views.
   */
  @Bindable
  protected CommonListItem mItem;

  /**
   * Boxed so it can be null; the subclass shows null as no text and unboxes it as 0 for its range
   * check.
   */
  @Bindable
  protected Integer mRanking;

  /**
   * Stores the child views that the subclass maps from the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ListRankingViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, TextView descriptionText, View divider,
      ProgressBar episodePlayProgress, TextView rankingNumber, TextView tag, ImageView thumbnail,
      TextView tipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.episodePlayProgress = episodePlayProgress;
    this.rankingNumber = rankingNumber;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable CommonListItem item);

  @Nullable
  public CommonListItem getItem() {
    return mItem;
  }

  public abstract void setRanking(@Nullable Integer ranking);

  @Nullable
  public Integer getRanking() {
    return mRanking;
  }

  @NonNull
  public static ListRankingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRankingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_ranking_viewholder and returns the binding made for it; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ListRankingViewholderBinding>inflateInternal(inflater, R.layout.list_ranking_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static ListRankingViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRankingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // new view.
    return ViewDataBinding.<ListRankingViewholderBinding>inflateInternal(inflater, R.layout.list_ranking_viewholder, null, false, component);
  }

  public static ListRankingViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRankingViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds only when the view comes from
    // list_ranking_viewholder.
    return (ListRankingViewholderBinding)bind(component, view, R.layout.list_ranking_viewholder);
  }
}
