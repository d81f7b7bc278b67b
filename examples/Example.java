/*
 * Builds rationals from a string with a negative denominator, an integer pair and a BigDecimal. It
 * chains exact arithmetic on them and prints each result with a mixed-fraction split and a rounded
 * decimal.
 */
import java.math.BigDecimal;
import java.math.RoundingMode;

import sydaro.BigRational;

public class Example {
	public static void main(String[] args) {
		BigRational a = BigRational.valueOf("18/-4");
		BigRational b = BigRational.valueOf(5, 6);
		BigRational c = BigRational.valueOf(new BigDecimal("0.25"));

		// The sum is -9/2 + 5/6 = -11/3, and the quotient below comes to -11/10.
		BigRational sum = a.add(b);
		BigRational product = sum.multiply(c);
		BigRational quotient = product.divide(b);
		Object[] mixed = sum.mixedFraction();

		System.out.println(a + " + " + b + " = " + sum + " = " + mixed[0] + " and " + mixed[1]);
		System.out.println("(" + sum + ") * " + c + " = " + product + " ~ " + product.toBigDecimal(5, RoundingMode.HALF_EVEN));
		System.out.println(product + " / " + b + " = " + quotient + "; smaller than " + c + ": " + (quotient.compareTo(c) < 0));
	}
}
