/*
 * Adapts a list to the wheel data source contract, taking size and positions straight from the
 * list.
 */
package app.list.data;

import java.util.List;

import datasource.WheelDataSource;

public class ListDataSource implements WheelDataSource {

    private final List items;

    public ListDataSource(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indices, such as -1 or size, give an empty string instead of throwing.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }
}
