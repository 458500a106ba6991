// Stands in for GMS Vision's FrameMetadataParcel (l6.z4_2): width a, height b, id c, timestamp d, rotation e.
package l6;

public final class z4_2 {
    public int a;
    public int b;
    public int c;
    public long d;
    public int e;
}
