package app.home;

/**
 * What the home shell (MainActivity) does for its tab fragments; a tab fragment's host must
 * implement it.
 */
public interface HomeCallback {

    /** The scan button of the home page: open the scanner. */
    void onDealsScanClick();

    /** The wallet card of the home page: switch to the wallet tab. */
    void onWalletWidgetClick();
}
