// Stand-in for the image-picker library's Config (R8 names): what the picker screen is asked to pick.
package cd;

import java.io.Serializable;

public class b_2 implements Serializable {
    public boolean D;
    public boolean E;
    public boolean F;
    /** Multi select. */
    public boolean G;
    /** Max images. */
    public int H = Integer.MAX_VALUE;
    public boolean O;
    /** Request code. */
    public int Q = 100;
    public String folderTitle;
    public String limitMessage;
}
