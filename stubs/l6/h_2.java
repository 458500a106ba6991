// Stands in for GMS Vision's LineBoxParcel (l6.h_2): one recognised line, in block E at line index F.
package l6;

public final class h_2 {
    public String text;
    public int E;
    public int F;
}
