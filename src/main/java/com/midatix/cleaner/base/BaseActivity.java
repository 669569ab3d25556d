package com.midatix.cleaner.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.midatix.cleaner.utils.ActivityCollection;
import com.midatix.cleaner.weight.DialogHelper;

/**
 * Base for data-bound activities: binds getLayoutId() as the content view, registers the
 * activity in ActivityCollection for its lifetime, then hands over to initData.
 * It deliberately declares no initView/initRecyclerView, since subclasses keep private methods
 * with those names.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    private T mBinding;

    @Nullable
    private FirebaseAnalytics firebaseAnalytics;

    @Nullable
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before initData runs, so getMBinding() is non-null there. Before
        // onCreate it returns null.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Null until onCreate runs, so callers of getFirebaseAnalytics must allow for null.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ActivityCollection.INSTANCE.addActivity(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Nothing is dismissed when no dialog was ever shown, because dialogHelper is created only
        // on first show.
        dismissProgressDialog();
        ActivityCollection.INSTANCE.removeActivity(this);
        super.onDestroy();
    }

    public T getMBinding() {
        return mBinding;
    }

    @Nullable
    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void nextActivity(Class<?> aimActivity) {
        // This does not finish the current activity. Callers that leave the screen call finish()
        // themselves.
        startActivity(new Intent(this, aimActivity));
    }

    /**
     * Shows the loading dialog; the helper is created on first use and reused afterwards.
     */
    public void showProgressDialog() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        dialogHelper.show();
    }

    public void dismissProgressDialog() {
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }
}
