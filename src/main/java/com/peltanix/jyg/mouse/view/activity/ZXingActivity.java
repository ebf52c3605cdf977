package com.peltanix.jyg.mouse.view.activity;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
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
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 掃一掃: shows the back camera's preview and decodes every preview frame (NV21) as a QR code.
 * The first text found is returned to the caller (LoginActivity, request 101) as RESULT_OK with
 * int "result_type" = 1 and String "result_string" = the text; back leaves RESULT_CANCELED.
 * <p>
 * The camera is opened in onResume and released in onPause. The preview callback is set as soon
 * as the camera is open; the preview itself starts once the surface exists.
 */
public class ZXingActivity extends BasicActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Value of "result_type" for a decoded code.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";

    /**
     * Largest preview area asked for: frames are decoded on the main thread, so bigger frames
     * would only cost time.
     */
    private static final int MAX_PREVIEW_AREA = 1280 * 720;
    /**
     * Pause between two focus runs when the camera only offers one-shot auto focus.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    /**
     * The open camera, null while paused or when it could not be opened.
     */
    Camera camera;
    private boolean hasSurface;
    private boolean previewing;
    /**
     * Set once a code was decoded, so later frames are ignored while finishing.
     */
    private boolean decoded;
    private int previewWidth;
    private int previewHeight;
    /**
     * True when the camera has no continuous focus, so focus is asked for again and again.
     */
    private boolean repeatAutoFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoFocusTask = this::autoFocus;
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

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (decoded) {
            return;
        }
        camera = openBackCamera();
        if (camera == null) {
            toastShort("無法打開攝像頭，請檢查相機權限！");
            finish();
            return;
        }
        configure(camera);
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
        }
        releaseCamera();
        super.onDestroy();
    }

    // ----- SurfaceHolder.Callback -----

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null || camera == null) {
            return;
        }
        // The surface changed under a running preview: restart it on the new surface.
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
        stopPreview();
    }

    // ----- Camera.PreviewCallback -----

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (decoded || data == null) {
            return;
        }
        int width = previewWidth;
        int height = previewHeight;
        if (width <= 0 || height <= 0 || data.length < width * height) {
            // The cached size does not fit this frame: ask the camera again.
            Camera source = frameCamera != null ? frameCamera : camera;
            if (source == null) {
                return;
            }
            try {
                Camera.Size size = source.getParameters().getPreviewSize();
                width = size.width;
                height = size.height;
            } catch (RuntimeException e) {
                return;
            }
            if (width <= 0 || height <= 0 || data.length < width * height) {
                return;
            }
        }
        String text = decode(data, width, height);
        if (!TextUtils.isEmpty(text)) {
            onDecoded(text);
        }
    }

    /**
     * Decodes the luminance (Y) plane of one NV21 frame; null when it holds no readable QR code.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, width, height, 0, 0, width, height, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = reader.decodeWithState(bitmap);
            return result != null ? result.getText() : null;
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        decoded = true;
        releaseCamera();
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE, RESULT_SUCCESS);
        intent.putExtra(RESULT_STRING, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    // ----- camera handling -----

    /**
     * Opens the first back-facing camera; with no camera list (or no back camera in it) falls back
     * to Camera.open(), which itself answers the default back camera or null. Null when opening
     * fails (no permission, camera in use).
     */
    private Camera openBackCamera() {
        try {
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                try {
                    Camera.getCameraInfo(i, info);
                } catch (RuntimeException e) {
                    continue;
                }
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    Camera opened = Camera.open(i);
                    if (opened != null) {
                        opened.setDisplayOrientation(displayOrientation(info.orientation, false));
                    }
                    return opened;
                }
            }
            Camera opened = Camera.open();
            if (opened != null) {
                // No camera info to read: back cameras are mounted at 90 degrees on phones.
                opened.setDisplayOrientation(displayOrientation(90, false));
            }
            return opened;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Rotation that shows the sensor image upright for the current display rotation.
     */
    private int displayOrientation(int sensorOrientation, boolean front) {
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (front) {
            return (360 - (sensorOrientation + degrees) % 360) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }

    /**
     * Asks for NV21 frames, the largest preview size within MAX_PREVIEW_AREA and continuous
     * focus where offered; keeps the camera's own settings when it refuses them. Remembers the
     * preview size the camera ends up with.
     */
    private void configure(Camera camera) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    int area = size.width * size.height;
                    if (area <= MAX_PREVIEW_AREA
                            && (best == null || area > best.width * best.height)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            repeatAutoFocus = false;
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    repeatAutoFocus = true;
                }
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Keep whatever the camera uses by default.
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
        } catch (RuntimeException e) {
            previewWidth = 0;
            previewHeight = 0;
        }
    }

    private void startPreview() {
        if (camera == null || previewing || !hasSurface) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
            previewing = true;
            if (repeatAutoFocus) {
                autoFocus();
            }
        } catch (IOException | RuntimeException e) {
            toastShort("無法打開攝像頭，請檢查相機權限！");
            finish();
        }
    }

    /**
     * One focus run; the next one is scheduled when it ends. Only while the preview runs.
     */
    private void autoFocus() {
        handler.removeCallbacks(autoFocusTask);
        if (camera == null || !previewing) {
            return;
        }
        try {
            camera.autoFocus((success, focusCamera) ->
                    handler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS));
        } catch (RuntimeException e) {
            // Focus failed to start (e.g. preview just stopped): try again later.
            handler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    private void stopPreview() {
        handler.removeCallbacks(autoFocusTask);
        if (camera == null || !previewing) {
            return;
        }
        try {
            if (repeatAutoFocus) {
                camera.cancelAutoFocus();
            }
        } catch (RuntimeException ignored) {
            // Nothing to cancel.
        }
        try {
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // Already stopped.
        }
        previewing = false;
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        Camera closing = camera;
        try {
            closing.setPreviewCallback(null);
        } catch (RuntimeException ignored) {
            // Released already.
        }
        stopPreview();
        camera = null;
        previewing = false;
        try {
            closing.release();
        } catch (RuntimeException ignored) {
            // Released already.
        }
    }
}
