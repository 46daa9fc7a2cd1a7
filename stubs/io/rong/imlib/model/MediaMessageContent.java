// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: content with a media file. Sending "uploads" by
// taking the local file URI as the media URL (there is no file service in process).
package io.rong.imlib.model;

import android.net.Uri;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath, mediaUrl;

    protected MediaMessageContent(Uri localPath) { this.localPath = localPath; }

    protected JSONObject mediaJson(byte[] data) {
        JSONObject o = json(data);
        localPath = uri(o.optString("localPath", null));
        mediaUrl = uri(o.optString("mediaUrl", null));
        return o;
    }

    protected byte[] mediaBytes(Object... nameValues) {
        Object[] all = java.util.Arrays.copyOf(nameValues, nameValues.length + 4);
        all[nameValues.length] = "localPath";
        all[nameValues.length + 1] = localPath == null ? null : localPath.toString();
        all[nameValues.length + 2] = "mediaUrl";
        all[nameValues.length + 3] = mediaUrl == null ? null : mediaUrl.toString();
        return bytes(all);
    }

    protected static Uri uri(String s) { return s == null ? null : Uri.parse(s); }

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri u) { localPath = u; }
    public Uri getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(Uri u) { mediaUrl = u; }
}
