// Stand-in for CameraView's PictureResult under its obfuscated name (a = the JPEG bytes).
package com.otaliastudios.cameraview;

public class f_2 {
    public final byte[] a;

    public f_2(byte[] jpeg) {
        this.a = jpeg;
    }
}
