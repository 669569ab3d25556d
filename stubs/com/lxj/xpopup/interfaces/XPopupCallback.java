// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupCallback: show/dismiss notifications.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Called after the popup has been added and laid over the activity. */
    void onShow(BasePopupView popupView);

    /** Called after the popup has been removed. */
    void onDismiss(BasePopupView popupView);
}
