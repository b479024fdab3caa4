package jp.soltara.tixpluslib.ticket.tickets.qrcheck;

/**
 * Starts a log or URL text from two parts.
 */
public final class QrCheckLogBuilder {
    private QrCheckLogBuilder() {
    }

    /**
     * Returns a new builder that already holds first and then second, ready for more appends. A
     * null part is appended as the text "null".
     */
    public static StringBuilder builder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
