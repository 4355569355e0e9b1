/*
 * Clears the search field when the delete button is tapped, puts focus back on it and logs the tap
 * as an analytics event.
 */
package my.lorlelin.app.search;

import android.view.View;

import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.LogHelper;

final class DeleteButtonListener implements View.OnClickListener {
    final SearchBoardControl searchBoardControl;

    DeleteButtonListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onClick(View view) {
        LogHelper.d("my11-SearchBoardControl", "onClick delete");
        // Emptying the text fires KeywordWatcher, which hides this delete button and the
        // recommendation list again.
        searchBoardControl.editText.setText("");

        if (searchBoardControl.editText.isFocused() == false) {
            searchBoardControl.editText.requestFocus();
        }
        // GA
        GaWrapper.getInstance().sendClickEventWithoutvalue("Search bar", "Delete keyword");
    }
}
