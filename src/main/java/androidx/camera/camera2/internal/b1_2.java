package androidx.camera.camera2.internal;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.n3_2;
import androidx.camera.core.impl.s0_2;

class b1_2 implements s0_2.b_2 {
    static final b1_2 a = new b1_2();

    @Override
    public void unpack(n3_2 config, s0_2.a_2 captureConfigBuilder) {
        // Starts from an empty bundle and the empty capture config's template. When the config has
        // a default capture config, its template, callbacks and options replace those defaults.
        s0_2 defaultOptions = config.getDefaultCaptureConfig(null);
        Config implOptions = androidx.camera.core.impl.j2_2.emptyBundle();
        int captureTemplate = s0_2.defaultEmptyCaptureConfig().getTemplateType();
        if (defaultOptions != null) {
            captureTemplate = defaultOptions.getTemplateType();
            captureConfigBuilder.addAllCameraCaptureCallbacks(defaultOptions.getCameraCaptureCallbacks());
            implOptions = defaultOptions.getImplementationOptions();
        }
        // Options are set, replacing any held before, and only then are camera2 options added.
        // Camera2 request options therefore sit on top of the default ones.
        captureConfigBuilder.setImplementationOptions(implOptions);
        q.a_2 camera2ConfigBuilder = new q.a_2(config);
        // The template found above goes to the camera2 builder, and the value it returns is the
        // one set.
        captureConfigBuilder.setTemplateType(camera2ConfigBuilder.getCaptureRequestTemplate(captureTemplate));
        // createNoOpCallback is passed in, and the result is wrapped before it is added.
        captureConfigBuilder.addCameraCaptureCallback(v2_2.a(camera2ConfigBuilder.getSessionCaptureCallback(a1_2.createNoOpCallback())));
        captureConfigBuilder.addImplementationOptions(camera2ConfigBuilder.getCaptureRequestOptions());
    }
}
