/*
 * Declares the injection hook through which a BottomSheetInfoActivity receives its dependencies.
 */
package bottomsheet.info;

import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;

public interface BottomSheetInfoActivityComponent {
  void injectBottomSheetInfoActivity(BottomSheetInfoActivity activity);
}
