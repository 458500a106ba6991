/*
 * Binds an open camera to this view's surface. start attaches the surface and the frame callback
 * and then begins the preview, and stop detaches the callback and halts the preview. The surface
 * callbacks restart the preview when the surface changes and stop it when the surface is
 * destroyed, so the preview runs only while a surface exists.
 */
package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** The surface that shows the camera's preview; the preview frames go to callback. */
public class CameraSession extends SurfaceView implements SurfaceHolder.Callback {
    public CameraHolder cameraHolder;
    public Camera.PreviewCallback callback;

    public CameraSession(Context context, CameraHolder cameraHolder, Camera.PreviewCallback callback) {
        super(context);
        this.cameraHolder = cameraHolder;
        this.callback = callback;
        // Registers this view for its own surface events; without this, surfaceChanged and
        // surfaceDestroyed are never called.
        getHolder().addCallback(this);
    }

    public void start() {
        Camera camera = cameraHolder.camera;
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            // A failure to attach the surface is only logged, and the callback and preview are
            // still started.
            Log.e("CameraSession", "Preview display not set", e);
        }
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public void stop() {
        // The callback is cleared before stopping, so no more frames reach the decoder.
        cameraHolder.camera.setPreviewCallback(null);
        cameraHolder.camera.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (cameraHolder != null) {
            // Stopping and then starting attaches the preview again to the surface with its new
            // size or format.
            stop();
            start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (cameraHolder != null) {
            stop();
        }
    }
}
