/*
 * On a finger lift over the search field, gives the field focus if it does not have it yet.
 */
package my.lorlelin.app.search;

import android.view.MotionEvent;
import android.view.View;

import my.lorlelin.app.util.LogHelper;

final class EditTextTouchListener implements View.OnTouchListener {
    final SearchBoardControl searchBoardControl;

    EditTextTouchListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            LogHelper.d("my11-SearchBoardControl", "onTouch ACTION_UP");
            if (searchBoardControl.editText.isFocused() == false) {
                searchBoardControl.editText.requestFocus();
            }
        }

        // Returning false leaves the touch unconsumed, so the field still handles it itself, for
        // example by placing the cursor.
        return false;
    }
}
