package jp.soltara.tixpluslib.ticket.web

/**
 * Maps a char to the decimal string of its code
 */
object CharToStringFunction : (Char) -> String {

    /**
     * 'A' maps to "65". Joined with "|", "ab" becomes "97|98".
     */
    override fun invoke(char: Char): String = char.code.toString()
}
