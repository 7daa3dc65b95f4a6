/*
 * Tests ScanQRCodeActivity's two ways of reading a binding QR code: from a picked image file and
 * from the camera. picture renders text into a PNG with ZXing, DecodingMedia makes the file
 * readable as its actual pixels, and startMlKit sets up ML Kit before each test. Camera input is
 * set through the fwalert.camera system properties, which are cleared after each test. Bad
 * pictures, each with its toast, and a denied or interrupted camera permission are covered too.
 */
package com.dorredex.fwalert.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** InputImage.fromFilePath reads through MediaStore, whose Robolectric shadow answers a blank
 *  bitmap; this one decodes the file as Android does (real pixels need NATIVE graphics). */
@Implements(MediaStore.Images.Media::class)
class DecodingMedia {
    companion object {
        /**
         * Replaces MediaStore.Images.Media.getBitmap for this test class by decoding the stream
         * opened from the uri. A uri the resolver cannot open fails on the non-null assertion.
         */
        @JvmStatic @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap =
            resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DecodingMedia::class])
class ScanQRCodeActivityTest : AppTestBase() {
    private val app = RuntimeEnvironment.getApplication()

    /** What ML Kit's manifest provider does at start-up; Robolectric creates providers only on use. */
    @Before
    fun startMlKit() {
        MlKitContext.initializeIfNeeded(app)
    }

    @After
    fun resetCamera() {
        // System properties outlive a test, so they are cleared to keep camera settings from
        // reaching the next one.
        System.clearProperty("fwalert.camera.image")
        System.clearProperty("fwalert.camera.lenses")
    }

    /** A PNG of the text as a QR code (white background), or a blank one for null. */
    private fun picture(text: String?): File {
        // ZXing returns a 300 by 300 bit matrix in which true marks a dark module. A null text
        // gives no matrix, so every pixel ends up white.
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // 0 is black and 0xFFFFFF is white in RGB.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        return File.createTempFile("qrcode", ".png").apply { deleteOnExit(); ImageIO.write(image, "png", this) }
    }

    /** Starts the screen and answers the scan-method question with the button. */
    private fun scan(button: Int): ScanQRCodeActivity {
        val activity = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Runs what the click posted, such as starting the picker or requesting the permission.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun scanFile(text: String?): ScanQRCodeActivity {
        val activity = scan(DialogInterface.BUTTON_NEGATIVE)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Answers the picker the way the system would, with a file uri to the generated PNG.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(text))))
        // The activity finishes after handling a picture, whether it starts BindAccountActivity or
        // shows a toast.
        waitUntil { activity.isFinishing }
        return activity
    }

    private fun startedBind(activity: Activity): Intent {
        // The start comes only after decoding, so this waits for it rather than reading it at
        // once.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BindAccountActivity::class.java.name, started.component!!.className)
        return started
    }

    @Test
    fun fromFileOpensBindAccount() {
        val activity = scanFile(VALID_CODE)
        assertEquals(VALID_CODE, startedBind(activity).getStringExtra("qrCodeData"))
    }

    @Test
    fun fromCameraOpensBindAccount() {
        // The permission is granted up front so the camera path proceeds without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("fwalert.camera.image", picture(VALID_CODE).path)
        // A phone with both lenses, then one with only a front camera.
        for (lenses in listOf("back,front", "front")) {
            // The scan must succeed with either set of lenses.
            System.setProperty("fwalert.camera.lenses", lenses)
            val activity = scan(DialogInterface.BUTTON_POSITIVE)
            assertEquals(VALID_CODE, startedBind(activity).getStringExtra("qrCodeData"))
            waitUntil { activity.isFinishing }
        }
    }

    @Test
    fun badPicturesGiveTheirToasts() {
        // A blank image gives no data. Plain text and a bare number have the wrong format. JSON
        // lacking the other fields is wrong data.
        for ((text, message) in listOf(null to R.string.qr_code_no_data,
                "not a binding code" to R.string.qr_code_incorrect_format, "12345" to R.string.qr_code_incorrect_format,
                """{"id":"bind-valid"}""" to R.string.qr_code_incorrect_data)) {
            val activity = scanFile(text)
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun deniedOrInterruptedPermissionShowsDialogThatCloses() {
        // An interrupted request answers with empty arrays.
        for ((permissions, results) in listOf(arrayOf(Manifest.permission.CAMERA) to intArrayOf(PackageManager.PERMISSION_DENIED),
                emptyArray<String>() to IntArray(0))) {
            val activity = scan(DialogInterface.BUTTON_POSITIVE)
            // Reuses the request code the activity sent so that it accepts the answer.
            val requestCode = shadowOf(activity).lastRequestedPermission.requestCode
            activity.onRequestPermissionsResult(requestCode, permissions, results)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(app.getString(R.string.scan_login_qr_code_no_permission), shadowOf(dialog).message.toString())
            // The negative button closes the dialog, and the activity finishes with it.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        }
    }
}
