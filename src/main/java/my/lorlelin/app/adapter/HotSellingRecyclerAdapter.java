package my.lorlelin.app.adapter;

public final class HotSellingRecyclerAdapter extends RecyclerAdapter {

    @Override
    public final int getDefaultViewType() {
        // rows that no delegate claims are items
        return ViewType.ITEM.ordinal();
    }

    /** The row types; a row's view type is its ordinal. */
    public enum ViewType {
        HEADER,
        ITEM,
        FOOTER
    }

}
