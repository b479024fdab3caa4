/*
 * Turns a failed store response into an exception that carries four user-facing texts chosen by
 * its code. The constructor takes the nullable status, code and message of the response and fills
 * in defaults. It then picks message, description, printMessage and printDescription in one pass,
 * so all fields are fixed once the object exists.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

class EmtgStoreApiExceotion(
    status: Boolean?,
    code: Int?,
    rawMessage: String?
) : Exception() {

    companion object {
        const val CODE_400 = 400
        const val CODE_801 = 801
        const val CODE_802 = 802
        const val CODE_803 = 803
        const val CODE_804 = 804
        const val CODE_900 = 900
        const val CODE_901 = 901
    }

    val status: Boolean
    val code: Int
    val rawMessage: String
    override val message: String
    val description: String
    val printMessage: String
    val printDescription: String

    /**
     * Null inputs become false, 999 and an empty string. 999 matches no branch below, so a missing
     * code reads as unknown, with (999) in its description.
     */
    init {
        this.status = status ?: false
        this.code = code ?: 999
        this.rawMessage = rawMessage ?: ""

        // 900 and 901 are tested before the when. Every branch must set all four texts, or the
        // vals are not definitely assigned and the class does not compile.
        if (this.code == CODE_900/*900*/) {
            //メンテナンス？
            message = "メンテナンス中"
            description = "ご迷惑をおかけしますが\n" +
                    "ご理解いただきますようお願い申し上げます。"
            printMessage =
                "現在システムメンテナンスの為、サービスを一時停止させていただいております"
            printDescription = "お客様にはご迷惑をおかけいたしますが、ご理解いただきますようお願い申し上げます"
        } else if (this.code == CODE_901/*901*/) {
            message = "アクセス制限中"
            description = "しばらく経ってから再度読み込みをお試しください。"
            printMessage =
                "現在多数のお客様にご利用いただいております為、\n一時的にご利用いただける人数を制限させていただいております。"
            printDescription = "大変お手数ではございますが、しばらく経ってからアクセスいただきますようお願い申し上げます"
        } else when (this.code) {
            // 801, 802 and 803 share one printMessage and printDescription, while their message
            // and description differ.
            CODE_801/*801*/ -> {
                message = "通信状況のよい場所で、再度読み込みをお試しください"
                description = "一時的な通信エラーにより情報を読み込めませんでした。"
                printMessage = "データを取得できませんでした"
                printDescription = "インターネットの接続を確認して再度お試しください"

            }
            CODE_802/*802*/ -> {
                message = "再度読み込みをお試しください"
                description = "一定時間操作が行われなかったため、情報を再取得する必要があります。"
                printMessage = "データを取得できませんでした"
                printDescription = "インターネットの接続を確認して再度お試しください"
            }
            CODE_803/*803*/ -> {
                message = "商品情報がありません"
                description = "この商品は削除または、公開終了しています。"
                printMessage = "データを取得できませんでした"
                printDescription = "インターネットの接続を確認して再度お試しください"
            }
            // For 804 the print pair repeats message and description.
            CODE_804/*804*/ -> {
                message = "現在、該当する商品はございません"
                description = "条件を変更の上、再度検索ください"
                printMessage = "現在、該当する商品はございません"
                printDescription = "条件を変更の上、再度検索ください"
            }
            else -> {
                message = "不明なエラー"
                description = "不明なエラーが発生しました(${this.code})"
                printMessage = "不明なエラー"
                printDescription = "不明なエラーが発生しました(${this.code})"
            }
        }


    }
}
