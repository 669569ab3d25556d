package com.midatix.cleaner.weight;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.midatix.cleaner.R;
import com.midatix.cleaner.databinding.DialogRewardBinding;

/**
 * Centered popup announcing the coins just earned. Close and confirm both dismiss it. The amount
 * given to setCoin is kept, so it is shown whether it arrives before or after the popup is
 * created.
 */
public final class RewardPopup extends CenterPopupView {
    private DialogRewardBinding binding;
    private int coin;

    public RewardPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reward;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding exists only from here on. An earlier setCoin only stores the amount, and
        // showCoin below displays it.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> dismiss());
        showCoin();
    }

    public void setCoin(int coin) {
        this.coin = coin;
        showCoin();
    }

    private void showCoin() {
        if (binding != null) {
            // Shows the kept amount with a plus sign, e.g. 50 becomes "+50".
            binding.tvRewardCount.setText("+" + coin);
        }
    }
}
