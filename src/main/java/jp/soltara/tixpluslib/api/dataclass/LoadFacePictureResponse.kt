package jp.soltara.tixpluslib.api.dataclass

/**
 * 肖像画を取得するレスポンス
 */
sealed class LoadFacePictureResponse
