package datasource;

/**
 * The items a wheel picker shows: the item at a position, how many there are, and the position of
 * an item.
 */
public interface DataSource2 {

    Object getItem(int index);

    int getItemsCount();

    int indexOf(Object object);
}
