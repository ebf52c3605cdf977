/*
 * Runs a camera scanner whose preview starts only once both the camera and the surface exist.
 * onResume opens and configures the camera, and surfaceCreated sets hasSurface; whichever of the
 * two comes second calls startPreview. Every preview frame goes to onPreviewFrame, which tries a
 * QR decode. The first hit releases the camera and returns the text. onPause also releases the
 * camera, so every resume opens it again.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * 掃一掃: shows the back camera's preview and decodes its frames (NV21) as QR codes. The first
 * text found goes back to the caller as RESULT_OK with int "result_type" = 1 and String
 * "result_string" = the text.
 */
public class ZXingActivity extends BasicActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    Camera camera;
    private boolean hasSurface;
    /**
     * One reader is reused for all frames, and it is reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected int getLayout() {
        return R.layout.activity_zxing;
    }

    @Override
    protected void initView() {
        tvTitle.setText("掃一掃");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Limits decoding to QR codes; the hint is set once, before any frame arrives.
        Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
        // Registers the surface callbacks that keep hasSurface in step with the surface's life.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() with no id opens the first back-facing camera. It returns null when
            // there is none and throws when the camera is busy or not permitted; both cases end in
            // the toast below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            toastShort("無法打開攝像頭，請檢查相機權限！");
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        // The focus mode is set only when the camera lists it, because setting an unsupported mode
        // could make setParameters fail.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // Rotates only what is shown on screen; the frames passed to onPreviewFrame keep the
        // sensor's own orientation.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // When the surface already exists, surfaceCreated will not run again, so the preview must
        // start here; otherwise surfaceCreated starts it.
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Releasing before super.onPause frees the camera for other apps, and the null camera
        // stops frame handling.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        // Does nothing if the surface appears before onResume has opened the camera.
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Ignores frames that arrive after the camera has been released.
        if (camera == null) {
            return;
        }
        // The crop is the whole frame, from offset 0,0 at full size, so a 1280x720 preview is
        // decoded over all 1280x720 pixels and is not mirrored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            // Throws a ReaderException when the frame holds no readable QR code, which the catch
            // below swallows.
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Released before finishing so that no later frame can decode a second time.
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra("result_type", 1);
            intent.putExtra("result_string", text);
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException | IllegalArgumentException e) {
            // no readable QR code in this frame
        } finally {
            // Runs on hit and miss alike, so no state from one frame carries into the next.
            reader.reset();
        }
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            // The display must be attached before startPreview, or the preview has nowhere to
            // draw.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            toastShort("無法打開攝像頭，請檢查相機權限！");
            finish();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives while the camera stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Setting camera to null makes repeated release calls harmless and is the signal that
            // onPreviewFrame and startPreview check.
            camera = null;
        }
    }
}
