/*
 * Callback that receives a title and a value when a hyperlink row is clicked.
 */
package deals.transaction;

public interface HyperlinkClickListener {

    void onHyperlinkClick(String title, String value);
}
