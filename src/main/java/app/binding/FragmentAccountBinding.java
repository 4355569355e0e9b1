/*
 * Exposes the views of the fragment_account layout plus one bindable User, with factories that
 * inflate that layout or bind a view already made from it. Two of the fields, summaryLayout and
 * footerBinding, are bindings of included layouts rather than views, so the views inside them are
 * reached through those objects. The User enters only through the abstract setUser, whose effect
 * on the views belongs to the concrete subclass. getUser returns whatever that field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.user.User;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;
import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;

import my.lorlelin.app.R;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  public final ConstraintLayout actionLayout;

  /**
   * This is a nested binding, not a view. Its own fields hold the views of the included layout.
   */
  public final WidgetTopBannerBinding summaryLayout;

  public final ImageView badgeIcon;

  public final ConstraintLayout bodyLayout;

  public final ImageView menuIcon2;

  public final ImageView menuIcon5;

  public final FrameLayout adContainer;

  public final ImageView menuIcon6;

  public final View dividerView;

  public final ConstraintLayout footerLayout;

  /**
   * This is also a nested binding of an included layout, so its root view comes from that binding
   * rather than from this class's fields.
   */
  public final WidgetToolbarBinding footerBinding;

  public final GuestLoginBottomSheet guestLoginSheet;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout balanceLayout;

  public final ImageView menuIcon7;

  public final PucGradientCircleImageView profileImage;

  public final ConstraintLayout serviceLayout;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout couponLayout;

  public final ImageView menuIcon4;

  public final TextView versionText;

  public final LinearLayout promoLayout;

  public final ImageView menuIcon3;

  public final ConstraintLayout menuLayout;

  public final ImageView menuIcon9;

  public final ConstraintLayout rootLayout;

  public final RecyclerView serviceList;

  public final ImageView menuIcon8;

  public final ConstraintLayout walletLayout;

  /**
   * The eleven menu icons are separate fields. The constructor takes them in order 1 to 11,
   * although the fields are declared in another order, so match them by name when editing.
   */
  public final ImageView menuIcon1;

  public final ImageView menuIcon10;

  public final ImageView menuIcon11;

  /**
   * Null until setUser runs. It is protected so the subclass setter can store the value.
   */
  @Bindable
  protected User user;

  /**
   * The parameter order differs from the field order, and each assignment matches by name. Callers
   * pass arguments by position, so adding or moving a parameter means changing every call in step.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, GuestLoginBottomSheet guestLoginSheet,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      WidgetTopBannerBinding summaryLayout, FrameLayout adContainer,
      ConstraintLayout headerLayout, ImageView menuIcon1, ImageView menuIcon2,
      ImageView menuIcon3, ImageView menuIcon4, ImageView menuIcon5, ImageView menuIcon6,
      ImageView menuIcon7, ImageView menuIcon8, ImageView menuIcon9, ImageView menuIcon10,
      ImageView menuIcon11, ConstraintLayout balanceLayout,
      PucGradientCircleImageView profileImage, LinearLayout couponLayout,
      LinearLayout promoLayout, ConstraintLayout serviceLayout, RecyclerView serviceList,
      ConstraintLayout bottomLayout, ConstraintLayout menuLayout, View dividerView,
      ImageView badgeIcon, ConstraintLayout walletLayout, ConstraintLayout rootLayout,
      WidgetToolbarBinding footerBinding, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.guestLoginSheet = guestLoginSheet;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.summaryLayout = summaryLayout;
    this.adContainer = adContainer;
    this.headerLayout = headerLayout;
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.menuIcon3 = menuIcon3;
    this.menuIcon4 = menuIcon4;
    this.menuIcon5 = menuIcon5;
    this.menuIcon6 = menuIcon6;
    this.menuIcon7 = menuIcon7;
    this.menuIcon8 = menuIcon8;
    this.menuIcon9 = menuIcon9;
    this.menuIcon10 = menuIcon10;
    this.menuIcon11 = menuIcon11;
    this.balanceLayout = balanceLayout;
    this.profileImage = profileImage;
    this.couponLayout = couponLayout;
    this.promoLayout = promoLayout;
    this.serviceLayout = serviceLayout;
    this.serviceList = serviceList;
    this.bottomLayout = bottomLayout;
    this.menuLayout = menuLayout;
    this.dividerView = dividerView;
    this.badgeIcon = badgeIcon;
    this.walletLayout = walletLayout;
    this.rootLayout = rootLayout;
    this.footerBinding = footerBinding;
    this.versionText = versionText;
  }

  /**
   * Passes a null component to the two-argument bind.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Abstract: the subclass defines how a new User, including null, is reflected in the views.
   */
  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return user;
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return ((FragmentAccountBinding)bind(component, view, R.layout.fragment_account));
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the fragment_account id, honouring root and attachToRoot as given.
    return ((FragmentAccountBinding)inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component));
  }

  /**
   * Resolves to the two-argument overload, so the view is inflated with no parent and not
   * attached. The caller must place the returned root in a hierarchy.
   */
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentAccountBinding)inflateInternal(inflater, R.layout.fragment_account, null, false, component));
  }
}
