/*
 * Shows a static about screen whose toolbar becomes the support action bar with an up arrow, and
 * tapping that arrow finishes the activity.
 */
package com.midatix.cleaner.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.midatix.cleaner.R;
import com.midatix.cleaner.base.BaseActivity;
import com.midatix.cleaner.databinding.ActivityAboutBinding;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public void initData(Bundle savedInstanceState) {
        getMBinding().toolbar.setTitle("");
        setSupportActionBar(getMBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the item is still passed to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
