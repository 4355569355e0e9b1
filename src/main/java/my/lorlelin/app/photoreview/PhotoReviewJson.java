/*
 * Lazily created singleton that parses the review form JSON into fields and lists that other photo
 * review classes read. parseJson works in a fixed order: upload URL, satisfaction radio options,
 * title settings with per-satisfaction title suggestions, content settings, combo box items, and
 * then hidden items. It returns true only when every step completes; an early return keeps
 * whatever fields were filled before it. The radio list, title map and combo list are cleared as
 * their sections start. The hidden list is cleared only once a non-empty hiddenItems array is
 * found.
 */
package my.lorlelin.app.photoreview;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.util.Trace;

public final class PhotoReviewJson {
	
	/**
	 * Created on the first getInstance call and kept for the life of the process, so every caller
	 * shares the parsed state.
	 */
	private static PhotoReviewJson instance = null;
	public static PhotoReviewJson getInstance(){
		if( instance == null ){
			instance = new PhotoReviewJson();
		}
		
		return instance;
	}
	
	private PhotoReviewJson(){}	
	
	String mUploadUrl = "";
	String mRadioGroupTitle = "";
	String mRadioJsonName = "";
	
	//Title Parse
	String mTitleJsonName = "";
	String mTitleInputHint = "";
	int mTitleSizeMin = 0;
	int mTitleSizeMax = 0;
	
	//Content Parse
	String mContentJsonName = "";
	String mContentInputHint = "";
	int mContentRows = 0;
	int mContentSizeMin = 0;
	int mContentSizeMax = 0;
	
	public int mNumSticker = 0;
	public int mNumTemplateThumbnail = 0;
	public int mNumSVG = 0;
	
	public final ArrayList<PhotoReviewItemData> mListRadioBtnItem = new ArrayList<PhotoReviewItemData>();					// RadioGroup Item List
	/**
	 * Keyed by radio option value; each entry holds the title suggestions for that satisfaction
	 * level.
	 */
	final HashMap<Integer, ArrayList<String>> mMapTitleItem = new HashMap<Integer, ArrayList<String>>();	// ComboBox Title Item List Map
	final ArrayList<PhotoReviewComboBoxData> mListComboBoxItem = new ArrayList<PhotoReviewComboBoxData>();	// ComboBox Item List 
	/**
	 * The title dialog builds its adapter on this list object, so assigning a new list after the
	 * dialog is created leaves the dialog showing the old one.
	 */
	ArrayList<String> mListSelectedTitleItem = new ArrayList<String>();	
	
	final ArrayList<PhotoReviewJsonHiddenData> mListHiddenItem = new ArrayList<PhotoReviewJsonHiddenData>();	// Hidden Item List 	
	
	final ArrayList<PhotoReviewDownData> mListDownStickerData = new ArrayList<PhotoReviewDownData>();	
	public final ArrayList<String> mListStickerFileName = new ArrayList<String>();
	
	final PhotoReviewDownData mDownTemplate = new PhotoReviewDownData();
	final ArrayList<PhotoReviewDownData> mListDownTemplateThumbnail = new ArrayList<PhotoReviewDownData>();
	final ArrayList<PhotoReviewDownData> mListDownTemplateSVG = new ArrayList<PhotoReviewDownData>();
	
	public final boolean parseJson(final String jsonData){
		boolean isSuccess = false;
		JSONObject json = null;
		
		try {
			
			json = new JSONObject(jsonData);			
			
			//set uploadUrl
			mUploadUrl = json.optString("uploadUrl");
						
			//satisfaction			
			mListRadioBtnItem.clear();
			JSONObject objSatisfaction = json.optJSONObject("satisfaction");
			// An absent or empty satisfaction object ends parsing with false before any title data
			// is read.
			if( objSatisfaction == null || objSatisfaction.length() == 0 )
				return isSuccess;
			mRadioGroupTitle = objSatisfaction.optString("label");
			mRadioJsonName = objSatisfaction.optString("name");
			
			objSatisfaction.optString("type");
			
			//option
			JSONArray arrRadioItem = objSatisfaction.optJSONArray("options");
			if( arrRadioItem != null ){
				for(int i=0; i<arrRadioItem.length(); i++){			
					String strText = arrRadioItem.optJSONObject(i).optString("text");
					int intValue = arrRadioItem.optJSONObject(i).optInt("value");
					
					mListRadioBtnItem.add(new PhotoReviewItemData(strText, intValue));
				}
			}
			

			//title			
			mMapTitleItem.clear();
			JSONObject objTitle = json.optJSONObject("title");
			if( objTitle == null || objTitle.length() == 0 )
				return isSuccess;
			mTitleJsonName = objTitle.optString("name");
			mTitleInputHint = objTitle.optString("hint");
			mTitleSizeMin = objTitle.optInt("min");
			mTitleSizeMax = objTitle.optInt("max");
			
			//title satisfaction
			JSONObject objTitleSatisfaction = objTitle.optJSONObject("satisfaction");
			// A title satisfaction object is required only when radio options exist; with no
			// options the loop below never runs, so a missing object is accepted.
			if( objTitleSatisfaction == null && !mListRadioBtnItem.isEmpty() )
				return isSuccess;
			for( int i=0; i<mListRadioBtnItem.size(); i++){				
				// Keys are radio values as decimal strings, e.g. an option with value 5 is looked
				// up under "5"; getJSONArray throws when that key is missing, so the parse ends
				// with false.
				String strKey = String.valueOf(mListRadioBtnItem.get(i).mValue);
				JSONArray arrTitleItem = objTitleSatisfaction.getJSONArray(strKey);
				
				ArrayList<String> listTitleItem = new ArrayList<String>();
				for( int j=0; j<arrTitleItem.length(); j++){					
					listTitleItem.add(arrTitleItem.getString(j));					
				}
				
				mMapTitleItem.put(mListRadioBtnItem.get(i).mValue, listTitleItem);				
			}
			
			//content			
			mListComboBoxItem.clear();
			// getJSONObject makes content mandatory: if it is absent, a JSONException is thrown,
			// caught below, and the method returns false.
			JSONObject objContent = json.getJSONObject("content");
			
			mContentJsonName = objContent.optString("name");
			mContentInputHint = objContent.optString("hint");
			mContentRows = objContent.optInt("rows");
			mContentSizeMin = objContent.optInt("min");
			mContentSizeMax = objContent.optInt("max");
			
			//items			
			JSONArray arrComboBoxItem = json.optJSONArray("items");
			if( arrComboBoxItem != null ){
				for( int i=0; i<arrComboBoxItem.length(); i++){
					PhotoReviewComboBoxData objComboBoxData = new PhotoReviewComboBoxData();
					
					String strLabel = arrComboBoxItem.getJSONObject(i).optString("label");
					objComboBoxData.mTitle = strLabel;
					
					String strName = arrComboBoxItem.getJSONObject(i).optString("name");
					objComboBoxData.mName = strName;
					
					String strHint = arrComboBoxItem.getJSONObject(i).optString("hint");
					objComboBoxData.mHintText = strHint;
					
					//options
					JSONArray arrComboBoxItemOption = arrComboBoxItem.getJSONObject(i).getJSONArray("options");
					for( int j=0; j<arrComboBoxItemOption.length(); j++){
						String strOptionText = arrComboBoxItemOption.getJSONObject(j).optString("text");
						// the first option is the placeholder entry
						int intOptionValue = -1;
						// Index 0 keeps -1 whatever its value field holds, e.g. options [Select, A
						// with value 3] become (-1) and (3).
						if(j > 0)
						{
							intOptionValue = arrComboBoxItemOption.getJSONObject(j).optInt("value");
						}
						
						objComboBoxData.mListItem.add(new PhotoReviewItemData(strOptionText, intOptionValue));						
					}
					
					mListComboBoxItem.add(objComboBoxData);
					
				}
			}
			
			//hiddenItem		
			JSONArray arrHiddenItem = json.optJSONArray("hiddenItems");
			// A missing or empty hiddenItems array returns false even though all earlier sections
			// were parsed, and the previous hidden list is left as it was.
			if( arrHiddenItem == null || arrHiddenItem.length() == 0 )
				return isSuccess;

			if( !mListHiddenItem.isEmpty() ) 
				mListHiddenItem.clear();
			
			for( int i=0; i<arrHiddenItem.length(); i++) {
				String strName = arrHiddenItem.optJSONObject(i).optString("name");
				String strType = arrHiddenItem.optJSONObject(i).optString("type");
				String strValue = arrHiddenItem.optJSONObject(i).optString("value");
				
				mListHiddenItem.add( new PhotoReviewJsonHiddenData(strName, strType, strValue));
			}
			
			isSuccess = true;
			return isSuccess;
			
		} catch (JSONException e) {
			// Failures of the JSONObject constructor and of the get* accessors are logged here,
			// and the method returns false.
			Trace.e("11st-PhotoReviewJson", "Fail to parse photoreview json.", e);
		}
		
		return isSuccess;
	}

}
