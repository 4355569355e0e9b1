/*
 * Installs a process-wide uncaught-exception handler when the system creates the nested
 * ContentProvider. On the first uncaught throwable, the handler looks up the last started activity
 * through PucApplication. If that activity is present, it starts CrashDialogActivity in a fresh
 * task, finishes its activities and kills the process. If not, it exits the process. Later
 * throwables are only printed.
 */
package com.obbeza.presto.deals.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.crashhandler.CrashDialogActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandlerAutomaton implements Thread.UncaughtExceptionHandler {

    /**
     * Starts true, and getAndSet(false) returns true exactly once, even when several threads crash
     * at the same moment.
     */
    private final AtomicBoolean handled = new AtomicBoolean(true);

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        e.printStackTrace();
        try {
            // Only the first crash of this process is handled here
            if(handled.getAndSet(false))
                handleUncaught(thread, e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Private, so the provider's onCreate is the only place an instance is made.
     */
    private CrashHandlerAutomaton() {

    }

    private synchronized void handleUncaught(Thread thread, Throwable e) {
        // The reference is weak, so get() returns null once the activity has been collected; that
        // case takes the System.exit path.
        Activity lastActivity = PucApplication.getInstance().getLastStartedActivityWeakRef().get();

        if (lastActivity != null) {
            try {
                showCrashDialog(lastActivity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            //fallback
            System.exit(0);
        }

    }


    private void showCrashDialog(final Activity activity) {
        try {
            Intent intent = new Intent(activity, CrashDialogActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK; with both set, the crash screen
            // starts in a cleared task instead of on top of the failing screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when startActivity throws, so the process is ended in both outcomes.
            finishAndKill(activity);
        }
    }

    private void finishAndKill(Activity activity) {
        // Finishes this activity and the activities below it in the task that share its affinity.
        activity.finishAffinity();

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(activity.getPackageName());
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static class UncaughtExceptionHandlerContentProvider extends ContentProvider {

        @Override
        public boolean onCreate() {
            // Replaces the default handler outright; any handler set before is neither kept nor
            // called.
            Thread.setDefaultUncaughtExceptionHandler(
                    new CrashHandlerAutomaton());
            return false;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The provider serves no data; every data method returns null or 0, and only onCreate
            // does work.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

}
