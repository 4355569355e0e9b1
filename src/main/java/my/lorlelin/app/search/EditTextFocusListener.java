/*
 * Shows the search field's cursor only while the field has focus, so the cursor follows focus
 * changes made by touch, the back key and the delete button.
 */
package my.lorlelin.app.search;

import android.view.View;

final class EditTextFocusListener implements View.OnFocusChangeListener {
    final SearchBoardControl searchBoardControl;

    EditTextFocusListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            searchBoardControl.editText.setCursorVisible(false);
        } else {
            searchBoardControl.editText.setCursorVisible(true);
        }
    }
}
