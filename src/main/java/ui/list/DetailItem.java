/*
 * Supplies the title and detail strings that the list adapter shows in each row.
 */
package ui.list;

public interface DetailItem {
    String getTitle();

    String getDetail();
}
