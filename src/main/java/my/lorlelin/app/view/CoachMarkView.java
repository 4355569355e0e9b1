/*
 * Shows a full-screen tutorial overlay on top of a parent ViewGroup, chosen by an int type. The
 * constructor inflates the layout, attaches the view to the parent, records an analytics screen
 * and fills a one-page ViewPager whose image depends on type. A click on the overlay, or on the
 * page's dark-start image, calls onClick. That removes the overlay, runs the type's follow-up
 * action for types 1 to 3 and, for types 0 to 3, stores a preference flag marking that tutorial as
 * shown.
 */
package my.lorlelin.app.view;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.global.util.FlexScreen;
import my.lorlelin.app.gnb.GnbTop;
import my.lorlelin.app.openmenu.OpenMenuManager;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;

/**
 * The only constructor takes a parent ViewGroup instead of the standard View signatures, so this
 * view can't be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class CoachMarkView extends FrameLayout implements View.OnClickListener {
	private final String TAG = CoachMarkView.class.getSimpleName();
	
	private final ViewPager coachViewPager;
	/**
	 * Decides the analytics screen, the page image, the follow-up action and the preference key;
	 * only 0 to 3 get an action or a key.
	 */
	private int type = 0;
	/**
	 * Read only for type 3, when onClick loads it.
	 */
	private final String url;

	public CoachMarkView(ViewGroup parent, int type, String url) {
		super(parent.getContext());
		LogHelper.d(TAG,"CoachMarkView(ViewGroup parent, int type, String url)");

		this.type = type;
		this.url = url;
		
		// Inflated with a null root, so the layout's own params are dropped and the MATCH_PARENT
		// params on the next line size it instead.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_mark, null);
		addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The view adds itself to the parent, so callers only need to construct it.
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		GaWrapper ga = GaWrapper.getInstance();
		String gaPageName;
		// Any type other than 0, 1 or 2, including 3, is recorded as the web view tutorial.
		switch (type) {
			case 0:
				gaPageName = "Tutorial/Main";
				break;
			case 1:
				gaPageName = "Tutorial/RightMenu";
				break;
			case 2:
				gaPageName = "Tutorial/LeftMenu";
				break;
			// SUB WEB
			default:
				gaPageName = "Tutorial/WebView";
				break;
		}
		ga.addScreen(gaPageName);
		

		// A click anywhere on the overlay itself dismisses it.
		setOnClickListener(this);
		 
		// findViewById searches the child inflated above, so this lookup has to come after
		// addView.
		coachViewPager = (ViewPager) findViewById(R.id.coachPager);
		CoachMarkPagerAdapter adapter = new CoachMarkPagerAdapter();
    	coachViewPager.setAdapter(adapter);
    	// Sizes the pager to the full screen width and to the screen height minus the status bar,
    	// using FlexScreen values.
    	coachViewPager.getLayoutParams().width = FlexScreen.getInstance().screenWidth;
    	coachViewPager.getLayoutParams().height = FlexScreen.getInstance().screenHeight - FlexScreen.getInstance().statusBarHeight;
		
	}

	@Override
	public void onClick(View v) {
		LogHelper.d(TAG,"onClick(View), type: "+type);
		
		// Once detached the view has no parent, so a second click does nothing: no second action
		// and no second preference write.
		if(getParent()!=null){
			// 터치시 CoachMark 삭제.
			ViewGroup parent = (ViewGroup) getParent();
			parent.removeView(this);
			
			
			GaWrapper ga = GaWrapper.getInstance();
			if(type==0){
				ga.removeScreen();
			}
			else if (type==1){
				ga.sendEvent("Header", "Header", "Open", "RightMenu");
				ga.replace_ScreenName("RightMenu");
				
				GnbTop gnbTop = HBComponentManager.getInstance().gnbTop;
				// The shared gnbTop is dereferenced without a null check to reach its activity.
				OpenMenuManager.getInstance().openRightMenu(gnbTop.mActivity);
			}
			else if (type==2){
				ga.sendEvent("Header", "Header", "Open", "LeftMenu");
				ga.replace_ScreenName("LeftMenu");
				
				GnbTop gnbTop = HBComponentManager.getInstance().gnbTop;
				OpenMenuManager.getInstance().openLeftMenu(gnbTop.mActivity);
			}
			
			else if (type==3){
				// Loads the url passed to the constructor. Types above 3 get neither this nor a
				// preference flag.
				HBComponentManager.getInstance().loadUrl(url);
			}
			
			// CoachMark 를 보여줬다고 Preference 설정.
			if (type==0){
				// Each type has its own key, and the value 1 marks that tutorial as shown.
				HPreferences.setInt("INT_COACH_MARK", 1);
			}
			else if (type==1){
				HPreferences.setInt("INT_RIGHT_COACH_MARK", 1);
			}
			else if (type==2){
				HPreferences.setInt("INT_LEFT_COACH_MARK", 1);
			}
			
			else if (type==3){
				HPreferences.setInt("INT_SUBWEB_COACH_MARK", 1);
			}
			
		}
	}

	/**
	 * CoachMark Pager 표시용 Adapter
	 */
	public final class CoachMarkPagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			// With exactly one page, instantiateItem is only ever called with position 0.
			return 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its view, because instantiateItem returns the inflated
			// view.
			return view == (View) object;
		}
		
		@Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
			LogHelper.d(TAG,"destroyItem(ViewGroup container, int position: "+position+", Object object)");
			
	    	View view = (View) object;
	        container.removeView(view);
	    }
		
		@Override
	    public Object instantiateItem(ViewGroup container, int position) {
			LogHelper.d(TAG,"CoachMarkPagerAdapter.instantiateItem(ViewGroup container, int position: "+position+")");
			
			// Inflated without attaching and then added by hand below, since the adapter is
			// responsible for adding each page to the container.
			View pagerView = LayoutInflater.from(container.getContext()).inflate(R.layout.coach_mark_view, container, false);
			
			ImageView ivImage =(ImageView)pagerView.findViewById(R.id.iv_coach);
			ImageView throughImageStart =(ImageView)pagerView.findViewById(R.id.iv_coach_darkstart);
	        
			//Display First Image
			switch(position){
			case 0:
				// The image depends on type: 0 gets img_coach1, 1 gets img_coach3, 2 gets
				// img_coach2, and any other value gets img_coach4.
				if(type == 0){
					ivImage.setImageResource(R.drawable.img_coach1);
				}
				else if(type == 1){
					ivImage.setImageResource(R.drawable.img_coach3);
				}
				else if(type == 2){
					ivImage.setImageResource(R.drawable.img_coach2);
				}
				
				else {
					ivImage.setImageResource(R.drawable.img_coach4);
				}
				
				break;
			
			default:
				break;
			}
	        
			//Clicking the image dismisses the coach mark
			throughImageStart.setOnClickListener(CoachMarkView.this);
	        
	        container.addView(pagerView);
	        return pagerView;
	    }
	}
}
