/*
 * Holds a list passed to initCopy and returns either a new list of the elements that pass the
 * subclass's predicate or the stored list itself. initCopy must be called before applyFilter,
 * which reads the stored list's size.
 */
package app.filter;

import java.util.ArrayList;
import java.util.List;

import util.function.Predicate;

public abstract class FilterableList {

    private List<Object> originalCopy;

    public abstract Predicate createFilter();

    public List<Object> applyFilter() {
        // A fresh predicate is requested on every call, so each filtering uses whatever the
        // subclass builds at that moment.
        Predicate filter = createFilter();

        List<Object> filteredMerchants = new ArrayList<>(originalCopy.size());

        for (Object merchantList : originalCopy) {
            if (filter.test(merchantList)) {
                filteredMerchants.add(merchantList);
            }
        }

        return filteredMerchants;
    }

    public void initCopy(List<Object> objectClass) {
        this.originalCopy = objectClass;
    }

    public List<Object> revertFilter() {
        return this.originalCopy;
    }
}
