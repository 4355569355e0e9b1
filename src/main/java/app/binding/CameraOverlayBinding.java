/*
 * Abstract binding for the preview_camera_full layout. It exposes an ImageView and a CameraX
 * PreviewView as final fields set once in the constructor. Every factory method ends in the
 * library's inflateInternal or static bind with that layout id. The non-deprecated overloads
 * delegate to the deprecated ones with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class CameraOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PreviewView previewView;

  protected CameraOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PreviewView previewView) {
    // _localFieldCount is passed up unchanged. It sizes the observed-field slots that the library
    // keeps for a subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.previewView = previewView;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded, and null is passed as the component instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the inflated view is never attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CameraOverlayBinding>inflateInternal(inflater, R.layout.preview_camera_full, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraOverlayBinding>inflateInternal(inflater, R.layout.preview_camera_full, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CameraOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from preview_camera_full. The library uses the layout id to
    // choose the binding to build.
    return (CameraOverlayBinding)bind(component, view, R.layout.preview_camera_full);
  }
}
