/*
 * Sealed parent of share-receive results such as ReceiveShareSuccess and ReceiveShareError, so a
 * when over a result can check its cases exhaustively.
 */
package jp.soltara.tixpluslib.api.dataclass

public sealed class ReceiveShareResponse
