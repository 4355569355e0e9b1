/*
 * Exercises ProductListingView paging against a test search endpoint. loadShit requests page
 * pageNum and hides the loading row when the reply arrives. It replaces the products on page 1 and
 * appends them on later pages, then advances pageNum. Any parse error shows the retry view
 * instead. The load-next listener triggers further pages, and the switch button flips the view
 * between grid and list.
 */
package my.lorlelin.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.productlist.BannerModel;
import my.lorlelin.app.productlist.LoadNextPageListener;
import my.lorlelin.app.productlist.ProductClickListener;
import my.lorlelin.app.productlist.ProductListingBannerView;
import my.lorlelin.app.productlist.ProductListingView;
import my.lorlelin.app.productlist.ProductModel;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import static my.lorlelin.app.productlist.ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID;
import static my.lorlelin.app.productlist.ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTLIST;

public class TestActivity extends Activity {

    ProductListingView productListingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        productListingView = (ProductListingView) findViewById(R.id.product_listing_view);
        productListingView.setViewType(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID);

        productListingView.setOnLoadNextListener(new LoadNextPageListener() {
            @Override
            public void onLoadNextPage() {
                // Traced through the negation, loadShit runs only when
                // loadingViewDelegate.isHidden is true.
                boolean shouldLoadTheNextPage = !productListingView.loadingViewDelegate.isHidden;

                if (!shouldLoadTheNextPage) {
                    loadShit();
                }
            }
        });

        productListingView.setBannerClickListener(new ProductListingBannerView.BannerClickListener() {
            @Override
            public void onClick(BannerModel item) {
            }
            @Override
            public void onLoad(BannerModel item) {

            }
        });

        productListingView.setProductClickListener(new ProductClickListener() {
            @Override
            public void onClick(ProductModel item) {
                // pageNum is 2 only after exactly one successful load, so this shows the retry
                // view only while the first page alone is shown.
                if (pageNum == 2) productListingView.retryViewDelegate.show();
            }
        });

        loadShit();

        findViewById(R.id.switch_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (productListingView.getViewType()) {
                    case PRODUCTGRID:
                        productListingView.setViewType( ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTLIST);
                        break;
                    case PRODUCTLIST:
                        productListingView.setViewType(ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID);
                        break;
                }

            }
        });
    }

    /**
     * Advanced only after a successful parse, so a failed page is requested again with the same
     * number.
     */
    int pageNum = 1;

    final void loadShit() {

        productListingView.showLoadingMore(true);

        VolleyNetUtilSingleton.getString("http://" + my.lorlelin.app.preferences.Defines.getDomain() + "/api/v2/test/search-result?kwd=nike&pageNum=" + pageNum,
                new VolleyNetUtilSingleton.StringRequestCallback() {
            @Override
            public void onReceived(String url, boolean success, String response, String error) {

                // Done before parsing, so the loading row is hidden whether or not the parse
                // succeeds.
                productListingView.showLoadingMore(false);

                try {
                    // The success flag is not checked; a null or malformed response makes Gson
                    // return null or throw, and the resulting exception lands in the catch below.
                    ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);

                    Log.d("hello", new Gson().toJson(apiResponse));
                    Log.d("hello", "" + apiResponse.data.products.size());

                    // Banners and featured products are replaced on every page, while products
                    // accumulate.
                    productListingView.setBanners(apiResponse.data.banners);

                    if (pageNum == 1) {
                        productListingView.setProducts(apiResponse.data.products);
                    } else {
                        productListingView.addProducts(apiResponse.data.products);
                    }

                    productListingView.setFeaturedProducts(apiResponse.data.featuredProducts);

                    pageNum++;

                } catch (Exception e) {
                    e.printStackTrace();
                    productListingView.retryViewDelegate.show();
                }

            }
        });
    }

    /**
     * Gson maps the JSON keys "featured" and "list" onto featuredProducts and products; banners is
     * matched by its field name.
     */
    public static class ApiResponse {

        public Data data;

        public static final class Data {

            List<BannerModel> banners;
            @SerializedName("featured")
            List<ProductModel> featuredProducts;
            @SerializedName("list")
            List<ProductModel> products;

        }

    }
}
