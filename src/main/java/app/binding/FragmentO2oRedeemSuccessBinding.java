/*
 * Gives typed access to the views of fragment_o2o_redeem_success, which include two RecyclerViews
 * inside a NestedScrollView, and supplies static factories that inflate or bind that layout. The
 * convenience overloads add DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads. Those pass R.layout.fragment_o2o_redeem_success to the ViewDataBinding helpers and
 * cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

/**
 * Suppresses warnings from calling the deprecated overloads and from the downcasts that follow.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentO2oRedeemSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyContainer;

  // redeemList and suggestionList are separate RecyclerViews. The binding stores only the views,
  // so the caller must set each list's adapter itself.
  @NonNull
  public final RecyclerView redeemList;

  @NonNull
  public final Button doneButton;

  // The scroll container is exposed so that callers can reach it directly, for example to change
  // its scroll position.
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView suggestionList;

  // Only assigns the eight views already found in the inflated tree.
  protected FragmentO2oRedeemSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyContainer, RecyclerView redeemList, Button doneButton,
      NestedScrollView scrollView, ImageView successIcon, TextView titleText, TextView messageText,
      RecyclerView suggestionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.redeemList = redeemList;
    this.doneButton = doneButton;
    this.scrollView = scrollView;
    this.successIcon = successIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.suggestionList = suggestionList;
  }

  @NonNull
  public static FragmentO2oRedeemSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentO2oRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent immediately. False uses parent only to resolve
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentO2oRedeemSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to this type only when the view is the root of fragment_o2o_redeem_success.
    return (FragmentO2oRedeemSuccessBinding)bind(component, view, R.layout.fragment_o2o_redeem_success);
  }

  @Deprecated
  @NonNull
  public static FragmentO2oRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this class's implementation.
    return (FragmentO2oRedeemSuccessBinding)inflateInternal(inflater, R.layout.fragment_o2o_redeem_success, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentO2oRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentO2oRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are left unresolved.
    return (FragmentO2oRedeemSuccessBinding)inflateInternal(inflater, R.layout.fragment_o2o_redeem_success, null, false, component);
  }
}
