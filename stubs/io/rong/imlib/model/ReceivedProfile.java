// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: details of a received batch.
package io.rong.imlib.model;

public class ReceivedProfile {
    public int getLeft() { return 0; }
}
