/*
 * Maps inflated layouts to their generated binding classes for the data binding library. A layout
 * resource ID is first turned into a local code from 1 to 23 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The switch in getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId runs the reverse path from
 * a tag to a resource ID via InnerLayoutIdLookup, and convertBrIdToString turns BR variable IDs
 * back into names. All static tables are filled once at class initialization and only read
 * afterwards.
 */
package com.midatix.cleaner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.databinding.ActivityAboutBindingImpl;
import com.midatix.cleaner.databinding.ActivityAppManagerBindingImpl;
import com.midatix.cleaner.databinding.ActivityClearMemoryBindingImpl;
import com.midatix.cleaner.databinding.ActivityClearRubbishBindingImpl;
import com.midatix.cleaner.databinding.ActivityCoinRewardBindingImpl;
import com.midatix.cleaner.databinding.ActivityCpuTempBindingImpl;
import com.midatix.cleaner.databinding.ActivityMainBindingImpl;
import com.midatix.cleaner.databinding.ActivityPowerSavingBindingImpl;
import com.midatix.cleaner.databinding.ActivityPrivacyBindingImpl;
import com.midatix.cleaner.databinding.ActivityStartPageBindingImpl;
import com.midatix.cleaner.databinding.DialogAddLikeBindingImpl;
import com.midatix.cleaner.databinding.DialogRewardBindingImpl;
import com.midatix.cleaner.databinding.FragmentAppBindingImpl;
import com.midatix.cleaner.databinding.ItemAppInfoBindingImpl;
import com.midatix.cleaner.databinding.ItemCacheBindingImpl;
import com.midatix.cleaner.databinding.ItemCacheFileBindingImpl;
import com.midatix.cleaner.databinding.ItemExchangeBindingImpl;
import com.midatix.cleaner.databinding.ItemFunBindingImpl;
import com.midatix.cleaner.databinding.ItemFunInfoBindingImpl;
import com.midatix.cleaner.databinding.ItemNewTaskBindingImpl;
import com.midatix.cleaner.databinding.ItemPowerSavingBindingImpl;
import com.midatix.cleaner.databinding.LayoutDrawerBindingImpl;
import com.midatix.cleaner.databinding.PopupAdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tables and the switch must stay in step. Adding a layout needs a new code constant, an entry
 * in INTERNAL_LAYOUT_ID_LOOKUP and in InnerLayoutIdLookup, and a case in getDataBinder. Otherwise
 * the layout maps to null or 0 without any error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPMANAGER = 2;

  private static final int LAYOUT_ACTIVITYCLEARMEMORY = 3;

  private static final int LAYOUT_ACTIVITYCLEARRUBBISH = 4;

  private static final int LAYOUT_ACTIVITYCOINREWARD = 5;

  private static final int LAYOUT_ACTIVITYCPUTEMP = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPOWERSAVING = 8;

  private static final int LAYOUT_ACTIVITYPRIVACY = 9;

  private static final int LAYOUT_ACTIVITYSTARTPAGE = 10;

  private static final int LAYOUT_DIALOGADDLIKE = 11;

  private static final int LAYOUT_DIALOGREWARD = 12;

  private static final int LAYOUT_FRAGMENTAPP = 13;

  private static final int LAYOUT_ITEMAPPINFO = 14;

  private static final int LAYOUT_ITEMCACHE = 15;

  private static final int LAYOUT_ITEMCACHEFILE = 16;

  private static final int LAYOUT_ITEMEXCHANGE = 17;

  private static final int LAYOUT_ITEMFUN = 18;

  private static final int LAYOUT_ITEMFUNINFO = 19;

  private static final int LAYOUT_ITEMNEWTASK = 20;

  private static final int LAYOUT_ITEMPOWERSAVING = 21;

  private static final int LAYOUT_LAYOUTDRAWER = 22;

  private static final int LAYOUT_POPUPAD = 23;

  /**
   * The capacity of 23 matches the entries put in below. Keys are R.layout resource IDs and values
   * are the local codes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Because this is a static initializer, the table is complete before any method of this class
    // runs, so every lookup sees all 23 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manager, LAYOUT_ACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_memory, LAYOUT_ACTIVITYCLEARMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_rubbish, LAYOUT_ACTIVITYCLEARRUBBISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_reward, LAYOUT_ACTIVITYCOINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu_temp, LAYOUT_ACTIVITYCPUTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_saving, LAYOUT_ACTIVITYPOWERSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_like, LAYOUT_DIALOGADDLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app, LAYOUT_FRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_info, LAYOUT_ITEMAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache, LAYOUT_ITEMCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cache_file, LAYOUT_ITEMCACHEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fun, LAYOUT_ITEMFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fun_info, LAYOUT_ITEMFUNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_task, LAYOUT_ITEMNEWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_saving, LAYOUT_ITEMPOWERSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ad, LAYOUT_POPUPAD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and ends in the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag identifies which layout variant was inflated. Without a tag no
      // case can be matched, so a missing tag is an error here rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: R.layout.item_fun looks up to 18. Case LAYOUT_ITEMFUN compares the tag
      // with "layout/item_fun_0" and, on a match, returns a new ItemFunBindingImpl for that view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag of any non-String type simply fails the
          // match instead of throwing ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Once the layout ID is recognised, a wrong tag throws instead of returning null, and
          // the message carries the tag received to show the mismatch.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if ("layout/activity_app_manager_0".equals(tag)) {
            return new ActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEARMEMORY: {
          if ("layout/activity_clear_memory_0".equals(tag)) {
            return new ActivityClearMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clear_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEARRUBBISH: {
          if ("layout/activity_clear_rubbish_0".equals(tag)) {
            return new ActivityClearRubbishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clear_rubbish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINREWARD: {
          if ("layout/activity_coin_reward_0".equals(tag)) {
            return new ActivityCoinRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPUTEMP: {
          if ("layout/activity_cpu_temp_0".equals(tag)) {
            return new ActivityCpuTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSAVING: {
          if ("layout/activity_power_saving_0".equals(tag)) {
            return new ActivityPowerSavingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTPAGE: {
          if ("layout/activity_start_page_0".equals(tag)) {
            return new ActivityStartPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
        }
        // Dialog and item layouts follow the same pattern as the activities: one fixed tag per
        // layout, with the "_0" suffix.
        case  LAYOUT_DIALOGADDLIKE: {
          if ("layout/dialog_add_like_0".equals(tag)) {
            return new DialogAddLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_like is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPP: {
          if ("layout/fragment_app_0".equals(tag)) {
            return new FragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPINFO: {
          if ("layout/item_app_info_0".equals(tag)) {
            return new ItemAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHE: {
          if ("layout/item_cache_0".equals(tag)) {
            return new ItemCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHEFILE: {
          if ("layout/item_cache_file_0".equals(tag)) {
            return new ItemCacheFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGE: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUN: {
          if ("layout/item_fun_0".equals(tag)) {
            return new ItemFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNINFO: {
          if ("layout/item_fun_info_0".equals(tag)) {
            return new ItemFunInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fun_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWTASK: {
          if ("layout/item_new_task_0".equals(tag)) {
            return new ItemNewTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOWERSAVING: {
          if ("layout/item_power_saving_0".equals(tag)) {
            return new ItemPowerSavingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_power_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if ("layout/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        // This is the last arm. The switch has no default, so a code that is in the lookup but has
        // no case here would fall through to the null return.
        case  LAYOUT_POPUPAD: {
          if ("layout/popup_ad_0".equals(tag)) {
            return new PopupAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, and for a known code that
    // has no matching case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0] is read; otherwise an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary is needed because unboxing a null Integer from HashMap.get would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Turns a BR variable ID back into its name, for example 1 gives "m". SparseArray.get returns
    // null for any ID other than 0 or 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Being a nested class, its table is initialized only when convertBrIdToString first reads
   * sKeys. The two entries mirror the constants in BR.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Keys must be exactly the tag strings compared in getDataBinder, so that a tag resolved here
   * leads back to the same binding. There are 23 entries, one per local code.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_app_manager_0", R.layout.activity_app_manager);
      sKeys.put("layout/activity_clear_memory_0", R.layout.activity_clear_memory);
      sKeys.put("layout/activity_clear_rubbish_0", R.layout.activity_clear_rubbish);
      sKeys.put("layout/activity_coin_reward_0", R.layout.activity_coin_reward);
      sKeys.put("layout/activity_cpu_temp_0", R.layout.activity_cpu_temp);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_power_saving_0", R.layout.activity_power_saving);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_start_page_0", R.layout.activity_start_page);
      sKeys.put("layout/dialog_add_like_0", R.layout.dialog_add_like);
      sKeys.put("layout/dialog_reward_0", R.layout.dialog_reward);
      sKeys.put("layout/fragment_app_0", R.layout.fragment_app);
      sKeys.put("layout/item_app_info_0", R.layout.item_app_info);
      sKeys.put("layout/item_cache_0", R.layout.item_cache);
      sKeys.put("layout/item_cache_file_0", R.layout.item_cache_file);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_fun_0", R.layout.item_fun);
      sKeys.put("layout/item_fun_info_0", R.layout.item_fun_info);
      sKeys.put("layout/item_new_task_0", R.layout.item_new_task);
      sKeys.put("layout/item_power_saving_0", R.layout.item_power_saving);
      sKeys.put("layout/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/popup_ad_0", R.layout.popup_ad);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
