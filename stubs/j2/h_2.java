// Stands in for Glide's Options (j2.h_2).
package j2;

public final class h_2 {
}
