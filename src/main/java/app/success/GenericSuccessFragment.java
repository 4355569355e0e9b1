/*
 * Shows a success screen whose extra sections and button actions come from a renderer picked by a
 * GenericSuccessType. newInstance packs the UISuccess, the type's ordinal and an optional payload
 * into the arguments. onCreateView inflates the shared layout. onViewCreated reads the arguments
 * back, looks up the renderer in the injected rendererMap, checks the payload against the
 * renderer's supported classes and hands off to setUpRenderer. setUpRenderer fills three ViewStubs
 * from the layouts the renderer names and wires both buttons to it. Back presses and activity
 * results go through the same type lookup.
 */
package app.success;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentGenericSuccessBinding;
import app.user.User;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import my.lorlelin.app.R;

public class GenericSuccessFragment extends GenericSuccessFragmentBase
        implements ScreenHost, FragmentBackPressListener {

    /**
     * Argument keys. The type is stored as its enum ordinal and read back through
     * GenericSuccessType.resolveFromOrdinals.
     */
    private static final String UI_SUCCESS = "gsf_success";
    private static final String UI_TYPE = "gsf_type";
    private static final String UI_TYPE_PAYLOAD = "gsf_type_payload";

    /**
     * Injected when the fragment attaches, which happens before onViewCreated. If the resolved
     * type has no entry, onViewCreated and onActivityResult throw NullPointerException.
     */
    Map<GenericSuccessType, GenericSuccessRenderer> rendererMap;

    /**
     * The injected user, passed only to the renderer's sub-section calls.
     */
    User user;

    /**
     * Set in onCreateView, and handed to the renderer only inside weak references.
     */
    FragmentGenericSuccessBinding binding;

    /**
     * Uses the DEFAULT type with no payload.
     */
    public static GenericSuccessFragment newInstance(UISuccess success) {
        return newInstance(success, GenericSuccessType.DEFAULT, null);
    }

    public static GenericSuccessFragment newInstance(UISuccess success, GenericSuccessType successType, Parcelable payload) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(UI_SUCCESS, success);
        bundle.putInt(UI_TYPE, successType.ordinal());
        // The payload may be null; validatePayload lets a null payload pass.
        bundle.putParcelable(UI_TYPE_PAYLOAD, payload);
        GenericSuccessFragment fragment = new GenericSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The clicked view is ignored. The renderer gets only weak references to the fragment and to
     * the activity listener.
     */
    private static void onPrimaryActionClick(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, Parcelable payload, WeakReference<SingleActivityListener> listener, View view) {
        renderer.onActionClick(fragment, payload, listener);
    }

    private static void onSecondaryActionClick(GenericSuccessRenderer renderer, WeakReference<GenericSuccessFragment> fragment, View view) {
        renderer.onOptionalActionClick(fragment);
    }

    /**
     * Setup Renderers and its binding to its respective logic
     */
    private void setUpRenderer(GenericSuccessRenderer renderer, UISuccess success, GenericSuccessType type, Parcelable payload) {
        // View models are set up first, scoped to this fragment and given the view's lifecycle
        // owner. After that come the theme, the shared texts and the stubs.
        renderer.initViewModels(new ViewModelProvider(this), getViewLifecycleOwner(), payload);

        WeakReference<GenericSuccessFragment> fragment = new WeakReference<>(this);
        // The theme and then the shared title and detail are applied before any stub is inflated.
        renderer.setCustomTheme(fragment, new WeakReference<>(binding));
        renderer.initDefaults(fragment, new WeakReference<>(binding), success);

        // Stubs are filled in this order: hero (second stub), main (first stub), sub (third stub).
        // For each one, the views step runs only when a layout was inflated. The logic step always
        // runs, with a null binding when the renderer returned -1.
        ViewDataBinding subHeroStub =
                inflateBinding(type, renderer.getSubHeroLayoutResource(payload), binding.secondIncluded.getViewStub());
        if (subHeroStub != null) {
            renderer.initHeroViews(fragment, subHeroStub, payload);
            renderer.initHeroLogic(fragment, subHeroStub, payload);
        } else {
            renderer.initHeroLogic(fragment, null, payload);
        }

        ViewDataBinding inflatedLayout =
                inflateBinding(type, renderer.getLayoutResource(payload), binding.firstIncluded.getViewStub());
        if (inflatedLayout != null) {
            renderer.initViews(fragment, inflatedLayout, payload);
            renderer.initLogic(fragment, inflatedLayout, payload);
        } else {
            renderer.initLogic(fragment, null, payload);
        }


        ViewDataBinding subStub =
                inflateBinding(type, renderer.getSubLayoutResource(payload), binding.thirdIncluded.getViewStub());
        if (subStub != null) {
            renderer.initSubViews(fragment, user, subStub, payload);
            renderer.initSubLogic(fragment, user, subStub, payload);
        } else {
            renderer.initSubLogic(fragment, user, null, payload);
        }

        // The listener is looked up once, here. It may be null, as onFragmentBackPressed also
        // allows.
        WeakReference<SingleActivityListener> listener = new WeakReference<>(getActivityListenerSafely());
        binding.primaryButton.setOnClickListener(view -> onPrimaryActionClick(renderer, fragment, payload, listener, view));
        binding.actionButton.setOnClickListener(view -> onSecondaryActionClick(renderer, fragment, view));
    }

    private static String getViewStubAlreadyInflatedMessage() {
        return "ViewStub was already inflated!";
    }

    private String getLayoutErrorMessage(GenericSuccessType type) {
        return String.format("%s: Layout given for %s is not a DataBinding layout", getClass().getSimpleName(), type.name());
    }

    // Returns null when the renderer gives no layout (-1) for this stub.
    private ViewDataBinding inflateBinding(GenericSuccessType type, int layoutResource, ViewStub stub) {
        if (layoutResource == -1) return null;
        // The binding's ViewStubProxy gives null for a stub it has already inflated. A second
        // inflate of the same slot therefore fails here with a clear message.
        stub = Objects.requireNonNull(stub, GenericSuccessFragment::getViewStubAlreadyInflatedMessage);
        stub.setLayoutResource(layoutResource);
        // getBinding gives null when the inflated view has no data binding. That case becomes an
        // error naming the type.
        return Objects.requireNonNull(DataBindingUtil.getBinding(stub.inflate()),
                () -> getLayoutErrorMessage(type));
    }

    /**
     * If UI_TYPE is missing, -1 is passed on, and its meaning is decided by resolveFromOrdinals.
     */
    private static GenericSuccessType resolveType(Bundle args) {
        return GenericSuccessType.resolveFromOrdinals(args.getInt(UI_TYPE, -1));
    }

    /**
     * Throws only when the renderer lists payload classes and the payload matches none of them.
     * For example, a payload matching neither of two listed classes throws, and the message names
     * both.
     */
    private void validatePayload(GenericSuccessRenderer renderer, Parcelable payload) {
        Class<?>[] input = renderer.supportedPayloadTypes();
        if (payload == null || input == null || input.length <= 0) return;
        for (Class<?> type : input) {
            if (type.isInstance(payload)) return;
        }
        // The message lists every supported class, one canonical name per line.
        StringBuilder sb = new StringBuilder(1024);
        for (Class<?> type : input) {
            sb.append(String.format("\n%s\n", type.getCanonicalName()));
        }
        String message = String.format("\n\n%s: Input payload class not supported by this renderer. Must be anything of:\n %s",
                renderer.getClass().getCanonicalName(),
                sb.toString());
        throw new IllegalStateException(message);
    }

    @Override
    public void finish() {
        // Closing goes through FragmentHelper's back-press handling, not through finishing the
        // activity directly.
        FragmentHelper.handleBackPress(this);
    }

    @Override
    public SingleActivityListener getActivityListenerSafely() {
        // The result can be null, so callers here check it or wrap it.
        return FragmentHelper.asSingleActivity(this);
    }

    @Override
    public SingleActivityListener getActivityListenerUnsafe() {
        return FragmentHelper.requireSingleActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same type-to-renderer lookup as onViewCreated. requireArguments throws if the
        // fragment was created without arguments.
        final GenericSuccessType type = resolveType(requireArguments());
        final GenericSuccessRenderer renderer = rendererMap.get(type);
        Objects.requireNonNull(renderer).handleOnActivityResult(new WeakReference<>(this), requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated, because setUpRenderer reads its stubs and
        // buttons.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generic_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentBackPressed() {
        final SingleActivityListener activityListener = getActivityListenerSafely();
        final GenericSuccessType type = resolveType(requireArguments());
        // PAYMENT_WITH_PRODUCT_ITEMS and REGISTER_SUCCESS treat back as a tap on the primary
        // button, so the renderer's onActionClick runs. DEFAULT passes back to the activity
        // listener if there is one. Every other type ignores the press.
        switch (type) {
            case PAYMENT_WITH_PRODUCT_ITEMS:
            case REGISTER_SUCCESS:
                binding.primaryButton.performClick();
                break;
            case DEFAULT:
                if (activityListener != null) {
                    activityListener.onActivityBackPressed();
                }
        }
    }

    /**
     * Switching of logic, lies inside {@link #setUpRenderer(GenericSuccessRenderer, UISuccess, GenericSuccessType, Parcelable)}.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        // A missing UISuccess throws here, before any view is set up.
        final UISuccess uiSuccess = Objects.requireNonNull(args.getParcelable(UI_SUCCESS));
        final GenericSuccessType type = resolveType(args);
        final GenericSuccessRenderer renderer = Objects.requireNonNull(rendererMap.get(type));
        final Parcelable payload = args.getParcelable(UI_TYPE_PAYLOAD);
        // The payload is checked before setup, so a wrong class fails before any stub is inflated
        // or any click handler is set.
        validatePayload(renderer, payload);
        setUpRenderer(renderer, uiSuccess, type, payload);
    }
}
