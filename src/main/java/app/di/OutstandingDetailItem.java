/*
 * Immutable title and value pair that bindDetails hands to the detail list as one row; the title
 * is a resolved string and the detail is the shown value.
 */
package app.di;

import ui.list.DetailItem;

public final class OutstandingDetailItem implements DetailItem {
    private final String detail;
    private final String title;

    public OutstandingDetailItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    @Override // ui.list.DetailItem
    public String getDetail() {
        return this.detail;
    }

    @Override // ui.list.DetailItem
    public String getTitle() {
        return this.title;
    }
}
