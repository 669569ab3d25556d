/*
 * Shows the privacy policy page in an in-app WebView under a toolbar whose up arrow closes the
 * screen, with a progress bar that follows page loading.
 */
package com.midatix.cleaner.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midatix.cleaner.R;
import com.midatix.cleaner.base.BaseActivity;
import com.midatix.cleaner.databinding.ActivityPrivacyBinding;

public final class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getMBinding().toolbar.setTitle("");

        setSupportActionBar(getMBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        WebView webView = getMBinding().webView;
        // Every link is loaded in this same WebView instead of an outside app, and returning true
        // tells WebView that the load was handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("https://privacy-policy.example/");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // newProgress runs from 0 to 100 and is copied straight into the bar.
                getMBinding().webProgress.setProgress(newProgress);
                // Hidden once a page reaches 100 and shown again while a later page loads.
                if (newProgress == 100) {
                    getMBinding().webProgress.setVisibility(View.GONE);
                } else {
                    getMBinding().webProgress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the up arrow; every item still passes through super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
