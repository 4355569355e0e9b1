/*
 * Adds and reads suppressed exceptions. It calls Throwable's own methods when the runtime is API
 * 19 or later and defers to the PlatformImplementations base otherwise. The SDK level is read once
 * by reflection, so the class also works off Android.
 */
package app.compat

import app.platform.PlatformImplementations

internal open class ThrowableCompat : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    // An unknown SDK level (not running on Android) counts as new enough.
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt
        // For example, SDK 18 gives false and uses the base class, while on a plain JVM sdkInt is
        // null and the check passes.
        return sdkInt == null || sdkInt >= version
    }

    /**
     * The object initialises on first access, so the reflective lookup runs at most once.
     */
    private object SdkIntHolder {
        @JvmField
        val sdkInt: Int? = run {
            val version: Int? = try {
                // Read Build.VERSION.SDK_INT by reflection; null when the class is not available
                val buildValueClass: Class<*> = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildValueClass.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Values of zero or below are treated as unknown, which isSdkAtLeast counts as new
            // enough.
            if (version == null || version <= 0) {
                null
            } else {
                version
            }
        }
    }
}
