// Stands in for GMS Vision's TextRecognizerOptions (l6.m_2).
package l6;

public final class m_2 {
}
