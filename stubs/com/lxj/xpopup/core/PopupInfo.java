// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Back key while shown dismisses the popup; null counts as true. */
    public Boolean isDismissOnBackPressed = true;
    /** A tap outside the popup's content dismisses it; null counts as true. */
    public Boolean isDismissOnTouchOutside = true;
    /** Drop the content view on dismiss, so the next show() inflates it and calls onCreate() again. */
    public boolean isDestroyOnDismiss = false;
    /** Told when the popup is shown and dismissed. */
    public XPopupCallback xPopupCallback;
}
