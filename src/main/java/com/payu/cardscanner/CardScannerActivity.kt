/*
 * Scans a payment card with the back camera and reports the number and expiry through
 * CardScannerLauncher's callback. CameraX hands frames to analyzeImage on a single-thread
 * executor, and ML Kit passes the recognized text to processRecognizedText. That method strips the
 * text to digits and slashes and feeds suffixes of it to CardValidator. When a Luhn-valid number
 * matches the buffer's current entry and its confidence becomes HIGH, the most frequent expiry is
 * attached and the activity finishes. scanBuffer, expiry and expiryCounts carry state across
 * frames, and initViews must run before startCamera because it creates the provider future.
 */
package com.payu.cardscanner

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.payu.cardscanner.customOverlayView.CustomConstraintLayout
import com.payu.cardscanner.model.Confidence
import com.payu.cardscanner.model.ErrorType
import com.payu.cardscanner.model.ScanBuffer
import com.payu.cardscanner.model.ScanError
import cardscanner.brand.CardBrand
import cardscanner.validation.CardValidator
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class CardScannerActivity : AppCompatActivity(), SurfaceHolder.Callback {
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var textRecognizer: TextRecognizer
    /**
     * One thread means frames are analyzed one at a time; it is shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * Latest accepted expiry as (month, two-digit year), e.g. (3, 27).
     */
    private var expiry: Pair<Int, Int>? = null
    // 1 and 2 are the two card orientations the toggle switches between
    private var cardOrientation = 2
    private var scanBuffer = ScanBuffer()
    /**
     * Keys are "month/year" without zero padding, e.g. "3/27", each mapped to how many times it
     * was tallied.
     */
    private var expiryCounts = HashMap<String, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_text_recog)
        initViews()
        if (intent.hasExtra("color")) {
            // Because hasExtra already passed, the default colour is used only when the extra is
            // not an Int.
            val color = intent.getIntExtra(
                "color",
                ResourcesCompat.getColor(resources, ColorIds.payu_color_25272c, theme),
            )
            findViewById<CustomConstraintLayout>(ViewIds.clOutView).setBackgroundColor(color)
        }

        // Drawable alpha runs from 0 to 255, so 250 leaves the overlay nearly opaque.
        findViewById<CustomConstraintLayout>(ViewIds.clOutView).background.alpha = 250

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            // The request code 100 is the one matched in onRequestPermissionsResult and reused by
            // the retry dialog.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                100,
            )
        }
    }

    private fun initViews() {
        // With a transparent format, this surface sits above the camera preview window; the holder
        // callbacks this activity registers are all empty.
        findViewById<SurfaceView>(ViewIds.surfaceView).setZOrderOnTop(true)
        surfaceHolder = findViewById<SurfaceView>(ViewIds.surfaceView).holder

        surfaceHolder.setFormat(PixelFormat.TRANSPARENT)
        surfaceHolder.addCallback(this)

        // bindCamera reads this future, so it has to exist before startCamera is called.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        findViewById<ConstraintLayout>(ViewIds.clCardOrientation).setOnClickListener {
            onOrientationToggle(it)
        }
    }

    /**
     * Flips between states 1 and 2, then swaps the preview container's current width and height,
     * so an 800×500 container becomes 500×800.
     */
    private fun onOrientationToggle(view: View) {
        if (cardOrientation == 1) {
            cardOrientation = 2
            findViewById<ImageView>(ViewIds.ivCardOrientation).setImageDrawable(
                ResourcesCompat.getDrawable(resources, DrawableIds.ic_landscape_protrait, theme),
            )
            findViewById<TextView>(ViewIds.tvCardOrientation).text =
                getString(ResourceIds.switch_to_portrait_card)
        } else if (cardOrientation == 2) {
            cardOrientation = 1
            findViewById<ImageView>(ViewIds.ivCardOrientation).setImageDrawable(
                ResourcesCompat.getDrawable(resources, DrawableIds.ic_portrait_landscape, theme),
            )
            findViewById<TextView>(ViewIds.tvCardOrientation).text =
                getString(ResourceIds.switch_to_landscape_card)
        }
        val height = findViewById<ConstraintLayout>(ViewIds.clSurfacePreview).height
        val width = findViewById<ConstraintLayout>(ViewIds.clSurfacePreview).width
        val layoutParams = findViewById<ConstraintLayout>(ViewIds.clSurfacePreview).layoutParams
        layoutParams.height = width
        layoutParams.width = height
        findViewById<ConstraintLayout>(ViewIds.clSurfacePreview).layoutParams = layoutParams
    }

    override fun onBackPressed() {
        // super finishes the activity first, then the callback receives UserCancelled.
        super.onBackPressed()
        CardScannerLauncher.getCallback()?.onCardScanned(
            ScanError(
                errorType = ErrorType.UserCancelled,
                resources.getString(ResourceIds.error_user_cancelled),
            ),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        textRecognizer.close()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // firstOrNull makes an empty result array, as returned for an interrupted request,
            // count as a denial.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA,
                )
            ) {
                // When no rationale is to be shown for either permission, the error goes to the
                // callback and the activity closes instead of asking again.
                CardScannerLauncher.getCallback()?.onCardScanned(
                    ScanError(
                        errorType = ErrorType.CameraSetup,
                        resources.getString(ResourceIds.error_enable_permissions_from_settings),
                    ),
                )
                finish()
            } else {
                val message = resources.getString(ResourceIds.error_camera_permission_required)
                // Otherwise the user gets a dialog whose buttons both route to
                // onPermissionDialogClick.
                AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton("OK") { dialog, which ->
                        onPermissionDialogClick(
                            dialog,
                            which,
                        )
                    }.setNegativeButton("Cancel") { dialog, which ->
                        onPermissionDialogClick(
                            dialog,
                            which,
                        )
                    }.create().show()
            }
        }
    }

    private fun onPermissionDialogClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Re-requests with the same code, so the answer comes back to
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    100,
                )
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // Cancel reports CameraSetup but leaves the activity open.
                CardScannerLauncher.getCallback()?.onCardScanned(
                    ScanError(
                        errorType = ErrorType.CameraSetup,
                        resources.getString(ResourceIds.error_camera_permission_required),
                    ),
                )
            }
        }
    }

    private fun startCamera() {
        // The listener runs on the main thread once the provider is ready, so get() in bindCamera
        // returns without waiting.
        cameraProviderFuture.addListener({ bindCamera() }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera() {
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        preview.setSurfaceProvider(findViewById<PreviewView>(ViewIds.previewView).surfaceProvider)
        val imageAnalysis = createImageAnalysis()
        // Binding to this activity's lifecycle lets CameraX start and stop the camera along with
        // it.
        cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            imageAnalysis,
            preview,
        )
    }

    private fun createImageAnalysis(): ImageAnalysis {
        val imageAnalysisBuilder = ImageAnalysis.Builder()
        imageAnalysisBuilder.setTargetResolution(Size(720, 1488))
        // While a frame is still open, newer frames replace one another, so analysis only
        // continues after closeImage releases the current one.
        imageAnalysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val imageAnalysis = imageAnalysisBuilder.build()
        imageAnalysis.setAnalyzer(cameraExecutor) { imageProxy -> analyzeImage(imageProxy) }
        return imageAnalysis
    }

    private fun analyzeImage(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // Frames without an underlying image are skipped.
        if (mediaImage != null) {
            val imageRotation = imageProxy.imageInfo.rotationDegrees
            val image = InputImage.fromMediaImage(mediaImage, imageRotation)
            val result = textRecognizer.process(image)
            // Task listeners added without an executor run on the main thread, so
            // processRecognizedText changes its shared state there rather than on cameraExecutor;
            // the complete listener runs after either outcome.
            result.addOnSuccessListener { processRecognizedText(it) }
                .addOnFailureListener { onImageFailure(imageProxy, it) }.addOnCompleteListener {
                    closeImage(
                        imageProxy,
                        it,
                    )
                }
        }
    }

    private fun processRecognizedText(text: Text) {
        val resultText = text.text
        // For example, "4111 1111 1111 1111 12/27" becomes "411111111111111112/27".
        val cardNumber = resultText.replace("[^/0-9]".toRegex(), "")
        if (cardNumber.isNotEmpty() || cardNumber.length <= 13) {
            // Stops if the cleaned text equals the lowercase name of any of the first eight
            // CardBrand values.
            if (CardBrand.values().take(8).any { it.name == cardNumber.lowercase(Locale.ROOT) }) {
                return
            }
            // Tries each start offset. The window runs to the end of the text.
            for (j in cardNumber.indices) {
                // Each suffix drops j leading characters; a 21-character string gives eight
                // suffixes longer than 13.
                val text = cardNumber.substring(j)
                if (text.length > 13) {
                    // Returns true only when the matched number already equals the buffer's
                    // current entry; a first sighting is stored with LOW confidence and returns
                    // false.
                    val validNumber = CardValidator.offerCardNumber(text, scanBuffer)
                    if (validNumber) {
                        val expiryCurrent = expiry
                        // parseExpiry scans the whole cleaned string, not only this suffix.
                        val expiryFound = CardValidator.parseExpiry(cardNumber)
                        expiry = if (expiryCurrent == null) {
                            expiryFound
                        } else {
                            if (expiryFound != null) {
                                // Keeps the later date: current (12,25) against found (3,25) keeps
                                // (12,25), while current (12,25) against found (3,27) takes
                                // (3,27).
                                if (expiryCurrent.second > expiryFound.second ||
                                    expiryFound.second <= expiryCurrent.second && expiryCurrent.first > expiryFound.first
                                ) {
                                    expiryCurrent
                                } else {
                                    expiryFound
                                }
                            } else {
                                expiryCurrent
                            }
                        }
                    }
                }
                // Runs for every offset j, not once per frame, and expiry persists between frames,
                // so later frames keep adding to its count even without a valid number.
                expiry?.let {
                    val currentExpiry = "${it.first}/${it.second}"
                    val count = expiryCounts[currentExpiry]
                    expiryCounts[currentExpiry] = if (count != null) count + 1 else 1
                }
                val buffer = scanBuffer.getCurrent()
                // Only a number confirmed by a repeat match ends the scan.
                if (buffer?.confidence == Confidence.HIGH) {
                    val mostFrequentExpiry =
                        CardValidator.mostFrequentExpiry(expiryCounts)
                    // isFinishing stops listeners that arrive after finish() from reporting a
                    // second result.
                    if (mostFrequentExpiry != null && !isFinishing) {
                        // The pair holds a zero-padded month such as "03" and a slash-prefixed
                        // year such as "/27"; a null pair leaves scanning running.
                        scanBuffer.setMonth(mostFrequentExpiry.first)
                        scanBuffer.setYear(mostFrequentExpiry.second)
                        CardScannerLauncher.getCallback()?.onScanSuccess(scanBuffer)
                        finish()
                        return
                    }
                }
            }
        }
    }

    private fun onImageFailure(imageProxy: ImageProxy, e: Exception) {
        // Reports a PhotoProcessing error for each failed frame without ending the scan.
        CardScannerLauncher.getCallback()?.onCardScanned(
            ScanError(
                errorType = ErrorType.PhotoProcessing,
                resources.getString(ResourceIds.error_image_processing),
            ),
        )
        imageProxy.close()
    }

    private fun closeImage(imageProxy: ImageProxy, task: Task<Text?>) {
        // Releasing the frame here lets the analyzer receive the next one.
        imageProxy.close()
    }
}
