/*
 * Holds one label/value row of a transaction detail screen, with flags for whether the value is a
 * hyperlink and whether the row is the last one. The static setTextAttributes styles a TextView
 * according to the hyperlink flag. onHyperlinkClick forwards a click on the row to the stored
 * HyperlinkClickListener.
 */
package deals.transaction;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import my.lorlelin.app.R;

public class TransactionDetailRow {

    private String label;
    private String value;
    private String miniAppTitle;
    private boolean hyperLink;
    private boolean lastItem;
    private HyperlinkClickListener hyperlinkClickListener;

    public TransactionDetailRow(String label, String value, String miniAppTitle, boolean hyperLink, boolean lastItem, HyperlinkClickListener hyperlinkClickListener) {
        this.label = label;
        this.value = value;
        this.miniAppTitle = miniAppTitle;
        this.hyperLink = hyperLink;
        this.lastItem = lastItem;
        this.hyperlinkClickListener = hyperlinkClickListener;
    }

    /**
     * Hyperlink text is underlined by OR-ing the flag into the existing paint flags, so other
     * flags are kept. It is coloured primary blue and set as plain text. Non-hyperlink text is
     * parsed as HTML in legacy mode. Empty or null non-hyperlink text leaves the view's current
     * text untouched.
     */
    public static void setTextAttributes(TextView textView, boolean isHyperlink, String hyperlinkText) {

        Context context = textView.getContext();

        if (isHyperlink) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            int textColor = ContextCompat.getColor(context, R.color.primary_blue);
            textView.setTextColor(textColor);
            textView.setText(hyperlinkText);
        } else if (!TextUtils.isEmpty(hyperlinkText)) {
            textView.setText(HtmlCompat.fromHtml(hyperlinkText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    public HyperlinkClickListener getHyperlinkClickListener() {
        return hyperlinkClickListener;
    }

    public String getLabel() {
        return label;
    }

    public String getMiniAppTitle() {
        return miniAppTitle;
    }

    public String getValue() {
        return value;
    }

    public boolean isHyperLink() {
        return hyperLink;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    /**
     * Passes the mini app title rather than the label, together with the value. The clicked view
     * is unused, and a listener must be set before any click arrives.
     */
    public void onHyperlinkClick(View view) {
        hyperlinkClickListener.onHyperlinkClick(getMiniAppTitle(), getValue());
    }

    public void setHyperLink(boolean hyperLink) {
        this.hyperLink = hyperLink;
    }

    public void setHyperlinkClickListener(HyperlinkClickListener hyperlinkClickListener) {
        this.hyperlinkClickListener = hyperlinkClickListener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setMiniAppTitle(String miniAppTitle) {
        this.miniAppTitle = miniAppTitle;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
