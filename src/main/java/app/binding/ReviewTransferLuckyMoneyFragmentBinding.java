/*
 * Wraps the fragment_review_transfer_lucky_money layout in a typed holder of thirty-three fields.
 * They include a confirm button, three LinearLayouts, three RelativeLayouts, five plain View
 * fields, a banner FrameLayout, a RecyclerView, a NestedScrollView, a nested WidgetToolbarBinding
 * and fifteen text views. The static bind methods end in ViewDataBinding.bind with this layout id
 * and the inflate methods end in inflateInternal with it; both cast the result to this class.
 * Overloads lacking a component call DataBindingUtil.getDefaultComponent and then pass null. The
 * constructor sets every field by argument position and does nothing else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class ReviewTransferLuckyMoneyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The four numbered dividers and footerDivider are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * leftLayout, rightLayout and buttonLayout are all LinearLayout, so a mix-up between them in the
   * constructor call would not be caught at compile time.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView luckyImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout bannerFrame;

  /**
   * itemList is the only RecyclerView here and needs an adapter and a layout manager before it
   * shows items.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final View footerDivider;

  /**
   * A nested WidgetToolbarBinding rather than a View; the toolbar's own views hang off this
   * object.
   */
  @NonNull
  public final WidgetToolbarBinding stateHolder;

  /**
   * Fifteen fields from titleText to footerText share the TextView type, so each one's identity
   * depends solely on its position in the constructor call.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView footerText;

  /**
   * Thirty-three view arguments follow the three base arguments in field declaration order.
   * Inserting or removing a parameter shifts every later one and still compiles wherever types
   * match.
   */
  protected ReviewTransferLuckyMoneyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ConstraintLayout rootLayout,
      LinearLayout leftLayout, LinearLayout rightLayout, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, LinearLayout buttonLayout, ImageView luckyImage,
      RelativeLayout topLayout, RelativeLayout bottomLayout, FrameLayout bannerFrame,
      RecyclerView itemList, NestedScrollView scrollView, RelativeLayout footerLayout,
      View footerDivider, WidgetToolbarBinding stateHolder, TextView titleText,
      TextView subtitleText, TextView senderText, TextView receiverText, TextView amountText,
      TextView feeText, TextView totalText, TextView messageText, TextView dateText,
      TextView referenceText, TextView statusText, TextView noteText, TextView helpText,
      TextView linkText, TextView footerText) {
    // The base class receives the component, root and _localFieldCount before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.buttonLayout = buttonLayout;
    this.luckyImage = luckyImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.bannerFrame = bannerFrame;
    this.itemList = itemList;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.stateHolder = stateHolder;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.senderText = senderText;
    this.receiverText = receiverText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.messageText = messageText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.helpText = helpText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  /**
   * The result of the default-component lookup is dropped, and the two-argument bind gets a null
   * component.
   */
  public static ReviewTransferLuckyMoneyFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Calls the two-argument inflate with a null component, which inflates without a parent.
   */
  public static ReviewTransferLuckyMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ReviewTransferLuckyMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static ReviewTransferLuckyMoneyFragmentBinding bind(@NonNull View view,
      Object bindingComponent) {
    // The cast throws ClassCastException if the view is bound to a different binding class.
    return (ReviewTransferLuckyMoneyFragmentBinding)bind(bindingComponent, view, R.layout.fragment_review_transfer_lucky_money);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static ReviewTransferLuckyMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true adds the view to root, which must be non-null. false keeps the view
    // detached and uses root only for layout parameters.
    return (ReviewTransferLuckyMoneyFragmentBinding)inflateInternal(inflater, R.layout.fragment_review_transfer_lucky_money, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static ReviewTransferLuckyMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With root null, LayoutInflater ignores the layout_ attributes of the top element, and the
    // caller attaches getRoot() itself.
    return (ReviewTransferLuckyMoneyFragmentBinding)inflateInternal(inflater, R.layout.fragment_review_transfer_lucky_money, null, false, bindingComponent);
  }
}
