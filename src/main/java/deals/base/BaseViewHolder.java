package deals.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list holder that binds one item of its adapter at a position. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item, int position);
}
