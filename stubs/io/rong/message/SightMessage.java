// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: short video content.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;
import org.json.JSONObject;

@MessageTag("RC:SightMsg")
public class SightMessage extends MediaMessageContent {
    private int duration;
    private Uri thumbUri;

    public SightMessage(byte[] data) {
        super(null);
        JSONObject o = mediaJson(data);
        duration = o.optInt("duration");
        thumbUri = uri(o.optString("thumbUri", null));
    }

    private SightMessage(Uri localUri, int duration) {
        super(localUri);
        this.duration = duration;
    }

    public static SightMessage obtain(Uri localUri, int durationSec) { return new SightMessage(localUri, durationSec); }

    public int getDuration() { return duration; }
    public Uri getThumbUri() { return thumbUri; }
    public void setThumbUri(Uri u) { thumbUri = u; }

    @Override
    public byte[] encode() { return mediaBytes("duration", duration, "thumbUri", thumbUri == null ? null : thumbUri.toString()); }
}
