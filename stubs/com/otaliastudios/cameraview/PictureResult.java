// Stand-in for com.otaliastudios.cameraview.PictureResult: the picture taken, as JPEG bytes.
package com.otaliastudios.cameraview;

public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] jpeg) {
        this.data = jpeg;
    }

    public byte[] getData() {
        return data;
    }
}
