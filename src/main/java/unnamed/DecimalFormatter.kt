package unnamed

import java.util.Locale

/** Amounts on the invoice: a value with a fixed number of decimals, e.g. format(2, 12.5) is "12.50". */
object DecimalFormatter {
    fun format(decimalDigits: Int, value: Double): String =
        String.format(Locale.ENGLISH, "%.${decimalDigits}f", value)
}
