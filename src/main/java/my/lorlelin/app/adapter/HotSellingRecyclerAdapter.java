package my.lorlelin.app.adapter;

public final class HotSellingRecyclerAdapter extends RecyclerAdapter {

    @Override
    public final int getDefaultViewType() {
        return ViewType.ITEM - 1;
    }

    /**
     * Type numbers run 1 to 3. getDefaultViewType is derived from ITEM, so changing ITEM shifts
     * it.
     */
    public static final class ViewType {
        public static final int HEADER = 1;
        public static final int ITEM = 2;
        public static final int FOOTER = 3;
    }

}
