/*
 * Checks BigRational with JUnit 5: construction from ints, doubles, strings and BigDecimal,
 * arithmetic at zero, equality with hashing, ordering, and conversions to exact or rounded
 * decimals, mixed fractions and truncated int and long.
 */
package sydaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import org.junit.jupiter.api.Test;

class BigRationalTest {
	@Test
	void selfTestPasses() {
		// Only asserts that the class's own feature check reports success.
		assertTrue(BigRational.testFeatures());
	}

	@Test
	void makeValueGivesCanonicalFormFromEachInput() {
		// Integer.MIN_VALUE / -4 = 536870912; negating MIN_VALUE overflows int, so this pins the
		// sign handling.
		assertEquals("536870912", new BigRational(Integer.MIN_VALUE, -4).toString());
		assertEquals(BigRational.valueOf(-3, 25), new BigRational(-0.125, 2));
		assertEquals("1200", BigRational.valueOf(new BigDecimal("1.2E+3")).toString());
		// 1.5/2 = 0.75, so a decimal numerator is accepted and the result is reduced to 3/4.
		assertEquals("3/4", BigRational.valueOf("1.5/2").toString());
	}

	@Test
	void makeValueRejectsZeroDenominatorAndNaN() {
		assertThrows(ArithmeticException.class, () -> BigRational.valueOf(1, 0));
		assertThrows(NumberFormatException.class, () -> BigRational.valueOf(Double.NaN));
	}

	@Test
	void arithmeticCrossesZeroAndRaisesToZero() {
		assertEquals(BigRational.ZERO, BigRational.valueOf(-1).increment());
		assertEquals(BigRational.ZERO, BigRational.ONE.decrement());
		assertEquals(BigRational.ONE, BigRational.valueOf(-2, 3).pow(0));
	}

	@Test
	void arithmeticByZeroThrows() {
		assertThrows(ArithmeticException.class, () -> BigRational.valueOf(2, 3).divide(BigInteger.ZERO));
		assertThrows(ArithmeticException.class, () -> BigRational.ZERO.reciprocal());
	}

	@Test
	void compareEqualValuesAndZeroAgainstNegative() {
		BigRational half = BigRational.valueOf("-0.5");
		// 2.0 / -4.0 = -0.5, reached through a negative double denominator.
		BigRational same = BigRational.valueOf(2.0, -4.0);
		assertEquals(half, same);
		// Equal values must share a hash code, or hashed collections would treat them as different
		// keys.
		assertEquals(half.hashCode(), same.hashCode());

		BigRational negative = BigRational.valueOf(-1, 3);
		assertTrue(BigRational.ZERO.compareTo(negative) > 0);
		assertTrue(negative.compareTo(BigRational.ZERO) < 0);
	}

	@Test
	void convertToExactDecimalAndMixedFraction() {
		assertEquals("0.125", BigRational.valueOf(1, 8).toBigDecimalExact().toPlainString());
		assertEquals("-1.75", BigRational.valueOf(-7, 4).toBigDecimalExact().toPlainString());
		// 1/3 has no terminating decimal expansion, so the exact conversion must fail.
		assertThrows(ArithmeticException.class, () -> BigRational.valueOf(1, 3).toBigDecimalExact());

		Object[] parts = BigRational.valueOf(-6).mixedFraction();
		assertEquals(BigInteger.valueOf(-6), parts[0]);
		assertEquals(BigRational.ZERO, parts[1]);
	}

	@Test
	void convertToBigDecimalRoundsOnceWithTheSign() {
		BigRational minusThird = BigRational.valueOf("-1/3");
		assertEquals("-0.334", minusThird.toBigDecimal(3, RoundingMode.FLOOR).toPlainString());
		assertEquals("-0.333", minusThird.toBigDecimal(3, RoundingMode.CEILING).toPlainString());
		// 1.3451 becoming 1.3 shows the first argument counts significant digits.
		assertEquals("1.3", BigRational.valueOf("13451/10000").toBigDecimal(2, RoundingMode.HALF_EVEN).toPlainString());
		// 1.249 must give 1.2; rounding first to 1.25 and then to two digits would give 1.3.
		assertEquals("1.2", BigRational.valueOf("1249/1000").toBigDecimal(2, RoundingMode.HALF_UP).toPlainString());
	}

	@Test
	void convertToIntAndLongDropsTheFraction() {
		assertEquals(2, BigRational.valueOf("2999999999999/1000000000000").intValue());
		// The fraction is dropped toward zero: -2.999999999999 gives -2, not -3.
		assertEquals(-2, BigRational.valueOf("-2999999999999/1000000000000").intValue());
		assertEquals(1234567890, BigRational.valueOf("1234567890999/1000").intValue());
		assertEquals(9L, BigRational.valueOf("99999999999999999999999/10000000000000000000000").longValue());
	}
}
