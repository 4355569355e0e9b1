/*
 * Lazily creates one shared instance on the first getInstance call. Separately, a static helper
 * deletes the cached preload JSON file from the app's internal files directory when that file
 * exists.
 */
package skt.tmall.mobile.hybrid.preload;

import android.content.Context;

import java.io.File;

public final class SPreloadManager {
    private static SPreloadManager instance = null;

    public static SPreloadManager getInstance() {
        if (instance == null) {
            instance = new SPreloadManager();
        }
        return instance;
    }

    private SPreloadManager() {
    }

    public static void removePreloadFile(Context context) {
        String pathPreload = context.getFilesDir().getAbsolutePath() + "/app_preload_v6.json";
        File file = new File(pathPreload);
        if (file.exists()) {
            file.delete();
        }
    }
}
