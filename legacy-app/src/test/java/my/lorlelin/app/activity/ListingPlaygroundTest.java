package my.lorlelin.app.activity;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import my.lorlelin.app.R;
import my.lorlelin.app.productlist.ProductListingView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.shop.ShopServer;

/** L19 (activity/TestActivity, the product-listing playground the manifest declares): it lists the shop's products of its keyword a page at a time, in the grid, and its switch changes grid and list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp") // a tall screen, so that every product of the listing is laid out
public class ListingPlaygroundTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
        for (int i = 1; i <= 5; i++) shop.addProduct(new ShopServer.Product(8200000 + i, "Running shoe " + i, 200 + i, 0, 9, 1).sold("Nike", "Penang", "dv_01"));
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @Test
    public void switchTogglesGridAndList() throws Exception {
        TestActivity playground = launch(TestActivity.class, new android.content.Intent());
        ProductListingView listing = playground.findViewById(R.id.product_listing_view);
        // the first page's four, then the fifth from the second page, asked for once the first page's last is shown
        waitForText(playground, "Running shoe 5");
        assertTrue(texts(playground).toString(), texts(playground).containsAll(Arrays.asList("Running shoe 1", "Running shoe 2", "Running shoe 3", "Running shoe 4")));
        assertEquals(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID, listing.getViewType());
        click(playground.findViewById(R.id.switch_mode));
        assertEquals(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTLIST, listing.getViewType());
        waitForText(playground, "Running shoe 5");
        click(playground.findViewById(R.id.switch_mode));
        assertEquals(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID, listing.getViewType());
    }

    /** L19: a tap on a featured product (the shop's best sellers, over the listing) tells the listing's product listener which one it was. */
    @Test
    public void featuredProductTapReachesTheProductListener() throws Exception {
        TestActivity playground = launch(TestActivity.class, new android.content.Intent());
        ProductListingView listing = playground.findViewById(R.id.product_listing_view);
        waitForText(playground, "Instant coffee 12 sticks");
        my.lorlelin.app.productlist.ProductModel[] tapped = new my.lorlelin.app.productlist.ProductModel[1];
        listing.setProductClickListener(item -> tapped[0] = item);
        click((android.view.View) viewWithText(listing, "Instant coffee 12 sticks").getParent());
        assertEquals("Instant coffee 12 sticks", tapped[0] == null ? null : tapped[0].name);
    }
}
