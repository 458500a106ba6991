// Stands in for GMS Vision's native text recognizer interface (l6.d_2): N1 finds the text lines in an image.
package l6;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface d_2 {
    h_2[] N1(ObjectWrapper image, z4_2 frame, j_2 options) throws RemoteException;
}
