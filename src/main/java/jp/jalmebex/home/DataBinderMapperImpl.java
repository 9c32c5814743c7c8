/*
 * Connects 24 home-screen layouts to their data binding classes and back again. getDataBinder maps
 * a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local index, checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a binding-variable id into its name through InnerBrLookup, and
 * collectDependencies returns a new mapper for each of seven other modules.
 */
package jp.jalmebex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.home.databinding.HomeBillboardContentBindingImpl;
import jp.jalmebex.home.databinding.HomeBillboardItemBindingImpl;
import jp.jalmebex.home.databinding.HomeCanvasFragmentBindingImpl;
import jp.jalmebex.home.databinding.HomeCanvasFragmentToolbarBindingImpl;
import jp.jalmebex.home.databinding.HomeCommunicationAreaBindingImpl;
import jp.jalmebex.home.databinding.HomeFragmentBindingImpl;
import jp.jalmebex.home.databinding.HomeGenreParentFragmentBindingImpl;
import jp.jalmebex.home.databinding.HomeGridItemBindingImpl;
import jp.jalmebex.home.databinding.HomeGridKeyartItemBindingImpl;
import jp.jalmebex.home.databinding.HomeGridPosterItemBindingImpl;
import jp.jalmebex.home.databinding.HomeGridThumbnailItemBindingImpl;
import jp.jalmebex.home.databinding.HomeLicenseViewholderBindingImpl;
import jp.jalmebex.home.databinding.HomeListItemBindingImpl;
import jp.jalmebex.home.databinding.HomeListKeyartItemBindingImpl;
import jp.jalmebex.home.databinding.HomeListPosterItemBindingImpl;
import jp.jalmebex.home.databinding.HomeListThumbnailItemBindingImpl;
import jp.jalmebex.home.databinding.HomeMoreItemBindingImpl;
import jp.jalmebex.home.databinding.HomeOnboardingGlobalNavigationBindingImpl;
import jp.jalmebex.home.databinding.HomeOnboardingMyListBindingImpl;
import jp.jalmebex.home.databinding.HomeSliderItemBindingImpl;
import jp.jalmebex.home.databinding.HomeSliderKeyartItemBindingImpl;
import jp.jalmebex.home.databinding.HomeSliderPosterItemBindingImpl;
import jp.jalmebex.home.databinding.HomeSliderRankingItemBindingImpl;
import jp.jalmebex.home.databinding.HomeSliderThumbnailItemBindingImpl;

/**
 * Holds no instance state, only the static tables below, so every instance behaves the same. The
 * lookup table, the switch in getDataBinder and InnerLayoutIdLookup must be changed together. A
 * layout added to only some of them either returns null, fails its tag check, or resolves a tag to
 * an id that has no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 24 with no gaps. 0 is left out because SparseIntArray.get returns
   * 0 for an absent key, so 0 means the layout is not one of this module's.
   */
  private static final int LAYOUT_HOMEBILLBOARDCONTENT = 1;

  private static final int LAYOUT_HOMEBILLBOARDITEM = 2;

  private static final int LAYOUT_HOMECANVASFRAGMENT = 3;

  private static final int LAYOUT_HOMECANVASFRAGMENTTOOLBAR = 4;

  private static final int LAYOUT_HOMECOMMUNICATIONAREA = 5;

  private static final int LAYOUT_HOMEFRAGMENT = 6;

  private static final int LAYOUT_HOMEGENREPARENTFRAGMENT = 7;

  private static final int LAYOUT_HOMEGRIDITEM = 8;

  private static final int LAYOUT_HOMEGRIDKEYARTITEM = 9;

  private static final int LAYOUT_HOMEGRIDPOSTERITEM = 10;

  private static final int LAYOUT_HOMEGRIDTHUMBNAILITEM = 11;

  private static final int LAYOUT_HOMELICENSEVIEWHOLDER = 12;

  private static final int LAYOUT_HOMELISTITEM = 13;

  private static final int LAYOUT_HOMELISTKEYARTITEM = 14;

  private static final int LAYOUT_HOMELISTPOSTERITEM = 15;

  private static final int LAYOUT_HOMELISTTHUMBNAILITEM = 16;

  private static final int LAYOUT_HOMEMOREITEM = 17;

  private static final int LAYOUT_HOMEONBOARDINGGLOBALNAVIGATION = 18;

  private static final int LAYOUT_HOMEONBOARDINGMYLIST = 19;

  private static final int LAYOUT_HOMESLIDERITEM = 20;

  private static final int LAYOUT_HOMESLIDERKEYARTITEM = 21;

  private static final int LAYOUT_HOMESLIDERPOSTERITEM = 22;

  private static final int LAYOUT_HOMESLIDERRANKINGITEM = 23;

  private static final int LAYOUT_HOMESLIDERTHUMBNAILITEM = 24;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The initial capacity of
   * 24 matches the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once, when the class is initialised. A layout missing here is treated as foreign even
    // if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_billboard_content, LAYOUT_HOMEBILLBOARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_billboard_item, LAYOUT_HOMEBILLBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_canvas_fragment, LAYOUT_HOMECANVASFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_canvas_fragment_toolbar, LAYOUT_HOMECANVASFRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_communication_area, LAYOUT_HOMECOMMUNICATIONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_genre_parent_fragment, LAYOUT_HOMEGENREPARENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_grid_item, LAYOUT_HOMEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_grid_keyart_item, LAYOUT_HOMEGRIDKEYARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_grid_poster_item, LAYOUT_HOMEGRIDPOSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_grid_thumbnail_item, LAYOUT_HOMEGRIDTHUMBNAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_license_viewholder, LAYOUT_HOMELICENSEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item, LAYOUT_HOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_keyart_item, LAYOUT_HOMELISTKEYARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_poster_item, LAYOUT_HOMELISTPOSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_thumbnail_item, LAYOUT_HOMELISTTHUMBNAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_more_item, LAYOUT_HOMEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_onboarding_global_navigation, LAYOUT_HOMEONBOARDINGGLOBALNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_onboarding_my_list, LAYOUT_HOMEONBOARDINGMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_slider_item, LAYOUT_HOMESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_slider_keyart_item, LAYOUT_HOMESLIDERKEYARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_slider_poster_item, LAYOUT_HOMESLIDERPOSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_slider_ranking_item, LAYOUT_HOMESLIDERRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_slider_thumbnail_item, LAYOUT_HOMESLIDERTHUMBNAILITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.home_fragment gives 6, while a layout from another module gives 0 and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of foreign layouts are
      // never checked for a tag.
      final Object tag = view.getTag();
      // A local layout whose root has no tag cannot be matched to a binding, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag ending in "_0" for its layout. Any other tag value,
      // including one naming a different layout, throws IllegalArgumentException with the received
      // tag in the message. Example: index 6 with tag "layout/home_fragment_0" builds
      // HomeFragmentBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEBILLBOARDCONTENT: {
          // equals is called on the literal, so a tag of any type can be passed; a non-String tag
          // simply fails the comparison and reaches the throw.
          if ("layout/home_billboard_content_0".equals(tag)) {
            return new HomeBillboardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_billboard_content is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBILLBOARDITEM: {
          if ("layout/home_billboard_item_0".equals(tag)) {
            return new HomeBillboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_billboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECANVASFRAGMENT: {
          if ("layout/home_canvas_fragment_0".equals(tag)) {
            return new HomeCanvasFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_canvas_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECANVASFRAGMENTTOOLBAR: {
          if ("layout/home_canvas_fragment_toolbar_0".equals(tag)) {
            return new HomeCanvasFragmentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_canvas_fragment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOMMUNICATIONAREA: {
          if ("layout/home_communication_area_0".equals(tag)) {
            return new HomeCommunicationAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_communication_area is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGENREPARENTFRAGMENT: {
          if ("layout/home_genre_parent_fragment_0".equals(tag)) {
            return new HomeGenreParentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_genre_parent_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGRIDITEM: {
          if ("layout/home_grid_item_0".equals(tag)) {
            return new HomeGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGRIDKEYARTITEM: {
          if ("layout/home_grid_keyart_item_0".equals(tag)) {
            return new HomeGridKeyartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_grid_keyart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGRIDPOSTERITEM: {
          if ("layout/home_grid_poster_item_0".equals(tag)) {
            return new HomeGridPosterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_grid_poster_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGRIDTHUMBNAILITEM: {
          if ("layout/home_grid_thumbnail_item_0".equals(tag)) {
            return new HomeGridThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_grid_thumbnail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELICENSEVIEWHOLDER: {
          if ("layout/home_license_viewholder_0".equals(tag)) {
            return new HomeLicenseViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_license_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEM: {
          if ("layout/home_list_item_0".equals(tag)) {
            return new HomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTKEYARTITEM: {
          if ("layout/home_list_keyart_item_0".equals(tag)) {
            return new HomeListKeyartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_keyart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTPOSTERITEM: {
          if ("layout/home_list_poster_item_0".equals(tag)) {
            return new HomeListPosterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_poster_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTTHUMBNAILITEM: {
          if ("layout/home_list_thumbnail_item_0".equals(tag)) {
            return new HomeListThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_thumbnail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMOREITEM: {
          if ("layout/home_more_item_0".equals(tag)) {
            return new HomeMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEONBOARDINGGLOBALNAVIGATION: {
          if ("layout/home_onboarding_global_navigation_0".equals(tag)) {
            return new HomeOnboardingGlobalNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_onboarding_global_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEONBOARDINGMYLIST: {
          if ("layout/home_onboarding_my_list_0".equals(tag)) {
            return new HomeOnboardingMyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_onboarding_my_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESLIDERITEM: {
          if ("layout/home_slider_item_0".equals(tag)) {
            return new HomeSliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESLIDERKEYARTITEM: {
          if ("layout/home_slider_keyart_item_0".equals(tag)) {
            return new HomeSliderKeyartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_slider_keyart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESLIDERPOSTERITEM: {
          if ("layout/home_slider_poster_item_0".equals(tag)) {
            return new HomeSliderPosterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_slider_poster_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESLIDERRANKINGITEM: {
          if ("layout/home_slider_ranking_item_0".equals(tag)) {
            return new HomeSliderRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_slider_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESLIDERTHUMBNAILITEM: {
          if ("layout/home_slider_thumbnail_item_0".equals(tag)) {
            return new HomeSliderThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_slider_thumbnail_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every index from 1 to
    // 24 has a case that either returns or throws. A null result means the layout is not handled
    // by this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a local layout with a tag the method falls through and returns
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value given for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup. Example: "layout/home_more_item_0" gives
    // R.layout.home_more_item, while a tag from another module, or one without the "_0" suffix, is
    // absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 68 map to names. Any other id gives null from SparseArray.get, and that null is
    // returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below. Each call creates new mapper
    // instances and reuses none, and the list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    result.add(new jp.jalmebex.list.DataBinderMapperImpl());
    result.add(new jp.jalmebex.program.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    result.add(new jp.jalmebex.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built only on the first convertBrIdToString call,
   * through the JVM's lazy class initialisation. Ids are consecutive from 0, with "_all" at 0 and
   * the other names in alphabetical order at 1 to 68.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 69 covers keys 0 through 68.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(69);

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
      sKeys.put(17, "homeCommunicationValues");
      sKeys.put(18, "informationCallback");
      sKeys.put(19, "isClosed");
      sKeys.put(20, "isCompleted");
      sKeys.put(21, "isConfirmationVideo");
      sKeys.put(22, "isDescriptionVisible");
      sKeys.put(23, "isError");
      sKeys.put(24, "isFavorite");
      sKeys.put(25, "isFinished");
      sKeys.put(26, "isFullScreen");
      sKeys.put(27, "isHomeCommunicationVisible");
      sKeys.put(28, "isLoading");
      sKeys.put(29, "isNegativeButtonVisible");
      sKeys.put(30, "isPlayerStateError");
      sKeys.put(31, "isPlaying");
      sKeys.put(32, "isPositiveButtonVisible");
      sKeys.put(33, "isSecondaryPositiveButtonVisible");
      sKeys.put(34, "isShowNextScreen");
      sKeys.put(35, "isShowNextTimer");
      sKeys.put(36, "isShowNotMeta");
      sKeys.put(37, "isShowTabs");
      sKeys.put(38, "isStateError");
      sKeys.put(39, "isTitleVisible");
      sKeys.put(40, "isToolbarVisible");
      sKeys.put(41, "item");
      sKeys.put(42, "label");
      sKeys.put(43, "media");
      sKeys.put(44, "meta");
      sKeys.put(45, "name");
      sKeys.put(46, "nextEpisode");
      sKeys.put(47, "nextEpisodeCallback");
      sKeys.put(48, "original");
      sKeys.put(49, "playerPartsVisibility");
      sKeys.put(50, "playerState");
      sKeys.put(51, "playerViewState");
      sKeys.put(52, "progress");
      sKeys.put(53, "ranking");
      sKeys.put(54, "rating");
      sKeys.put(55, "seasonTitle");
      sKeys.put(56, "shouldShowNoContent");
      sKeys.put(57, "showLive");
      sKeys.put(58, "showLiveButton");
      sKeys.put(59, "skipNextOnClickListener");
      sKeys.put(60, "skipPosOnClickListener");
      sKeys.put(61, "skipPositions");
      sKeys.put(62, "state");
      sKeys.put(63, "text");
      sKeys.put(64, "thumbnailUri");
      sKeys.put(65, "title");
      sKeys.put(66, "toolbarCallback");
      sKeys.put(67, "toolbarController");
      sKeys.put(68, "toolbarTitle");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and built on first use by
   * getLayoutId. Each key must equal the tag literal tested in the matching getDataBinder case, or
   * the two methods disagree about which layout a tag means.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 24 allows one entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/home_billboard_content_0", R.layout.home_billboard_content);
      sKeys.put("layout/home_billboard_item_0", R.layout.home_billboard_item);
      sKeys.put("layout/home_canvas_fragment_0", R.layout.home_canvas_fragment);
      sKeys.put("layout/home_canvas_fragment_toolbar_0", R.layout.home_canvas_fragment_toolbar);
      sKeys.put("layout/home_communication_area_0", R.layout.home_communication_area);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_genre_parent_fragment_0", R.layout.home_genre_parent_fragment);
      sKeys.put("layout/home_grid_item_0", R.layout.home_grid_item);
      sKeys.put("layout/home_grid_keyart_item_0", R.layout.home_grid_keyart_item);
      sKeys.put("layout/home_grid_poster_item_0", R.layout.home_grid_poster_item);
      sKeys.put("layout/home_grid_thumbnail_item_0", R.layout.home_grid_thumbnail_item);
      sKeys.put("layout/home_license_viewholder_0", R.layout.home_license_viewholder);
      sKeys.put("layout/home_list_item_0", R.layout.home_list_item);
      sKeys.put("layout/home_list_keyart_item_0", R.layout.home_list_keyart_item);
      sKeys.put("layout/home_list_poster_item_0", R.layout.home_list_poster_item);
      sKeys.put("layout/home_list_thumbnail_item_0", R.layout.home_list_thumbnail_item);
      sKeys.put("layout/home_more_item_0", R.layout.home_more_item);
      sKeys.put("layout/home_onboarding_global_navigation_0", R.layout.home_onboarding_global_navigation);
      sKeys.put("layout/home_onboarding_my_list_0", R.layout.home_onboarding_my_list);
      sKeys.put("layout/home_slider_item_0", R.layout.home_slider_item);
      sKeys.put("layout/home_slider_keyart_item_0", R.layout.home_slider_keyart_item);
      sKeys.put("layout/home_slider_poster_item_0", R.layout.home_slider_poster_item);
      sKeys.put("layout/home_slider_ranking_item_0", R.layout.home_slider_ranking_item);
      sKeys.put("layout/home_slider_thumbnail_item_0", R.layout.home_slider_thumbnail_item);
    }
  }
}
