/*
 * Declares, as read-only properties with no default values, how the store screens look: drawable
 * resource IDs, navigation bar titles, colours as Int values, colour lists as arrays, and Typeface
 * fonts for categories, product cells, product details, product types, error texts and the top
 * item section. An implementing object supplies every value, and the interface holds no state and
 * needs no order of calls. Every colour and every font property is nullable, so an implementation
 * may return null for any of them. The drawable IDs and topNavigationBarTitle are non-null and
 * must always be given.
 */
package jp.quatedor.emtgecmodule.configuration

import android.graphics.Typeface

/**
 * Each member is an abstract val, so an implementation may return a constant or compute the value
 * in a getter on each read. The two array members, childCategoryCellBackgroundColorList and
 * productStatusLabelTextColorList, are non-null arrays whose entries may each be null, so single
 * positions can be left without a colour while the list itself is still present.
 */
interface ILayoutConfiguration {

    //画像
    /** 背景画像 */
    val backgroundImageDrawable: Int

    //共通
    //ナビゲーションバー
    /** トップナビゲーションバーにセットするタイトル */
    val topNavigationBarTitle: String

    /** トップナビゲーションバーのタイトル色 */
    val topNavigationBarTitleColor: Int?

    /** ナビゲーションバーにセットするタイトルの色 */
    val navigationBarTitleColor: Int?

    /** ナビゲーションバーの背景色 */
    val navigationBarBackgroundColor: Int?

    /** ナビゲーションバーのアイコン指定色 */
    val navigationBarIconColor: Int?

    //バッジ
    /** ナビゲーションバーのバッジのアイコン色 */
    val navigationBarBadgeIconColor: Int?

    /** ナビゲーションバーのバッジのテキスト色 */
    val navigationBarBadgeTextColor: Int?

    /** ナビゲーションバーの有効時テキスト色 */
    val navigationBarEnabledTextColor: Int?

    /** ナビゲーションバーの無効時テキスト色 */
    val navigationBarDisabledTextColor: Int?

    /** エラーテキスト色 */
    val errorTextColor: Int?

    //ページコントロール
    /** 現在ページのページコントロール色 */
    val currentPageControlColor: Int?

    /** 既定のページコントロール色 */
    val defaultPageControlColor: Int?

    //カテゴリ選択画面
    /** カテゴリセクション名のテキスト色 */
    val categorySectionNameTextColor: Int?

    /** 子カテゴリセルの背景色リスト */
    val childCategoryCellBackgroundColorList: Array<Int?>

    /** 「商品をセットする」ボタンの背景色 */
    val categorySetButtonBackgroundColor: Int?

    /** ラジオボタン外側の円 */
    val categoryRadioOuterCircleColor: Int?

    /** ラジオボタン内側の円 */
    val categoryRadioInnerCircleColor: Int?

    /** ラジオボタン内側の円(選択された子カテゴリ)*/
    val categoryRadioInnerCircleColorOnSelectedChildCategory: Int?

    /** カテゴリの基準文字色 */
    val categoryTextBaseColor: Int?

    /** 「商品をセットする」ボタンのラベル色 */
    val categorySetButtonLabelColor: Int?

    //商品表示画面
    /** FC商品ラベルの背景色 */
    val fcProductsLabelBackgroundColor: Int?

    /** FC商品ラベルのテキスト色 */
    val fcProductsLabelTextColor: Int?

    //商品詳細表示
    /** 商品がお気に入り未登録の場合のお気に入りボタン色 */
    val productDetailNotRegisteredFavoriteButtonColor: Int?

    /** 商品お気に入り登録済みの場合のお気に入りボタン色 */
    val productDetailRegisteredFavoriteButtonColor: Int?

    /** NewLabelの背景色 */
    val newLabelBackgroundImageColor: Int?

    /** NewLabelのテキスト色 */
    val newLabelTextImageColor: Int?

    //商品お知らせラベルの背景色
    val productNoticeLabelBackgroundColor: Int?

    //商品お知らせラベルのテキスト色
    val productNoticeLabelTextColor: Int?

    /** 商品詳細の基準文字色 */
    val productDetailTextBaseColor: Int?

    /** 商品種別のテキスト色 */
    val typeTextColor: Int?

    /** 商品種別の売り切れ時のテキスト色 */
    val typeSoldOutTextColor: Int?

    /** 商品詳細の価格のテキスト色 */
    val productDetailBasePriceTextColor: Int?

    /** 商品セルの価格のテキスト色 */
    val productItemCellBasePriceTextColor: Int?

    /** 商品種別の価格のテキスト色 */
    val typeBasePriceTextColor: Int?

    /** お気に入りアイコンの色 */
    val favoriteIconBaseColor: Int?

    //商品ステータスラベルのテキスト色リスト
    val productStatusLabelTextColorList:Array<Int?>

    //商品詳細のお知らせ詳細テキスト色
    val productDetailNoticeDetailTextColor: Int?

    //商品セルの画像背景色
    val productItemCellImageBackgroundColor: Int?

    //商品セルのテキスト色
    val productItemCellTextColor: Int?

    //カートインボタンの背景色
    val typeCartInButtonBackgroundColor: Int?

    //カートインボタンのテキスト色
    val typeCartInButtonTextColor: Int?

    //売り切れ時の文字フォント
    val typeSoldOutTextFont: Typeface?

    val dummyImageRectangleDrawable: Int

    /**
     * Like dummyImageRectangleDrawable and backgroundImageDrawable, this is a plain Int drawable
     * resource ID with no nullable type, so an implementation must return some value even when no
     * image is meant. ECModuleConfiguration also has mutable fields named dummyImageSquareDrawable
     * and dummyImageRectangleDrawable, which start at 0.
     */
    val dummyImageSquareDrawable: Int

    /* ====================================================================================
       フォント設定
       ==================================================================================== */

    //基準
    /** カテゴリの基準文字フォント設定 */
    val categoryTextBaseFont: Typeface?

    /** 商品詳細の基準文字のフォント設定 */
    val productDetailTextBaseFont: Typeface?

    //カテゴリ
    /** カテゴリセクション名のフォント設定 */
    val categorySectionNameTextFont: Typeface?

    /** 「商品をセットする」ボタンのラベルフォント設定 */
    val categorySetButtonLabelFont: Typeface?

    /** カートインボタンのフォント設定 */
    val typeCartInButtonLabelFont: Typeface?

    //ナビゲーションバー
    /** ナビゲーションバーのタイトルのフォント設定 */
    val navigationBarTitleFont: Typeface?

    /** エラーメッセージのフォント設定 */
    val errorMessageFont: Typeface?

    /** エラータイトルのフォント設定 */
    val errorTitleFont: Typeface?

    //商品セル
    /** 商品セルの名称のフォント設定 */
    val productItemCellNameTextFont: Typeface?

    /** 商品セルのラベルのフォント設定 */
    val productItemCellLabelTextFont: Typeface?

    /** 商品セルの価格のフォント設定 */
    val productItemCellPriceTextFont: Typeface?

    //商品詳細
    /** 商品名のフォント設定 */
    val productDetailNameFont: Typeface?

    /** 商品価格のフォント設定 */
    val productDetailPriceFont: Typeface?

    /** 商品詳細の小さい文字のフォント設定 */
    val productDetailSmallTextFont: Typeface?

    /** 商品お知らせラベルのテキストフォント設定 */
    val productNoticeLabelTextFont:Typeface?

    //商品種別
    /** 商品種別の商品名称のフォント設定 */
    val typeItemNameTextFont: Typeface?

    /** 商品の分類フォント設定 */
    val typeItemClassTextFont: Typeface?

    /** 商品種別の価格のフォント設定 */
    val typeItemPriceTextFont: Typeface?

    /** 商品種別詳細の名称のフォント設定 */
    val typeDetailNameTextFont: Typeface?

    /**商品種別詳細のカテゴリのフォント設定*/
    val typeDetailCategoryTextFont: Typeface?

    /**商品種別詳細の価格のフォント設定*/
    val typeDetailPriceTextFont: Typeface?

    /**商品種別詳細の基準価格のフォント設定*/
    val typeDetailBasePriceTextFont: Typeface?

    val topItemSectionAllColor: Int?

    val topItemSectionAllFont: Typeface?

    val topItemSectionTitle: String?

    val topItemSectionTitleColor: Int?

    val topItemSectionTitleFont: Typeface?

}
