/*
 * Binds the fragment_scan layout plus a ScanViewModel variable. It exposes a CameraX PreviewView,
 * container and overlay layouts, shade and line views, a hint text, a flash ImageView and a nested
 * toolbar binding. inflate builds the views from R.layout.fragment_scan, and bind wraps views
 * already built. Both pass through ViewDataBinding and cast the result to this type. setViewModel
 * is abstract, and getViewModel returns mViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.obbeza.presto.deals.ui.scanner.ScanViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public abstract class ScanBinding extends ViewDataBinding {

    /**
     * previewView is a CameraX PreviewView. A camera Preview use case must be given its surface
     * provider before frames appear.
     */
    public final PreviewView previewView;

    public final RelativeLayout container;

    public final FrameLayout overlayFrame;

    public final View topShade;

    public final View bottomShade;

    public final TextView hintText;

    public final ImageView flashButton;

    public final View scanLine;

    /**
     * A nested binding for the included toolbar layout. Its views are reached through it.
     */
    public final WidgetToolbarBinding toolbarBinding;

    /**
     * Null until a subclass assigns it.
     */
    protected ScanViewModel mViewModel;

    protected ScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PreviewView previewView, RelativeLayout container, FrameLayout overlayFrame,
        View topShade, View bottomShade, TextView hintText, ImageView flashButton,
        View scanLine, WidgetToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.container = container;
        this.overlayFrame = overlayFrame;
        this.topShade = topShade;
        this.bottomShade = bottomShade;
        this.hintText = hintText;
        this.flashButton = flashButton;
        this.scanLine = scanLine;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(ScanViewModel viewModel);

    public ScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards with a null component. attachToRoot false is the usual choice from a fragment's
     * onCreateView.
     */
    public static ScanBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ScanBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ScanBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (ScanBinding)inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
    }

    @Deprecated
    public static ScanBinding inflate(LayoutInflater inflater, Object component) {
        return (ScanBinding)inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
    }

    /**
     * Delegates to bind(View, Object) with a null component. view must be the root of
     * fragment_scan.
     */
    public static ScanBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ScanBinding bind(View view, Object component) {
        return (ScanBinding)bind(component, view, R.layout.fragment_scan);
    }
}
