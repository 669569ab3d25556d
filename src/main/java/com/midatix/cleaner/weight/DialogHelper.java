package com.midatix.cleaner.weight;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.midatix.cleaner.utils.MiscUtil;

/**
 * Loading dialog: a spinning progress bar in a dialog that the user can't cancel. The dialog is
 * built on the first show and reused after that.
 */
public class DialogHelper {
    private final Context context;
    private AlertDialog dialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void show() {
        // A finishing or destroyed activity has no window to show a dialog in.
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            return;
        }
        // Built once with the context given to the constructor, then reused.
        if (dialog == null) {
            ProgressBar progressBar = new ProgressBar(context);
            int padding = MiscUtil.dipToPx(context, 24);
            progressBar.setPadding(padding, padding, padding, padding);
            dialog = new AlertDialog.Builder(context)
                    .setView(progressBar)
                    .setCancelable(false)
                    .create();
        }
        // Repeated calls while showing don't stack dialogs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Before the first show, or when already hidden, this does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
