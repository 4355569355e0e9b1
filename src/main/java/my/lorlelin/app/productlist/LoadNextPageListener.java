/*
 * Declares one no-argument callback, onLoadNextPage, for implementors to supply.
 */
package my.lorlelin.app.productlist;

public interface LoadNextPageListener {
    void onLoadNextPage();
}
