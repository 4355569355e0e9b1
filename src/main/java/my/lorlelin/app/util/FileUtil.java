package my.lorlelin.app.util;

import java.io.File;

/** Folder helpers for the app's caches (HFileCacheUtilSingleton). */
public final class FileUtil {
    private FileUtil() {
    }

    /** Makes the folder (and its parents) when missing; true when it stands afterwards. */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        if (folder.isDirectory()) {
            return true;
        }
        return folder.mkdirs() || folder.isDirectory();
    }
}
