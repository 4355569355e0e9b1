/*
 * Builds a vertical, non-reversed LinearLayoutManager for a context, for lists that scroll from
 * top to bottom.
 */
package scrollprogress;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManagers {

    public static LinearLayoutManager linearVerticalManager(Context context) {
        return new LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false);
    }

}
