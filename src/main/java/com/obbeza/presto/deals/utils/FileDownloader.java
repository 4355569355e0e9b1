/*
 * Downloads a URL or a PDF through the system DownloadManager once the storage write permission is
 * held. Each public call stores a Runnable in pendingAction and, if none is held yet, a Context in
 * contextRef. When the permission is already granted the action runs at once; otherwise the
 * launcher asks the user, and permissionCallback either runs the action on a grant or shows a
 * toast on denial. The download code reads its Context from contextRef, and a completed run clears
 * both references.
 */
package com.obbeza.presto.deals.utils;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ui.widget.AppToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class FileDownloader {
    /**
     * Used only to name the folder in the permission-denied message; the requests themselves pass
     * Environment.DIRECTORY_DOWNLOADS directly.
     */
    private static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS;

    /**
     * Bound to the main looper so the toasts posted from here show on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Holds the single download waiting on the permission result; a newer call replaces it, so
     * only the latest request runs after a grant.
     */
    private final AtomicReference pendingAction = new AtomicReference<Runnable>(null);
    /**
     * A public call sets this only when it is empty, and it is cleared after an action runs, so a
     * second call made while one is still pending keeps the first call's Context.
     */
    private final AtomicReference contextRef = new AtomicReference<Context>(null);

    /**
     * Field initializers run before constructor bodies, so this callback already exists when
     * either constructor registers it.
     */
    private final ActivityResultCallback<Boolean> permissionCallback = new ActivityResultCallback<Boolean>() {
        @Override
        public final void onActivityResult(Boolean isGranted) {
            FileDownloader.this.onPermissionResult(isGranted.booleanValue());
        }
    };

    public FileDownloader(ComponentActivity activity) {
        // Registration has to happen early in the host's lifecycle, before it is started, which is
        // why it is done here and not in the download calls.
        this.permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this.permissionCallback);
    }

    private Runnable createDownloadAction(final String url, final String mimeType, final String userAgent, final String contentDisposition) {
        return new Runnable() {
            @Override
            public final void run() {
                FileDownloader.this.downloadFile(url, contentDisposition, mimeType, userAgent);
            }
        };
    }

    private Runnable createPdfAction(final String url) {
        return new Runnable() {
            @Override
            public final void run() {
                FileDownloader.this.downloadPdf(url);
            }
        };
    }

    /**
     * Clearing happens after run returns, so the action can still read the Context; when nothing
     * is pending, both references are left as they are.
     */
    private void runPendingAction() {
        Runnable action = (Runnable) this.pendingAction.get();
        if (action != null) {
            action.run();
            this.pendingAction.set(null);
            this.contextRef.set(null);
        }
    }

    private static void showEnqueuedToast(Context context) {
        AppToast.getInstance(context).setTextAndShow("Download enqueued");
    }

    /**
     * The WebView cookie for the URL is forwarded with the request.
     */
    private void downloadFile(String url, String contentDisposition, String mimeType, String userAgent) {
        // A null here means no Context was stored, and the call enqueues nothing and shows
        // nothing.
        final Context context = (Context) this.contextRef.get();
        if (context != null) {
            String cookie = CookieManager.getInstance().getCookie(url);
            Uri uri = Uri.parse(url);
            // guessFileName takes the name from the Content-Disposition value when it has one,
            // otherwise it derives it from the URL and mime type.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            // The guessed file name is both the notification title and, on enqueue, the saved name
            // in the public Downloads folder.
            DownloadManager.Request request = new DownloadManager.Request(uri).setMimeType(mimeType).addRequestHeader("cookie", cookie).addRequestHeader("User-Agent", userAgent).setDescription("Downloading File...").setTitle(fileName);
            request.allowScanningByMediaScanner();
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName));
            // The toast is posted only after enqueue returns, so it does not appear if building or
            // enqueuing the request throws.
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    FileDownloader.showEnqueuedToast(context);
                }
            });
        }
    }

    /**
     * Same text as showEnqueuedToast; this copy is used by the PDF path.
     */
    private static void showEnqueuedMessage(Context context) {
        AppToast.getInstance(context).setTextAndShow("Download enqueued");
    }

    private void downloadPdf(String downloadUrl) {
        final Context context = (Context) this.contextRef.get();

        // Unlike downloadFile, the toast is posted before the request is built, so it shows even
        // if the enqueue later fails.
        if (context != null) {
            // Display a message to indicate the start of the download.
            this.mainHandler.post(new Runnable() {
                public final void run() {
                    FileDownloader.showEnqueuedMessage(context);
                }
            });

            Uri uri = Uri.parse(downloadUrl);

            DownloadManager.Request request = new DownloadManager.Request(uri);

            // For a URL ending in /files/report.pdf this gives report.pdf; a URL with no path
            // gives null and takes the timestamp branch.
            String fileName = uri.getLastPathSegment();
            if (TextUtils.isEmpty(fileName)) {
                // The seconds field s is not zero-padded, so seven seconds past the minute ends
                // the generated name in _7.
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmm_s", Locale.US);
                String logDateTime = dateFormat.format(new Date());
                fileName = String.format("acme_%s.pdf", logDateTime);
            }

            // No mime type, cookie or extra headers are set on this path, so the server receives a
            // plain request.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            // Allow scanning with media scanners. When this setting is enabled, media scanners will be allowed
            // to scan and index the downloaded media file.
            request.allowScanningByMediaScanner();

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        }
    }

    /**
     * Runs through permissionCallback when the launcher returns; on denial the pending action and
     * the Context both stay stored.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            runPendingAction();
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    FileDownloader.this.showPermissionRequired();
                }
            });
        }
    }

    private void showPermissionRequired() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            AppToast.getInstance(context).setTextAndShow("Permission required to download file into the " + downloadDirectory + " folder");
        }
    }

    /**
     * Arguments are passed on in a different order: createDownloadAction takes mimeType before
     * userAgent, and downloadFile takes contentDisposition second.
     */
    public void downloadFileFromUrl(Context resolvedContext, String url, String userAgent, String contentDisposition, String mimeType) {

        if(contextRef.get() == null) contextRef.set(resolvedContext);

        this.pendingAction.set(createDownloadAction(url, mimeType, userAgent, contentDisposition));

        // Permission is not granted
        if (ContextCompat.checkSelfPermission(resolvedContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The registered ActivityResultCallback gets the result of this request
            this.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // With the permission already held, the download is enqueued synchronously on the
            // calling thread.
            runPendingAction();
        }
    }

    /**
     * Same flow as downloadFileFromUrl but with the PDF action; note the Context comes second
     * here.
     */
    public void downloadPdfFile(String downloadUrl, Context resolvedContext) {
        if(contextRef.get() == null) contextRef.set(resolvedContext);

        this.pendingAction.set(createPdfAction(downloadUrl));

        // Permission is not granted
        if (ContextCompat.checkSelfPermission(resolvedContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The registered ActivityResultCallback gets the result of this request
            this.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            runPendingAction();
        }
    }

    /**
     * As with the activity constructor, build this while the fragment is being set up, because
     * registration must happen before the fragment is created.
     */
    public FileDownloader(Fragment fragment) {
        this.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this.permissionCallback);
    }
}
