// Stand-in for BGAQRCode's QRCodeView (not served by the registry): the camera half of the scanner
// views. startCamera() opens a camera (android.hardware.Camera) into a SurfaceView preview, or
// reports onScanQRCodeOpenCameraError() when there is none or it cannot be opened; while spotting,
// preview frames are decoded with zxing one at a time until a code is found and handed to the
// Delegate. decodeQRCode decodes a bitmap the same way and reports its text, or null.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        /** A code was read; from decodeQRCode, null when the picture holds none. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView mPreview;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService mDecoder;
    private Delegate mDelegate;
    private Camera mCamera;
    private int mCameraId;
    private boolean mSurfaceReady;
    private boolean mPreviewing;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        // Only the preview is added. The library's QRCodeView also overlays a ScanBoxView that
        // draws the scan box, and this stub never draws one.
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera, or the first one when there is no back camera. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            openCameraError();
            return;
        }
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            openCameraError();
            return;
        }
        mCameraId = id;
        startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera == null) {
            return;
        }
        if (mPreviewing) {
            mCamera.stopPreview();
            mPreviewing = false;
        }
        mCamera.release();
        mCamera = null;
    }

    /**
     * Decodes preview frames, now or once the preview runs, until a code is found or the camera
     * stops. The scan box is always drawn (the sources never hide it).
     */
    public void startSpotAndShowRect() {
        // Nothing is shown here. In the library, this call also makes the scan box visible.
        mSpotting = true;
        requestFrame();
    }

    private void stopSpot() {
        mSpotting = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    /** Releases the camera and the decoding thread; results still under way are dropped. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        mMainHandler.removeCallbacksAndMessages(null);
        if (mDecoder != null) {
            mDecoder.shutdownNow();
            mDecoder = null;
        }
    }

    /** Decodes the bitmap and reports the text, or null when it holds no code. */
    public void decodeQRCode(final Bitmap bitmap) {
        decoder().execute(() -> deliverPicture(bitmap == null ? null : decodeBitmap(bitmap)));
    }

    // ---- camera --------------------------------------------------------------------------------

    private void openCameraError() {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady || mPreviewing) {
            return;
        }
        try {
            mCamera.setDisplayOrientation(displayOrientation());
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.startPreview();
            mPreviewing = true;
        } catch (IOException | RuntimeException e) {
            stopCamera();
            openCameraError();
            return;
        }
        requestFrame();
    }

    /** Rotation that shows the camera image upright on the current display. */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        Display display = getDisplay();
        int degrees = display == null ? 0 : display.getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void requestFrame() {
        if (mSpotting && mPreviewing && mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!mSpotting || data == null || mCamera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoder().execute(() -> {
            // The default preview format (NV21) starts with the full-size luminance plane.
            final String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            mMainHandler.post(() -> {
                if (!mSpotting) {
                    return;
                }
                if (text == null) {
                    requestFrame();
                } else {
                    mSpotting = false;
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(text);
                    }
                }
            });
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A new surface size or display rotation: the preview is started again for it.
        if (mCamera != null && mPreviewing) {
            mCamera.stopPreview();
            mPreviewing = false;
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null && mPreviewing) {
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    // ---- decoding ------------------------------------------------------------------------------

    private ExecutorService decoder() {
        if (mDecoder == null) {
            mDecoder = Executors.newSingleThreadExecutor();
        }
        return mDecoder;
    }

    private void deliverPicture(final String text) {
        mMainHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(text);
            }
        });
    }

    private static String decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    /** The text of a code in the image, or null: tried with both binarizers, then inverted. */
    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (LuminanceSource s : new LuminanceSource[]{source, source.invert()}) {
            for (BinaryBitmap image : new BinaryBitmap[]{
                    new BinaryBitmap(new HybridBinarizer(s)), new BinaryBitmap(new GlobalHistogramBinarizer(s))}) {
                try {
                    return reader.decodeWithState(image).getText();
                } catch (ReaderException e) {
                    reader.reset();
                }
            }
        }
        return null;
    }
}
