/*
 * Binds the item_carrots_task row layout to a CarrotsTaskItemUi and exposes the claim button and
 * the task container. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with that layout id. The task goes in through setCarrotsTask, which a concrete subclass
 * implements, and getCarrotsTask reads it back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carrots.CarrotsTaskItemUi;

import my.lorlelin.app.R;

public abstract class CarrotsTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final Button claimButton;

  @NonNull
  public final LinearLayout taskContainer;

  @Bindable
  protected CarrotsTaskItemUi mCarrotsTask;

  protected CarrotsTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button claimButton, LinearLayout taskContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimButton = claimButton;
    this.taskContainer = taskContainer;
  }

  public abstract void setCarrotsTask(@Nullable CarrotsTaskItemUi carrotsTask);

  @Nullable
  public CarrotsTaskItemUi getCarrotsTask() {
    return mCarrotsTask;
  }

  @NonNull
  public static CarrotsTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments and a null, this call resolves to the inflate(inflater, component)
    // overload. The row is therefore inflated with no parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static CarrotsTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A non-null root with attachToRoot false only lends its layout parameters. With attachToRoot
    // true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CarrotsTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarrotsTaskItemBinding>inflateInternal(inflater, R.layout.item_carrots_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarrotsTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarrotsTaskItemBinding>inflateInternal(inflater, R.layout.item_carrots_task, null, false, component);
  }

  public static CarrotsTaskItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CarrotsTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarrotsTaskItemBinding)bind(component, view, R.layout.item_carrots_task);
  }
}
