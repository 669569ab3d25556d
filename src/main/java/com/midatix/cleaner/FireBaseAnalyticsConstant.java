/*
 * Holds analytics event names as string constants grouped by feature: node, app index and launch,
 * memory cleaning, junk cleaning, CPU cooling, coin exchange and permission failure. Most features
 * follow a base name plus suffixes such as _success, _ad_show, _ad_show_fail or _ad_fail. The
 * class has no methods or state, so callers only read these values.
 */
package com.midatix.cleaner;

/**
 * The class is final and has only static fields, so it serves purely as a namespace. Its static
 * final String fields are compile-time constants that get inlined into callers, so changing a
 * value means recompiling every class that uses it.
 */
public final class FireBaseAnalyticsConstant {

   public static final String event_node = "event_node";

   public static final String event_node_success = "event_node_success";
   public static final String event_node_ad_show = "event_node_ad_show";
   public static final String event_node_ad_show_fail = "event_node_ad_show_fail";

   public static final String event_app_index = "event_app_index";
   public static final String event_app_list = "event_app_list";

   public static final String event_app_index_pop_ad = "event_app_index_pop_ad";
   public static final String event_app_launch_advertise_splash =
           "event_app_launch_advertise_splash";

   /**
    * The value is event_app_launch_splash_load_fail, which differs from the constant's name, so
    * reports show the splash form.
    */
   public static final String event_app_launch_load_fail = "event_app_launch_splash_load_fail";

   /*
    * 一层加载 加载失败
    */
   public static final String event_oneLayerLoad_failed = "event_oneLayerLoad_failed";

   public static final String event_back_to_front = "event_back_to_front";
   public static final String event_play_video_coin = "event_play_video_coin";

   public static final String event_interstitial_video_fail = "event_interstitial_video_fail";
   public static final String event_uninstall = "event_uninstall";

   //清理内存
   public static final String event_app_clean_memory = "event_app_clean_memory";
   public static final String event_app_clean_memory_success = "event_app_clean_memory_success";
   //清理内存 加载广告失败
   public static final String event_app_clean_memory_ad_fail =
           "event_app_clean_memory_ad_fail";
   //清理内存 展示广告
   public static final String event_app_clean_memory_ad_show =
           "event_app_clean_memory_ad_show";

   // 清垃圾
   public static final String event_app_junk_clean = "event_app_junk_clean";
   public static final String event_app_junk_clean_success = "event_app_junk_clean_success";
   // 清垃圾 展示广告
   public static final String event_app_junk_clean_ad_show = "event_app_junk_clean_ad_show";

   //cpu 降温
   public static final String event_cpu = "event_cpu";
   public static final String event_cpu_success = "event_cpu_success";
   // cpu降温 展示广告
   public static final String event_cpu_ad_show = "event_cpu_ad_show";
   public static final String event_cpu_ad_show_fail = "event_cpu_ad_show_fail";

   //金币兑换
   public static final String event_exchange_coin = "event_exchange_coin";

   //权限获取失败
   public static final String event_permission_fail = "event_permission_fail";
}
