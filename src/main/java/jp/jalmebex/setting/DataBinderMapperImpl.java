/*
 * Turns inflated setting-module layouts into their ViewDataBinding classes and answers the reverse
 * lookups the data-binding runtime asks for. getDataBinder maps an R.layout id to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string
 * expected for that layout, and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from tag string to R.layout id, through InnerLayoutIdLookup, while convertBrIdToString
 * reads property names from InnerBrLookup. collectDependencies returns three further mappers from
 * other packages.
 */
package jp.jalmebex.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.setting.databinding.FragmentSettingBindingImpl;
import jp.jalmebex.setting.databinding.LayoutItemDeleteIconBindingImpl;
import jp.jalmebex.setting.databinding.LayoutItemLabelBindingImpl;
import jp.jalmebex.setting.databinding.LayoutItemSelectableBindingImpl;
import jp.jalmebex.setting.databinding.LayoutItemSwitchBindingImpl;
import jp.jalmebex.setting.databinding.ListSettingSelectableViewholderBindingImpl;
import jp.jalmebex.setting.databinding.PlayerSettingDialogFragmentBindingImpl;
import jp.jalmebex.setting.databinding.SettingClosedCaptionFragmentBindingImpl;
import jp.jalmebex.setting.databinding.SettingDownloadBitrateFragmentBindingImpl;
import jp.jalmebex.setting.databinding.SettingPlaybackRateFragmentBindingImpl;
import jp.jalmebex.setting.databinding.SettingPlayerBitrateFragmentBindingImpl;
import jp.jalmebex.setting.databinding.SettingPlayerFragmentBindingImpl;
import jp.jalmebex.setting.databinding.ToolbarSettingBindingImpl;

/**
 * The tables must stay in step: a layout added here needs a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in getDataBinder and an InnerLayoutIdLookup entry with
 * the same tag string, or lookups for it fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 1;

  private static final int LAYOUT_LAYOUTITEMDELETEICON = 2;

  private static final int LAYOUT_LAYOUTITEMLABEL = 3;

  private static final int LAYOUT_LAYOUTITEMSELECTABLE = 4;

  private static final int LAYOUT_LAYOUTITEMSWITCH = 5;

  private static final int LAYOUT_LISTSETTINGSELECTABLEVIEWHOLDER = 6;

  private static final int LAYOUT_PLAYERSETTINGDIALOGFRAGMENT = 7;

  private static final int LAYOUT_SETTINGCLOSEDCAPTIONFRAGMENT = 8;

  private static final int LAYOUT_SETTINGDOWNLOADBITRATEFRAGMENT = 9;

  private static final int LAYOUT_SETTINGPLAYBACKRATEFRAGMENT = 10;

  private static final int LAYOUT_SETTINGPLAYERBITRATEFRAGMENT = 11;

  private static final int LAYOUT_SETTINGPLAYERFRAGMENT = 12;

  private static final int LAYOUT_TOOLBARSETTING = 13;

  /**
   * Capacity 13 matches the thirteen layouts put in below; SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each R.layout id is paired with its local number so getDataBinder can switch on small fixed
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_delete_icon, LAYOUT_LAYOUTITEMDELETEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_label, LAYOUT_LAYOUTITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_selectable, LAYOUT_LAYOUTITEMSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_switch, LAYOUT_LAYOUTITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_setting_selectable_viewholder, LAYOUT_LISTSETTINGSELECTABLEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_setting_dialog_fragment, LAYOUT_PLAYERSETTINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_closed_caption_fragment, LAYOUT_SETTINGCLOSEDCAPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_download_bitrate_fragment, LAYOUT_SETTINGDOWNLOADBITRATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_playback_rate_fragment, LAYOUT_SETTINGPLAYBACKRATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_player_bitrate_fragment, LAYOUT_SETTINGPLAYERBITRATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_player_fragment, LAYOUT_SETTINGPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_setting, LAYOUT_TOOLBARSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.toolbar_setting yields 13, while an id not put in the table yields
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout gets null
      // rather than an exception.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so it
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact string, the layout name written as "layout/<name>_0"; for
      // toolbar_setting that is "layout/toolbar_setting_0", and any other tag, even one valid for
      // a different layout, throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDELETEICON: {
          if ("layout/layout_item_delete_icon_0".equals(tag)) {
            return new LayoutItemDeleteIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_delete_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLABEL: {
          if ("layout/layout_item_label_0".equals(tag)) {
            return new LayoutItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSELECTABLE: {
          if ("layout/layout_item_selectable_0".equals(tag)) {
            return new LayoutItemSelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_selectable is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSWITCH: {
          if ("layout/layout_item_switch_0".equals(tag)) {
            return new LayoutItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSETTINGSELECTABLEVIEWHOLDER: {
          if ("layout/list_setting_selectable_viewholder_0".equals(tag)) {
            return new ListSettingSelectableViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_setting_selectable_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSETTINGDIALOGFRAGMENT: {
          if ("layout/player_setting_dialog_fragment_0".equals(tag)) {
            return new PlayerSettingDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_setting_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCLOSEDCAPTIONFRAGMENT: {
          if ("layout/setting_closed_caption_fragment_0".equals(tag)) {
            return new SettingClosedCaptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_closed_caption_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDOWNLOADBITRATEFRAGMENT: {
          if ("layout/setting_download_bitrate_fragment_0".equals(tag)) {
            return new SettingDownloadBitrateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_download_bitrate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPLAYBACKRATEFRAGMENT: {
          if ("layout/setting_playback_rate_fragment_0".equals(tag)) {
            return new SettingPlaybackRateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_playback_rate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPLAYERBITRATEFRAGMENT: {
          if ("layout/setting_player_bitrate_fragment_0".equals(tag)) {
            return new SettingPlayerBitrateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_player_bitrate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPLAYERFRAGMENT: {
          if ("layout/setting_player_fragment_0".equals(tag)) {
            return new SettingPlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSETTING: {
          if ("layout/toolbar_setting_0".equals(tag)) {
            return new ToolbarSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every case returns or throws;
    // callers get null, not an exception, for unknown layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all input, known
    // layouts included.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and 0 means no layout is known for the tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_setting_0" maps to R.layout.fragment_setting; an unknown or
    // misspelled tag gives null from the map and then 0, and unboxing only happens on a non-null
    // value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 22, since SparseArray.get yields null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances; the list holds exactly the three added here, in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is built only when convertBrIdToString first touches it, by
   * Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 through 22 run consecutively over names in alphabetical order, with _all at 0;
     * capacity 23 equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "controller");
      sKeys.put(4, "enabled");
      sKeys.put(5, "enabledClosedCaption");
      sKeys.put(6, "enabledPlaybackRate");
      sKeys.put(7, "enabledRendition");
      sKeys.put(8, "isClosed");
      sKeys.put(9, "isDescriptionVisible");
      sKeys.put(10, "isError");
      sKeys.put(11, "isLoading");
      sKeys.put(12, "isNegativeButtonVisible");
      sKeys.put(13, "isPositiveButtonVisible");
      sKeys.put(14, "isSecondaryPositiveButtonVisible");
      sKeys.put(15, "isSelected");
      sKeys.put(16, "isTitleVisible");
      sKeys.put(17, "name");
      sKeys.put(18, "state");
      sKeys.put(19, "switchChecked");
      sKeys.put(20, "title");
      sKeys.put(21, "toolbarTitle");
      sKeys.put(22, "value");
    }
  }

  /**
   * Also a nested class, so this map is filled on the first getLayoutId call rather than when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is exactly the tag string the matching case in getDataBinder accepts, so both must
     * change together; capacity 13 matches the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_setting_0", jp.jalmebex.setting.R.layout.fragment_setting);
      sKeys.put("layout/layout_item_delete_icon_0", jp.jalmebex.setting.R.layout.layout_item_delete_icon);
      sKeys.put("layout/layout_item_label_0", jp.jalmebex.setting.R.layout.layout_item_label);
      sKeys.put("layout/layout_item_selectable_0", jp.jalmebex.setting.R.layout.layout_item_selectable);
      sKeys.put("layout/layout_item_switch_0", jp.jalmebex.setting.R.layout.layout_item_switch);
      sKeys.put("layout/list_setting_selectable_viewholder_0", jp.jalmebex.setting.R.layout.list_setting_selectable_viewholder);
      sKeys.put("layout/player_setting_dialog_fragment_0", jp.jalmebex.setting.R.layout.player_setting_dialog_fragment);
      sKeys.put("layout/setting_closed_caption_fragment_0", jp.jalmebex.setting.R.layout.setting_closed_caption_fragment);
      sKeys.put("layout/setting_download_bitrate_fragment_0", jp.jalmebex.setting.R.layout.setting_download_bitrate_fragment);
      sKeys.put("layout/setting_playback_rate_fragment_0", jp.jalmebex.setting.R.layout.setting_playback_rate_fragment);
      sKeys.put("layout/setting_player_bitrate_fragment_0", jp.jalmebex.setting.R.layout.setting_player_bitrate_fragment);
      sKeys.put("layout/setting_player_fragment_0", jp.jalmebex.setting.R.layout.setting_player_fragment);
      sKeys.put("layout/toolbar_setting_0", jp.jalmebex.setting.R.layout.toolbar_setting);
    }
  }
}
