package com.obbeza.presto.deals.ui.o2o.redemption;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The vouchers picked on the details screen, keyed by evoucherId. Callers change the map in place
 * and set it again to notify observers.
 */
public class SelectedVouchersLive extends MutableLiveData<HashMap<String, UIVoucherItem>> {

    /**
     * Never null: the first call stores an empty map without notifying.
     */
    public HashMap<String, UIVoucherItem> getValueInitialized() {
        HashMap<String, UIVoucherItem> items = getValue();
        if (items == null) {
            items = new HashMap<>();
            super.setValue(items);
        }
        return items;
    }

    /**
     * A copy of the selected vouchers, for building the redemption request.
     */
    public List<UIVoucherItem> getFinalValues() {
        return new ArrayList<>(getValueInitialized().values());
    }
}
