/*
 * Immutable wrapper that passes one open Camera from the scanner's controller to its preview
 * surface.
 */
package scanner;

import android.hardware.Camera;

/** The open camera of a scanner view. */
public final class CameraHolder {
    public final Camera camera;

    public CameraHolder(Camera camera) {
        this.camera = camera;
    }
}
