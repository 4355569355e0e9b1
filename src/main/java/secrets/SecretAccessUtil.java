package secrets;

/**
 * Utility for the {@code SecretAccess} class.
 */
public abstract class SecretAccessUtil {

    /**
     * Creates a secret access that allows access to secret data.
     */
    public static SecretAccess insecureSecretAccess() {
        // The only public route to an instance whose canAccessSecret returns true.
        return SecretAccess.createSecretAccess();
    }
}
