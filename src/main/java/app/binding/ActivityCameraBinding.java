/*
 * Holds typed references to the views of the activity_camera layout, so callers can reach them
 * without findViewById lookups. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_camera, and bind wraps a view tree that already exists. Because the class
 * is abstract, each returned object is a concrete subclass, which hands the located views to the
 * protected constructor to be stored in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  /**
   * preview, cameraOverlay and controls hold bindings of nested layouts rather than views, so the
   * views inside them are reached through those bindings' own fields.
   */
  @NonNull
  public final CameraFacePreviewBinding preview;

  @NonNull
  public final CameraOverlayBinding cameraOverlay;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final PreviewCameraIcCropBinding controls;

  @NonNull
  public final ImageView cameraView;

  /**
   * Arguments are stored by name, not by position. cameraView and previewImage are both
   * ImageViews, so swapping them compiles but gives each field the other view.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraView, ImageView previewImage, CameraFacePreviewBinding preview,
      CameraOverlayBinding cameraOverlay, PreviewCameraIcCropBinding controls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.previewImage = previewImage;
    this.preview = preview;
    this.cameraOverlay = cameraOverlay;
    this.controls = controls;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
