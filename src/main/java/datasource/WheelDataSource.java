package datasource;

/**
 * The items a wheel picker shows: the item at a position, how many there are, and the position of
 * an item.
 */
public interface WheelDataSource {

    Object getItem(int index);

    int getItemsCount();

    int indexOf(Object object);
}
