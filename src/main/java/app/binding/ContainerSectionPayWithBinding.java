/*
 * Exposes the views of the container_section_pay_with layout and one bound UIPaymentMethod model.
 * The fields include several texts, an arrow icon, a ConstraintLayout Group and a RecyclerView.
 * Instances come from the inflate or bind factories, which hand this layout resource to the
 * superclass, and the constructor only stores the views passed to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import my.lorlelin.app.R;

public abstract class ContainerSectionPayWithBinding extends ViewDataBinding {

  public final MaterialTextView titleText;

  public final LinearLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView arrowIcon;

  public final MaterialTextView subtitleText;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so
   * toggling it affects views other than itself.
   */
  public final Group groupView;

  public final Space spacer;

  /**
   * This class sets no adapter or layout manager; a RecyclerView shows no items until both are
   * attached.
   */
  public final RecyclerView methodList;

  public final MaterialTextView footerText;

  /**
   * Null until assigned; getModel returns it as is.
   */
  protected UIPaymentMethod mModel;

  protected ContainerSectionPayWithBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, LinearLayout contentLayout,
      ConstraintLayout rootLayout, ImageView arrowIcon, MaterialTextView subtitleText,
      Group groupView, Space spacer, RecyclerView methodList, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.groupView = groupView;
    this.spacer = spacer;
    this.methodList = methodList;
    this.footerText = footerText;
  }

  /**
   * Abstract; the implementing subclass decides what happens with the model.
   */
  public abstract void setModel(UIPaymentMethod model);

  public UIPaymentMethod getModel() {
    return mModel;
  }

  public static ContainerSectionPayWithBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ContainerSectionPayWithBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout params for the inflated view, and attachment happens only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_section_pay_with, root, attachToRoot, component);
  }

  public static ContainerSectionPayWithBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerSectionPayWithBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent: the returned root is unattached and its XML layout params are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_section_pay_with, null, false, component);
  }

  public static ContainerSectionPayWithBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContainerSectionPayWithBinding bind(View view, Object component) {
    return (ContainerSectionPayWithBinding)bind(component, view, R.layout.container_section_pay_with);
  }
}
