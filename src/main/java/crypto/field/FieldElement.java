/*
 * Models an element of a finite field whose subclasses supply the arithmetic. The base derives bit
 * length, byte encoding, parity and the zero and one tests from toBigInteger, and it builds
 * multiply-add, multiply-subtract, square-add and repeated squaring from the abstract operations.
 * The static precomputeWnaf reads the curve from a pending queue and asks that curve to
 * precompute, using a value picked from the bit length of the curve order.
 */
package crypto.field;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

public abstract class FieldElement implements FieldElementBase {
    /**
     * Ascending bit-length cut points. precomputeWnaf counts how many of these a bit length meets
     * or exceeds, which gives an index from 0 to 6.
     */
    public static final int[] THRESHOLDS = {13, 41, 121, 337, 897, 2305};
    /**
     * Only the value 2 changes behaviour here: toString then prints the value in base 16 instead
     * of the default Object form.
     */
    public final int coordSystem;

    public FieldElement(int coordSystem) {
        this.coordSystem = coordSystem;
    }

    public static void precomputeWnaf(PendingQueue pendingQueue) {
        int index;
        Curve curve = pendingQueue.curve;
        // With no curve there is nothing to precompute, so the call returns without doing
        // anything.
        if (curve == null) {
            return;
        }
        BigInteger order = curve.order;
        // When the curve has no order, this falls back to the field size plus one, so a 255-bit
        // field counts as 256 bits.
        int bits = order == null ? curve.getFieldSize() + 1 : order.bitLength();
        int[] thresholds = THRESHOLDS;
        // Count how many thresholds the bit length reaches
        for (index = 0; index < 6; index++) {
            if (bits < thresholds[index]) {
                break;
            }
        }
        // For 256 bits, the thresholds 13, 41 and 121 are met, so index is 3. The inner clamps
        // then give 5, and adding 3 gives 8. Index 0 yields 5 and index 6 yields 11.
        curve.precompute(pendingQueue, "bc_wnaf", new androidx.work.o_2(Math.min(16, 3 + Math.max(2, Math.min(16, index + 2)))));
    }

    public abstract FieldElement add(FieldElement fieldElement);

    public abstract FieldElement cube();

    public abstract FieldElement divide(FieldElement fieldElement);

    public int bitLength() {
        return toBigInteger().bitLength();
    }

    public byte[] toByteArray() {
        // Pads the unsigned big-endian form to the whole bytes the field size needs, for example
        // (255 + 7) / 8 = 32 bytes for a 255-bit field.
        return BigIntegers.asUnsignedByteArray((getFieldSize() + 7) / 8, toBigInteger());
    }

    public abstract int getFieldSize();

    public abstract FieldElement invert();

    public boolean isOdd() {
        return toBigInteger().testBit(0);
    }

    public boolean isOne() {
        // For a non-negative value, only 1 has bit length 1, so this tests for the value one.
        return bitLength() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    public abstract FieldElement multiply(FieldElement fieldElement);

    /**
     * Computes this * factor + other * otherFactor with the subclass's multiply and add.
     * mulSubtract and squareAdd combine the abstract operations the same way.
     */
    public FieldElement mulAdd(FieldElement factor, FieldElement other, FieldElement otherFactor) {
        return multiply(factor).add(other.multiply(otherFactor));
    }

    public FieldElement mulSubtract(FieldElement factor, FieldElement other, FieldElement otherFactor) {
        return multiply(factor).subtract(other.multiply(otherFactor));
    }

    public abstract FieldElement negate();

    public abstract FieldElement sqrt();

    public abstract FieldElement square();

    public FieldElement squareAdd(FieldElement factor, FieldElement otherFactor) {
        return square().add(factor.multiply(otherFactor));
    }

    /**
     * Squares the value the given number of times. If times is zero or negative, the loop does not
     * run and this is returned unchanged.
     */
    public FieldElement squareN(int times) {
        FieldElement fieldElement = this;
        for (int i = 0; i < times; i++) {
            fieldElement = fieldElement.square();
        }
        return fieldElement;
    }

    public abstract FieldElement subtract(FieldElement fieldElement);

    public abstract PendingQueue lookupPoint(int index);

    public abstract BigInteger toBigInteger();

    @Override
    public String toString() {
        switch (this.coordSystem) {
            case 2:
                return toBigInteger().toString(16);
            default:
                return super.toString();
        }
    }

    public abstract int getDimension();
    
}
