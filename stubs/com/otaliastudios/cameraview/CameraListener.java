// Stand-in for com.otaliastudios.cameraview.CameraListener: told of each picture taken and of camera errors.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }

    public void onCameraError(CameraException exception) {
    }
}
