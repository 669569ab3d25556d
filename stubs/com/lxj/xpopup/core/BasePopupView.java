// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: a full-size dimmed layer laid over the activity's content,
// with the getImplLayoutId() layout centred on it. Back key and taps outside the content dismiss it as popupInfo allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    private View popupImplView;
    private boolean created;
    private boolean showing;
    private boolean downOutside;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x7F, 0, 0, 0));
        // Focus brings the back key here while the popup is shown.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Layout of the popup's content; 0 shows only the dimmed layer. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content's width in pixels; 0 or less means no bound. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once, after the content is inflated and before it is first shown. */
    protected void onCreate() {
    }

    /** The inflated getImplLayoutId() layout, or null before the first show(). */
    public View getPopupImplView() {
        return popupImplView;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to be shown");
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
                params.gravity = Gravity.CENTER;
                addView(popupImplView, params);
            }
            created = true;
            onCreate();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This stub shows the popup at once; XPopup plays a show animation before calling onShow.
        showing = true;
        requestFocus();
        XPopupCallback callback = popupInfo == null ? null : popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // This stub removes the popup at once; XPopup plays a dismiss animation first and calls
        // onDismiss after it.
        showing = false;
        clearFocus();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss && popupImplView != null) {
            removeView(popupImplView);
            popupImplView = null;
            created = false;
        }
        XPopupCallback callback = popupInfo == null ? null : popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        int maxWidth = getMaxWidth();
        if (child == popupImplView && maxWidth > 0) {
            int mode = MeasureSpec.getMode(parentWidthMeasureSpec);
            int size = MeasureSpec.getSize(parentWidthMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            } else if (size > maxWidth) {
                parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The back key stays with the popup; it dismisses only when allowed.
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
                    && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the layer are kept from the activity below; a tap outside the content dismisses.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = isOutsideContent(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (showing && downOutside && isOutsideContent(event.getX(), event.getY())
                        && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside))) {
                    downOutside = false;
                    dismiss();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isOutsideContent(float x, float y) {
        View content = popupImplView;
        return content == null
                || x < content.getLeft() || x >= content.getRight()
                || y < content.getTop() || y >= content.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
