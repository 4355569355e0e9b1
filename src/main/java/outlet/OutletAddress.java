package outlet;

/**
 * One outlet row of a deal order: the outlet's location name and its full address, as the
 * order details bind them into item_order_details_outlet_address.
 */
public class OutletAddress {

    private final String location;
    private final String address;

    public OutletAddress(String location, String address) {
        this.location = location;
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
