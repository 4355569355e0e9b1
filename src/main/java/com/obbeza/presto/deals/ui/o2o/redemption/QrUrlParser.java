package com.obbeza.presto.deals.ui.o2o.redemption;

import android.net.Uri;

/**
 * Reads a scanned redemption URL; null when it is not a hierarchical URL with both values.
 */
public class QrUrlParser {
    public static O2OQRTransformer.QROutput parseQrOutput(String urlString) {
        Uri uri = Uri.parse(urlString);
        if (!uri.isHierarchical()) {
            return null;
        }
        return O2OQRTransformer.transform(uri);
    }
}
