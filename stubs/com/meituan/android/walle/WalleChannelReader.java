// Stand-in for Walle (com.meituan.android.walle), which can't be had here: reads the channel that Walle's
// packer writes into the APK Signing Block (id 0x71777777, JSON {"channel": ...}); null when there is none.
package com.meituan.android.walle;

import android.content.Context;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            int tailSize = (int) Math.min(f.length(), 0xffff + 22);
            ByteBuffer tail = read(f, f.length() - tailSize, tailSize);
            for (int i = tailSize - 22; i >= 0; i--) {
                if (tail.getInt(i) != 0x06054b50) continue;
                long cd = tail.getInt(i + 16) & 0xffffffffL;
                ByteBuffer footer = read(f, cd - 24, 24);
                if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) return null;
                long size = footer.getLong(0);
                ByteBuffer pairs = read(f, cd - size, (int) size - 24);
                while (pairs.remaining() >= 12) {
                    int len = (int) pairs.getLong(), id = pairs.getInt();
                    byte[] value = new byte[len - 4];
                    pairs.get(value);
                    if (id == CHANNEL_BLOCK_ID)
                        return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile f, long at, int n) throws java.io.IOException {
        byte[] b = new byte[n];
        f.seek(at);
        f.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }
}
