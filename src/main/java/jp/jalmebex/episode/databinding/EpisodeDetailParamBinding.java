/*
 * Exposes the label and body text views of a parameter row and the two bindable values that feed
 * them. The label is a plain String and the body is a SpannableStringBuilder, so the body can
 * carry styled or linked spans. Values enter through abstract setters, which the subclass turns
 * into dirty bits and a deferred rebind; the getters return the stored fields. Every inflate and
 * bind overload targets R.layout.episode_detail_param. DataBindingUtil.getDefaultComponent() is
 * used when no component is passed.
 */
package jp.jalmebex.episode.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

public abstract class EpisodeDetailParamBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeDetailParamLabel;

  @NonNull
  public final TextView episodeDetailParamText;

  /**
   * Views arrive already located, in the order label then body text.
   */
  protected EpisodeDetailParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeDetailParamLabel, TextView episodeDetailParamText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDetailParamLabel = episodeDetailParamLabel;
    this.episodeDetailParamText = episodeDetailParamText;
  }

  /**
   * The label is shown only after the next rebind, not at the moment of the call.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * The builder is kept as given. Later edits to its contents mark nothing dirty, so they schedule
   * no rebind.
   */
  public abstract void setText(@Nullable SpannableStringBuilder text);

  @Nullable
  public SpannableStringBuilder getText() {
    // Returns the stored builder itself rather than a copy, so edits made through it also go
    // unflagged.
    return mText;
  }

  @Bindable
  protected String mLabel;

  /**
   * May be null, in which case the rebind passes null to the body text view's setter.
   */
  @Bindable
  protected SpannableStringBuilder mText;

  @NonNull
  public static EpisodeDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths pass through here with the fixed layout id
    // R.layout.episode_detail_param.
    return ViewDataBinding.<EpisodeDetailParamBinding>inflateInternal(inflater, R.layout.episode_detail_param, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached until the caller adds it somewhere.
    return ViewDataBinding.<EpisodeDetailParamBinding>inflateInternal(inflater, R.layout.episode_detail_param, null, false, component);
  }

  public static EpisodeDetailParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EpisodeDetailParamBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the result is cast to the parameter row binding.
    return (EpisodeDetailParamBinding)bind(component, view, R.layout.episode_detail_param);
  }
}
