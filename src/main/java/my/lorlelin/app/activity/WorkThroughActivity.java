/*
 * Builds the whole screen in code: a full-screen ViewPager over the coach images in PAGES, with a
 * "Get started" label pinned bottom-centre that only shows on the last page. The pager's adapter
 * creates one ImageView per position and removes it when the pager drops that page. A page-change
 * listener is the only thing that toggles the label. Both the label's tap and the back key go
 * through finishWorkThrough, so either way out leaves the same stored flag.
 */
package my.lorlelin.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.util.HPreferences;

/**
 * The walk-through shown on the first run (MainActivity starts it while BOOLEAN_FIRST_TIME_RUN is
 * not stored): the coach pages one after another; the last page's "Get started", or back, stores
 * BOOLEAN_FIRST_TIME_RUN and returns to the main screen.
 */
public class WorkThroughActivity extends Activity {

    /**
     * The page count follows this array: getCount returns its length, and its last index (3 with
     * four images) is where the label appears.
     */
    private static final int[] PAGES = {R.drawable.img_coach1, R.drawable.img_coach2, R.drawable.img_coach3, R.drawable.img_coach4};

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, WorkThroughActivity.class);
        // A context that isn't an activity, such as the application, can only start an activity in
        // a new task, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        final ViewPager coachViewPager = new ViewPager(this);
        // Views built in code have no id, and the framework saves and restores a view's state only
        // when it has one.
        coachViewPager.setId(View.generateViewId());
        frame.addView(coachViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView getStarted = new TextView(this);
        getStarted.setText("Get started");
        getStarted.setPadding(40, 24, 40, 24);
        // Starts hidden because onPageSelected isn't called for the first page, which with four
        // pages is never the last.
        getStarted.setVisibility(View.GONE);
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWorkThrough();
            }
        });
        frame.addView(getStarted, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(frame);

        coachViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key: instantiateItem returns the ImageView itself, so a
                // view matches only the very same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        coachViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With four pages, position 3 shows the label, and swiping back to positions 0 to
                // 2 hides it again.
                getStarted.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back doesn't call super: it stores the flag just as "Get started" does, so leaving early
        // also counts as done.
        finishWorkThrough();
    }

    private void finishWorkThrough() {
        // The flag is written before finish, so it is already stored when the screen below comes
        // back.
        HPreferences.setBoolean("BOOLEAN_FIRST_TIME_RUN", true);
        finish();
    }
}
