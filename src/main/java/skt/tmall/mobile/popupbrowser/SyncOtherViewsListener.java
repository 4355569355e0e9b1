package skt.tmall.mobile.popupbrowser;

/**
 * Popup 시 WebView 등 다른 영역을 Sync 맞춰주기 위한 리스너 클래스.<br>
 * <br>
 */
public final class SyncOtherViewsListener implements SPopupBrowser.PopupAnimationListener {

    private final SPopupBrowserManager manager;

    public SyncOtherViewsListener(SPopupBrowserManager m) {
        manager = m;
    }

    /**
     * {@inheritDoc}
     * <p>
     * SPopupBrowserManager 전달 받아 syncOtherViews() 함수 호출한다(값 : false)<br>
     */
    @Override
    public void onAnimationEnd() {
        // Hides the forBrowser and sub toolbar views once the popup animation ends.
        manager.syncOtherViews(false);
    }
}
