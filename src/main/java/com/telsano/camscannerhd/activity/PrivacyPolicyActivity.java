/*
 * Shows the privacy policy layout, with a back button that closes the screen.
 */
package com.telsano.camscannerhd.activity;

import android.os.Bundle;

import com.telsano.camscannerhd.R;

/** The app's privacy policy, shipped with the app as a string resource (drawer row "Privacy Policy"). */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // finish returns to whichever screen started this one.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
