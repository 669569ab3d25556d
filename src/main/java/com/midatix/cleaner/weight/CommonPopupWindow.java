/*
 * A centered XPopup dialog built on the dialog_add_like layout shows a message with confirm and
 * cancel buttons. Callers chain setTitleContent, setConfirmOnClick and setCancelOnClick before the
 * popup is created, because onCreate reads the message and wires the buttons only once. Confirm
 * and cancel clicks are forwarded to the stored listeners, which receive the popup itself as the
 * clicked view.
 */
package com.midatix.cleaner.weight;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.midatix.cleaner.R;
import com.midatix.cleaner.databinding.DialogAddLikeBinding;
import com.lxj.xpopup.core.CenterPopupView;

public final class CommonPopupWindow extends CenterPopupView {
    public DialogAddLikeBinding binding;
    public View.OnClickListener mCancelOnClick;
    public View.OnClickListener mOnClick;
    /**
     * An empty string means no custom message, so the back_tip resource text is shown.
     */
    private String mContent = "";

    public CommonPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_add_like;
    }

    @Override
    public int getMaxWidth() {
        // Width is the screen width minus 52dp on each layout, e.g. a 1080px screen at density 3
        // gives 1080 - 156 = 924px.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the already inflated implementation view, so the binding fields point at the
        // popup's own views.
        setBinding(DataBindingUtil.bind(getPopupImplView()));
        if (!"".equals(mContent)) {
            binding.tvInfo.setText(mContent);
        } else {
            binding.tvInfo.setText(getContext().getString(R.string.back_tip));
        }

        // The second cancel listener replaces the first one
        binding.tvCancel.setOnClickListener(this::handleDismiss);
        binding.tvConfirm.setOnClickListener(this::handleConfirm);
        binding.tvCancel.setOnClickListener(this::handleCancel);
    }

    public final DialogAddLikeBinding getBinding() {
        return binding;
    }

    public final void setBinding(DialogAddLikeBinding binding) {
        this.binding = binding;
    }

    public final View.OnClickListener getMCancelOnClick() {
        return mCancelOnClick;
    }

    public final void setMCancelOnClick(View.OnClickListener mCancelOnClick) {
        this.mCancelOnClick = mCancelOnClick;
    }

    public final View.OnClickListener getMOnClick() {
        return mOnClick;
    }

    public final void setMOnClick(View.OnClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    public final String getMContent() {
        return mContent;
    }

    public final void setMContent(String mContent) {
        this.mContent = mContent;
    }

    /**
     * Returns this for chaining, and only takes effect when called before the popup's onCreate
     * runs.
     */
    public final CommonPopupWindow setTitleContent(String content) {
        mContent = content;
        return this;
    }

    public final CommonPopupWindow setConfirmOnClick(View.OnClickListener onClick) {
        setMOnClick(onClick);
        return this;
    }

    public final CommonPopupWindow setCancelOnClick(View.OnClickListener onClick) {
        setMCancelOnClick(onClick);
        return this;
    }

    private final void handleDismiss(View v) {
        dismiss();
    }

    private final void handleConfirm(View v) {
        // Confirm does not dismiss the popup, so the confirm listener has to close it itself if
        // needed.
        getMOnClick().onClick(this);
    }

    private final void handleCancel(View v) {
        // Without a cancel listener, cancel only dismisses.
        if (getMCancelOnClick() == null) {
            dismiss();
        } else {
            getMCancelOnClick().onClick(this);
        }
    }
}
