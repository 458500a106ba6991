// Stand-in for com.otaliastudios.cameraview.CameraView: takePicture() hands its listeners the JPEG file named by the system property camera.image (what the lens sees), or a camera error.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * This only sets the flag here, while the library's open() starts the camera and its preview.
     */
    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /**
     * This works whether or not open() was called, while the library's CameraView takes a picture
     * only from an opened camera.
     */
    public void takePicture() {
        String path = System.getProperty("camera.image");
        byte[] jpeg = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                jpeg = out.toByteArray();
            } catch (IOException ignored) {
            }
        }
        byte[] picture = jpeg;
        handler.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                if (picture != null) {
                    listener.onPictureTaken(new PictureResult(picture));
                } else {
                    listener.onCameraError(new CameraException("No camera image at " + path));
                }
            }
        });
    }
}
