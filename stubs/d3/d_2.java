// Stand-in for Glide's Transition under its obfuscated name (used only as a type).
package d3;

public interface d_2 {
}
