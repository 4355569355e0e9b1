/*
 * Binds the activity_add_from_contacts layout to a VelneTiaViewModel and exposes its contact list,
 * search field, status text, toolbar include, empty/error view, invite and loading containers and
 * divider as final fields. Callers get an instance only through the inflate and bind factories,
 * and each of these ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The view model sits in the protected viewModel field, which getViewModel reads
 * directly, while setViewModel is abstract and supplied by the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel;
import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Abstract binding for activity_add_from_contacts. It carries an VelneTiaViewModel and the
 * list, search and status views.
 */
public abstract class ActivityVelneTiaBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static ActivityVelneTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is passed through unchanged; parent supplies the root's layout parameters, and
    // the root is added to it only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_from_contacts, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVelneTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned default component is not kept; the call below resolves to the (inflater,
    // component) overload with a null component, so the root is inflated with no parent and left
    // detached.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVelneTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_from_contacts, null, false, component);
  }

  @NonNull
  public static ActivityVelneTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ActivityVelneTiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_add_from_contacts, so that the lookup by
    // this layout id yields a binding that can be cast to this type.
    return (ActivityVelneTiaBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_from_contacts);
  }

  @Nullable
  public VelneTiaViewModel getViewModel() {
    // Reads the protected field as is, so the result is null until a view model has been stored
    // there.
    return viewModel;
  }

  public static ActivityVelneTiaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Abstract here, so what assigning the view model does to the views is defined by the concrete
   * binding.
   */
  public abstract void setViewModel(VelneTiaViewModel viewModel);

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialEditText searchInput;

  @NonNull
  public final WidgetToolbarBinding includedToolbar;

  @NonNull
  public final PucEmptyErrorView emptyErrorView;

  @NonNull
  public final LinearLayout inviteContainer;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final View bottomDivider;

  protected VelneTiaViewModel viewModel;

  protected ActivityVelneTiaBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView contactList, @NonNull TextView statusText,
      @NonNull MaterialEditText searchInput, @NonNull WidgetToolbarBinding includedToolbar,
      @NonNull PucEmptyErrorView emptyErrorView, @NonNull LinearLayout inviteContainer,
      @NonNull FrameLayout loadingContainer, @NonNull View bottomDivider) {
    // The base constructor takes the root view and the number of observable local fields; the view
    // references after it are final, so they stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactList = contactList;
    this.statusText = statusText;
    this.searchInput = searchInput;
    this.includedToolbar = includedToolbar;
    this.emptyErrorView = emptyErrorView;
    this.inviteContainer = inviteContainer;
    this.loadingContainer = loadingContainer;
    this.bottomDivider = bottomDivider;
  }
}
