package com.obbeza.presto.deals.baseview;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import my.lorlelin.app.R;

/**
 * Activity of one fragment container. The first screen comes from onCreateFragment(); the screens
 * change, replace or pop each other through SingleActivityListener, and each back-stack entry is
 * named after its screen unless the caller names it.
 */
public abstract class SingleActivity extends BaseActivity implements SingleActivityListener {

    private static final int CONTAINER_ID = R.id.container;

    /**
     * The first screen, added once; after a recreation the fragment manager restores it.
     */
    protected abstract Fragment onCreateFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment screen = onCreateFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(CONTAINER_ID, screen, screen.getClass().getSimpleName())
                    .commit();
        }
    }

    private static String nameOf(Fragment screen) {
        return screen.getClass().getSimpleName();
    }

    private FragmentTransaction slideTransaction(Fragment screen, String tag) {
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(CONTAINER_ID, screen, tag);
    }

    @Override
    public void changeScreen(Fragment screen) {
        changeScreen(screen, nameOf(screen));
    }

    /**
     * bindView is shared with the new screen under its transition name.
     */
    @Override
    public void changeScreen(Fragment screen, View bindView) {
        prepareHistoricalSlideTransaction(screen)
                .addSharedElement(bindView, ViewCompat.getTransitionName(bindView))
                .commit();
    }

    @Override
    public void changeScreen(Fragment screen, String backStack) {
        slideTransaction(screen, nameOf(screen)).addToBackStack(backStack).commit();
    }

    /**
     * Drops the history back to and including stackClear, then shows the screen under the tag
     * transition without recording it, so back leaves toScreen for the screen before stackClear.
     */
    @Override
    public void changeScreenNoBackStack(Fragment screen, String stackClear, String transition, String toScreen) {
        getSupportFragmentManager().popBackStackImmediate(stackClear, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        slideTransaction(screen, transition).commit();
    }

    @Override
    public void changeTab(Fragment screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(CONTAINER_ID, screen, nameOf(screen))
                .commit();
    }

    @Override
    public void changeScreenNoHistory(Fragment screen) {
        prepareTopScreenSlideTransaction(screen).commit();
    }

    @Override
    public FragmentTransaction prepareHistoricalSlideTransaction(Fragment screen) {
        return slideTransaction(screen, nameOf(screen)).addToBackStack(nameOf(screen));
    }

    @Override
    public FragmentTransaction prepareTopScreenSlideTransaction(Fragment screen) {
        return slideTransaction(screen, nameOf(screen));
    }

    @Override
    public void popToBackStackEntry(String name) {
        getSupportFragmentManager().popBackStack(name, 0);
    }

    /**
     * Index of the newest back-stack entry named name, or -1.
     */
    public int findEntryInBackStack(String name) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With keepHistory the current screen stays behind the new one; otherwise the new one takes
     * its place.
     */
    @Override
    public void replaceTopScreen(Fragment screen, boolean keepHistory) {
        if (keepHistory) {
            changeScreen(screen);
        } else {
            changeScreenNoHistory(screen);
        }
    }

    @Override
    public void popToTopScreen() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * A screen on top that handles back itself gets the press; otherwise it goes back one screen.
     */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (top instanceof FragmentBackPressListener) {
            ((FragmentBackPressListener) top).onFragmentBackPressed();
        } else {
            onActivityBackPressed();
        }
    }

    /**
     * Goes back one screen, and closes the activity on the first one. Screens that handle back
     * themselves call it to go on with the default.
     */
    @Override
    public void onActivityBackPressed() {
        super.onBackPressed();
    }

    /**
     * A result for a request the top screen started through this activity (the PIN screen's 1005,
     * say) is handed on to that screen; results of the screens' own launchers go to them as before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (getActivityResultRegistry().dispatchResult(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
        Fragment top = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (top != null) top.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityFinish() {
        finish();
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        onBackPressed();
    }
}
