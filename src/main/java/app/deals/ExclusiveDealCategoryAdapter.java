/*
 * Shows category items as rows in a recycler list and reports a tap on a category name to one
 * click listener. The DiffUtil callback treats two items as the same row when their ids match. It
 * treats them as unchanged when the display name and the selected flag also match, so a selection
 * change rebinds that row. Each holder copies the listener when it is created, so setListener
 * should be called before any rows are created.
 */
package app.deals;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import adapter.BindingAdapter;
import adapter.BindingViewHolder;
import app.binding.ExclusiveDealCategoryItemBinding;

import com.obbeza.presto.deals.bean.CategoryItem;

import java.util.Objects;

import my.lorlelin.app.R;

public class ExclusiveDealCategoryAdapter extends BindingAdapter {
    private CategoryItem.CategoryItemClickListener listener;

    protected ExclusiveDealCategoryAdapter() {
        super(new DiffUtil.ItemCallback<CategoryItem>() {
            @Override
            public boolean areContentsTheSame(CategoryItem oldItem, CategoryItem newItem) {
                // A change in display name or selection alone counts as a content change and
                // rebinds the row.
                return oldItem.getDisplayName().equals(newItem.getDisplayName()) &&
                        oldItem.isSelected() == newItem.isSelected();
            }

            @Override
            public boolean areItemsTheSame(CategoryItem oldItem, CategoryItem newItem) {
                // Objects.equals lets two null ids count as the same item.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }
        });
    }

    public void setListener(CategoryItem.CategoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exclusive_deal_category;
    }

    @Override
    public BindingViewHolder onCreateTypedViewHolder(ViewDataBinding binding) {
        return createHolder((ExclusiveDealCategoryItemBinding) binding);
    }

    protected BindingViewHolder createHolder(ExclusiveDealCategoryItemBinding binding) {
        // Passes the adapter's current listener, so a later setListener call does not reach
        // holders that already exist.
        return new CategoryViewHolder(binding, listener);
    }

    private class CategoryViewHolder extends BindingViewHolder implements View.OnClickListener {
        private final CategoryItem.CategoryItemClickListener listener;

        public CategoryViewHolder(ExclusiveDealCategoryItemBinding binding,
                                  CategoryItem.CategoryItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        public void bind(Object item, int position) {
            bind((CategoryItem) item, position);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getLayoutPosition looks up the item when the click happens, so the listener gets
                // whatever item now sits at this row.
                listener.onCategoryItemClick((CategoryItem) ExclusiveDealCategoryAdapter.this.getItem(getLayoutPosition()));
            }
        }

        /**
         * Only the category name text is clickable. Setting this holder as its listener on every
         * bind is harmless because it is the same instance each time.
         */
        public void bind(CategoryItem item, int position) {
            ((ExclusiveDealCategoryItemBinding) getBinding()).setModel(item);
            ((ExclusiveDealCategoryItemBinding) getBinding()).categoryNameText.setOnClickListener(this);
        }
    }
}
