/*
 * Mutable holder for a URL lookup result: the redirect flag, the checked URL, and a pair of the
 * matched MiniAppUrlType with its MiniAppInfo.
 */
package miniapp;

import androidx.core.util.Pair;

public class MiniAppUrlResult  {
    private boolean shouldRedirect;
    private String urlString;
    /**
     * Raw Pair; its second element is null when the result is INVALID.
     */
    private Pair miniAppInfoItemPair;

    public Pair getMiniAppInfoItemPair() {
        return miniAppInfoItemPair;
    }

    public String getUrlString() {
        return urlString;
    }

    public boolean isShouldRedirect() {
        return shouldRedirect;
    }

    public void setMiniAppInfoItemPair(Pair miniAppInfoItemPair) {
        this.miniAppInfoItemPair = miniAppInfoItemPair;
    }

    public void setShouldRedirect(boolean shouldRedirect) {
        this.shouldRedirect = shouldRedirect;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }
}
