/*
 * Acts as one shared store, created lazily on the first getInstance call, for the selection flags
 * and effect data that the photo review list adapters read when they draw rows. initFilter and
 * initTemplate load filter and template definitions into the image framework's managers, and the
 * Boolean state lists are grown so each row index of those arrays has a flag. resetListState turns
 * every flag off in place and keeps every list's size, so adapters that share the sticker and text
 * color lists see the change on their next redraw. Sticker bitmaps are decoded from the "sticker"
 * asset folder, sorted by the numbers in their file names.
 */
package skt.tmall.mobile.photoreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obrara.imageframework.collage.DesignTemplateManager;
import com.obrara.imageframework.collage.TemplateInfo;
import com.obrara.imageframework.filter.FilterManager;
import com.obrara.imageframework.filter.FilterManager_Lollipop;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import my.lorlelin.app.photoreview.PhotoReviewJson;

import skt.tmall.mobile.util.Trace;

public final class PhotoReviewImageEffectManager {
	private static PhotoReviewImageEffectManager instance = null;
	/**
	 * One flag per filter row, read by position in the filter adapter; it stays empty until
	 * initFilter or initFilterStateList fills it.
	 */
	public ArrayList<Boolean> 					mListFilterStateData = null;
	private ArrayList<TemplateInfo> 			mListTemplateInfo = null;
	/**
	 * One flag per template row, read by position in the template adapter; only
	 * getTemplateListByNum appends to it.
	 */
	public ArrayList<Boolean> 					mListTemplateStateData = null;
	public ArrayList<PhotoReviewStickerData>    mListStickerData = null;
	public ArrayList<PhotoReviewTextColorData>  mListTextColorData = null;
	public ArrayList<String> 				    mListPhotoSelectedPath = null;
	
	/**
	 * Field initializers have left every list null at this point, so each of these checks
	 * allocates; mListTemplateInfo is left null until initTemplate runs.
	 */
	private PhotoReviewImageEffectManager() {
		if( null == this.mListPhotoSelectedPath ) {
			this.mListPhotoSelectedPath = new ArrayList<String>();
		}
		
		if( null == this.mListStickerData ) {
			this.mListStickerData = new ArrayList<PhotoReviewStickerData>();
		}
		
		if( null == this.mListTextColorData) {
			this.mListTextColorData = new ArrayList<PhotoReviewTextColorData>();
		}
		
		if( null == this.mListFilterStateData) {
			this.mListFilterStateData = new ArrayList<Boolean>();
		}
		
		if( null == this.mListTemplateStateData) {
			this.mListTemplateStateData = new ArrayList<Boolean>();
		}
	}

	public static PhotoReviewImageEffectManager getInstance() {
		if (null == instance) {
			instance = new PhotoReviewImageEffectManager();
		}		
		return instance;
	}

	/**
	 * Only sets flags to false and never removes entries, so positions keep lining up with the
	 * adapters' rows.
	 */
	public final void resetListState() {
		if( false == this.mListTemplateStateData.isEmpty() ) {
			for(int i = 0; i < this.mListTemplateStateData.size(); i++) {
				this.mListTemplateStateData.set(i, false);
			}				
		}
		
		if( false == this.mListFilterStateData.isEmpty() ) {
			for(int i = 0; i < this.mListFilterStateData.size(); i++) {
				this.mListFilterStateData.set(i, false);
			}				
		}
		
		if( false == this.mListStickerData.isEmpty() ) {
			for(int i = 0; i < this.mListStickerData.size(); i++) {
				this.mListStickerData.get(i).mStateSelected = false;
			}				
		}
		
		if( false == this.mListTextColorData.isEmpty() ) {
			for(int i = 0; i < this.mListTextColorData.size(); i++) {
				this.mListTextColorData.get(i).mState = false;
			}				
		}
	}		
	
    /**
     * Filter definitions and flags are added only while the Lollipop filter manager reports it is
     * not initialized, so a repeated call adds no duplicate flags.
     */
    public final void initFilter(Context context) {
   	
    	if (false == FilterManager_Lollipop.getInstance(context).isInitialized()) {
    		try {
                FilterManager_Lollipop.getInstance(context).setFilterAsset("defaultFilter.json");
            } catch (IOException e) {
            	// A failed asset load is only logged, and the loop below still adds one flag per
            	// entry of whatever filter array the manager holds.
            	Trace.e("PRImageEffectManager", "Fail to initFilter().", e);
            }
    			  		
    		for(int i = 0; i < FilterManager_Lollipop.getInstance(context).getFilterArray().size(); i++) {				    
			    mListFilterStateData.add(false);
		    }		
    	}
    }    
    
	/**
	 * Templates come from the bundled asset "template/defaultTemplates<screenSize>.json" unless a
	 * downloaded templates.json exists and the folder holds enough PNG files. For example, if
	 * PhotoReviewJson expects 10 thumbnails and 10 SVGs, 12 PNG files select the folder and 8 fall
	 * back to the assets. Each load runs only while the template manager's d field is false.
	 */
	public final void initTemplate(Context context) {

		File pFile = new File(PhotoReviewUtils.getFolderForTemplateData() + "templates.json");
		if( !pFile.exists() ) {
			DesignTemplateManager.getInstance(context).setBasePath("template", true);
			if (false == DesignTemplateManager.getInstance(context).d) {
				try {			
					int iScreenSize = PhotoReviewUtils.getScreenSize(context);
					String tempTemplatJason = new String("template/defaultTemplates" + iScreenSize + ".json");					
					DesignTemplateManager.getInstance(context).setTemplateAsset(tempTemplatJason);
				} catch (IOException e) {
					Trace.e("PRImageEffectManager", "Fail to initTemplate().", e);
				}	
			}			
		} else {			
			File dirCloudTemplate = new File(PhotoReviewUtils.getFolderForTemplateData());
			File[] listTemplates = dirCloudTemplate.listFiles();
			// When the folder listing is null or empty, nothing is loaded here, and the template
			// array stays as the manager already had it.
			if (listTemplates != null && listTemplates.length > 0) {
				int iNumThumbnail = 0;
				
				for (int i = 0; i < listTemplates.length; i++) {
					String strPath = listTemplates[i].getPath();
					// Takes the text after the last dot and uppercases it, so "a1.png" gives
					// "PNG"; for a name with no dot, lastIndexOf returns -1 and the whole path is
					// used.
					String strName = strPath.substring(strPath.lastIndexOf(".")+1).toUpperCase();
					
					// Only PNG files are counted, and that one count is checked against both the
					// thumbnail and the SVG thresholds below.
					if (strName.equals("PNG")) {
						iNumThumbnail++;	
					} else if (strName.equals("SVG")) {
					}				
				}				
				
				boolean bMatch = true;	
				if ( iNumThumbnail >= PhotoReviewJson.getInstance().mNumTemplateThumbnail
						&& iNumThumbnail >= PhotoReviewJson.getInstance().mNumSVG) {	
					bMatch = true;
				} else {
					bMatch = false;
				}
				
				if (true == bMatch) {
					DesignTemplateManager.getInstance(context).setBasePath(PhotoReviewUtils.getFolderForTemplateData(), false);
					if (false == DesignTemplateManager.getInstance(context).d) {	
						try {
							DesignTemplateManager.getInstance(context).a( new FileInputStream(PhotoReviewUtils.getFolderForTemplateData() + "templates.json") );
						} catch (IOException e) {
							Trace.e("PRImageEffectManager", "Fail to initTemplate().", e);
						}
					}
				} else {
					DesignTemplateManager.getInstance(context).setBasePath("template", true);		
					if (false == DesignTemplateManager.getInstance(context).d) {
						try {
							int iScreenSize = PhotoReviewUtils.getScreenSize(context);				
							String tempTemplatJason = new String("template/defaultTemplates" + iScreenSize + ".json");
							DesignTemplateManager.getInstance(context).setTemplateAsset(tempTemplatJason);
						} catch (IOException e) {
							Trace.e("PRImageEffectManager", "Fail to initTemplate().", e);
						}	
					}
				}
			}
		}

		if( null == this.mListTemplateInfo) {
			this.mListTemplateInfo = new ArrayList<TemplateInfo>();
		}	
				
		// The list allocated just above is replaced at once by the manager's template array.
		this.mListTemplateInfo = DesignTemplateManager.getInstance(context).getTemplateArray();	
		
		// An empty result is only logged, and callers get no other signal.
		if( mListTemplateInfo.size() == 0) {
			Trace.e("PRImageEffectManager", "initTemplate() Empty Template Data.");
		}
	}
	
	/**
	 * Returns the templates whose e field equals iNum, in the manager's order, and appends one
	 * false flag per match to mListTemplateStateData. Flags are appended, not replaced, on each
	 * call.
	 */
	public final ArrayList<TemplateInfo> getTemplateListByNum(int iNum, Context context) {	
		ArrayList<TemplateInfo> tmpList = new ArrayList<TemplateInfo>();

		for (int i = 0; i < DesignTemplateManager.getInstance(context).getTemplateArray().size(); i++) {
			final TemplateInfo tmpInfo = DesignTemplateManager.getInstance(context).getTemplateArray().get(i);
			if (tmpInfo.e == iNum) {
				tmpList.add(tmpInfo);	
				mListTemplateStateData.add(false);
			}
		}

		return tmpList;
	}	
	
	/**
	 * Sizes the filter flags from FilterManager's array only when the list is empty, then sets
	 * every flag to false; for example, 20 filters and an empty list give 20 false flags, while a
	 * non-empty list keeps its size.
	 */
	public final void initFilterStateList(Context context) {
		if (true == mListFilterStateData.isEmpty()) {			
			for (int i = 0; i < FilterManager.getInstance(context).getFilterArray().size(); i++) {				    
				mListFilterStateData.add(false);	
			}	
		}	
		
		for(int i = 0; i < mListFilterStateData.size(); i++) {
			mListFilterStateData.set(i, false);	
		}
	}	
	
    /**
     * Rebuilds mListStickerData from the assets. Any exception is logged and stops the loop, so
     * the stickers decoded before the failure stay in the list.
     */
    public final void loadFromAssetSticker(Context context) {
        try {
        	this.mListStickerData.clear();
			String[] childs = null;
			childs = context.getAssets().list("sticker");
			
			// Arrays.asList is backed by the array and supports set, so Collections.sort can
			// reorder it in place.
			List<String> stickerList = Arrays.asList(childs);
			
			Collections.sort(stickerList, new Comparator<String>() {

				@Override
				public int compare(String lhs, String rhs) {
					// Compares only the digits in each name, so "s2.png" (2) sorts before
					// "s12.png" (12), unlike plain string order. A name with no digits makes
					// parseInt throw, which the RuntimeException handler logs before any sticker
					// is loaded.
					return Integer.valueOf(Integer.parseInt(lhs.replaceAll("\\D+",""))).compareTo(Integer.parseInt(rhs.replaceAll("\\D+","")));
				}
			} );
			
			for (String child : stickerList) {
				final InputStream isSticker = context.getAssets().open("sticker/" + child);
				final Bitmap bmpTmp;
				try {
					bmpTmp = BitmapFactory.decodeStream(isSticker);
				} finally {
					// The stream is closed even when decoding throws; decodeStream returns null
					// for data it cannot decode, and that null bitmap is still stored.
					isSticker.close();
				}
				this.mListStickerData.add( new PhotoReviewStickerData(bmpTmp, "") );
			}
		} catch (RuntimeException e) {
			Trace.e("PRImageEffectManager", "Fail to loadFromAssetSticker", e);
		} catch (Exception e) {
			Trace.e("PRImageEffectManager", "Fail to loadFromAssetSticker", e);
		}
    }	
	
	/**
	 * Orders files by the number that getOnlyNum extracts from each name, so "3.png" comes before
	 * "10.png".
	 */
	Comparator<File> comparatorFile = new Comparator<File>() {
		@Override
		public int compare(File lhs, File rhs) {
			int num1 = Integer.parseInt(PhotoReviewUtils.getOnlyNum(lhs.getName()));
			int num2 = Integer.parseInt(PhotoReviewUtils.getOnlyNum(rhs.getName()));
			
			return (num1 == num2 ? 0 : ( num1 > num2 ? 1 : -1) );
		}

	};	
	
}
