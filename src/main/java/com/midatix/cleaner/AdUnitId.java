/*
 * String constants for the ad setup. The five TRADPLUS_* values hold the app ID and the open,
 * native, reward and interstitial unit IDs. Each remaining constant is a tag whose value equals
 * its own name, one per native placement or reward entry point. Nothing here is computed; callers
 * pass or compare these strings as they are.
 */
package com.midatix.cleaner;

/**
 * Holds ad unit identifiers and the string keys used to tag each ad placement; the four unit IDs
 * are public constants.
 */
public final class AdUnitId {
    public final static String TRADPLUS_OPEN_ID = "YOUR_TRADPLUS_OPEN_AD_UNIT_ID";
    public final static String TRADPLUS_NATIVE = "YOUR_TRADPLUS_NATIVE_AD_UNIT_ID";
    public final static String TRADPLUS_REWARD_ID = "YOUR_TRADPLUS_REWARD_AD_UNIT_ID";
    public final static String TRADPLUS_INTERSTITIAL_ID = "YOUR_TRADPLUS_INTERSTITIAL_AD_UNIT_ID";
    public static final String CLEAR_RUBBISH_NATIVE = "CLEAR_RUBBISH_NATIVE";
    public static final String CLEAR_MEMORY_NATIVE = "CLEAR_MEMORY_NATIVE";
    public static final String POWER_SAVING_NATIVE = "POWER_SAVING_NATIVE";
    public static final String CPU_TEMP_NATIVE = "CPU_TEMP_NATIVE";
    public static final String MAIN_ACTIVITY_NATIVE = "MAIN_ACTIVITY_NATIVE";
    public static final String MAIN_ACTIVITY_DIALOG_NATIVE = "MAIN_ACTIVITY_DIALOG_NATIVE";
    /**
     * Unlike the other TRADPLUS_* constants, this one is application-wide and names no single ad
     * unit.
     */
    public static final String TRADPLUS_ID = "YOUR_TRADPLUS_APP_ID";
    public static final String ENTRY_CLEAN_RUBBISH_AD_REWARD = "ENTRY_CLEAN_RUBBISH_AD_REWARD";
    public static final String ENTRY_CLEAN_MEMORY_AD_REWARD = "ENTRY_CLEAN_MEMORY_AD_REWARD";
    public static final String ENTRY_CLEAN_POWER_SAVING_AD_REWARD = "ENTRY_CLEAN_POWER_SAVING_AD_REWARD";
    public static final String ENTRY_CLEAN_CPU_TEMP_AD_REWARD = "ENTRY_CLEAN_CPU_TEMP_AD_REWARD";
    public static final String ENTRY_CLEAN_COIN_REWARD = "ENTRY_CLEAN_COIN_REWARD";
}
