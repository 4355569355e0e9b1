/*
 * Shows a grid of deal records parsed from a JSON array string embedded in onCreateView, and lets
 * a button cycle the grid between three layout styles. newInstance packs a fixed id of 4 and a tab
 * name into the argument Bundle, and onCreate reads them back, so the fragment must be created
 * through newInstance or given an equivalent Bundle. onCreateView inflates the layout, parses the
 * JSON with Gson into SingleDealsData objects, hands them to an HDynamicLayoutAdapter and starts
 * the grid at two columns in the small style. From then on the click handler reads the adapter's
 * current style and sets the column count and the next style together. The three
 * MainViewFragmentInterface methods are final and have empty bodies.
 */
package my.lorlelin.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.HDynamicLayoutAdapter;
import my.lorlelin.app.data.DealsDataJSON;
import my.lorlelin.app.util.LogHelper;

public class MainTestViewFragment extends Fragment implements MainViewFragmentInterface{
	/**
	 * Log tag passed to every LogHelper call in this class; its value is the simple class name.
	 */
	public static final String TAG = MainTestViewFragment.class.getSimpleName();
	/**
	 * Root view inflated in onCreateView and returned from it; the grid and the button are looked
	 * up inside it.
	 */
	private ViewGroup mbody;
	/**
	 * Copied from the "id" argument in onCreate; a fragment made by newInstance always gets 4.
	 */
	private int mFragmentId;
	/**
	 * Copied from the "name" argument in onCreate, holding the tab name given to newInstance.
	 */
	private String mFragmentName;
	/**
	 * Public and assigned in onCreateView, so it is null before the view exists; the switch
	 * handler changes its column count on each click.
	 */
	public GridView gvContent;
    private Button btnSwitch;
    /**
     * Column count used only when cycling from BIG back to SMALL. It is public and starts at 2,
     * and this class never writes it after construction.
     */
    public int iRequestedNumberOfColumn = 2;
	/**
	 * Public and created anew on each onCreateView. The switch handler reads its mType to choose
	 * both the next style and the column count, so a style set elsewhere without a matching
	 * setNumColumns call leaves the two out of step.
	 */
	public HDynamicLayoutAdapter mAdapter;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Fragment requires the superclass onCreate to be called; leaving it out makes the
		// framework throw.
		super.onCreate(savedInstanceState);
		LogHelper.d(TAG,"onCreate(Bundle)");
		// Precondition: arguments were set, as newInstance does. With no Bundle, the getInt call
		// below throws a NullPointerException.
		Bundle arguments = getArguments();
        // Bundle.getInt gives 0 for an absent key, and getString gives null.
        mFragmentId = arguments.getInt("id");
        mFragmentName = arguments.getString("name");
	}
	
	/**
	 * Arguments go into a Bundle rather than constructor parameters because the framework
	 * recreates fragments through the no-argument constructor and restores only the argument
	 * Bundle.
	 */
	public static MainTestViewFragment newInstance(String tabName) {
    	LogHelper.d(TAG,"newInstance("+tabName+", 4)");
        MainTestViewFragment f = new MainTestViewFragment();

        Bundle b = new Bundle();
        // The id is 4 whatever tabName is, as the log line above also records.
        b.putInt("id", 4);
        b.putString("name", tabName);

        f.setArguments(b);

        return f;
    }
	
	
    /**
     * Can run more than once for one fragment instance, each time the view is recreated, so the
     * grid, adapter and click listener are all built afresh here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	LogHelper.d(TAG,"onCreateView(LayoutInflater, ViewGroup, Bundle)");

    	// attachToRoot is false because the framework adds the returned view to container itself.
    	mbody = (ViewGroup) inflater.inflate(R.layout.flair_fragment_main, container, false);

        gvContent = (GridView) mbody.findViewById(R.id.flair_fragment_gvContent);
        btnSwitch = (Button) mbody.findViewById(R.id.flair_fragment_btnSwitch);
        // cycles the layout: small -> medium -> big -> small
        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAdapter is assigned further down this method, but clicks can only arrive after
                // onCreateView has returned, so it is set by then.
                HDynamicLayoutAdapter.LayoutType type = mAdapter.mType;
                LogHelper.d(TAG,"button switch mode is clicked, current type: "+type.name());

                // Worked cycle from first display: SMALL with 2 columns, then MEDIUM with 1, then
                // BIG with 1, then SMALL again with iRequestedNumberOfColumn. In each branch the
                // column count is set before setType.
                switch (type) {
                    case SMALL_SIZE_STYLE:
                        gvContent.setNumColumns(1);
                        mAdapter.setType(HDynamicLayoutAdapter.LayoutType.MEDIUM_SIZE_STYLE);
                        break;
                    case MEDIUM_SIZE_STYLE:
                        gvContent.setNumColumns(1);
                        mAdapter.setType(HDynamicLayoutAdapter.LayoutType.BIG_SIZE_STYLE);
                        break;
                    case BIG_SIZE_STYLE:
                        // BIG returns to SMALL using iRequestedNumberOfColumn. Nothing in this class
                        // assigns it, so unless it is set from outside, a full cycle hands
                        // setNumColumns the default 2, as on first display.
                        gvContent.setNumColumns(iRequestedNumberOfColumn);
                        mAdapter.setType(HDynamicLayoutAdapter.LayoutType.SMALL_SIZE_STYLE);
                        break;
                    // Any other LayoutType value leaves both the grid and the style unchanged.
                    default:
                        break;
                }
            }
        });

        // JSON array of ten deal objects whose keys Gson maps onto SingleDealsData fields. Some
        // objects leave out keys such as PRDSUBHEAD, and those fields are not set from the JSON on
        // the matching items.
        String hardcodedDataJSON = "[\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-11-02-11-00-00\",\n" +
                "\"PRC1\":\"RM 3,199.00\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 2,899.00\",\n" +
                "\"isFreeShipping\":\"N\",\n" +
                "\"DIS\":9,\n" +
                "\"endDate\":\"2015-11-16-10-59-00\",\n" +
                "\"remainingQty\":59,\n" +
                "\"totalQty\":100,\n" +
                "\"PRDSUBHEAD\":\"Rose Gold is the new Black\",\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"41\",\n" +
                "\"PRDNM\":\"[ORIGINAL] Apple iPhone 6s 16GB/64GB/128GB (1 Year Apple Malaysia Warranty)\",\n" +
                "\"PRDNO\":\"6748288\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/original-apple-iphone-6s-16gb-64gb-128gb-1-year-6748288\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/7/4/8/2/8/8/6748288_B_V3.png\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-27-13-00-00\",\n" +
                "\"PRC1\":\"RM 14.84\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 9.90\",\n" +
                "\"isFreeShipping\":\"Y\",\n" +
                "\"DIS\":33,\n" +
                "\"endDate\":\"2015-11-30-23-59-00\",\n" +
                "\"remainingQty\":553,\n" +
                "\"totalQty\":950,\n" +
                "\"PRDSUBHEAD\":\"FREE DELIVERY AVAILABLE\",\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"397\",\n" +
                "\"PRDNM\":\"NESCAFE Mountain Wash 20g x 12 Stick Canister\",\n" +
                "\"PRDNO\":\"5041829\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/nescafe-mountain-wash-20g-x-12-stick-canister-5041829\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/0/4/1/8/2/9/5041829_B_V5.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-11-02-17-10-00\",\n" +
                "\"PRC1\":\"RM 3,719.00\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 3,399.00\",\n" +
                "\"isFreeShipping\":\"N\",\n" +
                "\"DIS\":9,\n" +
                "\"endDate\":\"2015-11-23-10-59-00\",\n" +
                "\"remainingQty\":17,\n" +
                "\"totalQty\":50,\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"33\",\n" +
                "\"PRDNM\":\"(Genuine) Apple iPhone 6s Plus 16GB/64GB - 1 Year Local Manufacturer Warranty\",\n" +
                "\"PRDNO\":\"9214856\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/genuine-apple-iphone-6s-plus-16gb-64gb-1-year-9214856\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/2/1/4/8/5/6/9214856_B_V2.png\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-29-18-00-00\",\n" +
                "\"PRC1\":\"RM 4.90\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 2.00\",\n" +
                "\"isFreeShipping\":\"N\",\n" +
                "\"DIS\":59,\n" +
                "\"endDate\":\"2015-12-11-10-59-00\",\n" +
                "\"remainingQty\":406,\n" +
                "\"totalQty\":1000,\n" +
                "\"PRDSUBHEAD\":\"Hot SALE Hot Coffee,Latte,MatchaLatte...\",\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"594\",\n" +
                "\"PRDNM\":\"3in1 Latte, Cappuccino, Matcha Latte, White Coffee, Milk Tea, Hot Choc~~1Pack=4sachet\",\n" +
                "\"PRDNO\":\"687812\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/3in1-latte-cappuccino-matcha-latte-white-coffee-687812\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/6/8/7/8/1/2/687812_B_V1.png\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-26-11-15-00\",\n" +
                "\"PRC1\":\"RM 1,888.00\",\n" +
                "\"isAlmostSoldOut\":\"true\",\n" +
                "\"PRC2\":\"RM 1,488.00\",\n" +
                "\"isFreeShipping\":\"N\",\n" +
                "\"DIS\":21,\n" +
                "\"endDate\":\"2015-11-09-10-59-00\",\n" +
                "\"remainingQty\":13,\n" +
                "\"totalQty\":147,\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"134\",\n" +
                "\"PRDNM\":\"(Genuine) Samsung Galaxy A8 5.7 inch 32GB (1 Year SME Warranty)\",\n" +
                "\"PRDNO\":\"2145226\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/genuine-samsung-galaxy-a8-5-7-inch-32gb-1-year-sme-2145226\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/1/4/5/2/2/6/2145226_B_V2.png\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-11-02-14-53-00\",\n" +
                "\"PRC1\":\"RM 75.00\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 4.00\",\n" +
                "\"isFreeShipping\":\"Y\",\n" +
                "\"DIS\":95,\n" +
                "\"endDate\":\"2015-11-16-10-59-00\",\n" +
                "\"remainingQty\":344,\n" +
                "\"totalQty\":500,\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"156\",\n" +
                "\"PRDNM\":\"Mini Softcover 6 x 6 Square Photo Book, 48 Pages\",\n" +
                "\"PRDNO\":\"2423060\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/mini-softcover-6-x-6-square-photo-book-48-pages-2423060\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/4/2/3/0/6/0/2423060_B.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-26-11-00-00\",\n" +
                "\"PRC1\":\"RM 39.00\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 16.00\",\n" +
                "\"isFreeShipping\":\"N\",\n" +
                "\"DIS\":59,\n" +
                "\"endDate\":\"2015-11-09-10-59-00\",\n" +
                "\"remainingQty\":114,\n" +
                "\"totalQty\":300,\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"186\",\n" +
                "\"PRDNM\":\"[BEST SELLER] \u00e2\u2122\u00a5 LuvClo Korean Oversize Long Sleeve Top FC-T\",\n" +
                "\"PRDNO\":\"396559\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/best-seller-luvclo-korean-oversize-long-sleeve-top-396559\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/3/9/6/5/5/9/396559_B_V9.png\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-23-18-00-00\",\n" +
                "\"PRC1\":\"RM 43.30\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 29.90\",\n" +
                "\"isFreeShipping\":\"Y\",\n" +
                "\"DIS\":31,\n" +
                "\"endDate\":\"2015-11-30-16-59-00\",\n" +
                "\"remainingQty\":173,\n" +
                "\"totalQty\":450,\n" +
                "\"PRDSUBHEAD\":\"FREE DELIVERY\",\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"277\",\n" +
                "\"PRDNM\":\"Super Spicy Chicken Noodles Korean Noodle BULDAKBOKEUM / BULDAK (149g x 6 Packs)\",\n" +
                "\"PRDNO\":\"913137\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/super-spicy-chicken-noodles-korean-noodle-913137\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/9/1/3/1/3/7/913137_B_V3.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-30-18-00-00\",\n" +
                "\"PRC1\":\"RM 129.00\",\n" +
                "\"isAlmostSoldOut\":\"false\",\n" +
                "\"PRC2\":\"RM 22.00\",\n" +
                "\"isFreeShipping\":\"N\",\n" +
                "\"DIS\":83,\n" +
                "\"endDate\":\"2015-11-13-10-59-00\",\n" +
                "\"remainingQty\":346,\n" +
                "\"totalQty\":400,\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"54\",\n" +
                "\"PRDNM\":\"UK STYLE DRESS & SHIRTS & COAT\",\n" +
                "\"PRDNO\":\"6469346\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/uk-style-dress-shirts-coat-6469346\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/4/6/9/3/4/6/6469346_B_V2.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"PRDTYPE\":\"\",\n" +
                "\"startDate\":\"2015-10-29-18-40-00\",\n" +
                "\"PRC1\":\"RM 89.00\",\n" +
                "\"isAlmostSoldOut\":\"true\",\n" +
                "\"PRC2\":\"RM 27.00\",\n" +
                "\"isFreeShipping\":\"Y\",\n" +
                "\"DIS\":70,\n" +
                "\"endDate\":\"2015-11-12-10-59-00\",\n" +
                "\"remainingQty\":11,\n" +
                "\"totalQty\":230,\n" +
                "\"minorYN\":\"Y\",\n" +
                "\"totalSold\":\"219\",\n" +
                "\"PRDNM\":\"WOMENS SLIMMING BODY SHAPERS - Hot Thermo Neoprene Sweat Sauna Pants\",\n" +
                "\"PRDNO\":\"1394681\",\n" +
                "\"isSoldOut\":\"false\",\n" +
                "\"URL\":\"http://m.shop.example/productdetail/womens-slimming-body-shapers-hot-thermo-neoprene-1394681\",\n" +
                "\"IMG\":\"http://image.shop.example/ex_t/R/340x340/1/90/1/src/g/3/9/4/6/8/1/1394681_B_V1.jpg\"\n" +
                "}\n" +
                "]";
        // Starts null so that a failed parse leaves it null and the adapter below gets no items.
        DealsDataJSON.ResponseJSON.SingleDealsData[] datas = null;
        try {
            // Parsing straight into an array class needs no TypeToken, which a generic List target
            // would. Gson throws JsonSyntaxException on malformed text.
            datas = new Gson().fromJson(hardcodedDataJSON, DealsDataJSON.ResponseJSON.SingleDealsData[].class);
        } catch (JsonSyntaxException e) {
            // The failure is only logged: the layout still shows with an empty grid, and the
            // switch button still works.
            LogHelper.e(TAG,"unable to deserialize hardcoded JSON : "+e.getLocalizedMessage());
        }


        //initiate adapter and set parameters for gridview
        mAdapter = new HDynamicLayoutAdapter(inflater.getContext());
        // Fills the adapter only when parsing succeeded, so it is never handed a null list.
        if (datas != null) {
            // Arrays.asList wraps the array in a fixed-size list without copying it; adding to or
            // removing from that list throws UnsupportedOperationException.
            List<DealsDataJSON.ResponseJSON.SingleDealsData> dataList = Arrays.asList(datas);
            mAdapter.insertNewDataList(dataList);
        }
        gvContent.setAdapter(mAdapter);
        // Sets the starting state of the switch cycle: two columns paired with SMALL_SIZE_STYLE,
        // the combination the handler expects when it reads SMALL and moves on to MEDIUM.
        gvContent.setNumColumns(2);
        mAdapter.setType(HDynamicLayoutAdapter.LayoutType.SMALL_SIZE_STYLE);

        // The framework attaches this root to container, which is why it was inflated unattached.
        return mbody;
    }
	

	/**
	 * Empty and final: a call through the interface does nothing here, and a subclass cannot
	 * override it.
	 */
	@Override
	public final void scrollToTop(boolean usingTab) {

	}

	/**
	 * Empty and final, so reload through the interface leaves the grid and its data as they are.
	 */
	@Override
	public final void reload() {

	}

	/**
	 * Empty and final, so selecting this fragment triggers nothing here.
	 */
	@Override
	public final void onFragmentSelected() {
	}

}
