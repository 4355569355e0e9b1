/*
 * Gives typed handles to the main activity layout's bottom navigation bar, card stack view, frame
 * layout and constraint layout. Instances are built by inflating that layout or by binding a view
 * already made from it. The non-deprecated factories pass a null binding component down to
 * deprecated overloads, which supply the layout resource and cast the base binding to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yuyakaido.android.cardstackview.CardStackView;

import my.lorlelin.app.R;

/**
 * No bound variables are declared here; the class carries only view references and factories.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigationView;

  public final CardStackView cardStackView;

  public final FrameLayout frameLayout;

  public final ConstraintLayout constraintLayout;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, CardStackView cardStackView, FrameLayout frameLayout,
      ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.cardStackView = cardStackView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
  }

  public static MainActivityBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot true the root view is added to root before the binding is returned; with
   * false, root is used only for layout parameters.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MainActivityBinding bind(View view, Object bindingComponent) {
    return (MainActivityBinding)bind(bindingComponent, view, R.layout.activity_main);
  }

  @Deprecated
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (MainActivityBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the caller's component instead of null.
   */
  @Deprecated
  public static MainActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (MainActivityBinding)inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }
}
