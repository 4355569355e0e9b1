/*
 * Gives typed access to the views of activity_inbox_detail, including a nested toolbar binding and
 * a web view, plus a slot for an InboxDetailViewModel. Instances come from the static inflate and
 * bind methods, which pass the layout id to the data binding library. Setting the model is left to
 * a subclass through setVModel, while getVModel reads the protected vModel field that such a
 * subclass fills.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;
import com.obbeza.presto.deals.widget.webview.PrestoLollipopFixedWebView;

import my.lorlelin.app.R;

public abstract class InboxDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final PucGradientCircleImageView avatarImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final PrestoLollipopFixedWebView webView;

  /**
   * Stays null until a subclass assigns it; getVModel returns exactly this field.
   */
  protected InboxDetailViewModel vModel;

  /**
   * Every view argument comes from the inflated layout and is stored unchanged. The toolbar
   * argument is the binding of the included toolbar layout.
   */
  protected InboxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, PucGradientCircleImageView avatarImage, FrameLayout contentFrame,
      ProgressBar progressBar, ScrollView scrollView, View separatorView,
      WidgetToolbarBinding toolbar, TextView titleText, TextView dateText, TextView bodyText,
      PrestoLollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.webView = webView;
  }

  /**
   * Declared here so that callers holding this base type can supply the model. Storing it and
   * applying it to the views happen in the subclass.
   */
  public abstract void setVModel(@Nullable InboxDetailViewModel vModel);

  @Nullable
  public InboxDetailViewModel getVModel() {
    return vModel;
  }

  @NonNull
  public static InboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null parent, so the view is not attached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null);
  }

  @NonNull
  public static InboxDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static InboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inbox_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inbox_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static InboxDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxDetailBinding)bind(component, view, R.layout.activity_inbox_detail);
  }
}
