/*
 * Holds only a static provide method, which always returns true.
 */
package webview;

public abstract class WebViewModule {

    public static boolean provide(){ return true; }
}
