package com.alteria.live.pusher;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The pictures the live pusher needs as files: the poor-network and paused-push images (portrait
 * and landscape) and the watermark. They ship in the assets folder baseDir; init copies them to
 * the folder of the same name on external storage, where the pusher reads them.
 */
public class PushFilePaths {

    /**
     * The folder name, in the assets and under the external storage root.
     */
    public static String baseDir = "alivc_resource";

    /**
     * The full path of the watermark picture on external storage.
     */
    public static String waterMark = new File(new File(Environment.getExternalStorageDirectory(), baseDir),
            "watermark.png").getPath();

    private static final String[] FILES = {
            "poor_network.png", "poor_network_land.png",
            "background_push.png", "background_push_land.png",
            "watermark.png"
    };

    /**
     * Copies each picture that is not on storage yet. It reads and writes files, so run it off
     * the main thread. A picture missing from the assets is skipped.
     */
    public static void init(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), baseDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        waterMark = new File(dir, "watermark.png").getPath();
        AssetManager assets = context.getAssets();
        for (String name : FILES) {
            File target = new File(dir, name);
            if (target.exists()) {
                continue;
            }
            try {
                copy(assets.open(baseDir + "/" + name), target);
            } catch (IOException ignored) {
                // not shipped in the assets, or the copy failed: drop any partial file
                target.delete();
            }
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            in.close();
        }
    }
}
