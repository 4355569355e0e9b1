/*
 * Pager adapter that shows a given list of inbox fragments as pages, with page titles set in a
 * light font. The page count comes from the fragment list, and titles are looked up at the same
 * positions. The titles array therefore needs at least as many entries as there are fragments.
 */
package inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obbeza.presto.deals.ui.inbox.InboxFragment;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.List;

import my.lorlelin.app.R;

public class InboxPagerAdapter extends FragmentPagerAdapter {
  private Context context;
  private List fragments;
  private String[] titles;

  public InboxPagerAdapter(Context context, FragmentManager manager, List<InboxFragment> fragments, String[] titles) {
    super(manager);
    this.context = context;
    this.fragments = fragments;
    this.titles = titles;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) fragments.get(position);
  }

  /**
   * Loads the font on each call and spans it over the whole title; a position beyond the titles
   * array throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public CharSequence getPageTitle(int position) {
    Typeface montserratLight = ResourcesCompat.getFont(context, R.font.montserrat_light);
    CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(montserratLight);

    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(titles[position]);
    ssb.setSpan(typefaceSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return ssb;
  }
}
