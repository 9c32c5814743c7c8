/*
 * Maps this module's layout ids and view tags to their generated binding classes for the data
 * binding runtime. getDataBinder turns an R.layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one expected for that layout
 * and builds the binding. getLayoutId goes the other way, from tag to layout id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variable ids through InnerBrLookup.
 * collectDependencies adds the base adapters mapper, whose lookups join this one's.
 */
package jp.jalmebex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.android.databinding.FavoriteCustomToastLayoutBindingImpl;
import jp.jalmebex.android.databinding.LayoutCastButtonBindingImpl;
import jp.jalmebex.android.databinding.LayoutNetworkBindingImpl;
import jp.jalmebex.android.databinding.ListEpisodeHeaderViewholderBindingImpl;
import jp.jalmebex.android.databinding.ListEpisodeViewholderBindingImpl;
import jp.jalmebex.android.databinding.ListLoadMoreFooterBindingImpl;
import jp.jalmebex.android.databinding.ListSeriesViewholderBindingImpl;
import jp.jalmebex.android.databinding.ListSortHeaderBindingImpl;
import jp.jalmebex.android.databinding.SelectableDialogBindingImpl;
import jp.jalmebex.android.databinding.ViewDeviceFreeSpaceBindingImpl;
import jp.jalmebex.android.databinding.ViewDownloadStateBindingImpl;
import jp.jalmebex.android.databinding.ViewRatingBindingImpl;

/**
 * Resolves binding classes for the layouts of this shared UI module. Every module mapper lists it
 * in collectDependencies; layout ids of other modules get null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 12 and each has one case in getDataBinder. A new layout needs a
   * constant, a lookup entry, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FAVORITECUSTOMTOASTLAYOUT = 1;

  private static final int LAYOUT_LAYOUTCASTBUTTON = 2;

  private static final int LAYOUT_LAYOUTNETWORK = 3;

  private static final int LAYOUT_LISTEPISODEHEADERVIEWHOLDER = 4;

  private static final int LAYOUT_LISTEPISODEVIEWHOLDER = 5;

  private static final int LAYOUT_LISTLOADMOREFOOTER = 6;

  private static final int LAYOUT_LISTSERIESVIEWHOLDER = 7;

  private static final int LAYOUT_LISTSORTHEADER = 8;

  private static final int LAYOUT_SELECTABLEDIALOG = 9;

  private static final int LAYOUT_VIEWDEVICEFREESPACE = 10;

  private static final int LAYOUT_VIEWDOWNLOADSTATE = 11;

  /**
   * The highest local constant; the lookup below is sized for these twelve entries.
   */
  private static final int LAYOUT_VIEWRATING = 12;

  /**
   * Turns R.layout ids into the local constants above. SparseIntArray.get returns 0 for a missing
   * key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each R.layout id put here must also appear in InnerLayoutIdLookup under the tag its switch
    // case accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_custom_toast_layout, LAYOUT_FAVORITECUSTOMTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cast_button, LAYOUT_LAYOUTCASTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_network, LAYOUT_LAYOUTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_episode_header_viewholder, LAYOUT_LISTEPISODEHEADERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_episode_viewholder, LAYOUT_LISTEPISODEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_load_more_footer, LAYOUT_LISTLOADMOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_series_viewholder, LAYOUT_LISTSERIESVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_sort_header, LAYOUT_LISTSORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_dialog, LAYOUT_SELECTABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_free_space, LAYOUT_VIEWDEVICEFREESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_download_state, LAYOUT_VIEWDOWNLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating, LAYOUT_VIEWRATING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get returns 0, the branch is skipped and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout the view was inflated from and is what the cases compare
      // against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless view for a known layout fails outright instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact tag match builds the binding, and anything else
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FAVORITECUSTOMTOASTLAYOUT: {
          // The tag must match exactly; for example, "layout/favorite_custom_toast_layout_1" on
          // this layout reaches the exception.
          if("layout/favorite_custom_toast_layout_0".equals(tag)) {
            return new FavoriteCustomToastLayoutBindingImpl(component, view);
          }
          // Throwing rather than returning null keeps a wrong tag on a known layout from looking
          // like a layout of another module.
          throw new IllegalArgumentException("The tag for favorite_custom_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASTBUTTON: {
          if("layout/layout_cast_button_0".equals(tag)) {
            return new LayoutCastButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cast_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNETWORK: {
          if("layout/layout_network_0".equals(tag)) {
            return new LayoutNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_network is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEPISODEHEADERVIEWHOLDER: {
          if("layout/list_episode_header_viewholder_0".equals(tag)) {
            return new ListEpisodeHeaderViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_episode_header_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEPISODEVIEWHOLDER: {
          if("layout/list_episode_viewholder_0".equals(tag)) {
            return new ListEpisodeViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_episode_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLOADMOREFOOTER: {
          if("layout/list_load_more_footer_0".equals(tag)) {
            return new ListLoadMoreFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_load_more_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSERIESVIEWHOLDER: {
          if("layout/list_series_viewholder_0".equals(tag)) {
            return new ListSeriesViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_series_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSORTHEADER: {
          if("layout/list_sort_header_0".equals(tag)) {
            return new ListSortHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_sort_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTABLEDIALOG: {
          if("layout/selectable_dialog_0".equals(tag)) {
            return new SelectableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectable_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICEFREESPACE: {
          if("layout/view_device_free_space_0".equals(tag)) {
            return new ViewDeviceFreeSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_free_space is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDOWNLOADSTATE: {
          if("layout/view_download_state_0".equals(tag)) {
            return new ViewDownloadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_download_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATING: {
          if("layout/view_rating_0".equals(tag)) {
            return new ViewRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rating is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the lookup; every known layout either returns or throws
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has a merge root, so after the tag check this returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only views[0] is checked, and it must carry a tag or the call fails.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 for a tag not listed in InnerLayoutIdLookup; otherwise the stored Integer unboxes to the
    // R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 99 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 99 in name order, and the initial capacity of 100 matches the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(100);

    static {
      // Id 0 is _all, the id the binding runtime uses for a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "announce");
      sKeys.put(2, "artworkUrl");
      sKeys.put(3, "avatarFileUrl");
      sKeys.put(4, "callback");
      sKeys.put(5, "canPause");
      sKeys.put(6, "canSeek");
      sKeys.put(7, "canStartOver");
      sKeys.put(8, "castReceiverName");
      sKeys.put(9, "clickReloadListener");
      sKeys.put(10, "content");
      sKeys.put(11, "controller");
      sKeys.put(12, "countDownProgress");
      sKeys.put(13, "current");
      sKeys.put(14, "currentMs");
      sKeys.put(15, "detail");
      sKeys.put(16, "downloadSnackbarState");
      sKeys.put(17, "duration");
      sKeys.put(18, "enabled");
      sKeys.put(19, "enabledClosedCaption");
      sKeys.put(20, "enabledPlaybackRate");
      sKeys.put(21, "enabledRendition");
      sKeys.put(22, "endingStartPosition");
      sKeys.put(23, "errorController");
      sKeys.put(24, "existProposal");
      sKeys.put(25, "hasSeries");
      sKeys.put(26, "homeCommunicationValues");
      sKeys.put(27, "inboxMessage");
      sKeys.put(28, "informationCallback");
      sKeys.put(29, "isCancelVisible");
      sKeys.put(30, "isChecked");
      sKeys.put(31, "isCloseMode");
      sKeys.put(32, "isClosed");
      sKeys.put(33, "isCompleted");
      sKeys.put(34, "isConfirmationVideo");
      sKeys.put(35, "isDescriptionVisible");
      sKeys.put(36, "isEditing");
      sKeys.put(37, "isError");
      sKeys.put(38, "isFavorite");
      sKeys.put(39, "isFinished");
      sKeys.put(40, "isFullScreen");
      sKeys.put(41, "isHeaderVisible");
      sKeys.put(42, "isHomeCommunicationVisible");
      sKeys.put(43, "isInvalidPasscode");
      sKeys.put(44, "isLoading");
      sKeys.put(45, "isLoggedIn");
      sKeys.put(46, "isNegativeButtonVisible");
      sKeys.put(47, "isNoContentMessageVisible");
      sKeys.put(48, "isPlayerStateError");
      sKeys.put(49, "isPlaying");
      sKeys.put(50, "isPositiveButtonVisible");
      sKeys.put(51, "isSearchEnabled");
      sKeys.put(52, "isSecondaryPositiveButtonVisible");
      sKeys.put(53, "isSelected");
      sKeys.put(54, "isShowNextScreen");
      sKeys.put(55, "isShowNextTimer");
      sKeys.put(56, "isShowNotMeta");
      sKeys.put(57, "isShowTabs");
      sKeys.put(58, "isStateError");
      sKeys.put(59, "isTextLayoutFocus");
      sKeys.put(60, "isTitleVisible");
      sKeys.put(61, "isToolbarVisible");
      sKeys.put(62, "isValidEmail");
      sKeys.put(63, "isValidPassword");
      sKeys.put(64, "item");
      sKeys.put(65, "keyword");
      sKeys.put(66, "label");
      sKeys.put(67, "media");
      sKeys.put(68, "meta");
      sKeys.put(69, "name");
      sKeys.put(70, "nextEpisode");
      sKeys.put(71, "nextEpisodeCallback");
      sKeys.put(72, "original");
      sKeys.put(73, "person");
      sKeys.put(74, "playerPartsVisibility");
      sKeys.put(75, "playerState");
      sKeys.put(76, "playerViewState");
      sKeys.put(77, "profile");
      sKeys.put(78, "progress");
      sKeys.put(79, "ranking");
      sKeys.put(80, "rating");
      sKeys.put(81, "seasonTitle");
      sKeys.put(82, "shouldShowNoContent");
      sKeys.put(83, "showConfirmationVideo");
      sKeys.put(84, "showLive");
      sKeys.put(85, "showLiveButton");
      sKeys.put(86, "skipNextOnClickListener");
      sKeys.put(87, "skipPosOnClickListener");
      sKeys.put(88, "skipPositions");
      sKeys.put(89, "state");
      sKeys.put(90, "switchChecked");
      sKeys.put(91, "text");
      sKeys.put(92, "thumbnailUri");
      sKeys.put(93, "thumbnailUrl");
      sKeys.put(94, "title");
      sKeys.put(95, "toolbarCallback");
      sKeys.put(96, "toolbarController");
      sKeys.put(97, "toolbarTitle");
      sKeys.put(98, "value");
      sKeys.put(99, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each accepted tag maps back to the R.layout
     * id it belongs to.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each tag here must equal the one the matching getDataBinder case accepts, or getLayoutId
      // and getDataBinder disagree about that layout.
      sKeys.put("layout/favorite_custom_toast_layout_0", R.layout.favorite_custom_toast_layout);
      sKeys.put("layout/layout_cast_button_0", R.layout.layout_cast_button);
      sKeys.put("layout/layout_network_0", R.layout.layout_network);
      sKeys.put("layout/list_episode_header_viewholder_0", R.layout.list_episode_header_viewholder);
      sKeys.put("layout/list_episode_viewholder_0", R.layout.list_episode_viewholder);
      sKeys.put("layout/list_load_more_footer_0", R.layout.list_load_more_footer);
      sKeys.put("layout/list_series_viewholder_0", R.layout.list_series_viewholder);
      sKeys.put("layout/list_sort_header_0", R.layout.list_sort_header);
      sKeys.put("layout/selectable_dialog_0", R.layout.selectable_dialog);
      sKeys.put("layout/view_device_free_space_0", R.layout.view_device_free_space);
      sKeys.put("layout/view_download_state_0", R.layout.view_download_state);
      sKeys.put("layout/view_rating_0", R.layout.view_rating);
    }
  }
}
