/*
 * Parses HTML into styled text. Null or empty input gives null details, and shouldBeVisible stays
 * false then or when the markup renders no text.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain;

import android.text.Html;
import android.text.Spanned;

public class UIHtmlSection {
    public final Spanned details;

    public UIHtmlSection(String o2oString) {
        details = o2oString != null && !o2oString.isEmpty() ? Html.fromHtml(o2oString) : null;
    }

    public boolean shouldBeVisible() {
        return details != null && details.length() > 0;
    }

}
