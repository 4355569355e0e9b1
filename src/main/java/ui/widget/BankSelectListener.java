/*
 * Callback that receives the chosen BankListBean when a selection is done.
 */
package ui.widget;

import com.obbeza.presto.deals.bean.BankListBean;

public interface BankSelectListener {
    void onSelectDone(BankListBean selectBank);
}
