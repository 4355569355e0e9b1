package my.lorlelin.app.adapter;

public final class DealsTabRecyclerAdapter extends RecyclerAdapter {

    @Override
    public final int getDefaultViewType() {
        // PRODUCT is 6, so the default type is 5, the same value as SORTING. Inserting a constant
        // before PRODUCT shifts this value.
        return ViewType.PRODUCT - 1;
    }

    public static final class ViewType {
        public static final int SUBCATEGORYMENU = 1;
        public static final int BILLBOARD = ViewType.SUBCATEGORYMENU + 1;
        public static final int SHOCKINGDEALTITLE = ViewType.BILLBOARD + 1;
        public static final int MDPRODUCT = ViewType.SHOCKINGDEALTITLE + 1;
        public static final int SORTING = ViewType.MDPRODUCT + 1;
        public static final int PRODUCT = ViewType.SORTING + 1;
        public static final int RETRY = ViewType.PRODUCT + 1;
        public static final int FOOTER = ViewType.RETRY + 1;

        protected ViewType() {
        }
    }

}
