// Stands in for Glide's Resource (l2.x_2).
package l2;

public interface x_2 {
}
