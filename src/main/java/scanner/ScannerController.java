/*
 * Base view that opens a camera off the UI thread and shows its preview in a CameraSession child.
 * setCameraId posts Camera.open to a HandlerThread that it starts the first time it is needed. It
 * then posts back to the main looper, where showCamera builds the session. Subclasses get the
 * frames through onPreviewFrame. showCamera sets cameraHolder and session together, so session is
 * non-null whenever cameraHolder is.
 */
package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A camera preview in a frame. The camera is opened on handlerThread, so its preview frames arrive
 * there, off the UI thread.
 */
public abstract class ScannerController extends FrameLayout implements Camera.PreviewCallback {
    public CameraHolder cameraHolder;
    public CameraSession session;
    public HandlerThread handlerThread;

    public ScannerController(Context context) {
        super(context);
    }

    /** Opens camera cameraId (-1: the default one) and starts its preview, or restarts the preview of the open camera. */
    public void setCameraId(int cameraId) {
        if (cameraHolder != null) {
            session.start();
            return;
        }
        if (handlerThread == null) {
            // The thread is made only once and kept for any later open.
            handlerThread = new HandlerThread("CameraHandlerThread");
            handlerThread.start();
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Handler(handlerThread.getLooper()).post(() -> {
            Camera camera;
            try {
                // Camera.open throws a RuntimeException when the camera is busy or missing. That
                // case is logged, and nothing is shown.
                camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
            } catch (RuntimeException e) {
                Log.e("ScannerController", "Camera not available", e);
                return;
            }
            // Camera.open() returns null on a device with no back-facing camera, which leaves the
            // frame empty.
            if (camera != null) {
                // Views may only be changed on the main thread, so the opened camera is posted
                // back there.
                mainHandler.post(() -> showCamera(new CameraHolder(camera)));
            }
        });
    }

    private void showCamera(CameraHolder holder) {
        cameraHolder = holder;
        session = new CameraSession(getContext(), holder, this);
        // Removes any earlier child, so the frame holds only one preview surface.
        removeAllViews();
        addView(session);
        session.start();
    }
}
