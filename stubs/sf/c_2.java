// Stands in for kotlin.jvm.internal.ClassBasedDeclarationContainer (sf.c_2): a() = the Java class.
package sf;

public interface c_2 {
    Class<?> a();
}
