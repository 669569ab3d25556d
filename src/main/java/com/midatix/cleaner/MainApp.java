/*
 * Application subclass that installs multidex and sets a config mode before startup, then in
 * onCreate starts the ad SDK, file logging, toasts, the app-open manager and a default log
 * printer. It also builds feature cards: getFunList reads available and total memory plus the
 * temperature last stored through setTempInCelsius. It appends one card for each feature whose
 * preference flag is still 0.
 */
package com.midatix.cleaner;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.SPUtils;
import com.midatix.cleaner.bean.AppFunction;
import com.midatix.cleaner.utils.AppOpenManager;
import com.midatix.cleaner.utils.AppUtil;
import com.midatix.cleaner.utils.ToastTools;
import com.tradplus.ads.open.TradPlusSdk;

import config.AppConfig;

import logger.DefaultLogPrinter;
import logger.LogManager;

import logsetup.LogSetup;

import java.util.ArrayList;

public final class MainApp extends Application {

    private float tempInCelsius;

    private AppOpenManager appOpenManager;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(newBase);

        AppConfig.mode = 1;
    }

    public final void getFunList(ArrayList<Object> funList) {
        AppUtil appUtil = AppUtil.INSTANCE;
        long availMemory = appUtil.getAvailMemory(this);
        long totalMemory = appUtil.getTotalMemory();
        // Gives the used share of memory as a percentage; for example, total 4000 with 1000
        // available gives 75.0. If both values were 0, the double division gives NaN, which the
        // int cast below turns into 0.
        double currentUse = ((double) (totalMemory - availMemory)) / totalMemory * 100;

        // A missing key reads as 0, so each card shows until its flag is stored as non-zero. Cards
        // are appended in the fixed order cache, RAM, CPU, power.
        if (SPUtils.getInstance().getInt("check_clear_cache", 0) == 0) {
            String splJunk = getApplicationContext().getString(R.string.clear_rubbish_info);
            funList.add(new AppFunction(
                    R.drawable.ic_clear_rubbish,
                    R.string.clear_rubbish, splJunk,
                    getApplicationContext().getString(R.string.txt_clear),
                    Constant.CLEAR_CACHE));
        }
        if (SPUtils.getInstance().getInt("check_clear_ram", 0) == 0) {
            // Adds 8 to the measured usage and truncates it, so 75.0 becomes "83".
            String splRam = String.format(
                    getApplicationContext().getString(R.string.ram_use_info),
                    String.valueOf((int) (currentUse + 8.0F)));
            funList.add(new AppFunction(
                    R.drawable.ic_heat_dissipation,
                    R.string.phone_boost, splRam,
                    getApplicationContext().getString(R.string.boost_now),
                    Constant.CLEAR_RAM));
        }
        if (SPUtils.getInstance().getInt("check_cpu_temp", 0) == 0) {
            // Uses the last value passed to setTempInCelsius; before any call the field is 0.0,
            // which String.valueOf prints as "0.0".
            String splCpu = String.format(
                    getApplicationContext().getString(R.string.cpu_cooler_info),
                    String.valueOf(tempInCelsius));
            funList.add(new AppFunction(
                    R.drawable.ic_heat_dissipation,
                    R.string.cpu_cooler, splCpu,
                    getApplicationContext().getString(R.string.cool_down),
                    Constant.CPU_TEMP));
        }
        if (SPUtils.getInstance().getInt("check_power_saving", 0) == 0) {
            String splPower = getApplicationContext().getString(R.string.battery_saver_info);
            funList.add(new AppFunction(
                    R.drawable.ic_node,
                    R.string.battery_saver,
                    splPower,
                    getApplicationContext().getString(R.string.optimize),
                    Constant.POWER_SAVING));
        }
    }

    public final float getTempInCelsius() {
        return tempInCelsius;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TradPlusSdk.initSdk(this, "YOUR_TRADPLUS_APP_ID");
        LogSetup.init("FileLogger");
        ToastTools.init(this);
        // Kept in a field so the manager stays referenced for the life of the application.
        appOpenManager = new AppOpenManager(this);
        LogManager.INSTANCE.printers.add(new DefaultLogPrinter());
    }

    public final void setTempInCelsius(float temp) {
        tempInCelsius = temp;
    }
}
