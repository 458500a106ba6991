// Stands in for GMS Vision's native text recognizer interface (l6.d_2): N1 finds the text lines in an image.
package l6;

import android.os.RemoteException;

public interface d_2 {
    h_2[] N1(u5.b_2 image, z4_2 frame, j_2 options) throws RemoteException;
}
