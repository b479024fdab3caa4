/*
 * A full-screen activity that shows a QR code built from the session id in its Intent, under a
 * localized title and message. onCreate sets up the header, message and QR image, then installs an
 * insets listener. That listener sizes a top spacer to the system-bar inset and pads the content
 * root on the sides and bottom. The isSuspending flag is set in onPause and checked in onResume,
 * so the activity finishes itself on the first resume after any pause. The close button returns
 * RESULT_OK and plays a slide-down exit.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.ResourceIds

class QRShareActivity : AppCompatActivity() {
    private lateinit var localeUtil: LocaleUtil
    private var isSuspending = false

    companion object {
        /**
         * Key of the result extra. Its value is always an empty string, so callers can only check
         * that it is present.
         */
        const val RESULT_KEY = "qr_share"
        /**
         * Intent extra key the caller sets to the session id. If it is absent, getStringExtra
         * gives null.
         */
        const val INTENT_PARAM_SESSION_ID = "qr_session_id"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状態バーの設定
        enableEdgeToEdge()
        setContentView(ResourceIds.layout.activity_qr_share)

        // 多言語Util初期化
        localeUtil = LocaleUtil(this)

        // ヘッダータイトル・閉じるボタン
        val headerTitle: TextViewWrap = findViewById(ResourceIds.id.header_title)
        headerTitle.text = localeUtil.getLocaleString(ResourceIds.string.distribution_qr_title)
        val closeButton: ImageButton = findViewById(ResourceIds.id.close_button)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { onCloseButtonClick() }

        // メッセージ
        val message: TextViewWrap = findViewById(ResourceIds.id.message)
        message.text = localeUtil.getLocaleString(ResourceIds.string.distribution_qr_message)

        // セッションID
        val sessionId = this.intent.getStringExtra(INTENT_PARAM_SESSION_ID)

        // QRコード
        val qrImage = findViewById<ImageView>(ResourceIds.id.qr_image)
        BindingAdapters.setQRCodeImage(qrImage, sessionId)

        // This must run after setContentView because it looks up views from the layout. With
        // edge-to-edge enabled, the content draws behind the system bars, so the spacing has to
        // come from the insets.
        initWindowInsets()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set on every onPause, including pauses where the app stays in the
        // foreground.
        if (isSuspending) {
            // pause中だった場合、バックグラウンドに遷移していたと判断し自身を終了する
            finish()
            isSuspending = false
        }
    }

    override fun onPause() {
        super.onPause()
        isSuspending = true
    }

    /**
     * ステータスバー・ナビゲーションバー領域の余白設定
     */
    private fun initWindowInsets() {
        val rootView = findViewById<View>(android.R.id.content)
        val statusBarArea = findViewById<View>(ResourceIds.id.status_bar_margin_area)
        // The listener runs each time insets are sent to the root, so the spacing follows changes
        // to the bars.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            applyWindowInsets(statusBarArea, view, insets)
        }
    }

    private fun applyWindowInsets(statusBarArea: View, contentView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Display cutouts are included along with the system bars, so a notch is cleared as well.
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        // 上部
        statusBarArea.visibility = View.VISIBLE
        // The cast assumes the spacer's parent is a ConstraintLayout, and throws otherwise.
        val lp = statusBarArea.layoutParams as ConstraintLayout.LayoutParams
        lp.height = systemBarInsets.top
        statusBarArea.layoutParams = lp

        // 下部
        contentView.setPadding(systemBarInsets.left, 0, systemBarInsets.right, systemBarInsets.bottom)

        // The insets are returned without being consumed, so child views still receive them.
        return insets
    }

    private fun onCloseButtonClick() {
        setResult(RESULT_OK, Intent().putExtra(RESULT_KEY, ""))
        finish()
        // The screen underneath stays in place while this one slides down out of view.
        this.overridePendingTransition(ResourceIds.anim.slide_dont_move_tix, ResourceIds.anim.slide_out_down_tix)
    }
}
