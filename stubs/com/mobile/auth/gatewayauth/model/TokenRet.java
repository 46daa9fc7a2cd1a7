// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), which can't be had here.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code, msg, token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        TokenRet r = new TokenRet();
        r.code = o.optString("code", null);
        r.msg = o.optString("msg", null);
        r.token = o.optString("token", null);
        return r;
    }

    public static String toJson(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getToken() { return token; }
}
