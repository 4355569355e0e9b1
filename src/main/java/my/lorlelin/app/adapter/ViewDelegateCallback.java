package my.lorlelin.app.adapter;

/** Callback for status change (visibility of item changes)
 */
public interface ViewDelegateCallback {
    /** Change in delegate
     */
    void onChange(RecyclerAdapter.ViewDelegate delegate, int position);
    /** Items added
     */
    void onItemsAdded(RecyclerAdapter.ViewDelegate delegate, int position, int count);
    /** Clear data
     */
    void onClear(RecyclerAdapter.ViewDelegate delegate, int size);
    /** Visibility changed
     */
    void onVisibilityChanged(RecyclerAdapter.ViewDelegate delegate, boolean isShowing, int position);
}
