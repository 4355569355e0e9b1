package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import mk.f_2;

/**
 * Builds its component manager lazily and injects the fragment once, on the first attach.
 */
abstract class InjectableFragment extends SingleFragment
        implements
        pk.c_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManagerInstance;
    private boolean disableGetContextFix;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call inject, and one attach can reach both, so this flag keeps
     * injection to a single run.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Created once; later attaches and getContext calls reuse the same wrapper.
            contextWrapper = f_2.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ik.a_2.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity fails this check, so the fragment must not outlive
        // its activity.
        pk.d_2.checkState(
                wrapper == null || f_2.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapper so views inflated for this fragment see the
        // wrapped context.
        return inflater.cloneInContext(f_2.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix is disabled; then the wrapper is
        // returned anyway.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lk.a_2.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final f_2 componentManager() {
        // Double-checked locking; the volatile field lets other threads see the manager once it is
        // created.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FullScreenImageFragmentInjector) generatedComponent())
                    .injectFullScreenImageFragment(pk.e_2.unsafeCast(this));
        }
    }
}
