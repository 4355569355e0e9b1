package com.obbeza.presto.deals;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * Robolectric as the device starts the app: the manifest's content providers (Firebase's
 * FirebaseInitProvider among them) are installed before PucApplication.onCreate (Robolectric has
 * that step but leaves it off by default), and the device's Android Keystore is there (a stand-in).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AndroidKeyStoreProvider.install();
    }

    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        AndroidSandbox sandbox = super.getSandbox(method);
        TestEnvironment environment = sandbox.getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return sandbox;
    }
}
