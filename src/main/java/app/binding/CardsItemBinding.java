/*
 * Binds the item_cards layout. It keeps final references to two images, five text views and the
 * CardView, plus one UICardsItem model. Instances come from inflate, which builds the views from
 * R.layout.item_cards, or from bind, which wraps an existing view of that layout. Both go through
 * ViewDataBinding and cast its result to this type. setModel is abstract and left to a subclass,
 * and getModel only returns mModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.UICardsItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public abstract class CardsItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ImageView logoView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView numberText;

    public final MaterialTextView expiryText;

    public final MaterialTextView statusText;

    public final CardView cardView;

    /**
     * Stays null until a subclass assigns it, so getModel can return null on a fresh binding.
     */
    protected UICardsItem mModel;

    protected CardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, ImageView logoView, MaterialTextView titleText,
        MaterialTextView subtitleText, MaterialTextView numberText, MaterialTextView expiryText,
        MaterialTextView statusText, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.logoView = logoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.numberText = numberText;
        this.expiryText = expiryText;
        this.statusText = statusText;
        this.cardView = cardView;
    }

    public abstract void setModel(UICardsItem model);

    public UICardsItem getModel() {
        return mModel;
    }

    /**
     * Calls the four-argument overload with a null component.
     */
    public static CardsItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Equivalent to inflating with no parent, because the (LayoutInflater, Object) overload
     * receives null and passes attachToRoot false.
     */
    public static CardsItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static CardsItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (CardsItemBinding)inflateInternal(inflater, R.layout.item_cards, root, attachToRoot, component);
    }

    @Deprecated
    public static CardsItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return (CardsItemBinding)inflateInternal(inflater, R.layout.item_cards, null, false, component);
    }

    /**
     * The view passed in must come from item_cards, or the cast in bind(View, Object) cannot hold.
     */
    public static CardsItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CardsItemBinding bind(View view, Object component) {
        return (CardsItemBinding)bind(component, view, R.layout.item_cards);
    }
}
