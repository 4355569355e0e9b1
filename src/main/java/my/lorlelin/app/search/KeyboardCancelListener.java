/*
 * Closes the board when the cancel button is tapped; the null keyword reaches the activity result
 * as a null searchValue.
 */
package my.lorlelin.app.search;

import android.view.View;

import my.lorlelin.app.util.LogHelper;

final class KeyboardCancelListener implements View.OnClickListener {
    final SearchBoardControl searchBoardControl;

    KeyboardCancelListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onClick(View v) {
        LogHelper.d("my11-SearchBoardControl", "btnKeyboardCancel onClick");

        searchBoardControl.closeSearchBoard(null);
    }
}
