package cardscanner.validation

import com.payu.cardscanner.model.Confidence
import com.payu.cardscanner.model.ScanBuffer
import com.payu.cardscanner.model.ScannedNumber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object CardValidator {
    /**
     * Both values are read once, when the object is first used, as a two-digit year and a month
     * from 1 to 12. They stay fixed for the rest of the process.
     */
    private val currentYear = SimpleDateFormat("yy", Locale.US).format(Date()).toString().toInt()
    private val currentMonth = SimpleDateFormat("MM", Locale.US).format(Date()).toString().toInt()

    /**
     * Returns true only when a Luhn-valid run equals the buffer's current number, meaning the same
     * number was read twice in a row. The first length that finds any run decides the result, so
     * longer lengths are tried only when no shorter run exists.
     */
    fun offerCardNumber(
        text: String,
        scanBuffer: ScanBuffer,
    ): Boolean {
        // Remove any spaces or dashes from the input text
        val cleanedText = text.replace(" ", "").replace("-", "")

        // Loop through iterations from 16 to 19 digits
        for (i in 16 until 20) {
            // Create a regex pattern to match a sequence of i digits
            val pattern = Regex("(?:\\d[ -]*?){$i}")

            // Find the first match in the cleaned text
            val matchResult = pattern.find(cleanedText)

            // Extract the matched string or return null if no match is found
            val matchedString = matchResult?.value

            // If no match is found, skip to the next iteration
            if (matchedString != null) {
                // Calculate the sum for the Luhn algorithm
                var luhn = 0
                // Doubling starts at the second digit from the right, as the Luhn check requires.
                var doubleUp = false
                for (j in matchedString.length - 1 downTo 0) {
                    // Every character is a digit because spaces and dashes were removed before
                    // matching.
                    var v = matchedString[j].toString().toInt()
                    if (doubleUp) {
                        if (v * 2 > 9) {
                            // A doubled digit above 9 is replaced by the sum of its digits: 7
                            // doubles to 14, and 14 % 10 + 1 = 5 = 1 + 4.
                            v = v * 2 % 10 + 1
                        } else {
                            v *= 2
                        }
                    }
                    luhn += v
                    doubleUp = !doubleUp
                }

                // If the sum is not divisible by 10, it's not a valid card number
                if (luhn % 10 != 0) {
                    // A failed check leaves the buffer untouched.
                    return false
                }

                // If the scan buffer has a matching card number, set its confidence to HIGH
                val current = scanBuffer.getCurrent()
                // The first sighting is stored as LOW. A matching read on a later call promotes it
                // to HIGH.
                if (current != null && current.number == matchedString) {
                    current.confidence = Confidence.HIGH
                    return true
                }

                // If no matching card number is found, add a new entry with LOW confidence
                scanBuffer.add(ScannedNumber(matchedString, Confidence.LOW))
                // A new candidate always returns false, so the caller waits for a second matching
                // read.
                return false
            }
        }
        return false
    }

    /**
     * Tries each '/' in turn and returns the first MM/YY that is not earlier than the current
     * month. Returns null if there is none.
     */
    fun parseExpiry(text: String): Pair<Int, Int>? {
        var startIndex = 0
        while (true) {
            // Find the next occurrence of '/' starting from startIndex
            val slashIndex = text.indexOf("/", startIndex)
            // If no more occurrences are found, exit the loop
            if (slashIndex < 0) break

            // A '/' with fewer than two characters before it or after it throws here. That ends
            // the whole search, including any later slashes.
            try {
                // Extract the month and year parts from the text
                val monthYear = text.substring(slashIndex - 2, slashIndex) + text.substring(slashIndex, slashIndex + 3)
                // Create a regex pattern to match the MM/YY format
                val pattern = Regex("(\\d{2})\\/\\d{2}$")
                // Find the first match in the extracted monthYear string
                val matchResult = pattern.find(monthYear)
                // A missing match becomes the string "null", which the next check compares
                // against.
                val matchedString = matchResult?.value.toString()
                // If a match is found, split it into month and year
                if (matchedString != "null") {
                    val monthYearList = matchedString.split("/")
                    val month = monthYearList[0]
                    val year = monthYearList[1]
                    // Validate the extracted month and year
                    if (year != "null" && month != "null" && month.toInt() in 1..12) {
                        // If the year is greater than the current year or equal to the current year and the month is greater than or equal to the current month, return it
                        if (((year.toInt() > currentYear) || (year.toInt() == currentYear && month.toInt() >= currentMonth))) {
                            // Within the current year, the current month still counts as valid.
                            return Pair(month.toInt(), year.toInt())
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                // If an IndexOutOfBoundsException is thrown, break the loop
                break
            }
            // Move to the next index for the next search
            startIndex = slashIndex + 1
        }
        return null
    }

    /**
     * Picks the key with the highest count. When two keys share the highest count, the
     * confidence is LOW.
     */
    fun mostFrequentExpiry(expiryCount: HashMap<String, Int>): Pair<ScannedNumber, ScannedNumber>? {
        // Sort the entries by count in descending order
        val sortedMap = expiryCount.entries.sortedByDescending { it.value }.associate { it.key to it.value }

        // Get the sorted values from the HashMap
        val values = sortedMap.values.toIntArray()

        // If the HashMap is empty, return null
        if (values.isEmpty()) return null

        // Get the first two values from the sorted array
        val v1 = values[0]
        // -1 marks "no second entry". Real counts are at least 1.
        val v2 = if (values.size > 1) values[1] else -1

        // Count of the first entry
        var i = v1

        // If the second value is not -1 and is equal to the first value, treat the count as 1
        if (v2 != -1 && v1 == v2) i = 1

        // Get the first key from the sorted HashMap
        val mostFrequentExpiry = sortedMap.keys.first().split("/")

        // Parse the month and year from the key
        var month: String
        var year: String
        try {
            // Pads the month to two digits and prefixes the year with '/': "7/30" becomes "07" and
            // "/30".
            month = mostFrequentExpiry[0].toInt().let { if (it < 10) "0${it}" else it.toString() }
            year = "/${mostFrequentExpiry[1].toInt()}"
        } catch (e: Exception) {
            // A key without '/' or with non-numeric parts yields null.
            return null
        }

        // If the count is 1, set the confidence to LOW, otherwise set it to HIGH
        val confidence = if (i - 1 == 0) Confidence.LOW else Confidence.HIGH

        // Return the most frequent expiry as a pair of ScannedNumber objects
        return Pair(
            ScannedNumber(month, confidence),
            ScannedNumber(year, confidence),
        )
    }
}
