/*
 * Provides typed fields for the views of fragment_enter_lucky_money, including a text input widget
 * from a third-party library and one nested binding for an included sub-layout, plus static
 * factories that inflate or bind that layout. The public short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those pass
 * R.layout.fragment_enter_lucky_money to the ViewDataBinding helpers and cast the result.
 * Instances come only from these factories, since the constructor is protected and the class
 * abstract.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Suppresses warnings from the calls to the deprecated overloads and from the unchecked downcasts
 * of helper results.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentEnterLuckyMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Button submitButton;

  // Typed as the third-party edit text rather than as a platform EditText, so its extra API is
  // reachable without a cast.
  @NonNull
  public final MaterialEditText luckyMoneyInput;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageView coverImage;

  // The layout root is exposed as a typed field as well, alongside its children.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final View overlay;

  // A nested binding for an include, not a plain view; its own views are reached through it.
  @NonNull
  public final WidgetToolbarBinding emptyState;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  // Receives twelve views and bindings already looked up in the inflated tree, and only assigns
  // them.
  protected FragmentEnterLuckyMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountLabel, Button submitButton,
      MaterialEditText luckyMoneyInput, FrameLayout inputContainer, ImageView coverImage,
      ConstraintLayout rootLayout, View separator, FrameLayout bottomContainer, View overlay,
      WidgetToolbarBinding emptyState, TextView messageText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.submitButton = submitButton;
    this.luckyMoneyInput = luckyMoneyInput;
    this.inputContainer = inputContainer;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.bottomContainer = bottomContainer;
    this.overlay = overlay;
    this.emptyState = emptyState;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentEnterLuckyMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent during inflation. False uses parent only for
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnterLuckyMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterLuckyMoneyBinding)bind(component, view, R.layout.fragment_enter_lucky_money);
  }

  @Deprecated
  @NonNull
  public static FragmentEnterLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this class's implementation.
    return (FragmentEnterLuckyMoneyBinding)inflateInternal(inflater, R.layout.fragment_enter_lucky_money, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEnterLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEnterLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root stay unresolved until the view is
    // added somewhere.
    return (FragmentEnterLuckyMoneyBinding)inflateInternal(inflater, R.layout.fragment_enter_lucky_money, null, false, component);
  }
}
