/*
 * Wraps the activity_carrot_landing layout in a typed holder of eighteen fields. They include
 * three RecyclerViews, a ConstraintLayout Group, an EmptyContentView and two nested bindings for
 * sub-layouts. Objects are created only through the static methods. bind ends in
 * ViewDataBinding.bind with this layout id, inflate ends in inflateInternal with it, and the
 * overloads without a component call DataBindingUtil.getDefaultComponent and then forward null.
 * The constructor stores each argument in the field at the same position, so the subclass must
 * pass views in exactly the declared order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView;

import my.lorlelin.app.R;

public abstract class CarrotLandingActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Group draws nothing itself; it pushes visibility and elevation settings
   * onto the views it references, so hiding the group hides all of them together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final EmptyContentView emptyContent;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Typed as WidgetCarrotsInviteBuddyBinding rather than a View, so the views of that sub-layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final WidgetCarrotsInviteBuddyBinding header;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Each of the three RecyclerViews needs its own adapter and layout manager before it can show
   * items.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView carouselView;

  /**
   * Also a nested binding object, of type WidgetToolbarBinding, so its views are reached one level
   * further down.
   */
  @NonNull
  public final WidgetToolbarBinding stateHolder;

  @NonNull
  public final TextView titleText;

  /**
   * This is the only text field typed as MaterialTextView; titleText, actionText and noteText are
   * plain TextView.
   */
  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView noteText;

  /**
   * Several parameters share a type, such as the three RecyclerViews, three ImageViews and four
   * text views. Swapping two of them still compiles but puts the wrong view in a field.
   */
  protected CarrotLandingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, CardView cardView, Group contentGroup,
      EmptyContentView emptyContent, ImageView logoImage, ImageView bannerImage,
      ImageView closeImage, LinearLayout buttonContainer, WidgetCarrotsInviteBuddyBinding header,
      RelativeLayout footerLayout, RecyclerView listView, RecyclerView gridView,
      RecyclerView carouselView, WidgetToolbarBinding stateHolder, TextView titleText,
      MaterialTextView messageText, TextView actionText, TextView noteText) {
    // The base class receives the component, root and _localFieldCount before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.cardView = cardView;
    this.contentGroup = contentGroup;
    this.emptyContent = emptyContent;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.closeImage = closeImage;
    this.buttonContainer = buttonContainer;
    this.header = header;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.carouselView = carouselView;
    this.stateHolder = stateHolder;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.noteText = noteText;
  }

  /**
   * Calls DataBindingUtil.getDefaultComponent without keeping its return value, then binds with
   * null as the component.
   */
  public static CarrotLandingActivityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CarrotLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static CarrotLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static CarrotLandingActivityBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast fails with ClassCastException if the view is already tied to a binding of another
    // class.
    return (CarrotLandingActivityBinding)bind(bindingComponent, view, R.layout.activity_carrot_landing);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static CarrotLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, root must be non-null and gains the new view as a child. When it
    // is false, root only shapes the layout parameters.
    return (CarrotLandingActivityBinding)inflateInternal(inflater, R.layout.activity_carrot_landing, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static CarrotLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null root means LayoutInflater ignores the layout_ attributes of the top element, and the
    // caller has to attach getRoot() itself.
    return (CarrotLandingActivityBinding)inflateInternal(inflater, R.layout.activity_carrot_landing, null, false, bindingComponent);
  }
}
