/*
 * Starts a search from the keyboard's search or enter key, passing the field's raw text to
 * searchKeyword, which trims and checks it.
 */
package my.lorlelin.app.search;

import android.view.KeyEvent;
import android.view.View;

import my.lorlelin.app.util.LogHelper;

final class EditTextKeyListener implements View.OnKeyListener {
    final SearchBoardControl searchBoardControl;

    EditTextKeyListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean retValue = false;
        LogHelper.d("my11-SearchBoardControl", "onKey keyCode: " + keyCode);

        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the key release triggers the search, so one press searches once; the key press
            // itself returns false and passes through to the field.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                retValue = true;
                String keyword = searchBoardControl.editText.getText().toString();
                searchBoardControl.searchKeyword(view, keyword);
            }
        }
        return retValue;
    }
}
