/*
 * Maps Android layout resource ids and view tags to the data-binding classes of twenty episode
 * layouts, and maps binding-variable ids to their names. getDataBinder first turns a resource id
 * into a local number from 1 to 20 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before building the matching binding.
 * getLayoutId runs the other way, from tag string back to resource id, through
 * InnerLayoutIdLookup, whose keys are the same strings the switch tests. convertBrIdToString reads
 * InnerBrLookup, and collectDependencies returns four further mappers from other packages.
 */
package jp.jalmebex.episode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.episode.databinding.EpisodeContentDownloadviewBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeContentRatingviewBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeContentViewholderBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeDetailButtonItemBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeDetailParamBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeDetailRatingParamBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeDetailViewholderBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeFragmentBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeItemProposalBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeMultiviewAreaBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeMultiviewViewholderBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeNextEpisodeBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeNextEpisodeRecommendViewholderBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeRatingBarBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeRatingDialogBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeToolbarLandscapeBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeVideoplayerCastBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeVideoplayerControllerBindingImpl;
import jp.jalmebex.episode.databinding.EpisodeVideoplayerInformationBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout; each value must equal its case label in the
   * switch below.
   */
  private static final int LAYOUT_EPISODECONTENTDOWNLOADVIEW = 1;

  private static final int LAYOUT_EPISODECONTENTRATINGVIEW = 2;

  private static final int LAYOUT_EPISODECONTENTVIEWHOLDER = 3;

  private static final int LAYOUT_EPISODEDETAILBUTTONITEM = 4;

  private static final int LAYOUT_EPISODEDETAILBUTTONVIEWHOLDER = 5;

  private static final int LAYOUT_EPISODEDETAILPARAM = 6;

  private static final int LAYOUT_EPISODEDETAILRATINGPARAM = 7;

  private static final int LAYOUT_EPISODEDETAILVIEWHOLDER = 8;

  private static final int LAYOUT_EPISODEFRAGMENT = 9;

  private static final int LAYOUT_EPISODEITEMPROPOSAL = 10;

  private static final int LAYOUT_EPISODEMULTIVIEWAREA = 11;

  private static final int LAYOUT_EPISODEMULTIVIEWVIEWHOLDER = 12;

  private static final int LAYOUT_EPISODENEXTEPISODE = 13;

  private static final int LAYOUT_EPISODENEXTEPISODERECOMMENDVIEWHOLDER = 14;

  private static final int LAYOUT_EPISODERATINGBAR = 15;

  private static final int LAYOUT_EPISODERATINGDIALOG = 16;

  private static final int LAYOUT_EPISODETOOLBARLANDSCAPE = 17;

  private static final int LAYOUT_EPISODEVIDEOPLAYERCAST = 18;

  private static final int LAYOUT_EPISODEVIDEOPLAYERCONTROLLER = 19;

  private static final int LAYOUT_EPISODEVIDEOPLAYERINFORMATION = 20;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; 20 is its initial
   * capacity, equal to the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class initialises, so the table is complete before any getDataBinder
    // call can read it; a new layout needs an entry here, a new constant, a switch case and a tag
    // entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_content_downloadview, LAYOUT_EPISODECONTENTDOWNLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_content_ratingview, LAYOUT_EPISODECONTENTRATINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_content_viewholder, LAYOUT_EPISODECONTENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_detail_button_item, LAYOUT_EPISODEDETAILBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_detail_button_viewholder, LAYOUT_EPISODEDETAILBUTTONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_detail_param, LAYOUT_EPISODEDETAILPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_detail_rating_param, LAYOUT_EPISODEDETAILRATINGPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_detail_viewholder, LAYOUT_EPISODEDETAILVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_fragment, LAYOUT_EPISODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_item_proposal, LAYOUT_EPISODEITEMPROPOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_multiview_area, LAYOUT_EPISODEMULTIVIEWAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_multiview_viewholder, LAYOUT_EPISODEMULTIVIEWVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_next_episode, LAYOUT_EPISODENEXTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_next_episode_recommend_viewholder, LAYOUT_EPISODENEXTEPISODERECOMMENDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_rating_bar, LAYOUT_EPISODERATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_rating_dialog, LAYOUT_EPISODERATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_toolbar_landscape, LAYOUT_EPISODETOOLBARLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_videoplayer_cast, LAYOUT_EPISODEVIDEOPLAYERCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_videoplayer_controller, LAYOUT_EPISODEVIDEOPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_videoplayer_information, LAYOUT_EPISODEVIDEOPLAYERINFORMATION);
  }

  /**
   * Returns the binding for a single-root layout. A resource id outside the table gives 0, and the
   * method returns null. A known id with an untagged root throws RuntimeException. A tag that
   * differs from the expected string throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.episode_rating_bar yields 15, while any id not put in the static block
    // yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout must have a tagged root view,
      // whatever its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EPISODECONTENTDOWNLOADVIEW: {
          // equals is called on the literal, so a null-free tag of another type, such as an
          // Integer, simply fails the test and reaches the throw instead of raising a
          // ClassCastException.
          if ("layout/episode_content_downloadview_0".equals(tag)) {
            return new EpisodeContentDownloadviewBindingImpl(component, view);
          }
          // The message carries the received tag; for example, a root tagged
          // "layout/episode_rating_bar_0" passed with episode_content_downloadview's resource id
          // ends here.
          throw new IllegalArgumentException("The tag for episode_content_downloadview is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODECONTENTRATINGVIEW: {
          if ("layout/episode_content_ratingview_0".equals(tag)) {
            return new EpisodeContentRatingviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_content_ratingview is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODECONTENTVIEWHOLDER: {
          if ("layout/episode_content_viewholder_0".equals(tag)) {
            return new EpisodeContentViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_content_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEDETAILBUTTONITEM: {
          if ("layout/episode_detail_button_item_0".equals(tag)) {
            return new EpisodeDetailButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_detail_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEDETAILBUTTONVIEWHOLDER: {
          if ("layout/episode_detail_button_viewholder_0".equals(tag)) {
            return new EpisodeDetailButtonViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_detail_button_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEDETAILPARAM: {
          if ("layout/episode_detail_param_0".equals(tag)) {
            return new EpisodeDetailParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_detail_param is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEDETAILRATINGPARAM: {
          if ("layout/episode_detail_rating_param_0".equals(tag)) {
            return new EpisodeDetailRatingParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_detail_rating_param is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEDETAILVIEWHOLDER: {
          if ("layout/episode_detail_viewholder_0".equals(tag)) {
            return new EpisodeDetailViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_detail_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEFRAGMENT: {
          // Example: R.layout.episode_fragment maps to 9, the tag must be exactly
          // "layout/episode_fragment_0", and the result is an EpisodeFragmentBindingImpl built on
          // that view with the given component.
          if ("layout/episode_fragment_0".equals(tag)) {
            return new EpisodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEITEMPROPOSAL: {
          if ("layout/episode_item_proposal_0".equals(tag)) {
            return new EpisodeItemProposalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_item_proposal is invalid. Received: " + tag);
        }
        // Tags must match exactly, so "layout/episode_multiview_area_0" never satisfies case 12,
        // even though the two names share a prefix.
        case  LAYOUT_EPISODEMULTIVIEWAREA: {
          if ("layout/episode_multiview_area_0".equals(tag)) {
            return new EpisodeMultiviewAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_multiview_area is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEMULTIVIEWVIEWHOLDER: {
          if ("layout/episode_multiview_viewholder_0".equals(tag)) {
            return new EpisodeMultiviewViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_multiview_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODENEXTEPISODE: {
          if ("layout/episode_next_episode_0".equals(tag)) {
            return new EpisodeNextEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_next_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODENEXTEPISODERECOMMENDVIEWHOLDER: {
          if ("layout/episode_next_episode_recommend_viewholder_0".equals(tag)) {
            return new EpisodeNextEpisodeRecommendViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_next_episode_recommend_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODERATINGBAR: {
          if ("layout/episode_rating_bar_0".equals(tag)) {
            return new EpisodeRatingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_rating_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODERATINGDIALOG: {
          if ("layout/episode_rating_dialog_0".equals(tag)) {
            return new EpisodeRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODETOOLBARLANDSCAPE: {
          if ("layout/episode_toolbar_landscape_0".equals(tag)) {
            return new EpisodeToolbarLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_toolbar_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEVIDEOPLAYERCAST: {
          if ("layout/episode_videoplayer_cast_0".equals(tag)) {
            return new EpisodeVideoplayerCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_videoplayer_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEVIDEOPLAYERCONTROLLER: {
          if ("layout/episode_videoplayer_controller_0".equals(tag)) {
            return new EpisodeVideoplayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_videoplayer_controller is invalid. Received: " + tag);
        }
        // Local number 20 is the last; every number from 1 to 20 has a case, so any positive
        // lookup result reaches one of them and either returns a binding or throws.
        case  LAYOUT_EPISODEVIDEOPLAYERINFORMATION: {
          if ("layout/episode_videoplayer_information_0".equals(tag)) {
            return new EpisodeVideoplayerInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_videoplayer_information is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. A null or empty array returns null
   * at once. For a known layout, views[0] must have a non-null tag or RuntimeException is thrown.
   * Every path that does not throw returns null, since no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string back to its layout resource id. Null returns 0 without touching the map,
   * and an unknown string also gives 0 because HashMap.get returns null. Example:
   * "layout/episode_rating_dialog_0" gives R.layout.episode_rating_dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, which keeps unknown tags from raising a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Ids outside 0 to 57 return null from
   * SparseArray.get. Example: 56 gives "title" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access initialises InnerBrLookup, so its 58 entries are built only when a name is
    // first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one fresh instance of each of four mappers: the androidx
   * base-adapters mapper and those of the android, cast and resource packages under jp.jalmebex.
   * The capacity of 4 equals the number of entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class keeps the id-to-name table apart so that, under Java's class initialisation
   * rules, it is filled only on first use.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 58 matches ids 0 to 57 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Id 0 is "_all"; the remaining names follow in sorted order with contiguous ids, so id n is
      // the n-th name of that sequence.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "canPause");
      sKeys.put(3, "canSeek");
      sKeys.put(4, "canStartOver");
      sKeys.put(5, "castReceiverName");
      sKeys.put(6, "clickReloadListener");
      sKeys.put(7, "content");
      sKeys.put(8, "controller");
      sKeys.put(9, "countDownProgress");
      sKeys.put(10, "current");
      sKeys.put(11, "currentMs");
      sKeys.put(12, "detail");
      sKeys.put(13, "duration");
      sKeys.put(14, "endingStartPosition");
      sKeys.put(15, "existProposal");
      sKeys.put(16, "hasSeries");
      sKeys.put(17, "informationCallback");
      sKeys.put(18, "isClosed");
      sKeys.put(19, "isCompleted");
      sKeys.put(20, "isConfirmationVideo");
      sKeys.put(21, "isDescriptionVisible");
      sKeys.put(22, "isError");
      sKeys.put(23, "isFinished");
      sKeys.put(24, "isFullScreen");
      sKeys.put(25, "isLoading");
      sKeys.put(26, "isNegativeButtonVisible");
      sKeys.put(27, "isPlayerStateError");
      sKeys.put(28, "isPlaying");
      sKeys.put(29, "isPositiveButtonVisible");
      sKeys.put(30, "isSecondaryPositiveButtonVisible");
      sKeys.put(31, "isShowNextScreen");
      sKeys.put(32, "isShowNextTimer");
      sKeys.put(33, "isShowTabs");
      sKeys.put(34, "isStateError");
      sKeys.put(35, "isTitleVisible");
      sKeys.put(36, "label");
      sKeys.put(37, "media");
      sKeys.put(38, "meta");
      sKeys.put(39, "name");
      sKeys.put(40, "nextEpisodeCallback");
      sKeys.put(41, "original");
      sKeys.put(42, "playerPartsVisibility");
      sKeys.put(43, "playerState");
      sKeys.put(44, "playerViewState");
      sKeys.put(45, "progress");
      sKeys.put(46, "rating");
      sKeys.put(47, "seasonTitle");
      sKeys.put(48, "showLive");
      sKeys.put(49, "showLiveButton");
      sKeys.put(50, "skipNextOnClickListener");
      sKeys.put(51, "skipPosOnClickListener");
      sKeys.put(52, "skipPositions");
      sKeys.put(53, "state");
      sKeys.put(54, "text");
      sKeys.put(55, "thumbnailUri");
      sKeys.put(56, "title");
      sKeys.put(57, "toolbarCallback");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Keys are the exact tag strings tested there, and
   * values are the resource ids used in INTERNAL_LAYOUT_ID_LOOKUP, so a tag accepted by
   * getDataBinder leads back through getLayoutId to the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 20 equals the number of layouts; every key ends in "_0", matching the
     * switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/episode_content_downloadview_0", R.layout.episode_content_downloadview);
      sKeys.put("layout/episode_content_ratingview_0", R.layout.episode_content_ratingview);
      sKeys.put("layout/episode_content_viewholder_0", R.layout.episode_content_viewholder);
      sKeys.put("layout/episode_detail_button_item_0", R.layout.episode_detail_button_item);
      sKeys.put("layout/episode_detail_button_viewholder_0", R.layout.episode_detail_button_viewholder);
      sKeys.put("layout/episode_detail_param_0", R.layout.episode_detail_param);
      sKeys.put("layout/episode_detail_rating_param_0", R.layout.episode_detail_rating_param);
      sKeys.put("layout/episode_detail_viewholder_0", R.layout.episode_detail_viewholder);
      sKeys.put("layout/episode_fragment_0", R.layout.episode_fragment);
      sKeys.put("layout/episode_item_proposal_0", R.layout.episode_item_proposal);
      sKeys.put("layout/episode_multiview_area_0", R.layout.episode_multiview_area);
      sKeys.put("layout/episode_multiview_viewholder_0", R.layout.episode_multiview_viewholder);
      sKeys.put("layout/episode_next_episode_0", R.layout.episode_next_episode);
      sKeys.put("layout/episode_next_episode_recommend_viewholder_0", R.layout.episode_next_episode_recommend_viewholder);
      sKeys.put("layout/episode_rating_bar_0", R.layout.episode_rating_bar);
      sKeys.put("layout/episode_rating_dialog_0", R.layout.episode_rating_dialog);
      sKeys.put("layout/episode_toolbar_landscape_0", R.layout.episode_toolbar_landscape);
      sKeys.put("layout/episode_videoplayer_cast_0", R.layout.episode_videoplayer_cast);
      sKeys.put("layout/episode_videoplayer_controller_0", R.layout.episode_videoplayer_controller);
      // Last of twenty entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/episode_videoplayer_information_0", R.layout.episode_videoplayer_information);
    }
  }
}
