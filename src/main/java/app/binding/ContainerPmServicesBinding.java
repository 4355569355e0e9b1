/*
 * Exposes the views of the services container layout, which holds a header binding, four item
 * bindings of the same type, spacers and a label. It also carries two bound variables, a widget
 * model and a position. Subclasses implement the setters and write the protected fields, while the
 * getters just return those fields. The static factories inflate the layout or bind an existing
 * view, routing through the deprecated overloads that name the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public abstract class ContainerPmServicesBinding extends ViewDataBinding {
  protected MallWidgetBean model;

  /**
   * Defaults to 0 until a value is stored, so getPosition cannot tell an unset position from
   * position 0.
   */
  protected int position;

  public final ItemPmServicesFeaturedBinding header;

  public final Space spacer1;

  public final Space spacer2;

  /**
   * item1 to item4 share one binding type; each gives access to the same set of views inside its
   * own included copy.
   */
  public final PmServicesItemBinding item1;

  public final PmServicesItemBinding item2;

  public final PmServicesItemBinding item3;

  public final PmServicesItemBinding item4;

  public final Space spacer3;

  public final TextView label;

  protected ContainerPmServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPmServicesFeaturedBinding header, Space spacer1, Space spacer2,
      PmServicesItemBinding item1, PmServicesItemBinding item2, PmServicesItemBinding item3,
      PmServicesItemBinding item4, Space spacer3, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.spacer3 = spacer3;
    this.label = label;
  }

  public abstract void setModel(MallWidgetBean model);

  public MallWidgetBean getModel() {
    return model;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public static ContainerPmServicesBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ContainerPmServicesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Callers may supply their own binding component here; the short bind overload passes null
   * instead.
   */
  @Deprecated
  public static ContainerPmServicesBinding bind(View view, Object bindingComponent) {
    return (ContainerPmServicesBinding)bind(bindingComponent, view, R.layout.container_pm_services);
  }

  @Deprecated
  public static ContainerPmServicesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ContainerPmServicesBinding)inflateInternal(inflater, R.layout.container_pm_services, root, attachToRoot, bindingComponent);
  }

  public static ContainerPmServicesBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerPmServicesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ContainerPmServicesBinding)inflateInternal(inflater, R.layout.container_pm_services, null, false, bindingComponent);
  }
}
