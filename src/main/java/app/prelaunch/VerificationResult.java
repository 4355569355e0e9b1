/*
 * Holds one immutable verification outcome: its type, a required flag and an optional URL.
 */
package app.prelaunch;

import com.obbeza.presto.deals.ui.generic.prelaunch.VerificationType;

public class VerificationResult {
    public final VerificationType type;
    public final boolean required;
    public final String url;

    /**
     * Leaves url null, which makes PreLaunchFragment skip the terms and balance screens for such a
     * result.
     */
    public VerificationResult(VerificationType type, boolean required) {
        this(type, required, null);
    }

    public VerificationResult(VerificationType type, boolean required, String url) {
        this.type = type;
        this.required = required;
        this.url = url;
    }
}
