/*
 * Exposes typed references to the views of the activity_intro_multi_register layout: an included
 * IntroPrimaryFragmentBinding, a ViewPager2, a RecyclerView and a header text view. Instances come
 * only from the static bind and inflate methods. These pass a null component down to
 * ViewDataBinding's bind or inflateInternal for that layout id and cast the result. The class has
 * no bindable variables, so it serves only for view lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityIntroNordeMexBinding extends ViewDataBinding {

  @NonNull
  public final IntroPrimaryFragmentBinding toolbar;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialTextView headerText;
  /**
   * The views arrive already found and each is kept in a final field, so the references stay fixed
   * for the binding's lifetime.
   */
  protected ActivityIntroNordeMexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IntroPrimaryFragmentBinding toolbar, ViewPager2 viewPager,
      RecyclerView recyclerView, MaterialTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  @NonNull
  public static ActivityIntroNordeMexBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ActivityIntroNordeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The layout id selects which binding is built for the view, and the cast assumes that binding
   * is this type.
   */
  @Deprecated
  @NonNull
  public static ActivityIntroNordeMexBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityIntroNordeMexBinding)bind(component, view, my.lorlelin.app.R.layout.activity_intro_multi_register);
  }

  @Deprecated
  @NonNull
  public static ActivityIntroNordeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityIntroNordeMexBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.activity_intro_multi_register, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and its root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityIntroNordeMexBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityIntroNordeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityIntroNordeMexBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.activity_intro_multi_register, null, false, component);
  }
}
