/*
 * Shows a list of CountryListItem rows in a RecyclerView, each either a text header or a country
 * with its flag. The view type is the layout resource id itself, so onCreateViewHolder can inflate
 * straight from it and then choose the matching holder. A click on a country row passes its
 * UICountry to the OnItemClickListener. List updates are diffed by CountryDiffCallback.
 */
package com.obbeza.presto.deals.ui.generic.countrycode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GenericHeaderItemBinding;
import app.binding.ItemCountryCodeBinding;

import com.bumptech.glide.Glide;

import java.util.Objects;

import my.lorlelin.app.R;

import scrollprogress.OnItemClickListener;

import viewholder.BaseBindingViewHolder;

class CountryCodeAdapter extends ListAdapter<CountryListItem, RecyclerView.ViewHolder> {

    private final OnItemClickListener listener;

    public CountryCodeAdapter(OnItemClickListener listener) {
        super(new CountryDiffCallback());
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        final CountryListItem item = getItem(position);
        // The header is checked first; for example, an item built with the header "A" maps to
        // item_generic_header. An item with neither a header nor a country throws
        // UndefinedLayoutLogicException.
        if (item.getHeader() != null) {
            return R.layout.item_generic_header;
        } else if (item.getCountry() != null) {
            return R.layout.item_country_code;
        }
        throw new UndefinedLayoutLogicException();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryListItem item = getItem(position);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // The holder type came from getItemViewType, so the field checked there is non-null
            // here; requireNonNull throws if that no longer holds.
            viewHolder.bind(Objects.requireNonNull(item.getHeader()));
        } else if (holder instanceof CountryViewHolder) {
            CountryViewHolder viewHolder = (CountryViewHolder) holder;
            viewHolder.bind(Objects.requireNonNull(item.getCountry()));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it can be inflated directly; each
        // cast below matches the binding class generated for that layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        if (viewType == R.layout.item_country_code) {
            return new CountryViewHolder((ItemCountryCodeBinding) binding, listener);
        } else if (viewType == R.layout.item_generic_header) {
            return new HeaderViewHolder((GenericHeaderItemBinding) binding);
        }
        throw new UndefinedLayoutLogicException();
    }

    private static class HeaderViewHolder extends BaseBindingViewHolder<GenericHeaderItemBinding> {

        public HeaderViewHolder(GenericHeaderItemBinding binding) {
            super(binding);
        }

        public void bind(String header) {
            binding.titleText.setText(header);
        }
    }

    private static class CountryViewHolder extends BaseBindingViewHolder<ItemCountryCodeBinding> {

        private final OnItemClickListener listener;

        public CountryViewHolder(ItemCountryCodeBinding binding, OnItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        private void onItemClicked(UICountry country, View view) {
            listener.onItemClick(country);
        }

        public void bind(final UICountry country) {
            // Reset on every bind so a recycled row reports the country it currently shows, not
            // the one it was first bound to.
            binding.getRoot().setOnClickListener(view -> onItemClicked(country, view));
            binding.codeText.setText(country.getName());
            binding.titleText.setText(country.getCode());
            // clearOnDetach makes Glide clear the image request when the view is detached, and
            // restart it when the view is attached again.
            Glide.with(binding.flagImage)
                    .load(country.getFlagUrl())
                    .into(binding.flagImage)
                    .clearOnDetach();
        }
    }

    private static class CountryDiffCallback extends DiffUtil.ItemCallback<CountryListItem> {

        @Override
        public boolean areItemsTheSame(@NonNull CountryListItem oldItem,
                                       @NonNull CountryListItem newItem) {
            // Items are matched by their country only; two header items both have a null country,
            // so they count as the same item.
            return Objects.equals(oldItem.getCountry(), newItem.getCountry());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CountryListItem oldItem,
                                          @NonNull CountryListItem newItem) {
            // CountryListItem does not override equals, so this compares references and treats any
            // new instance as changed content.
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Thrown by both getItemViewType and onCreateViewHolder when no layout matches an item or a
     * view type.
     */
    public static class UndefinedLayoutLogicException extends IllegalStateException {

        public UndefinedLayoutLogicException() {
            super("Logic reached without a matching layout");
        }
    }
}
