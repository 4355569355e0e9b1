/*
 * Binds preview_camera_ic_crop, a layout with a CameraX PreviewView, an overlay view and an icon.
 * It has no variables, so callers drive the views through the final fields. The static inflate and
 * bind overloads resolve to inflateInternal or bind for the preview_camera_ic_crop layout, with a
 * null component unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class PreviewCameraIcCropBinding extends ViewDataBinding {
  public final ImageView iconView;

  /**
   * Surface for camera frames; a CameraX Preview use case needs this view's surface provider
   * before any frame appears.
   */
  public final PreviewView previewView;

  public final View overlayView;

  /**
   * The views arrive in the order overlay, icon, preview, and subclasses must pass them in exactly
   * that order.
   */
  protected PreviewCameraIcCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ImageView iconView, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.iconView = iconView;
    this.previewView = previewView;
  }

  public static PreviewCameraIcCropBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Equivalent to inflating with no parent and attachToRoot false, so the view is returned
   * detached.
   */
  public static PreviewCameraIcCropBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PreviewCameraIcCropBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PreviewCameraIcCropBinding>inflateInternal(inflater, R.layout.preview_camera_ic_crop, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PreviewCameraIcCropBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PreviewCameraIcCropBinding>inflateInternal(inflater, R.layout.preview_camera_ic_crop, null, false, component);
  }

  /**
   * Looks up the binding for a view inflated from preview_camera_ic_crop, passing a null
   * component.
   */
  public static PreviewCameraIcCropBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PreviewCameraIcCropBinding bind(View view, Object component) {
    return (PreviewCameraIcCropBinding)bind(component, view, R.layout.preview_camera_ic_crop);
  }
}
