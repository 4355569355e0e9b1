/*
 * Gives typed access to the views of the container_section_loyalty_points layout: a title, a
 * MaterialCardView, a RecyclerView and a text view named emptyText. Static factories inflate that
 * layout by id or wrap an existing view. The factories without a component read the default
 * component and delegate with null. No bindable variables are declared, so the state is the four
 * final view references set in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class LoyaltyPointsSectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView emptyText;

  protected LoyaltyPointsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleView, MaterialCardView cardView, RecyclerView recyclerView,
      MaterialTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static LoyaltyPointsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent is read but its result is unused; null travels on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with no parent, so the new root is not attached and gets no layout parameters from a
    // parent.
    return inflateInternal(inflater, R.layout.container_section_loyalty_points, null, false, component);
  }

  @NonNull
  public static LoyaltyPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.container_section_loyalty_points, parent, attachToParent, component);
  }

  public static LoyaltyPointsSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyPointsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; a binding of another class for this view throws ClassCastException.
    return (LoyaltyPointsSectionBinding)bind(component, view, R.layout.container_section_loyalty_points);
  }
}
