/*
 * Fills a CaptureConfig builder from a use case config in two layers. The first layer comes from
 * the config's default capture config: its template, its callbacks and its implementation options,
 * or the empty bundle and default template when there is none. The second layer reads the same
 * config as Camera2ImplConfig and sets the request template, a session capture callback and the
 * capture request options. The order matters because setImplementationOptions replaces the options
 * and addImplementationOptions then merges the Camera2 options on top.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.camera2.impl.Camera2ImplConfig;

class b1_2 implements CaptureConfig.OptionUnpacker {
    /**
     * A single shared instance, usable from any caller because unpack keeps no state of its own.
     */
    static final b1_2 a = new b1_2();

    @Override
    public void unpack(UseCaseConfig config, CaptureConfig.Builder captureConfigBuilder) {
        // Passing null as the fallback makes this return null when the config holds no default
        // capture config, which the if below handles.
        CaptureConfig defaultOptions = config.getDefaultCaptureConfig(null);
        Config implOptions = OptionsBundle.emptyBundle();
        int captureTemplate = CaptureConfig.defaultEmptyCaptureConfig().getTemplateType();
        if (defaultOptions != null) {
            captureTemplate = defaultOptions.getTemplateType();
            captureConfigBuilder.addAllCameraCaptureCallbacks(defaultOptions.getCameraCaptureCallbacks());
            implOptions = defaultOptions.getImplementationOptions();
        }
        captureConfigBuilder.setImplementationOptions(implOptions);
        Camera2ImplConfig camera2ConfigBuilder = new Camera2ImplConfig(config);
        // captureTemplate is the value used when the Camera2 config sets no template, so a
        // configured template overrides the default one.
        captureConfigBuilder.setTemplateType(camera2ConfigBuilder.getCaptureRequestTemplate(captureTemplate));
        captureConfigBuilder.addCameraCaptureCallback(CaptureCallbackContainer.create(camera2ConfigBuilder.getSessionCaptureCallback(Camera2CaptureCallbacks.createNoOpCallback())));
        captureConfigBuilder.addImplementationOptions(camera2ConfigBuilder.getCaptureRequestOptions());
    }
}
