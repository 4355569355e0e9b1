/*
 * Holds static fallback bodies for GenericSuccessRenderer methods, each taking the renderer as its
 * first argument. Most of them do nothing. initDefaults fills the shared texts from UISuccess, and
 * onActionClick finishes the host activity. The two sub-layout getters return -1, which makes
 * GenericSuccessFragment skip those stubs and run their logic steps with a null binding.
 */
package app.success;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;

import app.binding.FragmentGenericSuccessBinding;
import app.user.User;

import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;

import java.lang.ref.WeakReference;

/**
 * Default implementations of {@link GenericSuccessRenderer} methods.
 */
public abstract class GenericSuccessRendererDefaults {

    public static void handleOnActivityResult(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, int requestCode, int resultCode, Intent data) {

    }

    public static void initDefaults(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding, UISuccess uiSuccess) {
        // The binding is held weakly, so nothing is set if it has been cleared.
        final FragmentGenericSuccessBinding refBinding = binding.get();
        if (refBinding != null) {
            // The detail is parsed as legacy-mode HTML into styled text and shown in titleText;
            // the UISuccess title goes into subtitleText.
            final Spanned detailText = HtmlCompat.fromHtml(uiSuccess.getDetail(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            refBinding.subtitleText.setText(uiSuccess.getTitle());
            refBinding.titleText.setText(detailText);
        }
    }

    public static void initHeroLogic(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payload) {

    }

    public static void initHeroViews(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payload) {

    }

    public static void initSubLogic(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, User user, ViewDataBinding subBinding, Parcelable payload) {

    }

    public static void initSubViews(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, User user, ViewDataBinding subBinding, Parcelable payload) {

    }

    public static void onActionClick(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, Parcelable payload, WeakReference<SingleActivityListener> activityListener) {
        // Finishes the host activity only when the fragment is still reachable and attached;
        // otherwise nothing happens.
        final GenericSuccessFragment refFragment = fragment.get();
        if (refFragment != null) {
            final Activity activity = refFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static void onOptionalActionClick(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment) {

    }

    public static void setCustomTheme(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding) {

    }

    public static int getSubHeroLayoutResource(GenericSuccessRenderer renderer, Parcelable payload) {
        // -1 makes GenericSuccessFragment.inflateBinding leave the hero stub uninflated.
        return -1;
    }

    public static int getSubLayoutResource(GenericSuccessRenderer renderer, Parcelable payload) {
        // -1 makes GenericSuccessFragment.inflateBinding leave the third stub uninflated.
        return -1;
    }
}
