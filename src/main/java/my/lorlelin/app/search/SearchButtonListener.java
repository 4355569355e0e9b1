/*
 * Starts a search with the field's text when the search button is tapped; searchKeyword trims it
 * and alerts on empty text. Nothing happens before init sets editText.
 */
package my.lorlelin.app.search;

import android.view.View;

final class SearchButtonListener implements View.OnClickListener {
    final SearchBoardControl searchBoardControl;

    SearchButtonListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onClick(View view) {
        if (searchBoardControl.editText != null) {
            String keyword = searchBoardControl.editText.getText().toString();
            searchBoardControl.searchKeyword(view, keyword);
        }
    }
}
