// Stand-in for com.otaliastudios.cameraview.CameraException: the error a CameraListener gets.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
