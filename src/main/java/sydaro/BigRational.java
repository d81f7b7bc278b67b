/*
 * Represents an immutable rational number as a sign flag, a non-negative numerator and a positive
 * denominator in lowest terms, and provides arithmetic, comparison and conversions on it. Results
 * that may be unreduced pass through the normalizing constructor. That constructor rejects a zero
 * denominator, strips signs off the parts, divides out their gcd and turns every zero into a
 * non-negative 0/1. equals and the cached hash rely on that canonical form. Addition and
 * subtraction go through two helpers that work on magnitudes, and compareTo is built on subtract.
 * The static valueOf methods read ints, longs, BigDecimals, doubles and "a/b" strings, and main
 * runs a self-test that prints PASS or FAIL for each feature.
 */
package sydaro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class BigRational extends Number implements Comparable<BigRational> {
	/**
	 * Built with the non-normalizing constructor, so the arguments must already be canonical: zero
	 * is 0/1 with the sign flag false.
	 */
	public static final BigRational ZERO = new BigRational(false, BigInteger.ZERO, BigInteger.ONE);
	public static final BigRational ONE = new BigRational(false, BigInteger.ONE, BigInteger.ONE);

	/**
	 * True only for strictly negative values; zero is always stored with false, so there is no
	 * negative zero.
	 */
	private final boolean isNegative;
	/**
	 * Magnitude of the value, never negative; the sign lives only in isNegative.
	 */
	private final BigInteger numerator;
	/**
	 * Always positive and coprime with the numerator, which is what lets equals compare fields
	 * directly.
	 */
	private final BigInteger denominator;
	/**
	 * Cached at construction, since every field is final.
	 */
	private final int hashCode;

	/**
	 * Stores its arguments as given, without checking or reducing them, so callers must pass a
	 * non-negative reduced numerator, a positive denominator and a sign flag that is false for
	 * zero.
	 */
	private BigRational(boolean isNegative, BigInteger numerator, BigInteger denominator) {
		this.isNegative = isNegative;
		this.numerator = numerator;
		this.denominator = denominator;
		this.hashCode = computeHashCode(isNegative, numerator, denominator);
	}

	/**
	 * With signKnown false, the sign is derived from the parts and flips once for each negative
	 * one, so -30/72 and 30/-72 both give -5/12, and -30/-72 gives 5/12. With signKnown true, the
	 * parts' own signs are discarded and knownNegative is used, which lets callers pass a raw
	 * difference such as 2-5 and state the sign themselves.
	 */
	private BigRational(BigInteger numerator, BigInteger denominator, boolean signKnown, boolean knownNegative) {
		if (denominator.equals(BigInteger.ZERO)) {
			throw new ArithmeticException("Denominator is zero");
		}

		boolean nowIsNegative = signKnown ? knownNegative : false;
		// A zero numerator ignores the denominator and the requested sign, so every zero becomes
		// the same positive 0/1.
		if (numerator.equals(BigInteger.ZERO)) {
			denominator = BigInteger.ONE;
			nowIsNegative = false;
		} else {
			if (numerator.signum() < 0) {
				if (! signKnown) {
					nowIsNegative = !nowIsNegative;
				}
				
				numerator = numerator.negate();
			}
			
			if (denominator.signum() < 0) {
				if (! signKnown) {
					nowIsNegative = !nowIsNegative;
				}
				
				denominator = denominator.negate();
			}
			
			// Both parts are positive here; 30/72 has gcd 6 and becomes 5/12.
			BigInteger gcd = numerator.gcd(denominator);
			if (! gcd.equals(BigInteger.ONE)) {
				numerator = numerator.divide(gcd);
				denominator = denominator.divide(gcd);
			}
		}
		
		this.isNegative = nowIsNegative;
		this.numerator = numerator;
		this.denominator = denominator;
		this.hashCode = computeHashCode(nowIsNegative, numerator, denominator);
	}

	/**
	 * Each int is written as a signed base-2 string and parsed back, so -5 becomes "-101" and then
	 * BigInteger -5; the normalizing constructor then derives the sign.
	 */
	public BigRational(int numerator, int denominator) {
		this(new BigInteger(Integer.toString(numerator, 2), 2), new BigInteger(Integer.toString(denominator, 2), 2),
				false, false);
	}

	/**
	 * Scales the exact binary value of the double by 10^scale and drops the fraction toward zero,
	 * so 0.5 with scale 2 gives 50/100, reduced to 1/2, and 0.123 with scale 1 gives 1/10; a
	 * negative scale makes BigDecimal.pow throw ArithmeticException.
	 */
	public BigRational(double value, int scale) {
		this(new BigDecimal(value).multiply(BigDecimal.TEN.pow(scale)).toBigInteger(),
				BigDecimal.TEN.pow(scale).toBigInteger());
	}

	public BigRational(BigInteger numerator, BigInteger denominator) {
		this(numerator, denominator, false, false);
	}

	/**
	 * Returns this when already non-negative; otherwise the reduced magnitude is reused with the
	 * sign cleared.
	 */
	public BigRational abs() {
		return isNegative ? new BigRational(false, numerator, denominator) : this;
	}

	/**
	 * Equal signs add magnitudes and keep the shared sign. Mixed signs become the positive
	 * magnitude minus the negative one, and the helper derives the sign, so 2/5 + -3/7 computes
	 * 14/35 - 15/35 = -1/35.
	 */
	public BigRational add(BigRational that) {
		if (this.isNegative == that.isNegative) {
			return addIgnoreNegatives(this.isNegative, this, that);
		} else if (this.isNegative) {
			return subtractIgnoreNegatives(that, this);
		} else {
			return subtractIgnoreNegatives(this, that);
		}
	}

	@Override
	public int compareTo(BigRational that) {
		// Because zero is never flagged negative, zero ranks above every negative value and goes
		// down the subtraction path against positives.
		if (this.isNegative != that.isNegative) {
			return this.isNegative ? -1 : 1;
		}
		
		// With equal signs, the sign of the exact difference orders the values, e.g. -2/5 - -3/7 =
		// 1/35 > 0.
		BigRational diff = this.subtract(that);
		return diff.signum();
	}

	/**
	 * A negative value grows in magnitude by one denominator. A non-negative one has the
	 * denominator subtracted and is negative exactly when its magnitude was below the denominator,
	 * so 2/5 gives |2-5|/5 = -3/5 and 7/5 gives 2/5.
	 */
	public BigRational decrement() {
		if (this.isNegative) {
			return new BigRational(this.numerator.add(this.denominator), this.denominator, true, true);
		} else {
			return new BigRational(this.numerator.subtract(this.denominator), this.denominator, true,
					(this.numerator.compareTo(this.denominator) < 0));
		}
	}

	public BigInteger denominator() {
		return denominator;
	}

	/**
	 * Moves the divisor's magnitude into the denominator and sets the sign by comparing signs; a
	 * zero divisor makes the denominator zero, so the constructor throws ArithmeticException.
	 */
	public BigRational divide(BigInteger that) {
		boolean thatIsNegative = that.signum() < 0;

		if (thatIsNegative) {
			that = that.negate();
		}

		boolean isNegative = (thatIsNegative != this.isNegative);

		return new BigRational(numerator, denominator.multiply(that), true, isNegative);
	}

	/**
	 * Division by zero throws from reciprocal before any multiplication happens.
	 */
	public BigRational divide(BigRational that) {
		return multiply(that.reciprocal());
	}

	@Override
	public double doubleValue() {
		// Goes through an 18-significant-digit BigDecimal rounded half-even; the self-test checks
		// that 1/10 and 11/10 come back as 0.1 and 1.1.
		BigDecimal decimal = toBigDecimal(18, RoundingMode.HALF_EVEN);
		
		return decimal.doubleValue();
	}

	@Override
	public boolean equals(Object obj) {
		// Field comparison suffices because every instance is in lowest terms with a positive
		// denominator, so 30/72 equals 5/12; a Number of another class holding the same amount is
		// never equal.
		if ((obj == null) || ((obj instanceof BigRational) == false)) {
			return false;
		}

		BigRational that = (BigRational) obj;

		return (this.isNegative == that.isNegative) && this.numerator.equals(that.numerator)
				&& this.denominator.equals(that.denominator);
	}

	@Override
	public float floatValue() {
		// Same approach as doubleValue, at 9 significant digits.
		BigDecimal decimal = toBigDecimal(9, RoundingMode.HALF_EVEN);
		
		return decimal.floatValue();
	}

	@Override
	public int hashCode() {
		return this.hashCode;
	}

	/**
	 * Mirror of decrement: a non-negative value gains one denominator, while a negative one loses
	 * it and stays negative only while its magnitude exceeds the denominator. So -2/5 gives 3/5,
	 * -7/5 gives -2/5, and -1 lands on zero.
	 */
	public BigRational increment() {
		if (this.isNegative == false) {
			return new BigRational(this.numerator.add(this.denominator), this.denominator, true, false);
		} else {
			return new BigRational(this.numerator.subtract(this.denominator), this.denominator, true,
					(this.numerator.compareTo(this.denominator) > 0));
		}
	}

	@Override
	public int intValue() {
		// BigInteger.divide drops the fraction toward zero, so 8/3 gives 2 and -8/3 gives -2.
		return (isNegative ? numerator.negate() : numerator).divide(denominator).intValue();
	}

	/**
	 * Zero counts as whole, since it is stored as 0/1.
	 */
	public boolean isWholeNumber() {
		return this.denominator.equals(BigInteger.ONE);
	}

	public boolean isZero() {
		return this.numerator.equals(BigInteger.ZERO);
	}

	@Override
	public long longValue() {
		// Truncates toward zero like intValue; BigInteger.longValue then keeps only the low 64
		// bits of a quotient too large for a long.
		return (isNegative ? numerator.negate() : numerator).divide(denominator).longValue();
	}

	public BigRational max(BigRational that) {
		// On a tie, this is returned.
		return (this.compareTo(that) >= 0) ? this : that;
	}

	public BigRational min(BigRational that) {
		// On a tie, this is returned.
		return (this.compareTo(that) <= 0) ? this : that;
	}

	/*
	 * Return array with two values. First is a BigInteger, second is a BigRational.
	 */
	public Object[] mixedFraction() {
		// Splits the magnitude and then applies the sign to both parts, so -7/3 gives whole -2 and
		// fraction -1/3, which sum back to -7/3. A whole number such as -2 gives -2 and a zero
		// fraction, which the constructor makes non-negative.
		BigInteger[] parts = numerator.divideAndRemainder(denominator);

		BigInteger wholeNumber = parts[0];
		if (this.isNegative) {
			wholeNumber = wholeNumber.negate();
		}

		BigRational fraction = new BigRational(parts[1], denominator, true, isNegative);

		return new Object[] { wholeNumber, fraction };
	}

	public BigRational multiply(BigInteger that) {
		// Multiplies the magnitude by |that| and sets the sign by comparing signs; multiplying by
		// zero yields a positive 0/1 whatever the signs.
		boolean thatIsNegative = that.signum() < 0;

		if (thatIsNegative) {
			that = that.negate();
		}

		boolean isNegative = (thatIsNegative != this.isNegative);

		return new BigRational(numerator.multiply(that), denominator, true, isNegative);
	}

	public BigRational multiply(BigRational that) {
		BigInteger productNum = this.numerator.multiply(that.numerator);
		BigInteger productDen = this.denominator.multiply(that.denominator);
		// The constructor reduces the product, so 2/3 * 3/5 gives 6/15 and then 2/5; a zero factor
		// gives positive zero.
		return new BigRational(productNum, productDen, true, this.isNegative != that.isNegative);
	}

	public BigRational negate() {
		// Zero is returned as is, so negation never produces a negative zero.
		if (isZero()) {
			return this;
		}
		return new BigRational(!this.isNegative, numerator, denominator);
	}

	public BigInteger numerator() {
		// Returns the magnitude only, so -2/7 gives 2; signum recovers the sign.
		return numerator;
	}

	public BigRational pow(int n) {
		// Raises both parts separately. A negative base gives a negative result only for odd n, so
		// (-2/3)^3 = -8/27 and (-2/3)^4 = 16/81; n = 0 gives 1, and a negative n makes
		// BigInteger.pow throw ArithmeticException.
		BigInteger powNumerator = numerator.pow(n);
		BigInteger powDenominator = denominator.pow(n);

		return new BigRational(powNumerator, powDenominator, true, this.isNegative ? ((n & 1) != 0) : false);
	}

	public BigRational reciprocal() {
		if (isZero()) {
			throw new ArithmeticException("Can not calculate reciprocal of zero");
		}
		// Swapping coprime positive parts keeps them coprime and positive, so no renormalization
		// is needed; 1/7 becomes 7/1.
		return new BigRational(this.isNegative, denominator, numerator);
	}

	public int signum() {
		return 
		isZero() ? 0 : 
			this.isNegative ? -1 : 1;
	}

	public BigRational subtract(BigRational that) {
		// Opposite signs add magnitudes and keep this value's sign, since a - (-b) = a + b and -a
		// - b = -(a + b); equal signs subtract magnitudes, with the operands swapped when both are
		// negative, because -a - (-b) = b - a.
		if (this.isNegative != that.isNegative) {
			return addIgnoreNegatives(this.isNegative, this, that);
		}

		if (this.isNegative) {
			return subtractIgnoreNegatives(that, this);
		} else {
			return subtractIgnoreNegatives(this, that);
		}
	}

	public BigDecimal toBigDecimal(int precision, RoundingMode roundMode) {
		// The sign goes on the numerator before dividing, so directional modes such as FLOOR and
		// CEILING round the signed value: FLOOR on -1/3 at precision 3 gives -0.334.
		BigDecimal decimalNum = new BigDecimal(isNegative ? numerator.negate() : numerator);
		// Both operands come from BigIntegers and so have scale 0, which makes the scale below
		// equal to precision minus (numerator digits - denominator digits). For 2/3 at 10 that is
		// 10, giving 0.6666666667. 4/3 first gets 1.3333333333, which has 11 digits and is cut
		// below to 1.333333333; zero gets scale 10, giving 0.0000000000.
		BigDecimal decimalDen = new BigDecimal(denominator);

		// The scale is chosen so the quotient has about the requested number of
		// significant digits.
		BigDecimal result = decimalNum.divide(decimalDen,
				decimalNum.scale() - decimalDen.scale() - decimalNum.precision() + decimalDen.precision() + precision,
				roundMode);

		// Drop one digit if the quotient came out one digit too long.
		if (result.precision() > precision) {
			// Divides the exact value again at one place less, so it is rounded only once.
			result = decimalNum.divide(decimalDen, result.scale() - 1, roundMode);
		}
		
		return result;
	}

	public BigDecimal toBigDecimalExact() {
		BigDecimal decimalNum = new BigDecimal(numerator);
		BigDecimal decimalDen = new BigDecimal(denominator);

		// Division without a MathContext needs a terminating decimal: 1/8 gives 0.125, but 1/3
		// makes BigDecimal.divide throw ArithmeticException.
		BigDecimal result = decimalNum.divide(decimalDen);

		// Both operands were magnitudes, so the sign is applied afterwards.
		if (this.isNegative) {
			result = result.negate();
		}
		return result;
	}

	@Override
	public String toString() {
		// Whole numbers, zero included, print without "/1", and every output is in a form
		// valueOf(String) reads back.
		if (isWholeNumber()) {
			return isNegative ? "-"+numerator.toString() : numerator.toString();
		}
		
		return isNegative ? "-"+numerator.toString()+"/"+denominator.toString() : numerator.toString()+"/"+denominator.toString();
	}

	private static int computeHashCode(boolean isNegative, BigInteger numerator, BigInteger denominator) {
		// Sums the part hashes and complements every bit for negatives, so 5/12 and -5/12 hash
		// differently, while 5/12 and 12/5 share one; equal values always get equal hashes because
		// their fields are equal.
		int hashCode = numerator.hashCode() + denominator.hashCode();
		if (isNegative) {
			hashCode ^= 0xFFFFFFFF;
		}
		return hashCode;
	}

	// Adds the absolute values of the operands; the result sign is given by isNegative.
	private static BigRational addIgnoreNegatives(boolean isNegative, BigRational absA, BigRational absB) {
		// Taking abs here lets callers pass signed operands directly.
		absA = absA.abs();
		absB = absB.abs();

		BigInteger sumNum = null;
		BigInteger sumDen = null;

		// Equal denominators skip the cross-multiplication; otherwise 2/5 + 3/7 becomes (2*7 +
		// 3*5)/(5*7) = 29/35, which the constructor then reduces.
		if (absA.denominator.equals(absB.denominator)) {
			sumNum = absA.numerator.add(absB.numerator);
			sumDen = absA.denominator;
		} else {
			sumNum = absA.numerator.multiply(absB.denominator).add(absB.numerator.multiply(absA.denominator));
			sumDen = absA.denominator.multiply(absB.denominator);
		}

		return new BigRational(sumNum, sumDen, true, isNegative);
	}

	// Subtracts the absolute value of the second operand from that of the first.
	private static BigRational subtractIgnoreNegatives(BigRational absA, BigRational absB) {
		absA = absA.abs();
		absB = absB.abs();

		BigInteger differenceNum = null;
		BigInteger differenceDen = null;

		// The difference may be negative or zero, and the two-argument constructor derives its
		// sign, so 2/7 - 3/7 gives -1/7 and equal magnitudes give 0.
		if (absA.denominator.equals(absB.denominator)) {
			differenceNum = absA.numerator.subtract(absB.numerator);
			differenceDen = absA.denominator;
		} else {
			differenceNum = absA.numerator.multiply(absB.denominator).subtract(absB.numerator.multiply(absA.denominator));
			differenceDen = absA.denominator.multiply(absB.denominator);
		}

		return new BigRational(differenceNum, differenceDen);
	}

	/*
	 * Static methods to construct a value, just like the BigInteger and
	 * BigDecimal classes.
	 */

	public static BigRational valueOf(int wholeNumber) {
		return BigRational.valueOf(wholeNumber, 1);
	}

	public static BigRational valueOf(int numerator, int denominator) {
		// Goes through the normalizing constructor, so 30/72 reduces and a zero denominator throws
		// ArithmeticException.
		return new BigRational(BigInteger.valueOf(numerator), BigInteger.valueOf(denominator));
	}

	public static BigRational valueOf(long wholeNumber) {
		return BigRational.valueOf(wholeNumber, 1L);
	}

	public static BigRational valueOf(long numerator, long denominator) {
		return new BigRational(BigInteger.valueOf(numerator), BigInteger.valueOf(denominator));
	}

	public static BigRational valueOf(BigDecimal decimal) {
		// Reads the BigDecimal as unscaled * 10^-scale: 7.3412359 is 73412359 with scale 7, giving
		// 73412359/10000000, while 1.2E+3 is 12 with scale -2 and becomes 1200.
		int scale = decimal.scale();
		BigInteger unscaled = decimal.unscaledValue();

		if (scale <= 0) {
			if (scale < 0) {
				unscaled = unscaled.multiply(BigInteger.TEN.pow(-scale));
			}
			return new BigRational(unscaled, BigInteger.ONE);
		} else {
			return new BigRational(unscaled, BigInteger.TEN.pow(scale));
		}
	}

	public static BigRational valueOf(BigDecimal numerator, BigDecimal denominator) {
		// A zero denominator throws ArithmeticException from reciprocal.
		return valueOf(numerator).divide(valueOf(denominator));
	}

	public static BigRational valueOf(double value) {
		// new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
		// 3602879701896397/36028797018963968 rather than 1/10; NaN and infinities throw
		// NumberFormatException.
		return BigRational.valueOf(new BigDecimal(value));
	}

	public static BigRational valueOf(double numerator, double denominator) {
		// Both doubles are converted exactly, so 0.1 / 0.2 still comes out as exactly 1/2.
		return BigRational.valueOf(numerator).divide(BigRational.valueOf(denominator));
	}

	public static BigRational valueOf(String numeratorAndDenominator) {
		// Only a slash after the first character splits the text, and this method parses each side
		// again, so "0.5/1.5" gives 1/3 and "1/2/3" reads as 1 over 2/3. Text without such a slash
		// goes whole to BigDecimal, which throws NumberFormatException for input such as "/3".
		int slash = numeratorAndDenominator.indexOf("/");
		if (slash > 0) {
			return BigRational.valueOf(numeratorAndDenominator.substring(0, slash), numeratorAndDenominator.substring(slash + 1));
		}
		return BigRational.valueOf(new BigDecimal(numeratorAndDenominator));
	}

	public static BigRational valueOf(String numerator, String denominator) {
		return BigRational.valueOf(numerator).divide(BigRational.valueOf(denominator));
	}

	public static boolean testEquals(String message, Object thisObject, String thisString) {
		// A null expected object makes the other overload check only the string.
		return testEquals(message, thisObject, null, thisString);
	}

	public static boolean testEquals(String message, Object thisObject, Object thatObject, String thisString) {
		/*
		 * Since toString() may produce scientific notation, toPlainString() is
		 * used if the object is BigDecimal, instead of toString()
		 */
		boolean objectMatch = ((thatObject == null) || thisObject.equals(thatObject));
		boolean stringMatch = (thisObject instanceof BigDecimal 
				? ((BigDecimal)thisObject).toPlainString()
				: thisObject.toString()).equals(thisString);
		if (objectMatch && stringMatch) {
			System.out.println("PASS: " + message);
			return true;
		} else {
			// The message names only the checks that failed, joined with "and" when both did.
			String failMessage = "FAIL: " + message + ": " + thisObject.toString() + " not equal to";
			if (!objectMatch) {
				failMessage += " object " + thatObject.toString();
			}
			if (!stringMatch) {
				if (!objectMatch) {
					failMessage += " and";
				}
				failMessage += " string " + thisString;
			}
			
			System.out.println(failMessage);
			return false;
		}
	}

	public static boolean testTrue(String message, boolean a) {
		// Prints the outcome and returns the condition, so callers can fold it into a running
		// result.
		System.out.println((a ? "PASS" : "FAIL") + ": " + message);
		return a;
	}

	public static boolean testFeatures() {
		// &= evaluates its right side every time, so every check runs and prints even after a
		// failure, and success ends false if any check failed.
		boolean success = true;

		success &= testEquals("BaseConstructor-1", new BigRational(BigInteger.valueOf(30), BigInteger.valueOf(72)),
				new BigRational(BigInteger.valueOf(5), BigInteger.valueOf(12)), "5/12");

		success &= testEquals("BaseConstructor-2", new BigRational(BigInteger.valueOf(-30), BigInteger.valueOf(72)),
				new BigRational(BigInteger.valueOf(5), BigInteger.valueOf(-12)), "-5/12");

		success &= testEquals("BaseConstructor-3", new BigRational(BigInteger.valueOf(-30), BigInteger.valueOf(-72)),
				new BigRational(BigInteger.valueOf(-5), BigInteger.valueOf(-12)), "5/12");

		success &= testEquals("BaseConstructor-4", new BigRational(BigInteger.valueOf(0), BigInteger.valueOf(5)),
				new BigRational(BigInteger.valueOf(0), BigInteger.valueOf(-10)), "0");

		success &= testTrue("Inequality-1", !new BigRational(BigInteger.valueOf(5), BigInteger.valueOf(12))
				.equals(new BigRational(BigInteger.valueOf(-5), BigInteger.valueOf(12))));

		success &= testTrue("Inequality-2", !new BigRational(BigInteger.valueOf(5), BigInteger.valueOf(12))
				.equals(new BigRational(BigInteger.valueOf(4), BigInteger.valueOf(12))));

		success &= testEquals("IntegerConstructor-1", valueOf(5), "5");

		success &= testEquals("IntegerConstructor-2", valueOf(5, 12),
				new BigRational(BigInteger.valueOf(30), BigInteger.valueOf(72)), "5/12");

		success &= testEquals("LongConstructor-1", valueOf(10000000000L), "10000000000");

		success &= testEquals("LongConstructor-2", valueOf(50000000000L, 120000000000L),
				new BigRational(BigInteger.valueOf(300000000000L), BigInteger.valueOf(720000000000L)), "5/12");

		success &= testEquals("BigDecimalConstructor-1", valueOf(new BigDecimal("7.3412359")), "73412359/10000000");

		success &= testEquals("BigDecimalConstructor-2",
				valueOf(new BigDecimal("7.3412359"), new BigDecimal("2.6876980111")), valueOf(15791000, 5781239),
				"15791000/5781239");

		// Expects the exact binary expansion of 0.1, not 1/10.
		success &= testEquals("DoubleConstructor-1", valueOf(0.1), valueOf(new BigDecimal(0.1)),
				"3602879701896397/36028797018963968");

		success &= testEquals("DoubleConstructor-2", valueOf(0.1, 0.2), valueOf(1, 2), "1/2");

		success &= testEquals("StringConstructor-1", valueOf("18"), valueOf(18), "18");

		success &= testEquals("StringConstructor-2", valueOf("18/-4"), valueOf(9, -2), "-9/2");

		success &= testEquals("StringConstructor-3", valueOf("18", "-4"), valueOf(9, -2), "-9/2");

		success &= testEquals("AbsoluteValue", valueOf(-1, 2).abs(), valueOf(1, 2), "1/2");

		// Addition
		success &= testEquals("Addition-1", valueOf("2/5").add(valueOf("3/7")), "29/35");
		success &= testEquals("Addition-2", valueOf("2/5").add(valueOf("-3/7")), "-1/35");
		success &= testEquals("Addition-3", valueOf("-2/5").add(valueOf("3/7")), "1/35");
		success &= testEquals("Addition-4", valueOf("-2/5").add(valueOf("-3/7")), "-29/35");
		success &= testEquals("Addition-5", valueOf("2/5").add(valueOf("4/5")), "6/5");

		// Subtraction
		success &= testEquals("Subtraction-1", valueOf("2/5").subtract(valueOf("3/7")), "-1/35");
		success &= testEquals("Subtraction-2", valueOf("2/5").subtract(valueOf("-3/7")), "29/35");
		success &= testEquals("Subtraction-3", valueOf("-2/5").subtract(valueOf("3/7")), "-29/35");
		success &= testEquals("Subtraction-4", valueOf("-2/5").subtract(valueOf("-3/7")), "1/35");
		success &= testEquals("Subtraction-5", valueOf("2/7").subtract(valueOf("3/7")), "-1/7");

		// Comparison
		success &= testTrue("Comparison-1", valueOf("2/5").compareTo(valueOf("-2/5")) > 0);
		success &= testTrue("Comparison-2", valueOf("-2/5").compareTo(valueOf("2/5")) < 0);
		success &= testTrue("Comparison-3", valueOf("2/5").compareTo(valueOf("3/7")) < 0);
		success &= testTrue("Comparison-4", valueOf("-2/5").compareTo(valueOf("-3/7")) > 0);

		// Increment
		success &= testEquals("Increment-1", valueOf("2/5").increment(), "7/5");
		success &= testEquals("Increment-2", valueOf("-2/5").increment(), "3/5");
		success &= testEquals("Increment-3", valueOf("-7/5").increment(), "-2/5");

		// Decrement
		success &= testEquals("Decrement-1", valueOf("7/5").decrement(), "2/5");
		success &= testEquals("Decrement-2", valueOf("2/5").decrement(), "-3/5");
		success &= testEquals("Decrement-3", valueOf("-2/5").decrement(), "-7/5");

		// Division
		success &= testEquals("Divide-1", valueOf("2/5").divide(valueOf("3/5")), "2/3");
		success &= testEquals("Divide-2", valueOf("-2/5").divide(valueOf("3/5")), "-2/3");
		success &= testEquals("Divide-3", valueOf("-2/5").divide(valueOf("-3/5")), "2/3");

		// Double value
		success &= testTrue("DoubleValue-1", valueOf("0.1").doubleValue() == 0.1);
		success &= testTrue("DoubleValue-2", valueOf("1.1").doubleValue() == 1.1);

		// Integer value
		success &= testTrue("IntValue-1", valueOf("7/3").intValue() == 2);
		success &= testTrue("IntValue-2", valueOf("8/3").intValue() == 2);
		success &= testTrue("IntValue-2", valueOf("9/3").intValue() == 3);

		// To big decimal
		success &= testEquals("ToBigDecimal-1", valueOf("0/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "0.0000000000");
		// Precision counts significant digits, so results of one or more show one fewer decimal
		// place: 1/3 prints ten decimals, 4/3 nine.
		success &= testEquals("ToBigDecimal-2", valueOf("1/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "0.3333333333");
		success &= testEquals("ToBigDecimal-3", valueOf("2/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "0.6666666667");
		success &= testEquals("ToBigDecimal-4", valueOf("3/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "1.000000000");
		success &= testEquals("ToBigDecimal-5", valueOf("4/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "1.333333333");
		success &= testEquals("ToBigDecimal-6", valueOf("5/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "1.666666667");
		success &= testEquals("ToBigDecimal-7", valueOf("-1/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "-0.3333333333");
		success &= testEquals("ToBigDecimal-8", valueOf("-2/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "-0.6666666667");
		success &= testEquals("ToBigDecimal-9", valueOf("-3/3").toBigDecimal(10, RoundingMode.HALF_EVEN), "-1.000000000");

		// Maximum
		success &= testEquals("Max-1", valueOf("2/5").max(valueOf("3/7")), "3/7");
		success &= testEquals("Max-2", valueOf("2/5").max(valueOf("-3/7")), "2/5");
		success &= testEquals("Max-3", valueOf("-2/5").max(valueOf("-3/7")), "-2/5");

		// Minimum
		success &= testEquals("Min-1", valueOf("2/5").min(valueOf("3/7")), "2/5");
		success &= testEquals("Min-2", valueOf("2/5").min(valueOf("-3/7")), "-3/7");
		success &= testEquals("Min-3", valueOf("-2/5").min(valueOf("-3/7")), "-3/7");

		// Mixed Fraction
		Object[] mixedFraction = valueOf("7/3").mixedFraction();
		success &= testEquals("MixedFraction-1", mixedFraction[0], "2");
		success &= testEquals("MixedFraction-2", mixedFraction[1], "1/3");
		mixedFraction = valueOf("-7/3").mixedFraction();
		success &= testEquals("MixedFraction-3", mixedFraction[0], "-2");
		success &= testEquals("MixedFraction-4", mixedFraction[1], "-1/3");

		// Multiplication
		success &= testEquals("Multiply-1", valueOf("2/3").multiply(valueOf("3/5")), "2/5");
		success &= testEquals("Multiply-2", valueOf("-2/3").multiply(valueOf("3/5")), "-2/5");
		success &= testEquals("Multiply-3", valueOf("2/3").multiply(valueOf("-3/5")), "-2/5");
		success &= testEquals("Multiply-4", valueOf("-2/3").multiply(valueOf("-3/5")), "2/5");
		success &= testEquals("Multiply-5", valueOf("2/3").multiply(BigInteger.valueOf(4)), "8/3");
		success &= testEquals("Multiply-6", valueOf("-2/3").multiply(BigInteger.valueOf(4)), "-8/3");
		success &= testEquals("Multiply-7", valueOf("2/3").multiply(BigInteger.valueOf(-4)), "-8/3");
		success &= testEquals("Multiply-8", valueOf("-2/3").multiply(BigInteger.valueOf(-4)), "8/3");

		// Negation
		success &= testEquals("Negate-1", valueOf("2/3").negate(), "-2/3");
		success &= testEquals("Negate-2", valueOf("-2/3").negate(), "2/3");

		// Power
		success &= testEquals("Power-1", valueOf("2/3").pow(3), "8/27");
		success &= testEquals("Power-2", valueOf("-2/3").pow(3), "-8/27");
		success &= testEquals("Power-3", valueOf("-2/3").pow(4), "16/81");

		// Reciprocal
		success &= testEquals("Reciprocal-1", valueOf("2/3").reciprocal(), "3/2");
		success &= testEquals("Reciprocal-2", valueOf("-2/3").reciprocal(), "-3/2");
		success &= testEquals("Reciprocal-3", valueOf("1/7").reciprocal(), "7");
		success &= testEquals("Reciprocal-4", valueOf("-1/7").reciprocal(), "-7");
		
		// Signum
		success &= testTrue("Signum-1", valueOf("1/7").signum() == 1);
		success &= testTrue("Signum-2", valueOf("0/7").signum() == 0);
		success &= testTrue("Signum-3", valueOf("-1/7").signum() == -1);
		
		// numerator
		success &= testEquals("Numerator-1", valueOf("2/7").numerator(), "2");
		success &= testEquals("Numerator-2", valueOf("-2/7").numerator(), "2");

		// denominator
		success &= testEquals("Denominator-1", valueOf("2/7").denominator(), "7");
		success &= testEquals("Denominator-2", valueOf("-2/7").denominator(), "7");

		System.out.println(success ? "Passed all tests" : "FAILURE: DID NOT PASS ALL TESTS");
		return success;
	}

	public static void main(String[] args) {
		// Results are reported only through the printed lines; the returned flag is discarded.
		testFeatures();
	}
}
