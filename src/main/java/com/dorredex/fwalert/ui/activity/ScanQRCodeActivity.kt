/*
 * Lets the user read an account-binding QR code either live from the camera or from a picked
 * image, then opens BindAccountActivity with the code's raw text. A dialog at startup picks the
 * path. The camera path checks or requests the camera permission, then binds a preview and an ML
 * Kit analyser to this activity's lifecycle. The file path opens a content picker and runs a
 * one-shot scanner on the chosen image. Both paths meet in handleQRCodeResult, which parses the
 * text as JSON and requires a userId before moving on.
 */
package com.dorredex.fwalert.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.dorredex.fwalert.R
import com.dorredex.fwalert.data.model.AccountBindingQRCodeData
import com.dorredex.fwalert.helper.FWAlertAppHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class ScanQRCodeActivity: Hilt_ScanQRCodeActivity() {
	companion object {
		private val TAG = ScanQRCodeActivity::class.java.simpleName
		private const val PERMISSION_REQUEST_CODE = 1
		/**
		 * Ratios are long side over short side, the same form aspectRatio computes from the
		 * window, so they can be compared directly.
		 */
		private const val RATIO_4_3_VALUE = 4.0 / 3.0
		private const val RATIO_16_9_VALUE = 16.0 / 9.0
		private val REQUIRED_PERMISSION = arrayOf(Manifest.permission.CAMERA)
	}
	
	/**
	 * Supplies the visible window size, JSON parsing and readable stack traces. Hilt fills it in
	 * during super.onCreate, so it is ready by the time askScanMethod runs.
	 */
	@Inject lateinit var appHelper: FWAlertAppHelper
	
	//Camera vars
	private var previewView: PreviewView? = null
	/**
	 * The camera fields stay null until the provider future completes in initializeCamera. The
	 * later !! uses assume that setup has already run.
	 */
	private var cameraProvider: ProcessCameraProvider? = null
	private var cameraPreview: Preview? = null
	private var imageAnalyser: ImageAnalysis? = null
	private var cameraSelector: CameraSelector? = null
	private var barcodeScanner: BarcodeScanner? = null
	/**
	 * A single thread means frames are analysed one at a time, in order. It is shut down in
	 * onDestroy.
	 */
	private val analyserExecutor = Executors.newSingleThreadExecutor()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_scan_qr)
		
		// Nothing is scanned until the user taps one of the dialog's two buttons.
		askScanMethod()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// The analyser's thread and the camera's scanner end with the screen.
		analyserExecutor.shutdown()
		barcodeScanner?.close()
	}
	
	//MARK: - Scan method selection
	
	private fun askScanMethod() {
		val scanMethodDialog = AlertDialog.Builder(this)
			.setMessage(R.string.qr_code_scan_from)
			.setPositiveButton(R.string.from_camera) { _, _ ->
				processCameraScan()
			}
			.setNegativeButton(R.string.from_file) { _, _ ->
				scanQRFromFile()
			}
			.setOnCancelListener {
				// Back or a tap outside the dialog closes the activity instead of leaving a blank
				// screen.
				finish()
			}
			.create()
		scanMethodDialog.show()
	}
	
	//End Scan method selection -
	
	//MARK: - Camera functions
	
	private fun processCameraScan() {
		if (permissionGranted()) {
			Log.d(TAG, "checkPermission: GRANTED")
			initializeCamera()
		}
		else {
			Log.d(TAG, "checkPermission: TRY REQUEST")
			// The answer arrives in onRequestPermissionsResult under this same request code.
			ActivityCompat.requestPermissions(this, REQUIRED_PERMISSION, PERMISSION_REQUEST_CODE)
		}
	}
	
	private fun getScreenAspectRatio(): Int {
		val windowSize = appHelper.getWindowVisibleAreaSize(this)
		// Turns the visible area into one of CameraX's two aspect-ratio constants, so the preview
		// and the analyser share one ratio.
		return aspectRatio(windowSize.width, windowSize.height)
	}

	private fun permissionGranted() = REQUIRED_PERMISSION.all {
		ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
	}
	private fun showPermissionDeniedDialog() {
		// The only button here finishes the activity, so a denied permission ends the scan.
		val dialogBuilder = android.app.AlertDialog.Builder(this)
		dialogBuilder.setMessage(R.string.scan_login_qr_code_no_permission)
			.setNegativeButton(R.string.cancel) { _, _ ->
				finish()
			}
		val dialog = dialogBuilder.create()
		dialog.show()
	}
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		Log.d(TAG, "onRequestPermissionsResult: " + requestCode + ", " +  permissions.contentToString() + ", " + grantResults.contentToString())
		if (requestCode == PERMISSION_REQUEST_CODE) {
			// Only the first result is checked, which matches the single entry in
			// REQUIRED_PERMISSION. An interrupted request has none and counts as denied.
			if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
				showPermissionDeniedDialog()
			}
			else {
				initializeCamera()
			}
		}
	}
	
	private fun initializeCamera() {
		val cameraProviderFutureListener = ProcessCameraProvider.getInstance(this)
		// The listener runs on the main executor, so the view lookup and the use-case binding
		// happen on the UI thread. get() returns at once because the future has already completed.
		cameraProviderFutureListener.addListener({
			previewView = findViewById(R.id.previewView)
			
			cameraProvider = cameraProviderFutureListener.get()
			val lensFacing = getFirstAvailableCamera()
			cameraSelector = CameraSelector.Builder()
				.requireLensFacing(lensFacing)
				.build()
			
			// Both calls need previewView, cameraProvider and cameraSelector, which are set just
			// above.
			bindCameraPreview()
			bindImageAnalyser()
		}, ContextCompat.getMainExecutor(this))
	}
	
	//A lens that is absent or whose lookup fails moves on to the next lens
	private fun getFirstAvailableCamera(): Int {
		try {
			// The back camera is preferred, and the front camera is tried only if the back one is
			// absent or cannot be queried.
			if (cameraProvider!!.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
				return CameraSelector.LENS_FACING_BACK
			}
		}
		catch (exBackCamera: CameraInfoUnavailableException) {}
		
		try {
			if (cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
				return CameraSelector.LENS_FACING_FRONT
			}
		}
		catch (exFrontCamera: CameraInfoUnavailableException) {}
		
		throw Exception("No camera available")
	}
	
	private fun bindCameraPreview() {
		// Unbinding any earlier preview keeps repeated setup from leaving a second preview bound.
		if (cameraPreview != null) {
			cameraProvider!!.unbind(cameraPreview)
		}
		cameraPreview = Preview.Builder()
			.setTargetAspectRatio(getScreenAspectRatio())
			.setTargetRotation(previewView!!.display.rotation)
			.build()
		
		cameraPreview!!.setSurfaceProvider(previewView!!.surfaceProvider)
		
		try {
			// Tying the use case to this activity's lifecycle makes CameraX start and stop the
			// camera with the activity.
			cameraProvider!!.bindToLifecycle(this, cameraSelector!!, cameraPreview)
		}
		catch (exCameraPreview: Exception) {
			Log.e(TAG, "bindCameraPreviewException: " + exCameraPreview)
		}
	}
	
	private fun bindImageAnalyser() {
		val barcodeScannerOptions = BarcodeScannerOptions.Builder()
			.setBarcodeFormats(Barcode.FORMAT_QR_CODE)
			.build()
		val barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)
		// Kept in the field only so onDestroy can close it. The analyser lambda captures the local
		// reference.
		this.barcodeScanner = barcodeScanner
		
		
		if (imageAnalyser != null) {
			cameraProvider!!.unbind(imageAnalyser)
		}
		imageAnalyser = ImageAnalysis.Builder()
			.setTargetAspectRatio(getScreenAspectRatio())
			.setTargetRotation(previewView!!.display.rotation)
			.build()
		// Each camera frame is handed to processImageProxy on analyserExecutor.
		imageAnalyser!!.setAnalyzer(analyserExecutor) { imageProxy ->
			processImageProxy(barcodeScanner, imageProxy)
		}
		
		try {
			cameraProvider!!.bindToLifecycle(this, cameraSelector!!, imageAnalyser)
		}
		catch (exImageAnalyser: Exception) {
			Log.e(TAG, "bindImageAnalyseException: " + exImageAnalyser + " ")
		}
	}
	
	private fun aspectRatio(width: Int, height: Int): Int {
		//Picks whichever of 4:3 and 16:9 is closest to the screen's ratio
		val previewRatio: Double = max(width, height).toDouble() / min(width, height)
		if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
			return AspectRatio.RATIO_4_3
		}
		return AspectRatio.RATIO_16_9
	}
	
	@SuppressLint("UnsafeOptInUsageError")
	private fun processImageProxy(scanner: BarcodeScanner, imageProxy: ImageProxy) {
		val mediaImage = imageProxy.image
		// Passing the frame's rotation lets ML Kit read codes whatever the device's orientation.
		val inputImage = InputImage.fromMediaImage(mediaImage!!, imageProxy.imageInfo.rotationDegrees)

		// Without an executor, the Task listeners run on the main thread, so the UI calls below
		// are allowed. An empty result leaves the camera running for the next frame.
		scanner.process(inputImage).addOnSuccessListener { barcodes ->
			if (barcodes.size >= 1) {
				//Stop camera and analyser
				cameraProvider!!.unbind(cameraPreview)
				cameraProvider!!.unbind(imageAnalyser)
				
				//Handle result
				Log.d(TAG, "recognizeValue: " + barcodes[0])
				// Only the first detected code is used, even if a frame holds several.
				handleQRCodeResult(barcodes[0].rawValue)
				
				finish()
			}
		}.addOnFailureListener {
			Log.e(TAG, "processImageProxy: " + it)
		}.addOnCompleteListener {
			// Closing in the complete listener releases the frame after either success or failure.
			// ImageAnalysis sends no further frames until the current proxy is closed.
			imageProxy.close()
		}
	}

	//End Camera functions -
	
	//MARK: - File QR handler
	
	private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
		if (uri == null) { //No file selected
			finish()
			return@registerForActivityResult
		}
		
		handleQRCodeFileURI(uri)
	}
	private fun scanQRFromFile() {
		// Opens the system picker filtered to any image type.
		filePicker.launch("image/*")
	}
	private fun handleQRCodeFileURI(fileUri: Uri) {
		val fileImage: InputImage
		try {
			// Loading can fail on an unreadable or missing URI. That case gets a generic error
			// toast and closes the screen.
			fileImage = InputImage.fromFilePath(this, fileUri)
		}
		catch (exLoadImage: Exception) {
			Log.e(TAG, "scanQRFromFile: " + exLoadImage + " " + appHelper.getReadableStacktrace(exLoadImage))
			Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
			finish()
			return
		}
		
		// The default client looks for every barcode format, unlike the QR-only camera scanner. It
		// is closed in the complete listener after its single use.
		val barcodeScanner = BarcodeScanning.getClient()
		barcodeScanner.process(fileImage).addOnSuccessListener { barcodes ->
			if (barcodes.size < 1) {
				Toast.makeText(this, R.string.qr_code_no_data, Toast.LENGTH_SHORT).show()
			}
			else {
				handleQRCodeResult(barcodes[0].rawValue)
			}
			// Runs after the toast and after the handoff alike, so a picked file always ends the
			// activity once scanning succeeds.
			finish()
		}.addOnFailureListener { exBarcode ->
			Log.e(TAG, "scanQRFromFile: " + exBarcode + " " + appHelper.getReadableStacktrace(exBarcode) + " ", exBarcode)
			Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
			finish()
		}.addOnCompleteListener {
			barcodeScanner.close()
		}
	}
	
	//End File QR handler -
	
	//MARK: - QR Generic handler
	
	private fun handleQRCodeResult(qrCodeData: String?) {
		// Text of only spaces, such as "   ", counts as no data, the same as null.
		if (qrCodeData == null || qrCodeData.trim() == "") {
			Toast.makeText(this, R.string.qr_code_no_data, Toast.LENGTH_SHORT).show()
			finish()
			return
		}
		
		val decodedData: AccountBindingQRCodeData
		try {
			decodedData = appHelper.deserializeJSON(AccountBindingQRCodeData::class.java, qrCodeData)
		}
		// Text that is not JSON, and JSON that is not an object such as 12345, are both refused here.
		catch (jsonException: Exception) {
			Log.e(TAG, "deserializeJSON: " + jsonException + " " + appHelper.getReadableStacktrace(jsonException))
			Toast.makeText(this, R.string.qr_code_incorrect_format, Toast.LENGTH_SHORT).show()
			finish()
			return
		}
		// userId is the only field checked here. The raw string, not decodedData, is what gets
		// forwarded.
		if (decodedData.userId == null) {
			Log.d(TAG, "jsonFieldMissing: " + decodedData)
			Toast.makeText(this, R.string.qr_code_incorrect_data, Toast.LENGTH_SHORT).show()
			finish()
			return
		}
		
		// lifecycleScope dispatches on Dispatchers.Main.immediate, and the callers are already on
		// the main thread. So this block starts the next activity before handleQRCodeResult
		// returns, ahead of the caller's finish().
		lifecycleScope.launch {
			val intent = Intent(applicationContext, BindAccountActivity::class.java)
			// Carries the original QR text unchanged under the key "qrCodeData".
			intent.putExtra("qrCodeData", qrCodeData)
			startActivity(intent)
		}
	}
	
	//End QR Generic handler -
}
