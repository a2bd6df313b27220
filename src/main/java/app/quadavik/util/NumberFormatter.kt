/*
 * Shortens a numeric string for display by dropping whole groups of three digits and adding K+, M+
 * or B+, so values are cut down and never rounded up.
 */
package app.quadavik.util

class NumberFormatter {
    fun formatCompact(number: String): String {
        // Remove all commas from the input string, if any.
        var numberWithoutCommas = number.replace(",", "")

        // Determines the number of digits in the input string.
        val numberLength = numberWithoutCommas.length

        // The branch goes by the character count after commas are removed, not by value:
        // "1,234,567" becomes seven characters and gives "1M+", "1999" gives "1K+", and
        // "12345678901" gives "12B+". A minus sign counts as a character too, so "-1234" gives
        // "-1K+".
        when (numberLength) {
            in 0..3 -> {
                // If the number consists of up to 3 digits, return it unchanged.
                return numberWithoutCommas
            }

            in 4..6 -> {
                // If the number consists of from 4 to 6 digits, truncate the last three digits and add 'K+' to them.
                numberWithoutCommas = numberWithoutCommas.substring(0, numberWithoutCommas.length - 3) + "K+"
            }

            in 7..9 -> {
                // If the number consists of from 7 to 9 digits, truncate the last six digits and add 'M+' to them.
                numberWithoutCommas = numberWithoutCommas.substring(0, numberWithoutCommas.length - 6) + "M+"
            }

            else -> {
                // If the number consists of 10 or more digits, remove the last nine digits and add 'B+' to them.
                numberWithoutCommas = numberWithoutCommas.substring(0, numberWithoutCommas.length - 9) + "B+"
            }
        }

        // Return the resulting string without commas.
        return numberWithoutCommas
    }
}
