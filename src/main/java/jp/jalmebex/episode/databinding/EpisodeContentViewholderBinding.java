/*
 * Abstract binding for the `episode_content_viewholder` layout. It exposes the layout's views as
 * public fields, plus four bindable values: an EpisodeContent and three Boolean flags. The
 * download button is held as a nested EpisodeContentDownloadviewBinding rather than a plain view,
 * so its download state and completion colour are driven through that binding's own setters. The
 * setters here are abstract; the getters just return the value last stored in the protected
 * fields. The static `inflate` and `bind` methods create the binding from the layout or attach it
 * to an existing view.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.EpisodeContent;
import jp.jalmebex.episode.EpisodeContentRatingView;
import jp.jalmebex.episode.R;

public abstract class EpisodeContentViewholderBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView episodeActionButtonScrollView;

  /**
   * Nested binding for the download view. Its views are reached through this object, and its
   * `setState` and `setIsCompleted` trigger their own rebinds independently of this binding.
   */
  @NonNull
  public final EpisodeContentDownloadviewBinding episodeDownloadButton;

  @NonNull
  public final TextView episodeEntitlementTag;

  @NonNull
  public final Button episodeFavoriteButton;

  /**
   * Typed as EpisodeContentRatingView from the episode package, not as the rating-view binding, so
   * it is used as a view.
   */
  @NonNull
  public final EpisodeContentRatingView episodeRatingButton;

  @NonNull
  public final ConstraintLayout episodeRootGroup;

  @NonNull
  public final TextView episodeSeasonTitleText;

  @NonNull
  public final Button episodeShareButton;

  /**
   * ConstraintLayout Flow helper: it arranges the views it references but does not contain them as
   * children.
   */
  @NonNull
  public final Flow episodeTagFlow;

  @NonNull
  public final TextView episodeTipsText;

  @NonNull
  public final TextView episodeTitleText;

  /**
   * All four values start as null and stay null until their setters run. The getters return
   * whatever was last stored, including null.
   */
  @Bindable
  protected Boolean mHasSeries;

  @Bindable
  protected EpisodeContent mContent;

  @Bindable
  protected Boolean mIsCompleted;

  @Bindable
  protected Boolean mIsConfirmationVideo;

  /**
   * Views arrive already resolved. The parameters after `_localFieldCount` follow the alphabetical
   * order of the field names. Several share the type TextView or Button, so passing them in the
   * wrong order would still compile and silently swap the fields.
   */
  protected EpisodeContentViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView episodeActionButtonScrollView,
      EpisodeContentDownloadviewBinding episodeDownloadButton, TextView episodeEntitlementTag,
      Button episodeFavoriteButton, EpisodeContentRatingView episodeRatingButton,
      ConstraintLayout episodeRootGroup, TextView episodeSeasonTitleText, Button episodeShareButton,
      Flow episodeTagFlow, TextView episodeTipsText, TextView episodeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeActionButtonScrollView = episodeActionButtonScrollView;
    this.episodeDownloadButton = episodeDownloadButton;
    this.episodeEntitlementTag = episodeEntitlementTag;
    this.episodeFavoriteButton = episodeFavoriteButton;
    this.episodeRatingButton = episodeRatingButton;
    this.episodeRootGroup = episodeRootGroup;
    this.episodeSeasonTitleText = episodeSeasonTitleText;
    this.episodeShareButton = episodeShareButton;
    this.episodeTagFlow = episodeTagFlow;
    this.episodeTipsText = episodeTipsText;
    this.episodeTitleText = episodeTitleText;
  }

  /**
   * The getter below only reflects what the subclass's implementation stores in `mHasSeries`.
   */
  public abstract void setHasSeries(@Nullable Boolean hasSeries);

  @Nullable
  public Boolean getHasSeries() {
    return mHasSeries;
  }

  /**
   * Like the other abstract setters, the implementation decides which views update. This class
   * only declares the value and its getter.
   */
  public abstract void setContent(@Nullable EpisodeContent content);

  @Nullable
  public EpisodeContent getContent() {
    return mContent;
  }

  public abstract void setIsCompleted(@Nullable Boolean isCompleted);

  @Nullable
  public Boolean getIsCompleted() {
    return mIsCompleted;
  }

  public abstract void setIsConfirmationVideo(@Nullable Boolean isConfirmationVideo);

  @Nullable
  public Boolean getIsConfirmationVideo() {
    return mIsConfirmationVideo;
  }

  @NonNull
  public static EpisodeContentViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeContentViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` only supplies layout parameters; with true, the tree is
    // also added to it.
    return ViewDataBinding.<EpisodeContentViewholderBinding>inflateInternal(inflater, R.layout.episode_content_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeContentViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeContentViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<EpisodeContentViewholderBinding>inflateInternal(inflater, R.layout.episode_content_viewholder, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new row.
   */
  public static EpisodeContentViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeContentViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeContentViewholderBinding)bind(component, view, R.layout.episode_content_viewholder);
  }
}
