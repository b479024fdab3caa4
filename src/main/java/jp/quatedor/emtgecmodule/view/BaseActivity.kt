package jp.quatedor.emtgecmodule.view

import g.d_2

/**
 * アクティビティー基底クラス
 */
abstract class BaseActivity : d_2() {

}
