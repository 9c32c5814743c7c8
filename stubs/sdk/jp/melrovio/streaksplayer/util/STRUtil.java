// Stand-in for the vendor player SDK's utilities: Widevine / HDCP levels read from the device's MediaDrm, file removal.
package jp.melrovio.streaksplayer.util;

import android.media.MediaDrm;

import java.io.File;
import java.util.UUID;

public final class STRUtil {
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private STRUtil() {
    }

    /** "L1", "L3"...; "" when the device has no Widevine DRM to ask. */
    public static String getWidevineSecurityLevel() {
        return readWidevineProperty("securityLevel", "");
    }

    /** The connected HDCP level; "Unprotected" when it cannot be read. */
    public static String getHdcpLevel() {
        return readWidevineProperty("hdcpLevel", "Unprotected");
    }

    private static String readWidevineProperty(String name, String fallback) {
        MediaDrm drm = null;
        try {
            drm = new MediaDrm(WIDEVINE_UUID);
            String value = drm.getPropertyString(name);
            return value != null ? value : fallback;
        } catch (Throwable e) {
            return fallback;
        } finally {
            if (drm != null) {
                try {
                    drm.close();
                } catch (Throwable ignored) {
                    // the level is read already
                }
            }
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean recursiveDeleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) recursiveDeleteFile(child);
        }
        return file.delete();
    }
}
