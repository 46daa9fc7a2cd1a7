// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), which can't be had here.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
