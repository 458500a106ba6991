// Stand-in for CameraView's CameraListener under its obfuscated name (a = onPictureTaken).
package qd;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.f_2;

public abstract class b_2 {
    public void a(f_2 result) {
    }

    public void onCameraError(CameraException exception) {
    }
}
