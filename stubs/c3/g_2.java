// Stand-in for Glide's CustomTarget/SimpleTarget under its obfuscated name (a = onResourceReady).
package c3;

public abstract class g_2 {
    public abstract void a(Object resource, d3.d_2 transition);
}
