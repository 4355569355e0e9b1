/*
 * Connects a CameraX camera controller to an ML Kit barcode scanner and reports decoded values to
 * a listener. Each analysis frame runs on one background thread through processImage. A frame is
 * dropped unless the delay since the last reported scan has passed; otherwise it goes to the
 * scanner. onImageAnalysed then picks the first URL or text result, restarts the delay and
 * notifies the listener. init must be called first because it sets the listener and binds the
 * camera; destroying the bound owner releases the analyzer, executor and scanner, and the next
 * bind creates fresh ones.
 */
package common.android.qrscanner

import android.annotation.SuppressLint
import android.app.Application
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

class QRScannerTool(private val application: Application) {
    private val cameraController by lazy { LifecycleCameraController(application) }
    // Released when the bound owner is destroyed, and made again by the next bindCamera (a
    // fragment's view comes back when the screen pushed over the scanner is closed).
    private var backgroundExecutor = Executors.newSingleThreadExecutor()
    /**
     * Held as a Lazy so teardown closes the scanner only if a frame ever created it; bindCamera
     * swaps in a new Lazy after a shutdown.
     */
    private var barcodeScanner = lazy { createBarcodeScanner() }

    private fun createBarcodeScanner(): BarcodeScanner {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_CODE_128,

                Barcode.FORMAT_AZTEC,
                Barcode.FORMAT_DATA_MATRIX
            )
            .build()
        return BarcodeScanning.getClient(options)
    }
    private lateinit var listener: ScanListener
    /**
     * Starts at construction, so with a 500 ms delay, frames in the first 500 ms after creation
     * are dropped too.
     */
    private var lastScanTimeMillis = SystemClock.elapsedRealtime()
    private var scanDelayMillis = 0L

    interface ScanListener {
        fun onScanSuccess(value: String)
    }

    private fun isScanDelayElapsed(): Boolean {
        // The comparison is strict: with a 500 ms delay and a last scan at 10000, a frame at 10500
        // is still skipped and one at 10501 passes.
        return SystemClock.elapsedRealtime() - lastScanTimeMillis > scanDelayMillis
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImage(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // Dropped frames must be closed here, since CameraX holds back further frames until each
        // ImageProxy is closed.
        if (mediaImage == null || !isScanDelayElapsed()) {
            imageProxy.close()
            return
        }
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // The proxy is closed on completion, after success or failure, so the media image stays
        // valid while the scanner reads it.
        barcodeScanner.value.process(inputImage)
            .addOnSuccessListener { onImageAnalysed(it) }
            .addOnCompleteListener { imageProxy.close() }
    }

    fun init(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        listener: ScanListener
    ): QRScannerTool {
        // Assigned before binding, so frames never reach onImageAnalysed with the lateinit
        // listener unset.
        this.listener = listener
        bindCamera(lifecycleOwner, previewView)
        return this
    }

    /**
     * Defaults to zero, so any later frame may report again.
     */
    fun setSuccessScanDelayMillis(delayMillis: Long) {
        scanDelayMillis = delayMillis
    }

    fun toggleCameraFlash(enable: Boolean) {
        cameraController.enableTorch(enable)
    }

    fun toggleCameraFlash() {
        // A null torch state, for example before the camera is ready, counts as off, so the torch
        // is switched on.
        if(cameraController.torchState.value == TorchState.ON) {
            toggleCameraFlash(false)
        } else{
            toggleCameraFlash(true)
        }
    }

    private fun bindCamera(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView
    ) {
        // True only after a destroy; the old scanner was closed then, so a new Lazy is needed
        // alongside the new executor.
        if (backgroundExecutor.isShutdown) {
            backgroundExecutor = Executors.newSingleThreadExecutor()
            barcodeScanner = lazy { createBarcodeScanner() }
        }
        cameraController.bindToLifecycle(lifecycleOwner)
        cameraController.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
        previewView.setController(cameraController)

        cameraController.setImageAnalysisAnalyzer(
            backgroundExecutor,
            ImageAnalyzer(this)
        )
        // A new observer is added on every bind, and each owner's destroy tears down the shared
        // executor and scanner.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cameraController.clearImageAnalysisAnalyzer()
                backgroundExecutor.shutdown()
                if (barcodeScanner.isInitialized()) barcodeScanner.value.close()
            }
        })
    }

    private inner class ImageAnalyzer(private val scannerTool: QRScannerTool) :
        ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(image: ImageProxy) {
            scannerTool.processImage(image)
        }
    }

        private fun notifyScanSuccess(value: String) {
            listener.onScanSuccess(value)
        }

        private fun updateLastScanTime(){
            lastScanTimeMillis = SystemClock.elapsedRealtime()
        }

        // Reports the first URL or text barcode found in the frame
        private fun onImageAnalysed(barcodeList: List<Barcode>) {
            // Both matching branches stop at the first URL or text barcode, and other value types
            // are passed over. A URL barcode without a parsed url stops the loop with a null
            // value, so nothing is reported for that frame.
            var value: String? = null
            var dispatched = false
            for (barcode in barcodeList) {
                if (barcode.valueType == Barcode.TYPE_URL) {
                    value = barcode.url?.url
                    dispatched = true
                    break
                } else if (barcode.valueType == Barcode.TYPE_TEXT) {
                    value = barcode.rawValue
                    dispatched = true
                    break
                }
            }

            // The delay restarts only when a value is actually reported.
            if (dispatched && value != null) {
                updateLastScanTime()
                notifyScanSuccess(value)
            }
        }
    }
