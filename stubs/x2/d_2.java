// Stands in for Glide's ResourceTranscoder (x2.d_2).
package x2;

import j2.h_2;
import l2.x_2;

public interface d_2 {
    x_2 e(x_2 resource, h_2 options);
}
