/*
 * Declares the typed binding for the container_dmc_ticket_info1_normal layout: seven text views in
 * a fixed order, plus a LotteryTicketInfo model field. A concrete subclass supplies setItemModel.
 * Callers get instances through the static inflate and bind factories, and each of these passes
 * this layout id to ViewDataBinding and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;

public abstract class ContainerDmcTicketInfo1NormalBinding extends ViewDataBinding {


    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    public final MaterialTextView fourthText;

    public final MaterialTextView fifthText;

    public final MaterialTextView sixthText;

    public final MaterialTextView seventhText;

    /**
     * Returned as is by getItemModel; this class never writes it, so it stays null until a
     * subclass assigns it.
     */
    protected LotteryTicketInfo itemModel;

    /**
     * Stores the view references in the order they are passed. Nothing checks which view is which,
     * so each argument must match its slot.
     */
    protected ContainerDmcTicketInfo1NormalBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText, MaterialTextView sixthText, MaterialTextView seventhText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    public abstract void setItemModel(LotteryTicketInfo itemModel);

    public LotteryTicketInfo getItemModel() {
        return itemModel;
    }

    /**
     * Inflates without a parent: inflate(inflater, null) resolves to the two-argument Object
     * overload, so the component is null and nothing is attached.
     */
    public static ContainerDmcTicketInfo1NormalBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ContainerDmcTicketInfo1NormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ContainerDmcTicketInfo1NormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while this layout's binding is a ContainerDmcTicketInfo1NormalBinding subclass.
        // Changing the layout id without changing the class throws ClassCastException.
        return (ContainerDmcTicketInfo1NormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.container_dmc_ticket_info1_normal, root, attachToRoot, component);
    }

    @Deprecated
    public static ContainerDmcTicketInfo1NormalBinding inflate(LayoutInflater inflater, Object component) {
        return (ContainerDmcTicketInfo1NormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.container_dmc_ticket_info1_normal, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, delegating
     * with a null component.
     */
    public static ContainerDmcTicketInfo1NormalBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ContainerDmcTicketInfo1NormalBinding bind(View view, Object component) {
        return (ContainerDmcTicketInfo1NormalBinding)ViewDataBinding.bind(component, view, R.layout.container_dmc_ticket_info1_normal);
    }
}
