/*
 * Turns device power broadcasts into notifications. Each broadcast builds a NotificationUtils for
 * channel "channel_1", then switches on the intent action. Power connected, power disconnected and
 * battery low each send one notification whose title and text depend on the action.
 */
package com.midatix.cleaner.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midatix.cleaner.R;
import com.midatix.cleaner.notificationlib.NotificationUtils;

public final class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new helper is built on every broadcast, even when the action is null or matches no
        // case.
        NotificationUtils notificationUtils = new NotificationUtils(context, "channel_1", "通知1");

        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                // 接收充电连接广播
                case Intent.ACTION_POWER_CONNECTED:
                    // All three cases pass the same id 1 and the same logo icon; only the title
                    // and text differ.
                    notificationUtils.sendNotification(1
                            , "电源已连接"
                            , "电池消耗太快了！立即优化以加快充电速度"
                            , R.mipmap.ic_logo);
                    break;
                // 接收充电断开广播
                case Intent.ACTION_POWER_DISCONNECTED:
                    notificationUtils.sendNotification(1
                            , "断电"
                            , "电池消耗太快了！立即优化以延长待机时间"
                            , R.mipmap.ic_logo);
                    break;
                // 电池电量低广播
                case Intent.ACTION_BATTERY_LOW:
                    notificationUtils.sendNotification(1
                            , "电量低"
                            , "电池电量低！立即优化以延长待机时间"
                            , R.mipmap.ic_logo);
                    break;
                // 卸载广播
                case Intent.ACTION_PACKAGE_REMOVED:
                    // Package removal is matched but sends nothing. Actions without a case leave
                    // the switch with no effect, since there is no default.
                    break;
            }
        }
    }

}
