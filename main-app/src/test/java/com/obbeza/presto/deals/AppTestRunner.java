package com.obbeza.presto.deals;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.obbeza.presto.deals.utils.EncryptedCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * Robolectric as the device starts the app: the manifest's content providers (Firebase's
 * FirebaseInitProvider among them) are installed before PucApplication.onCreate (Robolectric has
 * that step but leaves it off by default), and the device's Android Keystore is there (a stand-in).
 * Each test starts as a new process would: the app's static event bus and encrypted cache, and ML
 * Kit's context (which its init provider sets up once a process), which outlive a test's
 * Application in Robolectric, are emptied after each test.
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

    /**
     * ObjectBox's classes load outside Robolectric's sandboxes: a JVM loads the real library's
     * native part into one class loader only, and each test configuration has a sandbox of its own.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("io.objectbox").build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return ProcessLifecycle.class;
    }

    /** Empties the app's process-wide state after each test (runs inside the sandbox). */
    public static class ProcessLifecycle extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            try {
                Field channels = app.livedata.LiveDataBus.class.getDeclaredField("channels");
                channels.setAccessible(true);
                ((SparseArray<?>) channels.get(null)).clear();
                Method prefs = EncryptedCache.class.getDeclaredMethod("openedPrefs");
                prefs.setAccessible(true);
                ((SharedPreferences) prefs.invoke(EncryptedCache.INSTANCE)).edit().clear().commit();
                for (Field mlKit : com.google.mlkit.common.sdkinternal.MlKitContext.class.getDeclaredFields()) {
                    if (mlKit.getType() == com.google.mlkit.common.sdkinternal.MlKitContext.class) {
                        mlKit.setAccessible(true);
                        mlKit.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // the test's background work ends with its process (an OTP countdown ticks for two
            // minutes and would post into the next test's looper)
            io.reactivex.schedulers.Schedulers.shutdown();
            io.reactivex.schedulers.Schedulers.start();
            super.afterTest(method);
        }
    }
}
