/*
 * Drops the search field's focus when the back key is pressed while the keyboard is up.
 */
package my.lorlelin.app.search;

import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.view.CustomEditText;

final class EditTextBackKeyListener implements CustomEditText.CustomEditTextListener {
    final SearchBoardControl searchBoardControl;

    EditTextBackKeyListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onBackKeyPreIme(CustomEditText editText) {
        LogHelper.d("my11-SearchBoardControl", "onBackKeyPreIme");
        // Losing focus makes EditTextFocusListener hide the cursor.
        editText.clearFocus();
    }
}
