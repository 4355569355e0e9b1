/*
 * Loads the first selected photo path, decodes it scaled to the image view's current size, stores
 * the bitmap and a thumbnail in the data manager, and shows it centered. It reads the view's
 * measured size and changes views, so it has to run on the UI thread after layout; an
 * out-of-memory failure only shows a toast.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

// 선택한 첫 번째 사진을 불러와 미리보기와 썸네일을 세팅한다.
final class PhotoReviewTakeOneEditPhotoLoader implements Runnable
{
    final PhotoReviewTakeOneEdit takeOneEdit;

    PhotoReviewTakeOneEditPhotoLoader(final PhotoReviewTakeOneEdit context)
    {
        takeOneEdit = context;
    }

    @Override
    public final void run()
    {
        try
        {
            // Precondition: at least one path has been selected, because index 0 is read
            // unconditionally.
            String str = PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.get(0);

            Bitmap bmSelectedOne = PhotoReviewUtils.scaleBitmap(str,
                    takeOneEdit.mImgViewPhoto.getWidth(), takeOneEdit.mImgViewPhoto.getHeight());

            PhotoReviewDataManager.getInstance().setBmpSelectedOne(bmSelectedOne);
            Bitmap bmThumb = PhotoReviewUtils.getThumbnailBitmap(str);
            PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail = bmThumb;
            // The loaded bitmap also becomes the edit view's save source until a filter or a save
            // replaces it.
            takeOneEdit.mUploadBitmap = bmSelectedOne;

            takeOneEdit.mImgViewPhoto.setImageBitmap(bmSelectedOne);
            // Height is WRAP_CONTENT here, unlike the MATCH_PARENT used when the edit view becomes
            // visible.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            takeOneEdit.mImgViewPhoto.setLayoutParams(lp);
            takeOneEdit.mImgViewPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        catch (OutOfMemoryError e)
        {
            Log.e("PRTakeOneEdit", "Fail to onPictureTaken.", e);
            Toast.makeText(takeOneEdit.mActivity, R.string.msg_out_of_memory_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
