// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), which can't be had here: the app's part
// of the auth page (never shown here, see PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View getRootView() { return rootView; }
    public Context getContext() { return rootView.getContext(); }
    public <T extends View> T findViewById(int id) { return rootView.findViewById(id); }
}
