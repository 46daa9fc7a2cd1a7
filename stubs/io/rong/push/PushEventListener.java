// Stand-in for the RongCloud push module (io.rong.push), which can't be had here: push events reported to the app.
package io.rong.push;

public interface PushEventListener {
    default void onTokenReceived(PushType type, String token) {}
}
