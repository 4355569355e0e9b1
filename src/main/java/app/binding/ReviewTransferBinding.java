/*
 * Typed binding for the fragment_review_transfer_money layout. It exposes twenty-eight views: a
 * confirm button, several layouts and rows, dividers, a progress container, a scroll view, an
 * avatar image, a nested ToolbarBinding and thirteen text views for sender, recipient, amounts,
 * note, date, reference, status, method and title. It has no variables, so every value is written
 * by the caller through these fields. Inflate and bind overloads funnel into ViewDataBinding with
 * this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class ReviewTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final LinearLayout feesLayout;

  /**
   * A PucGradientCircleImageView, a type from the app's widget package rather than a plain
   * ImageView.
   */
  @NonNull
  public final PucGradientCircleImageView avatarImage;

  @NonNull
  public final RelativeLayout senderRow;

  @NonNull
  public final RelativeLayout recipientRow;

  /**
   * A FrameLayout referenced as a whole; its children are not exposed, so showing or hiding
   * progress is done on the container itself.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View footerDivider;

  /**
   * Nested binding of an included layout; its views are reached through this object's fields.
   */
  @NonNull
  public final ToolbarBinding footerContent;

  /**
   * The thirteen TextViews from here on are plain display fields with no binding variables behind
   * them, so stale text stays until the caller overwrites it.
   */
  @NonNull
  public final TextView senderNameText;

  @NonNull
  public final TextView senderPhoneText;

  @NonNull
  public final TextView recipientNameText;

  @NonNull
  public final TextView recipientPhoneText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final TextView titleText;

  /**
   * Twenty-eight references are assigned strictly in parameter order. Thirteen share the TextView
   * type and four the View type, so a reordered pair such as amountText and feeText would compile
   * and show each value in the other's place.
   */
  protected ReviewTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button confirmButton, LinearLayout amountLayout,
                                  ConstraintLayout rootLayout, LinearLayout detailsLayout,
                                  View dividerOne, View dividerTwo, View dividerThree,
                                  LinearLayout feesLayout, PucGradientCircleImageView avatarImage,
                                  RelativeLayout senderRow, RelativeLayout recipientRow,
                                  FrameLayout progressContainer, ScrollView scrollView,
                                  View footerDivider, ToolbarBinding footerContent,
                                  TextView senderNameText, TextView senderPhoneText,
                                  TextView recipientNameText, TextView recipientPhoneText,
                                  TextView amountText, TextView feeText, TextView totalText,
                                  TextView noteText, TextView dateText, TextView referenceText,
                                  TextView statusText, TextView methodText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.amountLayout = amountLayout;
    this.rootLayout = rootLayout;
    this.detailsLayout = detailsLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.feesLayout = feesLayout;
    this.avatarImage = avatarImage;
    this.senderRow = senderRow;
    this.recipientRow = recipientRow;
    this.progressContainer = progressContainer;
    this.scrollView = scrollView;
    this.footerDivider = footerDivider;
    this.footerContent = footerContent;
    this.senderNameText = senderNameText;
    this.senderPhoneText = senderPhoneText;
    this.recipientNameText = recipientNameText;
    this.recipientPhoneText = recipientPhoneText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.methodText = methodText;
    this.titleText = titleText;
  }

  @NonNull
  public static ReviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ReviewTransferBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the (LayoutInflater, Object) overload, inflating with no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ReviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which twenty-eight views the constructor receives.
    return inflateInternal(inflater, R.layout.fragment_review_transfer_money, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ReviewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_review_transfer_money, null, false, component);
  }

  @NonNull
  public static ReviewTransferBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ReviewTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_review_transfer_money.
    return (ReviewTransferBinding)bind(component, view, R.layout.fragment_review_transfer_money);
  }
}
