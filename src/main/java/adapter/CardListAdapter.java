package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.RecyclerViewTopUpItemBinding;
import wg.CreditTopUpItemUi;

/**
 * The saved cards in the top-up sheet. It shows the caller's own list, so cards the caller adds
 * later appear after a notify; the tick marks the card whose isSelected is set.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    public interface OnCardSelectListener {
        void onCardSelect(CreditTopUpItemUi item, int position);
    }

    private final Context context;
    private final List<CreditTopUpItemUi> cards;
    private OnCardSelectListener onCardSelectListener;

    public CardListAdapter(Context context, List<CreditTopUpItemUi> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnCardSelectListener(OnCardSelectListener onCardSelectListener) {
        this.onCardSelectListener = onCardSelectListener;
    }

    /**
     * Clears the selection before another card (or a new one) is chosen; only the rows that were
     * ticked are redrawn.
     */
    public void changeCard() {
        for (int i = 0; i < cards.size(); i++) {
            CreditTopUpItemUi item = cards.get(i);
            if (item.isSelected()) {
                item.setSelected(false);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(RecyclerViewTopUpItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CreditTopUpItemUi item = cards.get(position);
        holder.binding.setVModel(item);
        holder.binding.iconView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (onCardSelectListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onCardSelectListener.onCardSelect(cards.get(adapterPosition), adapterPosition);
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final RecyclerViewTopUpItemBinding binding;

        CardViewHolder(RecyclerViewTopUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
