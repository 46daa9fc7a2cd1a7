// Stand-in for the RongCloud push module (io.rong.push), which can't be had here: vendor push channels.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, OPPO, VIVO }
