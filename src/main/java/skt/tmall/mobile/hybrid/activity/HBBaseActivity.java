/*
 * Base FragmentActivity for the app's screens. It logs each lifecycle step and keeps getIntent()
 * pointing at the latest intent. On resume it sends any screen other than MainActivity or
 * TestActivity back to MainActivity when the shared HBComponentManager has no activity or gnbTop
 * yet. Activity results that carry a data intent are routed by request code: speech-recognizer
 * matches go to SearchManager as a voice search, and callback names and URLs go to
 * HBComponentManager to run or load.
 */
package skt.tmall.mobile.hybrid.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.search.SearchType;
import my.lorlelin.app.test.TestActivity;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;

/**
 * 모든 Activity에서 상속받는 상위 Activity
 */
@SuppressLint("Registered")
public class HBBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogHelper.d("my11-HBBaseActivity", "onNewIntent " + this);

        // Replacing the stored intent means later getIntent() calls see this new intent instead of
        // the one the activity was first created with.
        this.setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogHelper.d("my11-HBBaseActivity", "onStart " + this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        LogHelper.d("my11-HBBaseActivity", "onRestart " + this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogHelper.d("my11-HBBaseActivity", "onResume " + this);

        if (this instanceof MainActivity)
            LogHelper.d("my11-HBBaseActivity", "onResume " + this);

        // developer mode opens from the start's retry dialog, before the main screen exists
        if (!(this instanceof MainActivity || this instanceof TestActivity)) {
            // A missing activity or gnbTop on the shared manager means the main screen has not
            // been set up, so this screen finishes and starts MainActivity instead of running
            // without it.
            if (HBComponentManager.getInstance().activity == null || HBComponentManager.getInstance().gnbTop == null) {
                finish();

                Intent intent = new Intent(this, MainActivity.class);

                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogHelper.d("my11-HBBaseActivity", "onPause " + this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        LogHelper.d("my11-HBBaseActivity", "onStop " + this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that return no data intent are ignored for every request code, so a call that
        // comes back with no intent does nothing.
        if (data != null) {
            switch (requestCode) {
            case 2000:
                break;
            case 2001:
                // Only this case checks RESULT_OK; codes 2002 and 2003 act on their extras
                // whatever the result code is.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // An empty or missing match list is skipped; otherwise only the first
                    // recognized phrase is searched.
                    if (matches != null && matches.size() > 0) {
                        String keyword = matches.get(0);

                        SearchManager.getInstance().searchKeyword(getApplicationContext(), SearchType.VOICE, keyword);
                    }
                }
                break;
            case 2002:
                String callbackFunc = data.getStringExtra("callbackFunc");

                if (callbackFunc != null) {
                    // The extra is run as script: a callbackFunc of "onDone()" is loaded as
                    // "javascript:onDone()".
                    HBComponentManager.getInstance().loadScript("javascript:" + callbackFunc);
                }

                break;
            case 2003:

                String url = data.getStringExtra("URL");
                if (url != null)
                    HBComponentManager.getInstance().loadUrl(url);

                break;
            default:
                break;
            }
        }
    }
}
