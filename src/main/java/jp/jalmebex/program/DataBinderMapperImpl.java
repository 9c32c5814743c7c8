/*
 * Turns layout ids and view tags into data-binding objects for fifteen layouts in this package.
 * getDataBinder first maps the layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from
 * 1 to 15, and that number picks a switch case. The view's tag must then equal the tag string for
 * that layout before the binding class is built. getLayoutId goes the other way, from tag to
 * layout id, through InnerLayoutIdLookup. convertBrIdToString turns a numeric binding-variable id
 * into its name through InnerBrLookup. collectDependencies returns five more mappers: one from the
 * data-binding base adapters library and four from sibling packages.
 */
package jp.jalmebex.program;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.program.databinding.ProgramActionViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramCommunicationViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramContentViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramDetailButtonItemBindingImpl;
import jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramDetailParamBindingImpl;
import jp.jalmebex.program.databinding.ProgramDetailRatingParamBindingImpl;
import jp.jalmebex.program.databinding.ProgramDetailViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramFragmentBindingImpl;
import jp.jalmebex.program.databinding.ProgramNextEpisodeViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramOnboardingDownloadBindingImpl;
import jp.jalmebex.program.databinding.ProgramOnboardingFavoriteBindingImpl;
import jp.jalmebex.program.databinding.ProgramRecommendViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramSeriesViewholderBindingImpl;
import jp.jalmebex.program.databinding.ProgramToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout id that is not in the lookup.
   */
  private static final int LAYOUT_PROGRAMACTIONVIEWHOLDER = 1;

  private static final int LAYOUT_PROGRAMCOMMUNICATIONVIEWHOLDER = 2;

  private static final int LAYOUT_PROGRAMCONTENTVIEWHOLDER = 3;

  private static final int LAYOUT_PROGRAMDETAILBUTTONITEM = 4;

  private static final int LAYOUT_PROGRAMDETAILBUTTONVIEWHOLDER = 5;

  private static final int LAYOUT_PROGRAMDETAILPARAM = 6;

  private static final int LAYOUT_PROGRAMDETAILRATINGPARAM = 7;

  private static final int LAYOUT_PROGRAMDETAILVIEWHOLDER = 8;

  private static final int LAYOUT_PROGRAMFRAGMENT = 9;

  private static final int LAYOUT_PROGRAMNEXTEPISODEVIEWHOLDER = 10;

  private static final int LAYOUT_PROGRAMONBOARDINGDOWNLOAD = 11;

  private static final int LAYOUT_PROGRAMONBOARDINGFAVORITE = 12;

  private static final int LAYOUT_PROGRAMRECOMMENDVIEWHOLDER = 13;

  private static final int LAYOUT_PROGRAMSERIESVIEWHOLDER = 14;

  private static final int LAYOUT_PROGRAMTOOLBAR = 15;

  /**
   * The initial capacity of 15 matches the fifteen puts in the static block below. The array is
   * filled once there and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout id is paired with its local number. These pairs must match the case labels in
    // getDataBinder, or a layout reaches the wrong binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_action_viewholder, LAYOUT_PROGRAMACTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_communication_viewholder, LAYOUT_PROGRAMCOMMUNICATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_content_viewholder, LAYOUT_PROGRAMCONTENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_detail_button_item, LAYOUT_PROGRAMDETAILBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_detail_button_viewholder, LAYOUT_PROGRAMDETAILBUTTONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_detail_param, LAYOUT_PROGRAMDETAILPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_detail_rating_param, LAYOUT_PROGRAMDETAILRATINGPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_detail_viewholder, LAYOUT_PROGRAMDETAILVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_fragment, LAYOUT_PROGRAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_next_episode_viewholder, LAYOUT_PROGRAMNEXTEPISODEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_onboarding_download, LAYOUT_PROGRAMONBOARDINGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_onboarding_favorite, LAYOUT_PROGRAMONBOARDINGFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_recommend_viewholder, LAYOUT_PROGRAMRECOMMENDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_series_viewholder, LAYOUT_PROGRAMSERIESVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_toolbar, LAYOUT_PROGRAMTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and skips to the final return null, so a layout that is
    // not listed gets null instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag on its view is rejected with a RuntimeException, because
      // without a tag the check against the expected tag string cannot run.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's tag string ending in _0. Any other tag on a known
      // layout throws IllegalArgumentException, and the message includes the tag it received.
      // Example: the layout id of program_toolbar maps to 15, and the view must carry
      // "layout/program_toolbar_0" to get a ProgramToolbarBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_PROGRAMACTIONVIEWHOLDER: {
          if("layout/program_action_viewholder_0".equals(tag)) {
            return new ProgramActionViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_action_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMCOMMUNICATIONVIEWHOLDER: {
          if("layout/program_communication_viewholder_0".equals(tag)) {
            return new ProgramCommunicationViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_communication_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMCONTENTVIEWHOLDER: {
          if("layout/program_content_viewholder_0".equals(tag)) {
            return new ProgramContentViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_content_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILBUTTONITEM: {
          if("layout/program_detail_button_item_0".equals(tag)) {
            return new ProgramDetailButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_detail_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILBUTTONVIEWHOLDER: {
          if("layout/program_detail_button_viewholder_0".equals(tag)) {
            return new ProgramDetailButtonViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_detail_button_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILPARAM: {
          if("layout/program_detail_param_0".equals(tag)) {
            return new ProgramDetailParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_detail_param is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILRATINGPARAM: {
          if("layout/program_detail_rating_param_0".equals(tag)) {
            return new ProgramDetailRatingParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_detail_rating_param is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILVIEWHOLDER: {
          if("layout/program_detail_viewholder_0".equals(tag)) {
            return new ProgramDetailViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_detail_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMFRAGMENT: {
          if("layout/program_fragment_0".equals(tag)) {
            return new ProgramFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMNEXTEPISODEVIEWHOLDER: {
          if("layout/program_next_episode_viewholder_0".equals(tag)) {
            return new ProgramNextEpisodeViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_next_episode_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMONBOARDINGDOWNLOAD: {
          if("layout/program_onboarding_download_0".equals(tag)) {
            return new ProgramOnboardingDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_onboarding_download is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMONBOARDINGFAVORITE: {
          if("layout/program_onboarding_favorite_0".equals(tag)) {
            return new ProgramOnboardingFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_onboarding_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMRECOMMENDVIEWHOLDER: {
          if("layout/program_recommend_viewholder_0".equals(tag)) {
            return new ProgramRecommendViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_recommend_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMSERIESVIEWHOLDER: {
          if("layout/program_series_viewholder_0".equals(tag)) {
            return new ProgramSeriesViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_series_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMTOOLBAR: {
          if("layout/program_toolbar_0".equals(tag)) {
            return new ProgramToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids that are absent from the lookup reach this line, since every local number
    // from 1 to 15 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only when the layout id is one this class knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so the caller cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // The null check must come before unboxing, because HashMap.get returns null for an absent key
    // and unboxing null throws NullPointerException. Example: "layout/program_fragment_0" returns
    // R.layout.program_fragment, while the same name with any other suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 60, and that null is passed back as is.
    // Example: 59 gives "title".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below. Every call builds new mapper instances
    // instead of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    result.add(new jp.jalmebex.episode.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by ids 0 to 60 in ascending order, with 0 mapped to "_all". The
   * 61 entries match the initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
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
      sKeys.put(23, "isFavorite");
      sKeys.put(24, "isFinished");
      sKeys.put(25, "isFullScreen");
      sKeys.put(26, "isLoading");
      sKeys.put(27, "isNegativeButtonVisible");
      sKeys.put(28, "isPlayerStateError");
      sKeys.put(29, "isPlaying");
      sKeys.put(30, "isPositiveButtonVisible");
      sKeys.put(31, "isSecondaryPositiveButtonVisible");
      sKeys.put(32, "isShowNextScreen");
      sKeys.put(33, "isShowNextTimer");
      sKeys.put(34, "isShowNotMeta");
      sKeys.put(35, "isShowTabs");
      sKeys.put(36, "isStateError");
      sKeys.put(37, "isTitleVisible");
      sKeys.put(38, "label");
      sKeys.put(39, "media");
      sKeys.put(40, "meta");
      sKeys.put(41, "name");
      sKeys.put(42, "nextEpisode");
      sKeys.put(43, "nextEpisodeCallback");
      sKeys.put(44, "original");
      sKeys.put(45, "playerPartsVisibility");
      sKeys.put(46, "playerState");
      sKeys.put(47, "playerViewState");
      sKeys.put(48, "progress");
      sKeys.put(49, "rating");
      sKeys.put(50, "seasonTitle");
      sKeys.put(51, "showLive");
      sKeys.put(52, "showLiveButton");
      sKeys.put(53, "skipNextOnClickListener");
      sKeys.put(54, "skipPosOnClickListener");
      sKeys.put(55, "skipPositions");
      sKeys.put(56, "state");
      sKeys.put(57, "text");
      sKeys.put(58, "thumbnailUri");
      sKeys.put(59, "title");
      sKeys.put(60, "toolbarCallback");
    }
  }

  /**
   * Tag-to-layout-id map, the inverse of the tag checks in getDataBinder. Each key must equal the
   * tag string tested in the matching switch case, or getLayoutId and getDataBinder will disagree
   * about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/program_action_viewholder_0", R.layout.program_action_viewholder);
      sKeys.put("layout/program_communication_viewholder_0", R.layout.program_communication_viewholder);
      sKeys.put("layout/program_content_viewholder_0", R.layout.program_content_viewholder);
      sKeys.put("layout/program_detail_button_item_0", R.layout.program_detail_button_item);
      sKeys.put("layout/program_detail_button_viewholder_0", R.layout.program_detail_button_viewholder);
      sKeys.put("layout/program_detail_param_0", R.layout.program_detail_param);
      sKeys.put("layout/program_detail_rating_param_0", R.layout.program_detail_rating_param);
      sKeys.put("layout/program_detail_viewholder_0", R.layout.program_detail_viewholder);
      sKeys.put("layout/program_fragment_0", R.layout.program_fragment);
      sKeys.put("layout/program_next_episode_viewholder_0", R.layout.program_next_episode_viewholder);
      sKeys.put("layout/program_onboarding_download_0", R.layout.program_onboarding_download);
      sKeys.put("layout/program_onboarding_favorite_0", R.layout.program_onboarding_favorite);
      sKeys.put("layout/program_recommend_viewholder_0", R.layout.program_recommend_viewholder);
      sKeys.put("layout/program_series_viewholder_0", R.layout.program_series_viewholder);
      sKeys.put("layout/program_toolbar_0", R.layout.program_toolbar);
    }
  }
}
