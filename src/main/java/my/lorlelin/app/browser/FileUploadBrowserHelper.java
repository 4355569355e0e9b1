package my.lorlelin.app.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

/**
 * A file input of a page in the hybrid browser: offers the camera and the file pickers in one
 * chooser, started for REQUEST_FILE_CHOOSER. MainActivity.onActivityResult hands the picked file
 * (or the camera photo at sCameraPhotoPath) to sFilePathCallback.
 */
public class FileUploadBrowserHelper {
    public static final String TAG = "FileUploadBrowserHelper";
    /** The request code MainActivity.onActivityResult answers. */
    public static final int REQUEST_FILE_CHOOSER = 10012;

    /** The page's callback: takes a Uri when sIsSingleUri, else a Uri[]. */
    @SuppressWarnings("rawtypes")
    public static ValueCallback sFilePathCallback;
    public static boolean sIsSingleUri;
    /** "file:" path of the photo the camera is asked to write. */
    public static String sCameraPhotoPath;

    public final Activity mActivity;

    public FileUploadBrowserHelper(Activity activity) {
        mActivity = activity;
    }

    /** WebChromeClient.onShowFileChooser (API 21 and later): one or more Uris go back. */
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (sFilePathCallback != null) {
            // a chooser that never answered: tell its page that nothing was picked
            sFilePathCallback.onReceiveValue(null);
        }
        sFilePathCallback = filePathCallback;
        sIsSingleUri = false;
        return startChooser();
    }

    private boolean startChooser() {
        sCameraPhotoPath = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            try {
                File photoFile = createImageFile();
                sCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } catch (IOException e) {
                CrashlyticsTraceHelper.e(TAG, "Unable to create image file : %s", e.getMessage());
                takePictureIntent = null;
            }
        } else {
            takePictureIntent = null;
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0]);
        try {
            mActivity.startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            CrashlyticsTraceHelper.e(TAG, "No chooser : %s", e.getMessage());
            sFilePathCallback = null;
            return false;
        }
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = mActivity.getCacheDir();
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }
}
