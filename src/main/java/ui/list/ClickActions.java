/*
 * Static hooks that the ItemClickListener default methods forward to; each takes the listener,
 * item and position and does nothing with them, so clicks a listener does not override have no
 * effect.
 */
package ui.list;

public abstract class ClickActions {
    public static void onItemClick(
            DetailListAdapter.ItemClickListener listener,
            Object item,
            int position) {
    }

    public static void onTitleClick(
            DetailListAdapter.ItemClickListener listener,
            Object item,
            int position) {
    }

    public static void onDetailClick(
            DetailListAdapter.ItemClickListener listener,
            Object item,
            int position) {
    }
}
