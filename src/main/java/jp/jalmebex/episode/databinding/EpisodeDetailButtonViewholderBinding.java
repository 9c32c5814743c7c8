/*
 * Holds the views and bindable state for a row with three parts: a label, an optional original
 * text and a nested RecyclerView of buttons. Callers set the label and original strings through
 * abstract setters. The subclass implements these by storing the value, marking it dirty and
 * requesting a rebind, while the getters read the protected fields. All inflate and bind overloads
 * resolve the episode_detail_button_viewholder layout. They fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.episode.R;

public abstract class EpisodeDetailButtonViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeDetailItemOriginal;

  /**
   * The subclass's executeBindings never writes to this view, so its adapter and items are set by
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView episodeDetailParamButtonRecycler;

  @NonNull
  public final TextView episodeDetailParamLabel;

  /**
   * Backing value for the original text; after a rebind, a null or empty value hides the original
   * text view.
   */
  @Bindable
  protected String mOriginal;

  /**
   * Backing value for the label; the subclass setter writes it before marking the label bit dirty.
   */
  @Bindable
  protected String mLabel;

  /**
   * Receives views already found by the subclass, in the order original text, button list, label.
   */
  protected EpisodeDetailButtonViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeDetailItemOriginal,
      RecyclerView episodeDetailParamButtonRecycler, TextView episodeDetailParamLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDetailItemOriginal = episodeDetailItemOriginal;
    this.episodeDetailParamButtonRecycler = episodeDetailParamButtonRecycler;
    this.episodeDetailParamLabel = episodeDetailParamLabel;
  }

  /**
   * Assigning does not touch the view at once; the new text appears on the next executeBindings
   * pass.
   */
  public abstract void setOriginal(@Nullable String original);

  @Nullable
  public String getOriginal() {
    // Returns the last stored value, which may not be on screen yet if a rebind is still pending.
    return mOriginal;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static EpisodeDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailButtonViewholderBinding>inflateInternal(inflater, R.layout.episode_detail_button_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, returning a detached hierarchy the caller must attach itself.
    return ViewDataBinding.<EpisodeDetailButtonViewholderBinding>inflateInternal(inflater, R.layout.episode_detail_button_viewholder, null, false, component);
  }

  public static EpisodeDetailButtonViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EpisodeDetailButtonViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result for this layout id back to the row binding type.
    return (EpisodeDetailButtonViewholderBinding)bind(component, view, R.layout.episode_detail_button_viewholder);
  }
}
