/*
 * Wraps a CameraX LifecycleCameraController for one screen: init records the UiController and
 * CameraOperation, binds the controller to the caller's lifecycle and, once the controller's
 * initialization future completes on the main thread, attaches the preview with a lens chosen by
 * the operation and asks the UI to wire itself. init must run before anything else, because the
 * lazy selector, prefix and camera-presence values read the lateinit fields it sets. takePicture
 * saves each shot to a new temp JPEG under filesDir and reports the Uri or error through
 * CaptureCallback to the same UiController. A single-thread executor runs those callbacks and is
 * shut down when the lifecycle owner is destroyed.
 */
package common.android.camera

import android.app.Application
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraTool(private val application: Application) {

    companion object

    interface UiController {
        fun setupUILogic()
        fun onImageCaptureSuccess(outputImageUri: Uri?)
        fun onError(error: Exception)
    }

    enum class CameraOperation {
        KYC_IC_SCAN,
        KYC_FACE_WITH_ID,
        NO_CROP;

        companion object {
            private val operations by lazy { CameraOperation.values() }

            @JvmStatic
            fun resolve(tag: String?): CameraOperation? {
                // Matches the exact, case-sensitive enum name: "KYC_IC_SCAN" gives KYC_IC_SCAN,
                // while "kyc_ic_scan", any unknown tag or null give null.
                tag?.also { return operations.firstOrNull { it.name == tag } }
                return null
            }
        }
    }

    private lateinit var cameraOperation: CameraOperation

    private val executor by lazy { createExecutor() }
    private val cameraController by lazy { createController() }
    /**
     * Computed on first use and then cached, so the prefix follows the operation set by the first
     * init only.
     */
    private val imagePrefix by lazy { resolveImagePrefix() }

    private val imageCaptureCallback = CaptureCallback()
    private lateinit var uiController: UiController

    /**
     * Both presence flags are cached after their first read, which happens inside the
     * initialization listener via attachPreview; a later init does not query again.
     */
    val hasFrontCamera by lazy { queryFrontCamera() }
    val hasBackCamera by lazy { queryBackCamera() }

    /**
     * CameraX invokes these on the executor passed to takePicture, so the UiController methods run
     * on that single background thread, not the main thread.
     */
    inner class CaptureCallback : ImageCapture.OnImageSavedCallback {

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            uiController.onImageCaptureSuccess(outputFileResults.savedUri)
        }

        override fun onError(exception: ImageCaptureException) {
            uiController.onError(exception)
        }
    }

    private fun createExecutor(): ExecutorService =
        Executors.newSingleThreadExecutor()

    // Core camera object
    private fun createController(): LifecycleCameraController =
        LifecycleCameraController(application)

    @JvmName("lifecycleController")
    private fun getController(): LifecycleCameraController = cameraController

    @JvmName("singleExecutor")
    private fun getExecutor(): ExecutorService = executor

    @JvmName("tempImagePrefix")
    private fun getImagePrefix(): String = imagePrefix

    // File generation
    private fun createImageFile(): File {
        val directiory = File(application.filesDir, "PucFile")
        if (directiory.exists().not()) {
            directiory.mkdirs()
        }
        // createTempFile inserts generated digits between prefix and suffix, so every capture gets
        // a new file such as kycImg<digits>.jpg in filesDir/PucFile; nothing here removes old
        // files. Both prefixes meet the three-character minimum createTempFile requires.
        return File.createTempFile(getImagePrefix(), ".jpg", directiory)
    }

    // Output destination
    private fun createOutputOptions(): ImageCapture.OutputFileOptions {
        val imageFile = createImageFile()
        return ImageCapture.OutputFileOptions.Builder(imageFile).build()
    }

    // Camera lens
    private fun resolveCameraSelector(): CameraSelector {
        // ID-card scan and plain capture prefer the back lens; the face-with-ID check prefers the
        // front lens.
        return when (cameraOperation) {
            CameraOperation.KYC_IC_SCAN -> selectBackCamera()
            CameraOperation.KYC_FACE_WITH_ID -> selectFrontCamera()
            CameraOperation.NO_CROP -> selectBackCamera()
        }
    }

    private fun selectCameraSelector(lens: Int): CameraSelector {
        // Throws when neither default lens is present; otherwise a missing requested lens falls
        // back to the other, e.g. a front-only device asking for LENS_FACING_BACK gets
        // DEFAULT_FRONT_CAMERA.
        if (!hasBackCamera && !hasFrontCamera) throw IllegalStateException(
            "Back and front camera are unavailable"
        )
        return when (lens) {
            CameraSelector.LENS_FACING_BACK -> if (hasBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            CameraSelector.LENS_FACING_FRONT -> if (hasFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            else -> throw IllegalStateException("Invalid camera lens input")
        }
    }

    private fun selectBackCamera() = selectCameraSelector(CameraSelector.LENS_FACING_BACK)
    private fun selectFrontCamera() = selectCameraSelector(CameraSelector.LENS_FACING_FRONT)

    // Camera preview target
    private fun attachPreview(view: PreviewView) {
        resolveCameraSelector().also { selector ->
            getController().cameraSelector = selector
            view.controller = getController()
        }
    }

    private fun resolveImagePrefix(): String {
        return when (cameraOperation) {
            CameraOperation.KYC_IC_SCAN -> "kycImg"
            CameraOperation.KYC_FACE_WITH_ID -> "kycImg"
            CameraOperation.NO_CROP -> "prestoImg"
        }
    }

    private fun checkBackCamera() = getController().hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    private fun checkFrontCamera() = getController().hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)

    private fun queryFrontCamera() = checkFrontCamera()
    private fun queryBackCamera() = checkBackCamera()

    private fun bindCamera(lifecycleOwner: LifecycleOwner) {
        getController().also { controller ->
            controller.bindToLifecycle(lifecycleOwner)
            controller.isTapToFocusEnabled = true
            // Only image capture is enabled among the optional use cases; the preview in
            // PreviewView does not depend on this flag.
            controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
        }
    }

    fun init(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        uiController: UiController,
        cameraOperation: CameraOperation = CameraOperation.NO_CROP
    ) = apply {
        this.uiController = uiController
        this.cameraOperation = cameraOperation

        // The capture thread is released when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) getExecutor().shutdown()
        })

        // An IllegalStateException raised while binding is reported to the UiController instead of
        // propagating to the caller.
        try {
            bindCamera(lifecycleOwner)

            // The UI wiring waits for this future because setupUILogic reads hasBackCamera and
            // hasFrontCamera, which query the controller.
            getController().initializationFuture.addListener({
                attachPreview(previewView)
                uiController.setupUILogic()
            }, ContextCompat.getMainExecutor(application))
        } catch (e: IllegalStateException) {
            uiController.onError(e)
        }
    }

    fun switchCamera() {
        getController().apply {
            // Selectors are compared by equality with the two defaults; any other selector is left
            // unchanged. No presence check is made here, which is why the activity only offers the
            // switch when both lenses exist.
            when (cameraSelector) {
                CameraSelector.DEFAULT_BACK_CAMERA -> cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                CameraSelector.DEFAULT_FRONT_CAMERA -> cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            }
        }
    }

    fun takePicture() {
        // A fresh output file is created per call; the capture runs asynchronously and this method
        // returns before the image is saved.
        getController()
            .takePicture(
                createOutputOptions(),
                getExecutor(),
                imageCaptureCallback
            )
    }
}
