/*
 * Hands out BarcodeScanner clients taken from the h_2 instance held by the MlKitContext singleton,
 * with default options or with options the caller gives.
 */
package barcode;

import com.google.android.gms.common.internal.Preconditions;

import sa.h_2;

public abstract class BarcodeScanning {

    public static BarcodeScanner getClient() {
        return com.google.mlkit.common.sdkinternal.MlKitContext.getInstance().get(h_2.class).zza();
    }


    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // A null options object fails here with this message, before the context is touched.
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        return com.google.mlkit.common.sdkinternal.MlKitContext.getInstance().get(h_2.class).zzb(options);
    }
}
