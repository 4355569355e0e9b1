/*
 * Declares the base binding for the section_generic_hero layout, with a title, an image and a
 * subtitle view. Concrete instances come from the static inflate and bind methods, which forward
 * to ViewDataBinding with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class SectionGenericHeroBinding extends ViewDataBinding {
  public final TextView heroTitle;

  public final ImageView heroImage;

  public final TextView heroSubtitle;

  /**
   * Views are taken in title, image, subtitle order, matching the field order.
   */
  protected SectionGenericHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView heroTitle, ImageView heroImage, TextView heroSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroTitle = heroTitle;
    this.heroImage = heroImage;
    this.heroSubtitle = heroSubtitle;
  }

  public static SectionGenericHeroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SectionGenericHeroBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Behaves the same as inflate(inflater, component) with a null component, so the view is not
    // attached to any parent.
    return inflate(inflater, null);
  }

  public static SectionGenericHeroBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SectionGenericHeroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.section_generic_hero, root, attachToRoot, component);
  }

  @Deprecated
  public static SectionGenericHeroBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater does not create layout params for the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.section_generic_hero, null, false, component);
  }

  @Deprecated
  public static SectionGenericHeroBinding bind(View view, Object component) {
    // Casts to this base type; the instance returned is whatever class ViewDataBinding.bind
    // produces for this layout.
    return (SectionGenericHeroBinding)ViewDataBinding.bind(component, view, R.layout.section_generic_hero);
  }
}
