/*
 * A bottom-sheet version of the QR share screen, driven by fragment arguments. onCreateView
 * inflates the binding and draws the QR code from "qr_session_id" right away. onViewCreated then
 * tints the header, wires the close button and sets the title from "headerTitle". Closing posts an
 * empty result under a request key taken from a string resource to the parent fragment manager,
 * then dismisses the sheet. setResult is a separate path that posts a bundle under TAG through a
 * main-looper handler.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.databinding.FragmentQrShareBinding
import qrcode.QrCodeEncoder

class QRShareFragment: BaseBottomSheet() {
    var mStatusBarHeight = 0

    lateinit var mImageView: ImageView
    private lateinit var mHeaderTitle: TextView
    private var isSuspending = false
    /**
     * Filled from the arguments in onCreateView, and empty when the argument is missing.
     */
    private var qr_session_id = ""

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * This is lazy because requireContext only works once the fragment is attached. It is first
     * read when the close button is pressed.
     */
    private val requestKey: String by lazy {
        requireContext().getString(ResourceIds.string.modal_qr_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentQrShareBinding.inflate(inflater, container, false)
        qr_session_id = arguments?.getString("qr_session_id") ?: ""

        // QRイメージ
        mImageView = binding.qrImage
        // mImageView must be assigned before this call, because setQRImage writes into it.
        setQRImage(qr_session_id)

        return binding.root
    }

    /**
     * ViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeaderItems(view)

    }

    /**
     * ヘッダータイトルを変数にするかどうか判定
     */
    open fun isVariableHeaderTitle(): Boolean {
        return false
    }

    /**
     * デフォルトのヘッダータイトル取得
     */
    private fun getDefaultHeaderTitle(): String {
        return arguments?.getString("headerTitle") ?: ""
    }

    /**
     * QRコード共有画面ヘッダー項目
     */
    private fun initHeaderItems(view: View) {
        // ヘッダーの背景色を変える
        val mainCardLaoyut: ConstraintLayout = view.findViewById(ResourceIds.id.navigation_main_layout);
        mainCardLaoyut.setBackgroundColor(util.getColorByResources(ResourceIds.color.transparent_white_tix))

        // ヘッダータイトル・閉じるボタン
        val closeButton: ImageButton = view.findViewById(ResourceIds.id.close_button)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { onCloseButtonClick() }
        mHeaderTitle = view.findViewById(ResourceIds.id.header_title)

        // isVariableHeaderTitle returns false here, so the title is always set, and it is empty
        // when "headerTitle" is missing.
        if(!isVariableHeaderTitle()) {
            mHeaderTitle.text = getDefaultHeaderTitle()
        }
    }

    companion object {
        const val TAG = "qr_share"
        const val FRAGMENT_RESULT_KEY = "qr_share"
    }

    // 閉じるボタン押下時の処理
    open fun onCloseButtonClick() {
        // result送信
        parentFragmentManager.setFragmentResult(
            requestKey, bundleOf()
        )
        // The result is set before dismissing, so a listener on requestKey hears about the close.
        // The bundle is empty, so the listener only learns that the sheet closed.
        dismiss()
    }

    // 引数の設定
    fun setResult(result: Int, option: Bundle?) {
        // For example, setResult(1, bundleOf("x" to 2)) gives keys "result"=1 and "x"=2. Because
        // putAll runs after, an option key named "result" overwrites the code.
        val bundle = bundleOf("result" to result)
        option?.let { bundle.putAll(option) }
        // The result is posted, not set directly, so it is delivered on a later pass of the main
        // loop. This extension sets the result on the parent fragment manager under TAG.
        mHandler.post { setFragmentResult(TAG, bundle) }
    }

    /**
     * QRコードの表示
     */
    private fun setQRImage(sessionID: String?) {
        // A null or empty id skips encoding and falls through to the transparent image below.
        if (!sessionID.isNullOrEmpty()) {
            try {
                // If encoding throws, the exception is swallowed and the image is left unchanged.
                val qrImg = QrCodeEncoder.encode(sessionID)
                mImageView.setImageBitmap(qrImg)
            } catch (e: Exception) {
                // QR表示に失敗しても何もしない
            }
            return
        }
        mImageView.setImageResource(ResourceIds.color.transparent_white_tix)
    }
}
