/*
 * Builds and launches a system share sheet from a URL-encoded JSON string. The constructor decodes
 * the JSON and acts only when it holds both referrer_msg and referrer_share_link. With
 * referrer_img it shows a progress dialog, asks for storage permission if needed, downloads the
 * image through Glide, and copies the file into the media store on a worker thread. The chooser is
 * opened by shareContent when the image was stored, or by failureCallback for text alone; both
 * dismiss the dialog first.
 */
package my.lorlelin.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import org.json.JSONObject;

import my.lorlelin.app.R;

public final class SocialShareHelper {

    /**
     * Created only when an image must be downloaded and stays null on the text-only path, which is
     * why it is checked before cancelling.
     */
    public ProgressDialog progressDialog;


    public SocialShareHelper(String url,Activity activity){

        try {
            // The argument is percent-decoded and then parsed as a JSON object, not as a URL; a
            // decoding or parse failure lands in the catch below.
            url = URLDecoder.decode(url, "UTF-8");

            JSONObject urlParams = new JSONObject(url);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            // Without both keys nothing is shared and no dialog appears.
            if (urlParams.has("referrer_msg") && urlParams.has("referrer_share_link")) {
                String message = urlParams.getString("referrer_msg");
                message += "\n\n" + urlParams.getString("referrer_share_link");
                intent.putExtra(Intent.EXTRA_TEXT, message);

                if (urlParams.has("referrer_img")) {


                    String imageUrl = urlParams.getString("referrer_img");

                    this.progressDialog = new ProgressDialog(activity);
                    this.progressDialog.setMessage("Downloading image to share");
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();

                    // Storage write permission is checked because the downloaded file is later
                    // inserted into the shared image store.
                    final int storagePermission = ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 83 goes to the activity's permission callback. This class
                        // carries on only when a local broadcast with action "STORAGE PERMISSION"
                        // arrives and is handled by PermissionBroadcastReceiver.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                83);

                        LocalBroadcastManager.getInstance(activity)
                                .registerReceiver(new PermissionBroadcastReceiver(activity, imageUrl, intent),
                                        new IntentFilter("STORAGE PERMISSION"));
                    } else {
                        this.startDownloadImage(activity, intent, imageUrl);
                    }
                } else {
                    this.failureCallback(intent, activity);
                }
            }


        } catch (Exception ex) {

            // Any decoding, JSON or launch failure is logged, and the dialog is dismissed if it
            // was already shown; no chooser opens.
            CrashlyticsTraceHelper.logException(ex);
            if(progressDialog != null) {
                progressDialog.cancel();
            }

        }
    }


    /**
     * downloadOnly has Glide fetch the image to a file and hand that File to ImageFileTarget,
     * rather than a decoded bitmap.
     */
    public final void startDownloadImage(Activity activity, Intent intent, String imageUrl) {
        @SuppressWarnings("unchecked") final DrawableTypeRequest stringRequest = Glide.with(activity).load(imageUrl);
        final ImageFileTarget fileTarget = new ImageFileTarget(activity, intent);
        stringRequest.downloadOnly(fileTarget);
    }


    /**
     * Shares only the text extra, as plain text; it runs both when there is no image and when the
     * image path fails.
     */
    public final void failureCallback(Intent intent, Activity activity){
        if (this.progressDialog != null) {
            this.progressDialog.cancel();
        }
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.social_media_sharing_sub_heading)));
    }

    /**
     * Holds the activity weakly so a pending download does not keep it alive; once it has been
     * collected, the callbacks do nothing.
     */
    final class ImageFileTarget extends SimpleTarget<File> {
        final WeakReference<Activity> activityWeakReference;
        final Intent intent;


        public ImageFileTarget(Activity activity, Intent intent) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.intent = intent;
        }

        @Override
        public final void onResourceReady(final File file, GlideAnimation glideAnimation) {
            // insertImage copies the file and does disk I/O, so it runs on a new thread; the
            // chooser is then launched back on the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    final Activity activity = activityWeakReference.get();

                    if (activity != null) {
                        try {
                            // The title is the current time in milliseconds, so repeated shares
                            // get distinct titles.
                            final Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                                    activity.getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + "", null));

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    SocialShareHelper.this.shareContent(uri, intent, activity);
                                }
                            });
                        } catch (Exception e) {
                            CrashlyticsTraceHelper.logException(e);
                            SocialShareHelper.this.failureCallback(intent, activity);
                        }
                    }
                }
            });
            thread.start();

        }
        @Override
        public final void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            CrashlyticsTraceHelper.logException(e);
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                SocialShareHelper.this.failureCallback(intent, activity);
            }
        }
    }

    void shareContent(Uri uri, Intent intent, Activity activity) {
        this.progressDialog.cancel();
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.social_media_sharing_sub_heading)));

    }


    private final class PermissionBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<Activity> activityWeakReference;
        private final String imageUrl;
        private final Intent intent;

        public PermissionBroadcastReceiver(Activity activity, String imageUrl, Intent intent) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.imageUrl = imageUrl;
            this.intent = intent;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Unregisters first, so each receiver reacts to one broadcast only.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                // Permission is checked again because the broadcast alone does not say whether the
                // user granted it.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {

                    failureCallback(this.intent, activity);

                } else {
                    startDownloadImage(activity, this.intent, this.imageUrl);
                }
            }
        }
    }

}
