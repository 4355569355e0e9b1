/*
 * Wraps the section_tnc layout, whose only exposed view is a MaterialTextView. There are no
 * variables, so callers set the text through textView. The static overloads create or look up the
 * binding for section_tnc, with a null component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class SectionTncBinding extends ViewDataBinding {
  public final MaterialTextView textView;

  /**
   * The superclass receives the root and the local field count; textView is stored exactly as
   * given.
   */
  protected SectionTncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static SectionTncBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Shortcut for a detached inflate that ends in inflateInternal with no parent and attachToRoot
   * false.
   */
  public static SectionTncBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SectionTncBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SectionTncBinding>inflateInternal(inflater, R.layout.section_tnc, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SectionTncBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SectionTncBinding>inflateInternal(inflater, R.layout.section_tnc, null, false, component);
  }

  /**
   * Requires a view inflated from section_tnc, because the lookup is keyed on that layout id.
   */
  public static SectionTncBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SectionTncBinding bind(View view, Object component) {
    return (SectionTncBinding)bind(component, view, R.layout.section_tnc);
  }
}
