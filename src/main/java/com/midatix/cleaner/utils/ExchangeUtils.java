/*
 * Converts coins into access time and reports whether that time has run out. The expiry is kept as
 * Unix seconds under the "Available time" preference key. exchangeTime spends coins through
 * CoinUtils and then pushes that expiry forward. getUserStatus compares the expiry with the clock
 * and returns either HAVE_EXPIRED or the expiry date. The TIME_* constants are coin prices, and
 * getTime maps each price to a duration.
 */
package com.midatix.cleaner.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ExchangeUtils {
    public static final Companion Companion = new Companion(null);

    public static final String HAVE_EXPIRED = "Have expired";
    /**
     * Each price is both the number of coins spent and the key that getTime maps to a duration.
     * PREFERENTIAL_PRICE grants the same one day as TIME_ONE_DAY.
     */
    public static final int PREFERENTIAL_PRICE = 500;
    public static final int TIME_ONE_DAY = 2000;
    public static final int TIME_THREE_DAY = 5000;
    public static final int TIME_WEEK_DAY = 10000;
    public static final int TIME_HALF_MONTH = 18000;
    public static final int TIME_ONE_MONTH = 30000;
    /**
     * Seconds in one day; every duration here is in seconds, matching the stored expiry.
     */
    public static final int ONE_DAY = 86400;

    private static final Lazy<ExchangeUtils> instanceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ExchangeUtilsInstanceFactory.INSTANCE);

    /**
     * When the balance is below the price, this returns false and changes nothing. Otherwise it
     * takes the coins first and then extends the time. Example: a balance of 6000 and
     * exchangeTime(5000) leave 1000 coins and add three days.
     */
    public final boolean exchangeTime(int x) {
        if (Integer.parseInt(CoinUtils.Companion.getInstance().getUserCoinCount()) < x) {
        return false;
        } else {
            CoinUtils.Companion.getInstance().useCoin(x);
            updateUserTime(x);
            return true;
        }
    }

    private void updateUserTime(int exchangeType) {
        com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
        long aLong = a.getLong("Available time", 0);

        // If the stored expiry is already past, or unset at 0, the new period starts from now.
        // Otherwise it is added to the remaining time, so buying while still active stacks.
        // Example: an expiry one day ahead plus TIME_THREE_DAY gives four days from now.
        if (aLong < System.currentTimeMillis() / 1000) {
            com.blankj.utilcode.util.SPUtils a1 = com.blankj.utilcode.util.SPUtils.getInstance();
            long time = getTime(true, exchangeType);
            a1.put("Available time", time);
        } else {
            com.blankj.utilcode.util.SPUtils a1 = com.blankj.utilcode.util.SPUtils.getInstance();
            long time = getTime(false, exchangeType);
            a1.put("Available time", time);
        }
    }

    /**
     * When use is true the base is the current time in seconds, otherwise it is the stored expiry.
     * The result is that base plus the duration chosen by price.
     */
    private long getTime(boolean use, int exchangeType) {
        int time;
        long openTime;
        if (use) {
            Calendar instance = Calendar.getInstance();
            long timeInMillis = instance.getTimeInMillis();
            openTime = timeInMillis / 1000;
        } else {
            com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
            openTime = a.getLong("Available time", 0);
        }
        switch (exchangeType) {
            case 500:
            case TIME_ONE_DAY:
                logging.Logger.log(" updateTime + ONE_DAY  =  " + openTime + ONE_DAY);
                time = ONE_DAY;
                break;
            case TIME_THREE_DAY:
                time = 259200;
                break;
            case TIME_WEEK_DAY:
                time = 604800;
                break;
            case TIME_HALF_MONTH:
                time = 1296000;
                break;
            case TIME_ONE_MONTH:
                // Thirty days in seconds: 604800 * 4 = 2419200, plus 86400 * 2 = 172800, gives
                // 2592000.
                time = 604800 * 4 + 86400 * 2;
                break;
            // Any price not listed falls back to one day.
            default:
                time = ONE_DAY;
                break;

        }
        return openTime + time;
    }

    public final String getUserStatus() {
        long openTime;
        long timeInMillis;
        com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
        openTime = a.getLong("Available time", 0);
        timeInMillis = Calendar.getInstance().getTimeInMillis();

        // The clock is divided by 1000 so both values are in seconds. An unset expiry of 0
        // therefore always reports expired, while an expiry equal to the current second still
        // counts as active.
        if (openTime < timeInMillis / 1000) {
            return HAVE_EXPIRED;
        } else {
            // per-thread cached formatter shared with the time utilities
            SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            // The seconds are scaled back to milliseconds for Date and formatted as
            // year-month-day.
            return format.format(new Date(openTime * 1000));
        }
    }

    public static ExchangeUtils getInstance() {
        return Companion.getInstance();
    }

    /**
     * Writes false under "is_first"; nothing in this class reads that key.
     */
    public final void setUserState() {
        com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
        a.put("is_first", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExchangeUtils getInstance() {
            return instanceDelegate.getValue();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker f) {
            this();
        }
    }
}
