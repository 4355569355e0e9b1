/*
 * Shows a biometric prompt built from settings collected by the nested Builder, and turns its
 * outcome into calls on a BiometricCallback. authenticate creates a BiometricPrompt whose
 * AuthCallback sends results back to handleError, handleFailed and handleSucceeded on this same
 * instance. handleError cancels through the prompt that authenticate stores, so authenticate must
 * have run first. A success hashes the device ID together with a stored token and passes the hash
 * to verifyResult.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.obbeza.presto.deals.app.PucApplication;

import crypto.TokenStore;

import ui.widget.AppToast;

import java.util.concurrent.Executor;

public class BiometricHelper {
    private Context context;
    private BiometricCallback callback;
    private AppToast toast;
    private String mfaType;
    private String title;
    private String subtitle;
    private String description;
    private String negativeButtonText;

    /**
     * Holds the prompt created by the latest authenticate call; handleError cancels through it.
     */
    private BiometricPrompt authenticator;

    /**
     * Copies every setting from the builder through its static getters. The constructor is
     * private, so helpers are made through Builder.build.
     */
    private BiometricHelper(Builder builder) {
        context = Builder.getContext(builder);
        callback = Builder.getTouchListener(builder);
        toast = Builder.getToast(builder);
        mfaType = Builder.getMfaType(builder);

        title = Builder.getTitle(builder);
        subtitle = Builder.getSubtitle(builder);
        description = Builder.getDescription(builder);
        negativeButtonText = Builder.getNegativeButtonText(builder);
    }

    /**
     * Title and negative button text are always set. Subtitle and description are added only when
     * TextUtils.isEmpty is false, so both null and "" leave them off the dialog.
     */
    private BiometricPrompt.PromptInfo buildPromptInfo() {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(title);

        builder.setNegativeButtonText(negativeButtonText);

        if (!TextUtils.isEmpty(subtitle)) {
            builder.setSubtitle(subtitle);
        }

        if (!TextUtils.isEmpty(description)) {
            builder.setDescription(description);
        }

        return builder.build();
    }

    /**
     * context must be a FragmentActivity, or the cast throws ClassCastException. The main executor
     * makes the callbacks run on the main thread. Each call builds a new prompt that replaces the
     * stored one.
     */
    public void authenticate() {
        Executor executor = ContextCompat.getMainExecutor(context);
        BiometricPrompt.PromptInfo dialogPromptInfo = buildPromptInfo();

        authenticator = new BiometricPrompt((FragmentActivity) context, executor, new AuthCallback(this));
        authenticator.authenticate(dialogPromptInfo);
    }

    /**
     * A system or user cancel only closes the prompt. Pressing the negative button closes it and
     * asks the callback for an alternative. Any other code first shows its message in the toast,
     * then closes the prompt and asks for an alternative as well.
     */
    public void handleError(int errorcode, CharSequence charSequence) {
        switch (errorcode) {
            case BiometricPrompt.ERROR_CANCELED:
            case BiometricPrompt.ERROR_USER_CANCELED:
                authenticator.cancelAuthentication();

                break;
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                authenticator.cancelAuthentication();
                callback.promptAlternative();

                break;
            default:
                toast.setTextAndShow(String.valueOf(charSequence));
                authenticator.cancelAuthentication();
                callback.promptAlternative();

                break;
        }
    }

    public void handleFailed() {
    }

    /**
     * data is TokenStore.md5Hash of the device ID followed by the stored bio_token. If retrieval
     * or hashing throws, the callback is asked for an alternative and no result is sent.
     */
    public void handleSucceeded() {
        // Stays null unless hashing succeeds; the catch block returns before the value could be
        // sent.
        String result = null;

        final String id = PucApplication.getInstance().getDeviceID();
        try {
            final String token = TokenStore.retrieveToken(context, "bio_token");
            result = TokenStore.md5Hash(id + token);
        } catch (Exception ex) {
            Logger.e(ex);
            if (callback != null) {
                callback.promptAlternative();
            }
            return;
        }

        if (callback != null) {
            // Error code 0 goes with a successful result. mfaType is whatever was given to the
            // builder and may be null.
            callback.verifyResult(0, mfaType, result);
        }
    }

    /**
     * Collects the prompt settings through chained setters; build checks them and creates the
     * helper.
     */
    public static final class Builder {
        private Context context;
        private BiometricCallback callback;
        private AppToast toast;
        private String mfaType;
        private String title;
        private String subtitle;
        private String description;
        private String negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * title and toast are required, and a null value for either throws
         * IllegalArgumentException. The settings are copied into a new Builder that the helper
         * reads from. Setter calls made on this builder after build therefore do not reach a
         * helper that already exists.
         */
        public BiometricHelper build() {
            if (title == null) {
                throw new IllegalArgumentException("You should set a title for BiometricPrompt.");
            }

            if (toast == null) {
                throw new IllegalArgumentException("You should set a toast for BiometricPrompt.");
            }

            Builder builder = new Builder(context);
            builder.setTitle(title)
                    .setNegativeButtonText(negativeButtonText)
                    .setToast(toast)
                    .setMfaType(mfaType)
                    .setTouchListener(callback);

            // Subtitle and description are copied only when non-null; otherwise they keep the new
            // builder's null default.
            if (subtitle != null) {
                builder.setSubtitle(subtitle);
            }

            if (description != null) {
                builder.setDescription(description);
            }

            return new BiometricHelper(builder);
        }

        public Builder setDescription(String description) {
            this.description = description;

            return this;
        }

        public Builder setMfaType(String type) {
            this.mfaType = type;

            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeButtonText = text;

            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;

            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;

            return this;
        }

        public Builder setToast(AppToast toast) {
            this.toast = toast;

            return this;
        }

        public Builder setTouchListener(BiometricCallback listener) {
            this.callback = listener;

            return this;
        }

        /**
         * The BiometricHelper constructor reads the builder's fields through these static
         * accessors.
         */
        static String getDescription(Builder builder) {
            return builder.description;
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        static String getMfaType(Builder builder) {
            return builder.mfaType;
        }

        static String getNegativeButtonText(Builder builder) {
            return builder.negativeButtonText;
        }

        static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static AppToast getToast(Builder builder) {
            return builder.toast;
        }

        static BiometricCallback getTouchListener(Builder builder) {
            return builder.callback;
        }
    }

    /**
     * Receives the helper's outcome: promptAlternative after a prompt error or a failed token
     * hash, and verifyResult with the hash after a success.
     */
    public interface BiometricCallback {
        void createOtp(String mfaType, boolean isOpen);

        void createOtpSuccess(boolean hideDialog);

        void hideInputMethod(EditText editText);

        void promptAlternative();

        void requestClose();

        void verifyResult(int errorCode, String mfaType, Object data);
    }
}
