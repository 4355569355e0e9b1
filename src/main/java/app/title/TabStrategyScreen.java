package app.title;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Implemented by screens that show their pages in tabs, each tab named by the title of the
 * TitledScreen page at its position.
 */
public interface TabStrategyScreen {
    default TabLayoutMediator.TabConfigurationStrategy tabConfigStrategyWithFragmentTitle(Context context, List<? extends Fragment> fragments) {
        return (tab, position) -> tab.setText(context.getString(((TitledScreen) fragments.get(position)).titleResId()));
    }
}
