package jp.soltara.tixpluslib.di.handler.model

/**
 * Custom exception to be thrown when parsing fails.
 *
 * @param message The detail message for the exception.
 * @param cause The cause of the exception.
 */
class TicketParseException(message: String, cause: Throwable? = null) : Exception(message, cause)
