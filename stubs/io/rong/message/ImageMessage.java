// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: image content.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MediaMessageContent {
    private boolean full;

    public ImageMessage(byte[] data) {
        super(null);
        full = mediaJson(data).optBoolean("full");
    }

    private ImageMessage(Uri localUri, boolean full) {
        super(localUri);
        this.full = full;
    }

    public static ImageMessage obtain(Uri localUri, boolean isFull) { return new ImageMessage(localUri, isFull); }

    public Uri getLocalUri() { return getLocalPath(); }
    public Uri getRemoteUri() { return getMediaUrl(); }
    public boolean isFull() { return full; }

    @Override
    public byte[] encode() { return mediaBytes("full", full); }
}
