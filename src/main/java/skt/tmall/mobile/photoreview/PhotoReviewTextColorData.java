/*
 * Holds one text color choice: a color string later passed to Color.parseColor, plus a selected
 * flag that onItemClick flips.
 */
package skt.tmall.mobile.photoreview;

public final class PhotoReviewTextColorData
{
    String mColorValue = "";
    boolean mState = false;
    
    public PhotoReviewTextColorData(){
        
    }
    
    public PhotoReviewTextColorData(String colorValue){
        
        mColorValue = colorValue;
        mState = false;
    }
}
