/*
 * Polynomial over a GaloisField with coefficients stored highest degree first and leading zeros
 * stripped, so coefficients[0] is non-zero except for the zero polynomial [0]. Addition is
 * coefficient-wise XOR, multiplication combines coefficients through field.multiplyValues, and
 * results are always rebuilt through the constructor so they stay normalised. Binary operations
 * need both operands on the same GaloisField instance; since equals is not overridden there, that
 * means identity. An empty coefficient array is rejected.
 */
package galois;

import java.util.Objects;

public final class GaloisPoly {
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: [0,0,3,1] gives firstNonZero = 2 and becomes [3,1], meaning 3x+1; an all-zero
        // array becomes [0].
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(
                        coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            // No leading zero means the caller's array is kept without copying, so later changes
            // to it change this polynomial.
            this.coefficients = coefficients;
        }
    }

    /**
     * Relies on the normalisation above: only the zero polynomial can have a leading 0.
     */
    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /**
     * Degree 0 is the last element; a degree above the polynomial's degree throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }


    public int evaluateAt(int a) {
        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0);
        }
        // Every power of 1 is 1, and addition is XOR, so the value is the XOR of all coefficients.
        if (a == 1) {
            // Just the sum of the coefficients
            int result = 0;
            for (int coefficient : coefficients) {
                result = result ^ coefficient;
            }
            return result;
        }
        // Horner's rule: for [p,q,r] at a this computes ((p·a)^q)·a ^ r.
        int result = coefficients[0];
        int size = coefficients.length;
        for (int i = 1; i < size; i++) {
            result = field.multiplyValues(a, result) ^ coefficients[i];
        }
        return result;
    }

    public GaloisPoly add(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        // The arrays are aligned at their low-degree ends, so the longer array's top lengthDiff
        // coefficients are copied unchanged. Example: [1,2,3]+[5,6] gives [1,2^5,3^6] = [1,7,5].
        // Subtraction is the same operation in this field.
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // Renormalised because top terms can cancel: [1,2]+[1,3] gives [0,1], which becomes [1].
        return new GaloisPoly(field, sumDiff);
    }

    public GaloisPoly multiplyPoly(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.multiply;
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees i and j contribute to degree i+j, and XOR accumulates every pair that lands on
        // the same slot.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = product[i + j]
                        ^ field.multiplyValues(aCoeff, bCoefficients[j]);
            }
        }
        return new GaloisPoly(field, product);
    }

    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.multiply;
        }
        int size = this.coefficients.length;
        // The extra degree slots stay zero at the low end, which shifts every term up by degree.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiplyValues(this.coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    public GaloisPoly multiplyScalar(int scalar) {
        if (scalar == 0) {
            return field.multiply;
        }
        if (scalar == 1) {
            // Returns this same instance rather than a copy.
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiplyValues(coefficients[i], scalar);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public String toString() {
        // Writes each non-zero term from highest degree down, printing the coefficient as a power
        // of a read from the log table and omitting it when it is 1 and the degree is above 0.
        // Example: [1,0,2] prints "x^2 + a", because log 2 is 1 in every field defined here.
        StringBuilder result = new StringBuilder(8 * (this.coefficients.length - 1));
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    Objects.requireNonNull(this.field);
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = this.field.inverse[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
