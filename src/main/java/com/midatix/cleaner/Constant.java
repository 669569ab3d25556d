/*
 * Holds the string constants, the integer codes 1 to 4 for the four cleaning features and three ad
 * unit IDs. The IDs are private and are read only through the getters on the nested Companion
 * singleton. They are assigned once in the static initializer and never change.
 */
package com.midatix.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constant {
    private static final String OPEN_ID;
    private static final String NATIVE_ID;
    private static final String REWARD_ID;
    public static final String CHECK_CLEAR_RAM = "check_clear_ram";
    public static final String CHECK_CLEAR_CACHE = "check_clear_cache";
    public static final String CHECK_POWER_SAVING = "check_power_saving";
    public static final String CHECK_CPU_TEMP = "check_cpu_temp";
    public static final String SHOW_DIALOG = "show_dialog";
    public static final String ISFIRST = "is_first";
    public static final String AD_CACHE_SIZE = "ad_cache_size";
    public static final String COIN = "coin";
    /**
     * The four feature codes are distinct, so code that branches on them can tell each feature
     * apart.
     */
    public static final int CLEAR_RAM = 1;
    public static final int CLEAR_CACHE = 2;
    public static final int POWER_SAVING = 3;
    public static final int CPU_TEMP = 4;
    public static final int DEFAULT_SIZE = 150;
    public static final String AVAILABLE_TIME = "Available time";
    public static final String CLEAN_TIME = "clean_time";

    /**
     * Built through the marker-taking constructor. It ignores its argument and forwards to the
     * private constructor, so passing null is accepted.
     */
    public static final Companion Companion = new Companion(null);

    static {
        OPEN_ID = "YOUR_ADMOB_OPEN_AD_UNIT_ID";
        NATIVE_ID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
        REWARD_ID = "YOUR_ADMOB_REWARD_AD_UNIT_ID";
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getOPEN_ID() {
            return OPEN_ID;
        }

        public final String getNATIVE_ID() {
            return NATIVE_ID;
        }

        public final String getREWARD_ID() {
            return REWARD_ID;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
