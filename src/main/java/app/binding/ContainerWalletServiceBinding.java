/*
 * Binds the container_wallet_service layout: a card, a recycler view, ten divider views, a title
 * and a shimmer layout. It also holds a bindable MallWidgetBean model and an int position.
 * Instances come from the static factories, which inflate or bind that one layout id and cast to
 * this abstract type. Data enters only through the abstract setModel and setPosition, whose view
 * updates belong to the concrete subclass. The matching getters return the stored fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public abstract class ContainerWalletServiceBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RecyclerView recyclerView;

  /**
   * The ten dividers are separate fields rather than a list. The constructor assigns each
   * parameter to the field of the same name, so reordering the arguments at a call site would
   * silently swap which divider is which.
   */
  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final View fourthDivider;

  public final View fifthDivider;

  public final View sixthDivider;

  public final View seventhDivider;

  public final View eighthDivider;

  public final View ninthDivider;

  public final View tenthDivider;

  public final TextView titleText;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Protected so the subclass setters can store them. The model stays null and the position 0
   * until the setters are called.
   */
  @Bindable
  protected MallWidgetBean model;

  @Bindable
  protected int position;

  protected ContainerWalletServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, RecyclerView recyclerView, View firstDivider,
      View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider,
      View sixthDivider, View seventhDivider, View eighthDivider, View ninthDivider,
      View tenthDivider, TextView titleText, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
    this.ninthDivider = ninthDivider;
    this.tenthDivider = tenthDivider;
    this.titleText = titleText;
    this.shimmerLayout = shimmerLayout;
  }

  public static ContainerWalletServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ContainerWalletServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Abstract: the effect on the views comes from the concrete subclass, while getModel and
   * getPosition just return these fields.
   */
  public abstract void setModel(@Nullable MallWidgetBean Model);

  public abstract void setPosition(int position);

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  public int getPosition() {
    return position;
  }

  @Deprecated
  @NonNull
  public static ContainerWalletServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the container_wallet_service id. The cast throws
    // ClassCastException if that view's binding is another class.
    return ((ContainerWalletServiceBinding)bind(component, view, R.layout.container_wallet_service));
  }

  @Deprecated
  @NonNull
  public static ContainerWalletServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through inflateInternal with this layout id, honouring root and attachToRoot as
    // given.
    return ((ContainerWalletServiceBinding)inflateInternal(inflater, R.layout.container_wallet_service, root, attachToRoot, component));
  }

  /**
   * Goes through the two-argument overload with a null component, so the view is inflated with no
   * parent and not attached. The caller must add it to a hierarchy.
   */
  public static ContainerWalletServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerWalletServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ContainerWalletServiceBinding)inflateInternal(inflater, R.layout.container_wallet_service, null, false, component));
  }
}
