package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.text.Spanned

import androidx.lifecycle.MutableLiveData

/**
 * スタンプチェックのリストアイテム
 */
data class StampCheckViewItem(
  val id: Int,
  // コンサート名
  val name: Spanned?,
  // 座席
  val seats: String?,
  // スタンプの使用フラグ
  val consumedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
  // スタンプ画像の状態
  val stampImg: MutableLiveData<String> = MutableLiveData(""),
  // 本人画像かどうかの判定フラグ
  val facePicFlg: Boolean,
  var facePicImg: String?,
  var facePicMessage: String?,
  // ワクチンパスポート関連
  val vaccineFlg: Boolean,
  val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0),
  val concertColor: String?,
  // チケットの枚数表示
  val ticketsCount: String?,
  // スクリーンサイズ
  val deviceSizeFlg: Int,
  val isSeatVisible: Boolean,
  val isHideSeatDetail: Boolean,
  val hasFaceAuth: Boolean
)
