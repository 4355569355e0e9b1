/*
 * Base for product tab pages. Each resume registers the page with its parent MallFragment as the
 * current products page. Subclasses must implement scrollListToTop.
 */
package app.deals;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.mall.MallFragment;

public abstract class ProductsTabFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        ((MallFragment) getParentFragment()).set_currentProductsPage(this);

    }

    public abstract void scrollListToTop();

}
