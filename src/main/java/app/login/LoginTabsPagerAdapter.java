/*
 * ViewPager2 adapter that serves a caller-supplied list of fragments as pages and can inflate a
 * data-bound tab view with a title and image URL per position. Pages, tabs and position lookups
 * all index by the same position, so titles and imageUrls must line up with the fragment list.
 */
package app.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import my.lorlelin.app.R;

import app.binding.EndlessScrollTabItemBinding;

public class LoginTabsPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept as the caller's list itself, not a copy, so changes made by the caller or through
     * getFragmentList change what the adapter serves.
     */
    private final ArrayList<Fragment> fragments;
    private final Context context;

    /**
     * These stay null with the four-argument constructor; getTabView needs the six-argument one.
     */
    private String[] titles;
    private String[] imageUrls;

    public LoginTabsPagerAdapter(Context context, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragments = fragmentList;
        this.context = context;
    }

    public LoginTabsPagerAdapter(Context context, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragmentList, String[] titles, String[] imageUrls) {
        super(fragmentManager, lifecycle);
        this.fragments = fragmentList;
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list instead of building a new fragment, so
        // getFragment yields the same object each time.
        return fragments.get(position);
    }

    /**
     * Matches by reference identity; a fragment not in the list also yields 0, which cannot be
     * told apart from the first page.
     */
    public int getCurrentPosition(Fragment fragment) {

        for (int i = 0; i < this.fragments.size(); i++) {

            if (fragment == this.fragments.get(i)) {
                return i;
            }

        }

        return 0;
    }

    public Fragment getFragment(int position) {
        return this.createFragment(position);
    }

    public ArrayList<Fragment> getFragmentList() {
        return this.fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public View getTabView(int position) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // view itself.
        EndlessScrollTabItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.endless_scroll_tab_item_view, null, false);

        binding.setTitleText(titles[position]);
        binding.setImageUrl(imageUrls[position]);

        return binding.getRoot();
    }

}
