package secrets;

/**
 * Witness class that user wants access to secret.
 *
 * <p>This class cannot be instantiated by arbitrary code. The only instances are:
 * {@code SecretAccessUtil.insecureSecretAccess} and {@code publicAccess}.
 */
public final class SecretAccess {

    /**
     * Fixed at construction; true only for instances built by createSecretAccess, false for
     * publicAccess.
     */
    private final boolean accessSecret;

    /**
     * Creates an instance with the given accessSecret value.
     */
    private SecretAccess(boolean accessSecret) {
        this.accessSecret = accessSecret;
    }

    /**
     * Creates a new SecretAccess with accessSecret set to True.
     */
    static SecretAccess createSecretAccess() {
        // Package-private, so outside this package a granting instance comes only through
        // SecretAccessUtil.
        return new SecretAccess(true);
    }

    /**
     * Creates a new SecretAccess that does not allow access to secret data.
     */
    public static SecretAccess publicAccess() {
        return new SecretAccess(false);
    }

    /**
     * Returns true if secret access is allowed
     */
    public boolean canAccessSecret() {
        return accessSecret;
    }
}
