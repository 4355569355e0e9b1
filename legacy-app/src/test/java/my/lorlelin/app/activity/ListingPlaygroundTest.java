package my.lorlelin.app.activity;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;

import my.lorlelin.app.R;
import my.lorlelin.app.productlist.ProductListingView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L19 (activity/TestActivity, the product-listing playground the manifest declares): it opens in the grid and its switch changes grid and list. */
@RunWith(RobolectricTestRunner.class)
public class ListingPlaygroundTest {

    @Test
    public void switchTogglesGridAndList() throws Exception {
        TestActivity playground = launch(TestActivity.class, new android.content.Intent());
        ProductListingView listing = playground.findViewById(R.id.product_listing_view);
        assertEquals(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID, listing.getViewType());
        click(playground.findViewById(R.id.switch_mode));
        assertEquals(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTLIST, listing.getViewType());
        click(playground.findViewById(R.id.switch_mode));
        assertEquals(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID, listing.getViewType());
    }
}
