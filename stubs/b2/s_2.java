// Stands in for androidx.work's WorkSpec (b2.s_2): the stored description of one piece of work.
package b2;

public final class s_2 {
}
