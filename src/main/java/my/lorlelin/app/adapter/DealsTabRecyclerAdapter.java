package my.lorlelin.app.adapter;

public final class DealsTabRecyclerAdapter extends RecyclerAdapter {

    @Override
    public final int getDefaultViewType() {
        // rows that no delegate claims are products
        return ViewType.PRODUCT.ordinal();
    }

    /** The row types; a row's view type is its ordinal. */
    public enum ViewType {
        SUBCATEGORYMENU,
        BILLBOARD,
        SHOCKINGDEALTITLE,
        MDPRODUCT,
        SORTING,
        PRODUCT,
        RETRY,
        FOOTER
    }

}
