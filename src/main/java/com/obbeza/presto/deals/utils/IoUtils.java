package com.obbeza.presto.deals.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /**
     * Closes each non-null stream in turn; a failure to close one is logged and the rest are
     * still closed.
     */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    Logger.e(e);
                }
            }
        }
    }
}
