/*
 * Finite-field arithmetic over GF(size) built from a primitive polynomial. expTable holds
 * successive powers of the generator and inverse holds their logarithms, so multiplication and
 * inversion become table lookups. GaloisPoly uses these tables for its coefficient arithmetic, and
 * the multiply and onePoly fields hold the constant polynomials 0 and 1.
 */
package galois;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_NO_ZERO = new GaloisField(285, 256, 0);
    public static final GaloisField QR_CODE_FIELD = new GaloisField(285, 256, 0);
    public static final GaloisField DEFAULT_FIELD = QR_CODE_FIELD;
    public static final GaloisField DEFAULT_FIELD_64 = FIELD_64;

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] inverse;
    public final GaloisPoly multiply;
    public final GaloisPoly onePoly;

    public GaloisField(int primitive, int size, int start) {
        this.expTable = new int[size];
        this.inverse = new int[size];
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = start;

        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1; // x = x * 2
            if (x >= size) {
                // Reduction on overflow, e.g. size 16 with primitive 19: x=8 doubles to 16, and
                // (16^19)&15 = 3.
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops before size-1 because that power wraps back to 1 and would overwrite inverse[1]=0;
        // inverse[0] stays meaningless, so callers must handle 0 first.
        for (int i = 0; i < size - 1; i++) {
            this.inverse[this.expTable[i]] = i;
        }
        this.multiply = new GaloisPoly(this, new int[]{0});
        this.onePoly = new GaloisPoly(this, new int[]{1});
    }

    /**
     * Coefficients are highest degree first, so poly[0] is the coefficient of x^degree and the
     * rest are zeros.
     */
    public GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return this.multiply;

        int[] poly = new int[degree + 1];
        poly[0] = coefficient;
        return new GaloisPoly(this, poly);
    }

    public int inverseOf(int a) {
        if (a == 0) throw new ArithmeticException();
        // a^-1 = α^(size-1-log a); for a=1 this reads expTable[size-1], which the loop above fills
        // with 1.
        return this.expTable[this.size - this.inverse[a] - 1];
    }

    public int multiplyValues(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Logs add modulo size-1, the order of the multiplicative group.
        return this.expTable[(this.inverse[a] + this.inverse[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
