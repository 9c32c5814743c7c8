/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must
 * then match the expected "layout/<name>_0" string before the matching *BindingImpl is built.
 * getLayoutId does the reverse lookup from such a tag to the resource id, and convertBrIdToString
 * turns a bindable-variable number into its name. collectDependencies lists the mappers of other
 * modules, which can answer for layouts this mapper does not know. All tables are filled once in
 * static initializers and only read afterwards.
 */
package jp.jalmebex.announce;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.announce.databinding.AnnounceFragmentBindingImpl;
import jp.jalmebex.announce.databinding.AppInboxAdapterItemBindingImpl;
import jp.jalmebex.announce.databinding.AppInboxFragmentBindingImpl;
import jp.jalmebex.announce.databinding.ServiceInformationAdapterItemBindingImpl;
import jp.jalmebex.announce.databinding.ServiceInformationFragmentBindingImpl;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, so 0 can mean "not a layout of this module"; 0 is also what
   * SparseIntArray.get returns for an absent key.
   */
  private static final int LAYOUT_ANNOUNCEFRAGMENT = 1;

  private static final int LAYOUT_APPINBOXADAPTERITEM = 2;

  private static final int LAYOUT_APPINBOXFRAGMENT = 3;

  private static final int LAYOUT_SERVICEINFORMATIONADAPTERITEM = 4;

  private static final int LAYOUT_SERVICEINFORMATIONFRAGMENT = 5;

  /**
   * Keyed by R.layout resource id; the capacity of 5 matches the five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.announce.R.layout.announce_fragment, LAYOUT_ANNOUNCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.announce.R.layout.app_inbox_adapter_item, LAYOUT_APPINBOXADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.announce.R.layout.app_inbox_fragment, LAYOUT_APPINBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.announce.R.layout.service_information_adapter_item, LAYOUT_SERVICEINFORMATIONADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.announce.R.layout.service_information_fragment, LAYOUT_SERVICEINFORMATIONFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key here, so get yields 0. The check then fails and
    // the method returns null, leaving the caller to try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout the view was inflated from; a root without one cannot be
      // matched to a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string written for its layout, and any other tag throws
      // instead of returning a binding of the wrong shape.
      switch(localizedLayoutId) {
        case  LAYOUT_ANNOUNCEFRAGMENT: {
          // Calling equals on the constant also copes with a tag that is not a String: the
          // comparison simply fails and leads to the IllegalArgumentException below.
          if ("layout/announce_fragment_0".equals(tag)) {
            return new AnnounceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announce_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPINBOXADAPTERITEM: {
          if ("layout/app_inbox_adapter_item_0".equals(tag)) {
            return new AppInboxAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_inbox_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPINBOXFRAGMENT: {
          if ("layout/app_inbox_fragment_0".equals(tag)) {
            return new AppInboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_inbox_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEINFORMATIONADAPTERITEM: {
          if ("layout/service_information_adapter_item_0".equals(tag)) {
            return new ServiceInformationAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_information_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEINFORMATIONFRAGMENT: {
          if ("layout/service_information_fragment_0".equals(tag)) {
            return new ServiceInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_information_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that is not one of the five, and the null tells the caller this
    // mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // this overload returns null, because none of the five layouts is handled from several
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, for example any number above 73.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and each mapper is newly constructed on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.home.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-variable names indexed by number. Java initializes this nested class only when
   * it is first used, which here means the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(74);

    static {
      // Number 0, "_all", is the library's id meaning that every property changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "announce");
      sKeys.put(2, "callback");
      sKeys.put(3, "canPause");
      sKeys.put(4, "canSeek");
      sKeys.put(5, "canStartOver");
      sKeys.put(6, "castReceiverName");
      sKeys.put(7, "clickReloadListener");
      sKeys.put(8, "content");
      sKeys.put(9, "controller");
      sKeys.put(10, "countDownProgress");
      sKeys.put(11, "current");
      sKeys.put(12, "currentMs");
      sKeys.put(13, "detail");
      sKeys.put(14, "duration");
      sKeys.put(15, "endingStartPosition");
      sKeys.put(16, "existProposal");
      sKeys.put(17, "hasSeries");
      sKeys.put(18, "homeCommunicationValues");
      sKeys.put(19, "inboxMessage");
      sKeys.put(20, "informationCallback");
      sKeys.put(21, "isChecked");
      sKeys.put(22, "isClosed");
      sKeys.put(23, "isCompleted");
      sKeys.put(24, "isConfirmationVideo");
      sKeys.put(25, "isDescriptionVisible");
      sKeys.put(26, "isEditing");
      sKeys.put(27, "isError");
      sKeys.put(28, "isFavorite");
      sKeys.put(29, "isFinished");
      sKeys.put(30, "isFullScreen");
      sKeys.put(31, "isHomeCommunicationVisible");
      sKeys.put(32, "isLoading");
      sKeys.put(33, "isNegativeButtonVisible");
      sKeys.put(34, "isNoContentMessageVisible");
      sKeys.put(35, "isPlayerStateError");
      sKeys.put(36, "isPlaying");
      sKeys.put(37, "isPositiveButtonVisible");
      sKeys.put(38, "isSecondaryPositiveButtonVisible");
      sKeys.put(39, "isShowNextScreen");
      sKeys.put(40, "isShowNextTimer");
      sKeys.put(41, "isShowNotMeta");
      sKeys.put(42, "isShowTabs");
      sKeys.put(43, "isStateError");
      sKeys.put(44, "isTitleVisible");
      sKeys.put(45, "isToolbarVisible");
      sKeys.put(46, "item");
      sKeys.put(47, "label");
      sKeys.put(48, "media");
      sKeys.put(49, "meta");
      sKeys.put(50, "name");
      sKeys.put(51, "nextEpisode");
      sKeys.put(52, "nextEpisodeCallback");
      sKeys.put(53, "original");
      sKeys.put(54, "playerPartsVisibility");
      sKeys.put(55, "playerState");
      sKeys.put(56, "playerViewState");
      sKeys.put(57, "progress");
      sKeys.put(58, "ranking");
      sKeys.put(59, "rating");
      sKeys.put(60, "seasonTitle");
      sKeys.put(61, "shouldShowNoContent");
      sKeys.put(62, "showLive");
      sKeys.put(63, "showLiveButton");
      sKeys.put(64, "skipNextOnClickListener");
      sKeys.put(65, "skipPosOnClickListener");
      sKeys.put(66, "skipPositions");
      sKeys.put(67, "state");
      sKeys.put(68, "text");
      sKeys.put(69, "thumbnailUri");
      sKeys.put(70, "title");
      sKeys.put(71, "toolbarCallback");
      sKeys.put(72, "toolbarController");
      sKeys.put(73, "toolbarTitle");
    }
  }

  /**
   * The tag-to-resource table used by getLayoutId. Its five keys are the same tag strings that
   * getDataBinder accepts, so the two lookups agree only while both are edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/announce_fragment_0", jp.jalmebex.announce.R.layout.announce_fragment);
      sKeys.put("layout/app_inbox_adapter_item_0", jp.jalmebex.announce.R.layout.app_inbox_adapter_item);
      sKeys.put("layout/app_inbox_fragment_0", jp.jalmebex.announce.R.layout.app_inbox_fragment);
      sKeys.put("layout/service_information_adapter_item_0", jp.jalmebex.announce.R.layout.service_information_adapter_item);
      sKeys.put("layout/service_information_fragment_0", jp.jalmebex.announce.R.layout.service_information_fragment);
    }
  }
}
