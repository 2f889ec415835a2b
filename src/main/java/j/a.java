/*
 * Static helpers with no shared state. They provide three-way comparison of ints and longs, and
 * long addition, subtraction and multiplication that throw ArithmeticException on overflow. They
 * also provide floor division and floor modulo for longs, an unmodifiable list from an array that
 * rejects nulls, and a compare-and-swap that fills only a null slot. The remaining methods are
 * factories that build l, A, O, j0 and t instances after checking only their second argument for
 * null.
 */
package j$.com.android.tools.r8;

import j$.util.concurrent.t;
import j$.util.function.A;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.D;
import j$.util.function.Function;
import j$.util.function.O;
import j$.util.function.S;
import j$.util.function.j0;
import j$.util.function.l;
import j$.util.function.n0;
import j$.util.function.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import sun.misc.Unsafe;

public abstract class a {


    public static l d(o a, o b) {
        Objects.requireNonNull(b);
        return new l(a, b);
    }

    public static A e(D a, D b) {
        Objects.requireNonNull(b);
        return new A(a, b);
    }

    public static O f(S a, S b) {
        Objects.requireNonNull(b);
        return new O(a, b);
    }

    /**
     * Returns -1, 0 or 1 rather than a difference, so the result cannot overflow.
     */
    public static int h(int a, int b) {
        return a < b ? -1 : (a == b) ? 0 : 1;
    }

    public static int i(long a, long b) {
        return a < b ? -1 : (a == b) ? 0 : 1;
    }

    public static long n(long a, long b) {
        long res = a + b;
        // Overflow is possible only when a and b share a sign and the sum's sign differs from a.
        // For example, Long.MAX_VALUE + 1 gives a negative sum and throws.
        if (((a ^ b) < 0) | ((a ^ res) >= 0)){
            return res;
        }

        throw new ArithmeticException();
    }

    public static long p(long a, long b) {
        long res = a - b;
        // Subtraction can overflow only when a and b differ in sign and the result's sign differs
        // from a.
        if (((a ^ b) >= 0) | ((a ^ res) >= 0)) {
            return res;
        }

        throw new ArithmeticException();
    }

    public static long m(long a, long b) {
        int mLeftZeroes = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(a ^ -1L);
        int mRightZeroes = Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(b ^ -1L);
        // Leading zeros plus leading ones measure how many significant bits each operand lacks. A
        // total above 65 means the product fits. A total below 64 always overflows. Exactly 64 or
        // 65 needs the division check, plus the special case of a negative a times Long.MIN_VALUE.
        if (mLeftZeroes + mRightZeroes > 65) {
            return a * b;
        }
        if (mLeftZeroes + mRightZeroes >= 64) {
            if (!(a >= 0L | b != Long.MIN_VALUE) || (a != 0L && a * b / a != b)) {
                throw new ArithmeticException();
            }
            return a * b;
        } else {
            throw new ArithmeticException();
        }
    }

    /**
     * A null element throws NullPointerException, and the returned list cannot be modified.
     */
    public static List k(Object[] args) {
        List<Object> list = new ArrayList(args.length);
        for(Object arg : args) {
            Objects.requireNonNull(arg);
            list.add(arg);
        }

        return Collections.unmodifiableList(list);
    }

    /**
     * Floor modulo: the result takes the sign of y. For example, o(-7, 3) has remainder -1, the
     * signs differ, and it returns -1 + 3 = 2.
     */
    public static long o(long x, long y) {
        long mod = x % y;
        if (mod == 0L) {
            return 0L;
        } else {
            // When the signs of x and y differ, the remainder is shifted into the sign of y
            return ((y ^ x) >> 63 | 1L) > 0L ? mod : mod + y;
        }
    }

    /**
     * Floor division: when the division is inexact and the signs differ, it rounds down. For
     * example, j(-7, 3) has quotient -2 and remainder -1, so it returns -3.
     */
    public static long j(long x, long y) {
        long quotient = x / y;
        return x - quotient * y != 0L && ((x ^ y) | 1L) < 0L ? quotient - 1L : quotient;
    }

    public static j0 a(n0 a, n0 b) {
        Objects.requireNonNull(b);
        return new j0(a, b, 0);
    }

    public static t b(BiConsumer a, BiConsumer b) {
        Objects.requireNonNull(b);
        return new t(1, a, b);
    }

    public static t c(BiFunction a, Function b) {
        Objects.requireNonNull(b);
        return new t(a, b);
    }

    public static j0 g(n0 a, n0 b) {
        Objects.requireNonNull(b);
        return new j0(a, b, 1);
    }

    /**
     * Succeeds only while the slot is null. It retries if the swap fails but the slot still reads
     * null, and returns false once another value is there.
     */
    public static boolean l(Unsafe instance, Object o, long offset, Object newValue) {
        do {
            if (instance.compareAndSwapObject(o, offset, null, newValue)) {
                return true;
            }
        } while (instance.getObject(o, offset) == null);

        return false;
    }
}
