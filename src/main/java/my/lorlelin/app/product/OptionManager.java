/*
 * Runs the native option drawer that sits over a product detail web page: a drawer list, a
 * slide-up dropdown with keyword search, a value-input panel and a progress overlay, all looked up
 * from the activity layout in the constructor. User choices (dropdown picks, typed values and
 * counts, plus/minus, delete) become small JSON objects carrying the app version code, passed to
 * the page as a javascript:getAppOptionData(...) URL through HBComponentManager, which also raises
 * the progress overlay. mRunnableOption copies whatever sits in the public data field into the
 * list, totals, basket button and drawer. createInstance must run first, because getInstance and
 * hideOption read the static instance field. enableOption/showOption and hideOption/disableOption
 * bracket the visible period, and hideOption drops data so the next showing starts empty.
 */
package my.lorlelin.app.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.lorlelin.app.R;
import my.lorlelin.app.drawer.DrawerResizeAnimation;
import my.lorlelin.app.drawer.OpenDrawer;
import my.lorlelin.app.global.util.FlexScreen;
import my.lorlelin.app.product.OptionAdapter.OptionAdapterListener;
import my.lorlelin.app.product.data.ISelectedOptionData;
import my.lorlelin.app.product.data.OptionData;
import my.lorlelin.app.product.data.OptionGroupData;
import my.lorlelin.app.product.data.OptionRootData;
import my.lorlelin.app.product.data.SelectedAddPrdOptionData;
import my.lorlelin.app.product.data.SelectedOptionData;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.SubToolBarManager;
import skt.tmall.mobile.popupbrowser.SPopupBrowserManager;
import skt.tmall.mobile.util.Trace;
import skt.tmall.mobile.view.CustomEditText;
import skt.tmall.mobile.view.CustomEditText.CustomEditTextListener;

/**
* Option 상품 매니저
*/
public final class OptionManager implements OnEditorActionListener, OptionAdapterListener, CustomEditTextListener{
	
	/**
	 * Singleton slot: null until createInstance, and replaced by each later createInstance call;
	 * hideOption reads it directly instead of this.
	 */
	private static OptionManager instance = null;
	private static final String TAG = "shop-OptionManager";
	/**
	 * App versionCode as text, added as "version" to each JSON payload sent to the page; it stays
	 * empty if the package lookup in the constructor throws.
	 */
	String version = "";
	
	// 01. 옵션 사용 처리
	public boolean mIsEnabled = false; // 옵션 사용
	
	/**
	 * Preference key whose default of true means the first-open balloon is still due;
	 * markFirstOpenOption stores false under it.
	 */
	private static final String HKEY_FIRST_OPTION = "BOOLEAN_SETTING_IS_FIRST_OPTION"; // 다시는 보지 않기 
	/**
	 * Read once from preferences in the constructor and cleared only in onScrollStarted, so until
	 * the user drags the drawer, each showOption within this instance can show the balloon again.
	 */
	private boolean mIsFirstOpenOption = false; // 처음 서랍 오픈인지
	
	/**
	 * Both counters are only reset here: hideOption zeroes both, and stopRunning zeroes
	 * mRetryCount.
	 */
	public int mRetryCount = 0;
	public int mTaskCount = 0;
	/**
	 * Bound to the thread that ran the constructor; it carries the progress runnables and the
	 * delayed dropdown close, and hideOption removes mRunnableRetry from it.
	 */
	public Handler mHandler = null;
    
    // 02. 데이터
    public OptionRootData data = null;
    
    // 03. UI 공통
	public Activity activity = null;
	public ViewGroup layout = null;
	private View firstOpenBallon = null;
	
    // 03-1. 장바구니 서랍
    public OpenDrawer drawer = null;
    private ListView listView = null;
    private OptionAdapter optionAdapter = null;
    
    // 03-2. 드롭다운
    public ViewGroup layoutDropdown = null;
    private ListView listViewDropdown = null;
    private OptionDropDownAdapter optionDropDownAdapter = null;
    private Button btnDropdownCancel = null;
    private TextView tvDropdownTitle = null;
    private TextView txtTotalPrice = null;
    private TextView txtTotalCount = null;
    private View btnOrder = null;
    private Button btnBasket = null;
    /**
     * One of the MODE_DROPDOWN constants; the dropdown item click uses it to pick the JSON key for
     * the selection.
     */
    int mDropdownMode = MODE_DROPDOWN.OPTION;
    /**
     * Index into data.options or data.addPrdOptions for the open dropdown; the two delivery modes
     * always pass 0.
     */
    int mIndexDropdownGroup = 0;

    // 드롭다운 검색 필드
    private ViewGroup mLayoutDropDownSearch = null;
    CustomEditText mEditDropDownSearch = null;
    private ImageButton mBtnDropDownSearchDelete = null;
    
    /**
     *  검색 전 원본 드롭다운 데이터
     */
    private List<OptionData> mDropdownOriginData = null;
    
    /**
     *  검색 결과가 적용된 드롭다운 데이터
     */
    private List<OptionData> mDropdownData = null;
    
    // 03-3. Progress
    private ViewGroup progressBarLayout = null;
    private ProgressBar progressBar = null;

	// 03-4. 값입력
    private ViewGroup layoutInput = null;
	private CustomEditText editInput = null;
	private ImageButton btnInputClear = null;
	private Button btnInputCancel = null;
	private Button btnInputConfirm = null;
	/**
	 * Chooses the branch in confirmIputValue; null until the first showInputView call.
	 */
	private MODE_INPUT mInputMode = null;
	/**
	 * Option or selected-item idx that the confirmed value or count is sent for.
	 */
	private int mInputIdx = 0;

	private SoftInputResultReceiver mSoftInputResultReceiver = null;

	/**
	 * Title given to showDropdown, put back on tvDropdownTitle when the search field loses focus.
	 */
	private String mDropdownTitle = "";
	   /** 리스트 검색 진행시 입력한 단어 **/
    private String mSearchWord = "";
    /** 드롭다운 데이터 검색시 단어만 다른 색으로 표시하기 위한 ForegroundColorSpan **/
    private ForegroundColorSpan mSearchWordColorSpan = null;
	
	// 03-5. Keyboard Handler
	private final KeyboardHandler mKeyboardHandler;
	
	/**
	 * Wires every view by id, so the activity must already have inflated the option layouts; if
	 * the drawer is missing it finishes the activity and returns early, leaving the fields
	 * assigned after that point null.
	 */
	private OptionManager(Activity activity){
    	// 00. VersionCode
		try{
			// A failure is only logged; version keeps its initial value.
			this.version = String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
		}catch(Exception e){
			Trace.e(TAG, String.format("Fail to get version code. %s", e.toString()), e);
		}
		
		// init text color
		mSearchWordColorSpan = new ForegroundColorSpan(Color.parseColor("#E41313"));
		
		// 드롭다운 검색 필드 초기화
		mLayoutDropDownSearch = (ViewGroup) activity.findViewById(R.id.layout_dropdown_search);
		mEditDropDownSearch = (CustomEditText) activity.findViewById(R.id.et_dropdown_search);
		mBtnDropDownSearchDelete = (ImageButton) activity.findViewById(R.id.btn_dropdown_search_delete);
		// The clear button starts hidden; the search watcher shows it only while the keyword is
		// non-empty.
		mBtnDropDownSearchDelete.setVisibility(View.GONE);
		mBtnDropDownSearchDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Emptying the text fires the search watcher below, which restores the full list.
				mEditDropDownSearch.setText("");
			}
		});
		
		// DONE replaces the enter key, and the no-extract flag stops landscape keyboards from
		// taking over the screen.
		mEditDropDownSearch.setImeOptions( EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		
		mEditDropDownSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { 
			
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
				Trace.v(TAG, "onEditorAction actionId: " + actionId);
				boolean result = false;
				switch (actionId) {
					case EditorInfo.IME_ACTION_DONE: 
						// 키보드 내림 
						mEditDropDownSearch.clearFocus();
						result = true;
						break;
				}
				return result;
			}
		});
		
		// Back arrives before the keyboard handles it; clearing focus routes it through the same
		// hide path as DONE.
		mEditDropDownSearch.setListener(new CustomEditTextListener() {
			@Override
			public void onBackKeyPreIme(CustomEditText customEditText) {
				Trace.v(TAG, "onBackKeyPreIme");
				// IME가 나타나 있을경우 IME 가 사라질수 있도록  포커스 해제 
				mEditDropDownSearch.clearFocus();
			}
		});
		
		mEditDropDownSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus puts the original title back, hides the cursor and the keyboard;
				// gaining focus swaps in the search title and shows the keyboard with resize mode.
				if (!hasFocus) { // 포커스가 빠지는 상태 일 경우 키보드를 숨기는 처리
					tvDropdownTitle.setText(mDropdownTitle);
					mEditDropDownSearch.setCursorVisible(false);
					OptionManager.this.showHideSoftKeyboard(v, false);
				} else { // 포커스가 생길경우 
					tvDropdownTitle.setText(R.string.label_dropdown_title_search);
					mEditDropDownSearch.setCursorVisible(true);
					OptionManager.this.showHideSoftKeyboard(v, true);
				}
			}
		});
		
		mEditDropDownSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// mDropdownOriginData is null until a dropdown has been opened once, so typing
				// before that changes nothing.
				if (null != mEditDropDownSearch && mDropdownOriginData != null) {
					// 입력된 텍스트 얻음.
					final String keyword = mEditDropDownSearch.getText().toString();
					
					List<OptionData> temp = new ArrayList<OptionData>();
					// An empty keyword reuses the original list object itself rather than a
					// filtered copy.
					if (keyword.length() == 0) {
						temp = mDropdownOriginData;
						
					} else {
						//  원본 데이터를 비교하여 필터된 데이터를 생성.
						for (int i = 0; i < mDropdownOriginData.size(); i++) {
							OptionData optionData = mDropdownOriginData.get(i);
							// Case-insensitive substring match with a fixed locale so lowercasing
							// does not vary with the device language; e.g. keyword "xl" keeps "Red
							// XL" and drops "Blue M".
							if (optionData.text.toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase(Locale.ENGLISH))) {
								temp.add(optionData);
							}	
						}
					}
					
					// Stored before notifyDataSetChanged so getView highlights the new keyword on
					// the rows it redraws.
					mSearchWord = keyword;
					mDropdownData = temp; 
					// 리스트 어데이터를 변경함.
					optionDropDownAdapter.data = mDropdownData;
					//  리스트 어댑터에 변경된 리스트 데이티를 적용합니다.
					optionDropDownAdapter.notifyDataSetChanged();
					
					// Clear 버튼 보이게 하거나 감추기 
					if (mBtnDropDownSearchDelete != null) {
						// The adapter field is read at call time, so this always targets the
						// adapter that mRunnableDropdown installed last.
						mBtnDropDownSearchDelete.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
					}
				}
			}
		});
		
		
		// 00. Handler
		mKeyboardHandler = new KeyboardHandler(this);
		
		// 초기 첫실행 옵션 안내 메세지 노출 여부 판단
		mIsFirstOpenOption = HPreferences.getBoolean(HKEY_FIRST_OPTION, true);
		// Balloon hint shown by showOption on a first opening and hidden by a drawer drag, its
		// 3-second timer or hideOption.
		firstOpenBallon = activity.findViewById(R.id.layout_balloon_project);
		
		// 01. Handler
		mHandler = new Handler();
        
        // 02. UI 공통
    	this.activity = activity;
    	// Root option container; its visibility is the flag showOption and hideOption test.
    	this.layout = (ViewGroup)activity.findViewById(R.id.project_detail);
    	this.drawer= (OpenDrawer)activity.findViewById(R.id.drawer);
    	// Without the drawer the screen cannot work, so the activity is closed and the rest of
    	// setup is skipped.
    	if(this.drawer == null){
    		activity.finish();
    		return;
    	}
    	this.drawer.setOnOpenDrawerListener(new OpenDrawer.OpenDrawerListener() {
			@Override
			public void onScrollStarted() {
				// The first drag dismisses the balloon for the rest of this instance, then tells
				// the page the container is open and asks for the initial state.
				Trace.d(TAG, "onScrollStarted");
				// 서랍 오픈시 첫실행 옵션 닫기
				if(mIsFirstOpenOption) {
					OptionManager.this.mIsFirstOpenOption = false;
					OptionManager.this.firstOpenBallon.setVisibility(View.GONE);
					OptionManager.this.firstOpenBallon.invalidate();
				}
				openAppOptionContainer();
				// 장바구니 상태정보 요청
				getAppInitOptionData();
			}
			// Both onScrollStarted and this callback send the open call and the init request, so a
			// drag that ends fully open sends each twice.
			@Override public void onDrawerOpened() {
				Trace.d(TAG, "onDrawerOpened");
				openAppOptionContainer();
				// 장바구니 상태정보 요청
				getAppInitOptionData();
			}
			@Override public void onDrawerClosed() {
				// SDK 18 이하에서는 layout not visible 인 경우에만 닫힘 처리
				Trace.d(TAG, "onDrawerClosed");
				// Above API 18 any close notifies the page; on 18 and below it does so only when
				// the option layout is not visible.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					closeAppOptionContainer();
				}else {
					if(OptionManager.this.layout.getVisibility() != View.VISIBLE) {
						closeAppOptionContainer();
					}
				}
			}});
        this.listView = (ListView)activity.findViewById(R.id.listview);
        this.optionAdapter = new OptionAdapter(activity);
        // Routes drawer row clicks back to the onClick callbacks defined further down.
        this.optionAdapter.listener = this;
        this.listView.setAdapter(this.optionAdapter);
        
        // 03-2. 드롭다운
        this.layoutDropdown = (ViewGroup) activity.findViewById(R.id.layout_dropdown);
        // 드롭다운 사이즈 조절
        this.layoutDropdown.getLayoutParams().height = FlexScreen.getInstance().screenHeight / 2;
        this.listViewDropdown = (ListView) activity.findViewById(R.id.listview_dropdown);
        this.listViewDropdown.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the filtered list mDropdownData, so while a search is active
				// position 0 is the first match, not the first option.
				if(mDropdownData != null && position < mDropdownData.size()){
					final OptionData optionData = mDropdownData.get(position);
		    		if (activity != null) {
		    			activity.runOnUiThread(new Runnable() {
		    				public void run() {
		    					try{
		    						String data = null;
		    	    	            JSONObject joOptionItem = null;
		    	    	            JSONObject joOption = null;
		    	    	            // Delivery modes send only the value; option and add-product
		    	    	            // modes also send the group idx and dispType taken from
		    	    	            // mIndexDropdownGroup.
		    	    	            switch (mDropdownMode) {
		    	    	            case MODE_DROPDOWN.DELIVERY_TYPE:
		    	    	            	joOptionItem = new JSONObject().put("value", optionData.value);
		    	    	            	data = new JSONObject().put("selectDeliveryTypeOptions", joOptionItem).put("version", version).toString();
		    	    	            	getAppOptionData(data);
		    	    	            	break;
		    	    	            case MODE_DROPDOWN.DELIVERY_CHARGE:
		    	    	            	joOptionItem = new JSONObject().put("value", optionData.value);
		    	    	            	data = new JSONObject().put("selectDeliveryChargeOptions", joOptionItem).put("version", version).toString();
		    	    	            	getAppOptionData(data);
		    	    	            	break;
		    	    	            case MODE_DROPDOWN.OPTION:
		    	            	    	OptionGroupData mdData =  OptionManager.this.data.options.get(mIndexDropdownGroup);
		    	            	    	// {"idx":"111","dispType":"select","value":"값"}
		    	            	    	joOptionItem = new JSONObject().put("idx", mdData.idx)
					                    .put("dispType", mdData.dispType)
					                    .put("value", optionData.value);
		    	            	    	joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
		    	            	    	// Produces roughly
		    	            	    	// {"selectOptions":[{"option":[{"idx":..,"dispType":..,"value":..}]}],"version":..};
		    	            	    	// key order inside org.json objects is not fixed.
		    	            	    	data = new JSONObject().put("selectOptions", new JSONArray().put(joOption)).put("version", version).toString();
		    	            	    	getAppOptionData(data);
		    	                    	break;
		    	    	            case MODE_DROPDOWN.ADD_PRODUCT:
		    	            	    	OptionGroupData mdAddPrdData = OptionManager.this.data.addPrdOptions.get(mIndexDropdownGroup);
		    	            	    	// {"idx":"111","dispType":"select","value":"값"}
		    	            	    	joOptionItem = new JSONObject().put("idx", mdAddPrdData.idx)
					                    .put("dispType", mdAddPrdData.dispType)
					                    .put("value", optionData.value);
		    	            	    	joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
		    	            	    	data = new JSONObject().put("selectAddPrdOptions", new JSONArray().put(joOption)).put("version", version).toString();
		    	            	    	getAppOptionData(data);
		    	                    	break;
		    	    	            }
		    	    	            // The dropdown slides away 100 ms after the request is sent;
		    	    	            // the delay is scheduled even for an unknown mode.
		    	    	            mHandler.postDelayed(new Runnable() {
										public void run() {
											closeDropdown();
										}
									}, 100);
		    	                }catch(Exception e){
		    	                	Trace.e(TAG, "Fail to onItemClick", e);
		    	                }
		    				}
		    			});
		    		}
				 }
			}
		});
        
        this.tvDropdownTitle = (TextView) activity.findViewById(R.id.txt_dropdown_title); 
        this.optionDropDownAdapter = new OptionDropDownAdapter(activity);
        this.listViewDropdown.setAdapter(this.optionDropDownAdapter);
        
        this.btnDropdownCancel = (Button) activity.findViewById(R.id.btn_cancel);
        this.btnDropdownCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With the search field focused the first press only drops focus and hides the
				// keyboard; a second press closes the dropdown.
				boolean opend = OptionManager.this.mEditDropDownSearch != null && OptionManager.this.mEditDropDownSearch.isFocused();
				if (opend) { // 단일 필드 활성화 상태일경우 키보드를 숨기는 처리
					OptionManager.this.mEditDropDownSearch.clearFocus();
				} else { // 그외의 상태에서는 드롭다운을 닫아주는 처리
					OptionManager.this.closeDropdown();
				}
			}	
        });
        
        this.txtTotalPrice = (TextView)activity.findViewById(R.id.txt_total_price);
        this.txtTotalCount = (TextView)activity.findViewById(R.id.txt_total_count);
        
        this.btnOrder = activity.findViewById(R.id.btn_order_now);
        this.btnOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToOrderNow();
			}
		});
        
        this.btnBasket = (Button)activity.findViewById(R.id.btn_input_basket);
        this.btnBasket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToInputBasket();
			}
		});
        
        // 03-4. 값입력
        this.layoutInput = (ViewGroup) activity.findViewById(R.id.layout_input);
        this.editInput = (CustomEditText) activity.findViewById(R.id.edit_input);
        // Gets keyboard show/hide results on editInput's handler and schedules a delayed redraw
        // after the keyboard hides.
        this.mSoftInputResultReceiver = new SoftInputResultReceiver(editInput);
		this.editInput.setOnEditorActionListener(OptionManager.this);
		this.editInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is INVISIBLE rather than GONE, so it keeps its space while the
				// field is empty.
				if(s.length() <= 0){
					btnInputClear.setVisibility(View.INVISIBLE);
				}else{
					btnInputClear.setVisibility(View.VISIBLE);
				}
			}
		});
		this.editInput.setListener(OptionManager.this);
        this.btnInputClear = (ImageButton) activity.findViewById(R.id.btn_clear);
        this.btnInputClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OptionManager.this.editInput.setText("");
			}	
        });
        this.btnInputCancel = (Button) activity.findViewById(R.id.btn_cancel_input);
        this.btnInputCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OptionManager.this.hideInputView();
			}	
        });
        this.btnInputConfirm = (Button) activity.findViewById(R.id.btn_confirm_input);
        this.btnInputConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// confirmIputValue returns false on an invalid count, which keeps the panel open
				// for another try.
				if(confirmIputValue()) {
					OptionManager.this.hideInputView();
				}
			}	
        });
        
        // 03-5. Progress
        this.progressBarLayout = (ViewGroup) this.activity.findViewById(R.id.progress_bar_layout);
        this.progressBar = (ProgressBar) this.activity.findViewById(R.id.progress_bar);
	}

	/**
	 * Typed values are capped at 50 characters; counts at 3 digits, so the largest count is 999.
	 */
	private final InputFilter mFilterTextLength = new InputFilter.LengthFilter(50);
	private final InputFilter mFilterCountLength = new InputFilter.LengthFilter(3);
	/**
	 * Rejects an inserted chunk only when it consists entirely of the characters < > / !;
	 * returning null accepts the input unchanged.
	 */
	private final InputFilter mFilterCharacters = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Example: typing "<" alone is dropped, but pasting "a<b" is kept because the whole
			// chunk must match.
			final Pattern p = Pattern.compile("^[<>/!]+$");
			final Matcher m = p.matcher(source);
			if(m.matches()) {
				return "";
			}else{
				return null;
			}
		}
	};
	
	/**
	 * Null until createInstance has run.
	 */
	public static OptionManager getInstance(){
		return OptionManager.instance;
	}
	
    /**
     * Replaces any earlier instance; the old one stays registered with the views it wired.
     */
    public static OptionManager createInstance(Activity activity){
    	if(activity == null){
    		throw new NullPointerException("Must setting Activity.");
    	}
    	OptionManager.instance = new OptionManager(activity);
    	return OptionManager.instance;
    }
    
    /**
     * Persists false, so a later process reading the preference in the constructor skips the
     * balloon.
     */
    public static void markFirstOpenOption() {
    	HPreferences.setBoolean(HKEY_FIRST_OPTION, false);
    }
    
    /**
	 * 장바구니 최하위 위치로 set, 서브 툴바 분기처리 포함
	 */
    public final void setProperBottomOffsetForDrawerBySubToolbar(){
    	// Offset is 0 while a popup browser shows; otherwise 48 only when the sub toolbar exists
    	// and is visible, and 0 in every other case.
    	int bottomOffset = 0;
    	if(SPopupBrowserManager.getInstance().isShowing()){
    		bottomOffset = 0;
    	}else{
	    	if(SubToolBarManager.getInstance().getSubToolBar(
					OptionManager.this.activity) != null){
	    		if (SubToolBarManager.getInstance().getStatus() == View.VISIBLE) {
	    			bottomOffset = 48;
	    		}
	    	}
    	}
    	drawer.setBottomOffset(bottomOffset);
    }
    
    /**
     * 스크롤에 따라, Option 활성화
     */
    public final void enableOption(){
		Trace.te(TAG, "enableOption()!!!!!!!!!!");
    	// Only product detail URLs enable options; the layout shows right away only if the page is
    	// already scrolled past the top-button threshold.
    	HBBrowser hBrowser = HBComponentManager.getInstance().mCurrentBrowser;
    	// 상품 상세 페이지에서만 옵션 활성화
        if (hBrowser != null && 
        		(hBrowser.currentUrl.contains("product/getProductDetail.do") 
        				|| hBrowser.currentUrl.contains("/productdetail/"))) {
        	this.mIsEnabled = true;
			WebView webView = hBrowser.mWebView;
			if (webView != null
					&& webView.getScrollY() > hBrowser.scrollYForTopButton) {
				this.showOption();
			}
        }
    }
    
    public final void disableOption(){
    	this.mIsEnabled = false;
    	this.hideOption();
    }

    public final void showOption(){
		// Checked again inside the UI runnable because another queued call may have made the
		// layout visible before this one runs.
		if (this.layout.getVisibility() != View.VISIBLE) {
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(OptionManager.this.layout.getVisibility() != View.VISIBLE){
						setProperBottomOffsetForDrawerBySubToolbar();
						OptionManager.this.layout.setVisibility(View.VISIBLE);
						if (OptionManager.this.mIsFirstOpenOption) {
							// The preference is written on the first showing, so the balloon
							// appears at most in this process once it has run.
							OptionManager.markFirstOpenOption();
							OptionManager.this.firstOpenBallon.setVisibility(View.VISIBLE);
							OptionManager.this.firstOpenBallon.invalidate();
							// Hides the balloon after 3 seconds unless a drawer drag already hid
							// it.
							new Handler().postDelayed(new Runnable() {
								public void run() {
									if (OptionManager.this.firstOpenBallon.getVisibility() == View.VISIBLE) {
										OptionManager.this.firstOpenBallon.setVisibility(View.GONE);
										OptionManager.this.firstOpenBallon.invalidate();
									}
								}
							}, 3000);
						}
						// 최초 장바구니 로드시 장바구니 초기 상태정보 표시하기 위해
						getAppInitOptionData();
					}
				}
			});
		}
    }
    
    public final void hideOption(){
    	// Only acts when visible, so repeated calls are harmless; it cancels pending retries,
    	// hides the dropdown without animation and closes the drawer.
    	if (layout.getVisibility() == View.VISIBLE) {
    		// 초기화
    		this.mHandler.removeCallbacks(mRunnableRetry);
        	this.mRetryCount = 0;
        	this.mTaskCount = 0;

            this.hideDropdown();
            
    		// Hide All
            this.drawer.close(false, 0);
            
	        this.layout.setVisibility(View.GONE);
	        this.layout.invalidate();
	        
	        this.firstOpenBallon.setVisibility(View.GONE);
	        this.firstOpenBallon.invalidate();
	        
	        // 재오픈 대비 목록 지우기
	        OptionManager.instance.data = null;
	        OptionManager.instance.optionAdapter.data = null;
	        OptionManager.instance.optionAdapter.notifyDataSetChanged();
	        
            // 종료
	        this.stopRunning();
        }
    }

    /**
     * 드롭다운 표시
     */
    private void showDropdown(int mode, int indexGroup, List<OptionData> datas, String title) {
    	// Title and mode are stored before the lists so the item click and focus handlers read the
    	// values for this opening.
    	this.mDropdownTitle  = title;
    	// 드롭다운 타이틀 초기화( 초기 타이틀 )
    	this.tvDropdownTitle.setText(mDropdownTitle);
    	
    	this.mDropdownMode = mode;
    	this.mIndexDropdownGroup = indexGroup;
    	
    	// "" 데이터 필터
    	if (null != datas) {
    	    // 검색을 위해 리스트 데이터 저장
    	    mDropdownOriginData = new ArrayList<OptionData>();
    	    mDropdownData = new ArrayList<OptionData>();
    	    for (int i = 0; i < datas.size(); i++) {
    	        // Options whose value is empty are dropped from both the original and the filtered
    	        // list, so search and clicks never see them.
    	        if (!datas.get(i).value.equals("")) { // 공백 데이터 제거
    	            mDropdownData.add(datas.get(i));
    	            mDropdownOriginData.add(datas.get(i));
    	        }
    	    }
    	}
    	
    	// 데이터 로딩
    	activity.runOnUiThread(this.mRunnableDropdown);
    }
    
    private final Runnable mRunnableDropdown = new Runnable() {
    	@Override
    	public void run() {
    			// A fresh adapter for each opening clears recycled rows and checked state left by
    			// the previous list.
    			optionDropDownAdapter = new OptionDropDownAdapter(OptionManager.this.activity);
    			OptionManager.this.listViewDropdown.setAdapter(optionDropDownAdapter);
    			
    	    	OptionManager.this.optionDropDownAdapter.data = mDropdownData;
    			OptionManager.this.listViewDropdown.clearChoices();
    			OptionManager.this.optionDropDownAdapter.notifyDataSetChanged();
    			OptionManager.this.layoutDropdown.setVisibility(View.VISIBLE);
    			
    			Animation ani = null;
    			// Slides in from one parent height below (1.0) to its resting place (0.0) over 300
    			// ms, slowing at the end.
    			ani = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
		                Animation.RELATIVE_TO_PARENT, 0.0f,
		                Animation.RELATIVE_TO_PARENT, 1.0f,
		                Animation.RELATIVE_TO_PARENT, 0.0f);
    			
	            ani.setDuration(300);
	            ani.setInterpolator(new DecelerateInterpolator());
	            OptionManager.this.layoutDropdown.startAnimation(ani);
	        }
    	};

    /**
     * 드롭다운 닫기
     */
    public final void hideDropdown(){
    	// Clearing the search text fires the search watcher, which refills the adapter from
    	// mDropdownOriginData while the layout is being hidden; the next showDropdown installs a
    	// new adapter anyway.
    	this.optionDropDownAdapter.data = null;
    	this.optionDropDownAdapter.notifyDataSetChanged();
    	this.mEditDropDownSearch.setText("");
        this.layoutDropdown.setVisibility(View.GONE);
        this.layoutDropdown.invalidate();
    }
    
    public final void closeDropdown(){
	    Animation ani = null;
        // Reverse of the opening slide, accelerating down to 1.0; hideDropdown runs only when the
        // animation ends, so the list stays visible while it moves.
        ani = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        
        ani.setDuration(300);
        ani.setInterpolator(new AccelerateInterpolator());
        ani.setAnimationListener(new AnimationListener(){
        	public void onAnimationStart(Animation ani){}
        	public void onAnimationRepeat(Animation ani) {}
            public void onAnimationEnd(Animation ani){
            	hideDropdown();
            }
        });
        this.layoutDropdown.startAnimation(ani);
    }
    
    /**
     * 값 입력창 보이기
     */
    @SuppressWarnings("deprecation")
	public final void showInputView(
    		EditText target, 
    		MODE_INPUT mode, 
    		int idx) {
        // Mode and idx are saved for confirmIputValue, which runs later from the confirm button or
        // the keyboard's DONE.
        mInputMode = mode;
        mInputIdx = idx;
        
        final String text = target.getText().toString();
        
        // The three count modes get a numeric keyboard and a 3-digit limit; OPTION and ADD_PRODUCT
        // get free text up to 50 characters.
        if(MODE_INPUT.EMPTY_OPTION_COUNT == mode
        		|| MODE_INPUT.SELECTED_OPTION_COUNT == mode
        		|| MODE_INPUT.SELECTED_ADD_PRODUCT_COUNT == mode){
            this.editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the whole filter array, so switching modes never stacks limits
            // from an earlier opening.
            this.editInput.setFilters(new InputFilter[] {
            		this.mFilterCharacters,
            		this.mFilterCountLength
            });
        }else{
            this.editInput.setInputType(InputType.TYPE_CLASS_TEXT);
            this.editInput.setFilters(new InputFilter[] {
            		this.mFilterCharacters,
            		this.mFilterTextLength
            });
		}
        this.editInput.setText(text);
		
		
		// Resize mode lets the panel move above the keyboard while it is showing.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.layoutInput.setVisibility(View.VISIBLE);
		this.layoutInput.invalidate();
		

		// Focus is requested before showing the keyboard, which needs a focused target, and again
		// afterwards.
		this.editInput.requestFocus();
		showSoftKeyboard(this.editInput, mSoftInputResultReceiver);
		this.editInput.requestFocus();
    }
    
    /**
     * 값 입력창 숨기기
     */
    public final void hideInputView(){
		// INVISIBLE keeps the panel's space in the layout; the keyboard result then triggers the
		// delayed redraw.
		this.layoutInput.setVisibility(View.INVISIBLE);
		this.layoutInput.invalidate();
		
		hideSoftKeyboard(this.editInput, mSoftInputResultReceiver);
    }
    
    /**
     * 포커스 변경에 따른 키보드 표시/숨김
     */
    private void showHideSoftKeyboard(View view, boolean show){
    	// Resize while typing so the field stays above the keyboard; pan once it is hidden.
    	if(view != null){
    		Context context = view.getContext();
    		if(context != null){
    			if(show){
    				this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    			}else{
    				this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    			}
    		}
    	}
    }
    
    /**
     * Passing the receiver lets onReceiveResult learn when the keyboard actually finished showing
     * or hiding.
     */
    private void showSoftKeyboard(EditText target, ResultReceiver receiver){
    	this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target, InputMethodManager.SHOW_FORCED, receiver);
    }
    
    private void hideSoftKeyboard(EditText target, ResultReceiver receiver){
    	this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(target.getWindowToken(), 0, receiver);
    }
    
	/**
	 * Empty text gives 0 and unparsable text is logged and gives 0; "007" gives 7. Three digits at
	 * most cannot overflow an int.
	 */
	private static final int getCountFromEditText(EditText target){
    	String numString = target.getText().toString();
    	int num = 0;
    	try{
	    	if(numString.length() > 0){
		    	num = Integer.valueOf(numString);
	    	}
    	}catch(NumberFormatException e){
    		Trace.e(TAG, String.format("Invalid number format:%s. %s", numString, e.toString()), e);
    	}
    	return num;
    }
    
    private boolean confirmIputValue(){
    	boolean result = false;
    	
    	try{
	    	// A null mode makes the switch throw; the catch below logs it and the method returns
	    	// false.
	    	switch(this.mInputMode){
	    	
	    	case OPTION:
	    		// 상품옵션 - 입력형
	    		String value = this.editInput.getText().toString();
	    		int idx = this.mInputIdx;
		        try{
		            JSONObject joOptionItem = new JSONObject().put("idx", idx)
		            .put("dispType", "input")
		            .put("value", value);
		            JSONObject joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
		            String data = new JSONObject()
		                .put("selectOptions", new JSONArray().put(joOption))
		                .put("version", version).toString();
		            getAppOptionData(data);
		        }catch(JSONException e){
		            Trace.e(TAG, String.format("Fail to updateInputOptions(idx:%d, value:%s). %s", idx, value, e.toString()), e);
		        }
		        // The input is accepted even if building the JSON failed, so the panel closes in
		        // that case too.
		        result = true;
	    		break;
	    		
	    	case EMPTY_OPTION_COUNT:
	    		int emptyCountVal = getCountFromEditText(this.editInput);
	    		// Zero or a blank field shows a toast and leaves result false, so the panel stays
	    		// open.
	    		if(emptyCountVal <= 0){
	    			final Toast toast = Toast.makeText(this.activity, R.string.alert_option_input_valid_count, Toast.LENGTH_SHORT);
	    			toast.show();
	    		}else{
	    			this.updateEmptyOption(emptyCountVal);
	    			result = true;
	    		}
	    		break;
	    		
	    	case SELECTED_OPTION_COUNT:
	    		int countVal = getCountFromEditText(this.editInput);
	    		if(countVal <= 0){
	    			final Toast toast = Toast.makeText(this.activity, R.string.alert_option_input_valid_count, Toast.LENGTH_SHORT);
	    			toast.show();
	    		}else{
	    			this.updateCountOptions(this.mInputIdx, countVal);
	    			result = true;
	    		}
	    		break;
	    	
	    	case SELECTED_ADD_PRODUCT_COUNT:
	    		int countMiniVal = getCountFromEditText(this.editInput);
	    		if(countMiniVal <= 0){
	    			final Toast toast = Toast.makeText(this.activity, R.string.alert_option_input_valid_count, Toast.LENGTH_SHORT);
	    			toast.show();
	    		}else{
	    			this.updateCountAddPrdOptions(this.mInputIdx, countMiniVal);
	    			result = true;
	    		}
	    		break;
	    		
	    	// Nothing is sent for this mode and result stays false, so confirm leaves the panel
	    	// open.
	    	case ADD_PRODUCT:
	    		break;
	    	
	    	}
    	}catch(Exception e){
        	LogHelper.e(TAG, String.format("Fail to confirmIputValue mode: %s edit: %s",
        			this.mInputMode != null ? this.mInputMode.toString() : "null",
        			this.editInput != null ? this.editInput.toString() : "null"
        			));
        }
    	
    	return result;
    }
    
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    	// Handles only the IME DONE action for the value-input field; the search field has its own
    	// listener.
    	Trace.v(TAG, "onEditorAction actionId: " + actionId + " event: " + keyEvent);
    	boolean result = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: 
            	if(confirmIputValue()) {
            		this.hideInputView();
            	}
            	// DONE is consumed even when the value is rejected, so the keyboard does not run
            	// its default action.
            	result = true;
                break;
        }
        return result;
    }
    
    @Override
	public void onBackKeyPreIme(CustomEditText customEditText) {
        // Back while typing closes the panel without sending anything.
        this.hideInputView();
	}
    
	/**
	 * Posted through mHandler by loadScriptExclusive when a request goes to the page.
	 */
	final Runnable mRunnableProgressStart = new Runnable() {
		public void run() {
			OptionManager.this.progressBarLayout.setVisibility(View.VISIBLE);
			OptionManager.this.progressBar.setIndeterminate(true);
		}
	};
	
	final Runnable mRunnableProgressStop = new Runnable() {
	    public void run() {
	    	OptionManager.this.progressBarLayout.setVisibility(View.GONE);
	    }
	};
	
	/**
	 * 취소 처리, Progress 멈춤
	 */
    public final void stopRunning(){
    	// Hides the overlay through mHandler so it works from any thread that calls it.
    	this.mRetryCount = 0;
        this.mHandler.post(mRunnableProgressStop);
    }
    
    // 스크립트 로딩 실패시 재시도 처리
    public final Runnable mRunnableRetry = new Runnable() {
        // Resends the parameterless request; hideOption removes it from mHandler so a hidden
        // drawer gets no retries.
        public void run() {
        	OptionManager.getAppOptionData();
        }
    };
    
    // 옵션 데이터를 화면에 반영
    public final Runnable mRunnableOption = new Runnable() {
        public void run() {
        	// Does nothing while data is null, e.g. after hideOption.
        	if (OptionManager.this.data != null) {
        		// Totals are shown as given, with the count wrapped in parentheses, e.g. 3 becomes
        		// "(3)".
        		OptionManager.this.txtTotalPrice.setText(String.format("%s", OptionManager.this.data.totalPrice));
        		OptionManager.this.txtTotalCount.setText(String.format("(%s)", OptionManager.this.data.totalCnt));
        		// "N" hides the basket button; any other value shows it.
        		if (OptionManager.this.data.dispCartYN.equals("N")) {
        			OptionManager.this.btnBasket.setVisibility(View.GONE);
        		} else {
        			OptionManager.this.btnBasket.setVisibility(View.VISIBLE);
        		}
        		OptionManager.this.optionAdapter.data = OptionManager.this.data;
        		OptionManager.this.optionAdapter.notifyDataSetChanged();
        		OptionManager.this.drawer.setData(OptionManager.this.data);
        		// 서랍 상태가 1이고 핸들 높이가 목록 크기보다 작으면 높이 조절
        		OpenDrawer drawer = OptionManager.this.drawer;
        		int properHeight = drawer.getProperHeightByListViewSize();
        		// While drawer.status is 1, a handle shorter than the height the list needs is
        		// animated to that height over 300 ms; it is never shrunk here.
        		if (drawer.status == 1 && drawer.drawer_handle.getHeight() < properHeight) {
        			DrawerResizeAnimation.start(drawer.drawer_handle, properHeight, drawer.newResizeListener(), 300L);
        		}
        	}
        }
    };
    
    private void loadScriptExclusive(String url){
    	// Progress is shown before the script loads; stopRunning is what hides it again.
    	this.mHandler.post(mRunnableProgressStart);
        HBComponentManager.getInstance().loadScript(url);
    }
    
    /**
     * showAppOption 호출
     */
    public static void checkShowOption(){
    	// Static calls like this one load the script without the progress overlay.
    	HBComponentManager.getInstance().loadScript("javascript:showAppOption()");
    }
    
    /**
     * 즉시구매(OrderNow) 클릭 시
     * 장바구니 담기(InputBasket) 클릭 시
     */
    public static void goToOrderNow(){
		// The popup browser is hidden first so the order flow runs in the main browser; the
		// argument tells the page which button was pressed.
		SPopupBrowserManager.getInstance().hideBrowser(null);
        HBComponentManager.getInstance().loadScript("javascript:goToForOrder('OrderNow')");
    }
    public static void goToInputBasket(){
    	SPopupBrowserManager.getInstance().hideBrowser(null);
        HBComponentManager.getInstance().loadScript("javascript:goToForOrder('InputBasket')");
    }
    
    /**
     * 상태 정보 요청 (상태정보는 getAppOptionData/getAppInitOptionData 결과로 읽는다)
     */
    public final static void getAppOptionData(){
    	// Unlike the instance overload below, this sends no arguments and shows no progress.
    	Trace.d(TAG, "getAppOptionData()");
        HBComponentManager.getInstance().loadScript("javascript:getAppOptionData()");
    }
    final void getAppOptionData(String data){
    	Trace.d(TAG, "getAppOptionData() with data: \n" + data);
        // The JSON text is inserted as a literal object argument, e.g.
        // javascript:getAppOptionData({"optionCnt":2,"version":"..."}).
        this.loadScriptExclusive(String.format("javascript:getAppOptionData(%s)", data));
    }
    
    /**
     * 옵션 컨테이너 열림/닫힘 스크립트 호출
     */
    public static final void openAppOptionContainer(){
    	Trace.d(TAG, "openAppOptionContainer()");
    	// Called from both the drag-start and opened callbacks of the drawer.
    	HBComponentManager.getInstance().loadScript("javascript:openAppOptionContainer()");
    }
    public static final void closeAppOptionContainer(){
    	Trace.d(TAG, "closeAppOptionContainer()");
    	// Called from onDrawerClosed, subject to its SDK check.
    	HBComponentManager.getInstance().loadScript("javascript:closeAppOptionContainer()");
    }
    
    /**
     *  초기 상태 정보 요청
     */
    public final void getAppInitOptionData(){
    	Trace.d(TAG, "getAppInitOptionData()");
        // Shows progress, unlike the static getAppOptionData.
        this.loadScriptExclusive("javascript:getAppInitOptionData()");
    }
    
    @SuppressLint("DefaultLocale")
    private void updateCountOptions(int idx, int cnt){
        try{
            // For idx 5 and cnt 2 this sends
            // {"selectedOptions":[{"option":[{"idx":5,"cnt":2}]}],"version":..}.
            JSONObject joOptionItem = new JSONObject().put("idx", idx).put("cnt", cnt);
            JSONObject joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
            String data = new JSONObject().put("selectedOptions", new JSONArray().put(joOption)).put("version", version).toString();
            getAppOptionData(data);
        }catch(JSONException e){
            Trace.e(TAG, String.format("Fail to updateCountOptions(idx:%d, cnt:%d). %s", idx, cnt, e.toString()), e);
        }
    }
    
    @SuppressLint("DefaultLocale")
    public final void updateEmptyOption(int cnt){
        try{
            // Sends only the count, e.g. {"optionCnt":3,"version":..}, without any idx.
            String data = new JSONObject().put("optionCnt", cnt).put("version", version).toString();
            getAppOptionData(data);
        }catch(JSONException e){
            Trace.e(TAG, String.format("Fail to updateEmptyOption(cnt:%d). %s", cnt, e.toString()), e);
        }
    }
    
    @SuppressLint("DefaultLocale")
    private void updateCountAddPrdOptions(int idx, int cnt){
        try{
            JSONObject joOptionItem = new JSONObject().put("idx", idx).put("cnt", cnt);
            JSONObject joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
            String data = new JSONObject().put("selectedAddPrdOptions", new JSONArray().put(joOption)).put("version", version).toString();
            getAppOptionData(data);
        }catch(JSONException e){
            Trace.e(TAG, String.format("Fail to updateCountAddPrdOptions(idx:%d, cnt:%d). %s", idx, cnt, e.toString()), e);
        }
    }
    
    
	
	/**
	 * 상품옵션 - 선택형
	 * 배송유형
	 */
	@Override
	public void onClickDeliveryType() {
		// Delivery type has a single group, so the first one is listed and the search field is
		// hidden.
		List<OptionData> datas = data.deliveryTypeOptions.get(0).option;
		this.showDropdown(MODE_DROPDOWN.DELIVERY_TYPE, 0, datas, this.activity.getString(R.string.label_delivery_type));
		mLayoutDropDownSearch.setVisibility(View.GONE);
	}

	/**
	 * 상품옵션 - 선택형
	 * 배송비타입
	 */
	@Override
	public void onClickDeliveryCharge() {
		// Same as delivery type, using the first delivery charge group and no search field.
		List<OptionData> datas = data.deliveryChargeOptions.get(0).option;
		this.showDropdown(MODE_DROPDOWN.DELIVERY_CHARGE, 0, datas, this.activity.getString(R.string.label_delivery_charge));
		mLayoutDropDownSearch.setVisibility(View.GONE);
	}

	/**
	 * 상품옵션 - 선택형
	 */
	@Override
	public void onClickOption(int index) {
		// Option groups can be long, so the dropdown shows the search field.
		List<OptionData> datas = data.options.get(index).option;
		this.showDropdown(MODE_DROPDOWN.OPTION, index, datas, this.activity.getString(R.string.label_select_option));
		mLayoutDropDownSearch.setVisibility(View.VISIBLE);
	}

	/**
	 * 추가구성상품 - 선택형
	 */
	@Override
	public void onClickAddProduct(int index) {
		// Uses the add-product group at index; the search field is shown as for options.
		List<OptionData> datas = data.addPrdOptions.get(index).option;
		this.showDropdown(MODE_DROPDOWN.ADD_PRODUCT, index, datas, this.activity.getString(R.string.label_select_product));
		mLayoutDropDownSearch.setVisibility(View.VISIBLE);
	}

	/**
	 * 선택된 옵션에 대한 아이템 패턴
	 */
	@Override
	public void onClickMinus(ISelectedOptionData selectedData) {
		// A count of 1 gives 0, so nothing is sent and the minimum stays 1.
		int targetCount = selectedData.getCnt() - 1;
		
		if(targetCount > 0){
			// Items of other ISelectedOptionData types are ignored.
			if(selectedData instanceof SelectedOptionData){
				this.updateCountOptions(selectedData.getIdx(), targetCount);
			}else if(selectedData instanceof SelectedAddPrdOptionData){
				this.updateCountAddPrdOptions(selectedData.getIdx(), targetCount);
			}
		}
	}

	/**
	 * 선택된 옵션에 대한 아이템 패턴
	 */
	@Override
	public void onClickPlus(ISelectedOptionData selectedData) {
		// The positive check fails only when getCnt is Integer.MAX_VALUE and the sum wraps
		// negative.
		int targetCount = selectedData.getCnt() + 1;
		
		if(targetCount > 0){
			if(selectedData instanceof SelectedOptionData){
				this.updateCountOptions(selectedData.getIdx(), targetCount);
			}else if(selectedData instanceof SelectedAddPrdOptionData){
				this.updateCountAddPrdOptions(selectedData.getIdx(), targetCount);
			}
		}	
	}

	/**
	 * 선택된 옵션에 대한 아이템 패턴
	 */
	@Override
	public void onClickDelete(ISelectedOptionData selectedData) {
		// 선택 옵션 삭제
		if(selectedData instanceof SelectedOptionData){
        	// Only idx is sent; the key tells the page which list to delete from.
        	final int idx = selectedData.getIdx();
            try{
                JSONObject joOptionItem = new JSONObject().put("idx", idx);
                JSONObject joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
                String data = new JSONObject().put("deleteOptions", new JSONArray().put(joOption)).put("version", version).toString();
                getAppOptionData(data);
            }catch(JSONException e){
                Trace.e(TAG, String.format("Fail to deleteOptions(idx:%d). %s", idx, e.toString()), e);
            }
            
		// 선택 추가구성상품 삭제
		}else if(selectedData instanceof SelectedAddPrdOptionData){
			final int idx = selectedData.getIdx();
            try{
                JSONObject joOptionItem = new JSONObject().put("idx", idx);
                JSONObject joOption = new JSONObject().put("option", new JSONArray().put(joOptionItem));
                String data = new JSONObject().put("deleteAddPrdOptions", new JSONArray().put(joOption)).put("version", version).toString();
                getAppOptionData(data);
            }catch(JSONException e){
                Trace.e(TAG, String.format("Fail to deleteAddPrdOptions(idx:%d). %s",idx, e.toString()), e);
            }
		}
	}
	
    /** 상품옵션/추가구성상품에 대한 모드 */
    public enum MODE_INPUT {
        /**
         * OPTION is a typed text value; the three COUNT modes are numeric quantities; ADD_PRODUCT
         * sends nothing on confirm.
         */
        OPTION,
        EMPTY_OPTION_COUNT,
        SELECTED_OPTION_COUNT,
        SELECTED_ADD_PRODUCT_COUNT,
        ADD_PRODUCT,
    }
	
    /** 상품옵션 - 선택형 모드 */
    public static final class MODE_DROPDOWN {
        /**
         * Plain int constants stored in mDropdownMode and switched on in the dropdown item click.
         */
        public static final int DELIVERY_TYPE = 1;
        public static final int DELIVERY_CHARGE = 2;
        public static final int OPTION = 3;
        public static final int ADD_PRODUCT = 4;
    }
    
    // 03-3. 드롭다운
    public final class OptionDropDownAdapter extends BaseAdapter {
    	
    	private final LayoutInflater mInflater;
    	
        /**
         * Set directly by the manager; null shows an empty list.
         */
        List<OptionData> data;
        
        public OptionDropDownAdapter(Context context) {
        	mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount(){
            // Null data counts as empty so the list draws nothing.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position){
            return data.get(position);
        }

        @Override
        public long getItemId(int position){
            return position;
        }

        @SuppressLint("InflateParams")
		@Override
        public View getView(int position, View convertView, ViewGroup parent){
        	
        	CheckedTextView result;
	        
	        if (convertView == null) {
        		// Inflated without a parent, so the row uses the layout's default parameters.
        		result = (CheckedTextView) mInflater.inflate(R.layout.view_dialog_checkedtextview, null);
        	} else {
        		result = (CheckedTextView) convertView;
        	}
	        
        	if (data != null && position < this.data.size()) {
        		
				String fullText = data.get(position).text;
				// Only the first match is coloured; e.g. "Blue Shirt" with "shirt" gives 5 to 10.
				int searchStartIdx = fullText.toLowerCase(Locale.KOREAN).indexOf(mSearchWord.toLowerCase(Locale.KOREAN));
				int searchEndIdx = searchStartIdx + mSearchWord.length();
				
				// A missing keyword or an end beyond the text, which can happen if lowercasing
				// changed the length, falls back to plain text.
				if (searchStartIdx < 0 ||  searchEndIdx > fullText.length()) { // 검색 정보가 이상할경우
					result.setText(fullText);
				} else {
					SpannableStringBuilder sp = new SpannableStringBuilder(fullText);
					sp.setSpan(mSearchWordColorSpan, searchStartIdx, searchEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					result.setText(sp);
				}
        	} else {
        		result.setText("");
        	}
        	
        	
        	return result;
        }
    }

    @SuppressLint("ParcelCreator")
    protected class SoftInputResultReceiver extends ResultReceiver {
		public SoftInputResultReceiver(EditText p) {
			// Results arrive on editInput's handler thread.
			super(p.getHandler());
		}
		
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Trace.te(TAG, "keyboard onReceiveResult resultCode:" + resultCode);
			super.onReceiveResult(resultCode, resultData);
			switch (resultCode) {
				case InputMethodManager.RESULT_HIDDEN:
					// keyboard 사라진 후, 200delay후 invalidate
					OptionManager.this.mKeyboardHandler.removeMessages(OptionManager.KeyboardHandler.HWHAT_KEYBOARD_AFTER_ANIM);
					OptionManager.this.mKeyboardHandler.sendMessageDelayed(OptionManager.this.mKeyboardHandler.obtainMessage(OptionManager.KeyboardHandler.HWHAT_KEYBOARD_AFTER_ANIM),
							OptionManager.KeyboardHandler.TIMEDELAY_SHORT);
					break;
			}
		}
	}
    
	private static final class KeyboardHandler extends Handler {
		
		private final static int HWHAT_KEYBOARD_AFTER_ANIM = 1000;
		private final static int TIMEDELAY_SHORT = 200;
		
		/**
		 * Weak reference so pending delayed messages do not keep the manager and its activity
		 * alive.
		 */
		final WeakReference<OptionManager> mInstance;
		
		public KeyboardHandler(OptionManager p) {
			super();
			this.mInstance = new WeakReference<OptionManager>(p);
		}
		
		@Override
		public void handleMessage(Message msg) {
			OptionManager instance = this.mInstance.get();
			if (null != instance) {
				switch (msg.what) {
					case OptionManager.KeyboardHandler.HWHAT_KEYBOARD_AFTER_ANIM:
						// The layout is redrawn only when a sub toolbar exists for the activity.
						if(SubToolBarManager.getInstance().getSubToolBar(instance.activity) != null) {
							instance.layout.invalidate();
						}
						break;
				}
			}
		}
	}
}
