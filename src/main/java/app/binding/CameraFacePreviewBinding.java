/*
 * Gives typed access to the crop overlay, cropped image and camera preview views of the
 * preview_camera_face_crop layout, and creates instances either by inflating that layout or by
 * binding a view already inflated from it. Every inflate and bind overload ends in a
 * ViewDataBinding call with that one layout id, and the object returned is cast to this type.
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

public abstract class CameraFacePreviewBinding extends ViewDataBinding {
  public final View cropOverlay;

  public final ImageView cropImage;

  public final PreviewView cameraPreview;

  /**
   * The base constructor receives the root and the count of observed fields; the three views are
   * then stored in final fields and cannot be replaced.
   */
  protected CameraFacePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cropOverlay, ImageView cropImage, PreviewView cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropOverlay = cropOverlay;
    this.cropImage = cropImage;
    this.cameraPreview = cameraPreview;
  }

  public static CameraFacePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on; the value returned by getDefaultComponent is not used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CameraFacePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.preview_camera_face_crop, root, attachToRoot, component);
  }

  public static CameraFacePreviewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CameraFacePreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.preview_camera_face_crop, null, false, component);
  }

  public static CameraFacePreviewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CameraFacePreviewBinding bind(View view, Object component) {
    return (CameraFacePreviewBinding)ViewDataBinding.bind(component, view, R.layout.preview_camera_face_crop);
  }
}
