package jp.quatedor.emtgecmodule.view

import androidx.appcompat.app.AppCompatActivity as d_2

/**
 * アクティビティー基底クラス
 */
abstract class BaseActivity : d_2() {

}
