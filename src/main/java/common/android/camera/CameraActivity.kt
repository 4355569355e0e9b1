/*
 * Hosts a CameraX capture screen whose layout section is chosen by the operation name passed in
 * the starting intent, and returns the saved photo's Uri as the activity result. onCreate parses
 * the operation, reveals the matching included layout and hands its PreviewView plus a
 * CameraUiController to the injected CameraTool. CameraTool later calls back into the controller:
 * setupUILogic wires the buttons once the camera is ready, and the capture or error callbacks end
 * the activity. Tapping the capture button starts an asynchronous capture and freezes the current
 * preview frame at once.
 */
package common.android.camera

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import common.android.camera.CameraTool.CameraOperation
import common.android.camera.CameraTool.UiController
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityCameraBinding
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity() {

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var cameraTool: CameraTool

    private lateinit var binding: ActivityCameraBinding
    private lateinit var previewView: PreviewView
    private lateinit var cameraOperation: CameraOperation
    private val uiController = CameraUiController()

    companion object {
        // Extra keys shared with callers: KEY_OP carries a CameraOperation name in, KEY_IMG
        // carries the saved image Uri out.
        private const val KEY_OP = "InputOperation"
        private const val KEY_IMG = "OutputImage"
    }

    inner class CameraUiController : UiController {

        override fun onError(error: Exception) {
            pucToast.setTextAndShow(error.message)
            // Finishing without setResult leaves the result at the platform default,
            // RESULT_CANCELED, so callers see a cancel with no image.
            finish()
        }

        override fun onImageCaptureSuccess(outputImageUri: Uri?) {
            // A null Uri sets no result and does not finish, so the screen stays open with its
            // buttons already disabled by showCapturedBitmap.
            outputImageUri?.let { imgUri ->
                Intent().apply {
                    putExtra(KEY_IMG, imgUri)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
        }

        override fun setupUILogic() {
            val photoButton = binding.previewImage
            val camSwitchButton = binding.cameraView

            // The switch button is only made visible and clickable when both lenses exist;
            // otherwise it keeps whatever visibility the layout gives it.
            if (cameraTool.hasBackCamera && cameraTool.hasFrontCamera) {
                camSwitchButton.visibility = View.VISIBLE
                camSwitchButton.setOnClickListener(::onSwitchCameraClick)
            }
            photoButton.setOnClickListener(::onTakePictureClick)
        }

        private fun onTakePictureClick(view: View) {
            cameraTool.takePicture()
            // takePicture returns before the photo is saved, so the current preview frame is shown
            // in the meantime.
            showCapturedBitmap()
        }

        private fun onSwitchCameraClick(view: View) {
            cameraTool.switchCamera()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        // Must run before showPreviewRoot and startCamera, which both read the lateinit
        // cameraOperation.
        cameraOperation = parseOperationFromIntent()
        showPreviewRoot()
        startCamera()
    }

    private fun parseOperationFromIntent(): CameraOperation {
        // An absent or unrecognised extra falls back to NO_CROP; for example "no_crop" does not
        // match, because resolve compares names exactly.
        return CameraOperation.resolve(intent.getStringExtra(KEY_OP))
            ?: CameraOperation.NO_CROP
    }

    private fun findPreviewTarget(): ImageView = when (cameraOperation) {
        CameraOperation.KYC_IC_SCAN -> binding.controls.iconView
        CameraOperation.KYC_FACE_WITH_ID -> binding.preview.cropImage
        CameraOperation.NO_CROP -> binding.cameraOverlay.imageView
    }

    private fun findPreviewView(): PreviewView = when (cameraOperation) {
        CameraOperation.KYC_IC_SCAN -> binding.controls.previewView
        CameraOperation.KYC_FACE_WITH_ID -> binding.preview.cameraPreview
        CameraOperation.NO_CROP -> binding.cameraOverlay.previewView
    }

    private fun startCamera() {
        previewView = findPreviewView()
        cameraTool.init(this, previewView, uiController, cameraOperation)
    }

    private fun showPreviewRoot() {
        when (cameraOperation) {
            CameraOperation.KYC_IC_SCAN -> binding.controls.root.visibility = View.VISIBLE
            CameraOperation.KYC_FACE_WITH_ID -> binding.preview.root.visibility = View.VISIBLE
            CameraOperation.NO_CROP -> binding.cameraOverlay.root.visibility = View.VISIBLE
        }
    }

    private fun showCapturedBitmap() {
        binding.apply {
            // Both buttons are disabled so a second capture or a lens switch cannot start while
            // the first capture is being saved.
            cameraView.isEnabled = false
            previewImage.isEnabled = false
        }

        val preview = findPreviewTarget()
        // The bitmap is null when the preview has not produced a frame yet; then nothing is
        // swapped, but the buttons stay disabled.
        previewView.bitmap?.also { bitmap ->
            previewView.visibility = View.INVISIBLE
            preview.visibility = View.VISIBLE

            Glide.with(application)
                .load(bitmap)
                .into(preview)
        }
    }
}
