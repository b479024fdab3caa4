package jp.soltara.tixpluslib.database.table

// canDisplay の値
enum class BlurStatus {
    /**
     * The ordinal is stored in can_display, so new values must be added at the end only.
     */
    NONE,               // 通常表示（すべてのUI制限がない通常の状態）
    WAITING_SEND_BACK,  // 譲渡再送信待ち
    TRADING,            // 譲渡中
    SHARING,            // シェア中
    SHARED,             // シェアされた
    MIRROR_RECEIVED,    // ミラー譲渡で他アカウントから譲渡された
    MIRROR,             // ミラー譲渡中
    DISTRIBUTION,       // シリアルコード配布中
    DISTRIBUTION_RECEIVED, // シリアルコード配布を受け取った
}
