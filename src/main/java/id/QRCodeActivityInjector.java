/*
 * Declares the single call that takes a QRCodeActivity for member injection.
 */
package id;

import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity;

public interface QRCodeActivityInjector {

  void injectQRCodeActivity(QRCodeActivity qRCodeActivity);
}
