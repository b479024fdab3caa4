/*
 * Turns a JSON string into a FaceAuthResult and rewraps blank-input and decode errors as
 * TicketParseException, so callers catch a single exception type.
 */
package jp.soltara.tixpluslib.di.handler.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class FaceAuthResultParser {

    /**
     * JSON解析の設定オブジェクト。
     * `ignoreUnknownKeys = true`を設定し、データクラスに定義されていないキーが
     * JSONに含まれていてもパースエラーを発生させないようにします。
     */
    private val jsonConfig = Json { ignoreUnknownKeys = true }

    /**
     * JSON形式の文字列を `FaceAuthResult` オブジェクトにパースします。
     *
     * @param jsonString パースするJSON文字列。
     * @return パースされた `FaceAuthResult` オブジェクト。
     * @throws TicketParseException JSONのパースに失敗した場合。
     */
    @Throws(TicketParseException::class)
    fun parseFaceAuthResult(jsonString: String): FaceAuthResult {
        return try {
            // Blank input such as "  " throws IllegalArgumentException here, which the second
            // catch rewraps.
            require(jsonString.isNotBlank()) { "Input JSON string cannot be empty." }

            // Decode failures throw SerializationException, which is a subclass of
            // IllegalArgumentException, so the first catch must stay ahead of the second.
            jsonConfig.decodeFromString<FaceAuthResult>(jsonString)
        } catch (c: SerializationException) {
            // シリアライズ（JSON解析）のエラーをキャッチ
            throw TicketParseException(
                "Failed to parse JSON structure: ${c.message}",
                c
            )
        } catch (e: IllegalArgumentException) {
            // `require` で発生した引数のエラーをキャッチ
            throw TicketParseException("Invalid input arguments: ${e.message}", e)
        }
    }
}
