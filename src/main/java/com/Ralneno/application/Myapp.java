package com.Ralneno.application;

import android.app.Application;

import com.Ralneno.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * The app's Application: one instance that screens reach for analytics (Mixpanel) and the meeting
 * service's key and organisation, which come from the string settings.
 */
public class Myapp extends Application {
    public static Myapp instance;
    public static String dyteApiKey;
    public static String dyteOrgId;
    public MixpanelAPI mMixpanel;

    public static Myapp getInstance() {
        return instance;
    }

    public MixpanelAPI getMMixpanel() {
        return mMixpanel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dyteApiKey = getString(R.string.dyte_api_key);
        dyteOrgId = getString(R.string.dyte_org_id);
        mMixpanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token), false);
        mMixpanel.setServerURL(getString(R.string.mixpanel_server_url));
    }
}
