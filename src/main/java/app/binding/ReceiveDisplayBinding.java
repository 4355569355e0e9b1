/*
 * Gives typed access to the views of activity_receive_display, plus a slot for a
 * ReceiveDisplayViewModel. The views include an amount text, an edit field, a submit button, an
 * error view and a nested toolbar binding. The static inflate and bind methods pass that layout id
 * to the data binding library to get an instance. A subclass supplies setMainVModel, and
 * getMainVModel reads the protected mainVModel field that the subclass fills.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;
import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ReceiveDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout detailFrame;

  @NonNull
  public final PucGradientCircleImageView avatarImage;

  @NonNull
  public final PucEmptyErrorView errorView;

  @NonNull
  public final MaterialEditText messageInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView senderLabel;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  /**
   * Null until a subclass stores a model; getMainVModel returns this field as it is.
   */
  protected ReceiveDisplayViewModel mainVModel;

  /**
   * The eighteen view arguments are stored one to one in the final fields of the same name. Their
   * order here must match the order in which the subclass passes the views it found.
   */
  protected ReceiveDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, ConstraintLayout contentLayout, LinearLayout infoLayout,
      FrameLayout detailFrame, PucGradientCircleImageView avatarImage, PucEmptyErrorView errorView,
      MaterialEditText messageInput, ScrollView scrollView, Button submitButton,
      WidgetToolbarBinding toolbar, TextView noteText, ConstraintLayout footerLayout,
      View dividerTop, View dividerBottom, TextView senderLabel, TextView senderText,
      TextView dateLabel, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.detailFrame = detailFrame;
    this.avatarImage = avatarImage;
    this.errorView = errorView;
    this.messageInput = messageInput;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.senderLabel = senderLabel;
    this.senderText = senderText;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
  }

  /**
   * Abstract, so how the model is stored and applied is decided by the subclass; callers only see
   * this base type.
   */
  public abstract void setMainVModel(@Nullable ReceiveDisplayViewModel mainVModel);

  @Nullable
  public ReceiveDisplayViewModel getMainVModel() {
    return mainVModel;
  }

  @NonNull
  public static ReceiveDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component. With attachToRoot true and a non-null root, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ReceiveDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so nothing is attached and the root element's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ReceiveDisplayBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ReceiveDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here or in the two-argument overload below, and both use
    // activity_receive_display.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_receive_display, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReceiveDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_receive_display, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ReceiveDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReceiveDisplayBinding)bind(component, view, R.layout.activity_receive_display);
  }
}
