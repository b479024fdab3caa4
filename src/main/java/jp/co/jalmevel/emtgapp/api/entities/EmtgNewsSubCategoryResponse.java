/*
 * Maps the news sub-category JSON, where live and media groups sit under object keys "3" and "5",
 * each holding a parent id and a list of sub-categories. The getters read the deserialized
 * containers through SubCateContainer.extractSubCategories and fall back to a new empty list when
 * a container or its list is missing, so callers never receive null from them.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class EmtgNewsSubCategoryResponse {

	/**
	 * Filled by Moshi from the JSON key "3"; stays null when that key is absent.
	 */
	@Json(name = "3")
	private SubCateContainer mLive;

	@Json(name = "5")
	private SubCateContainer mMedia;

	/**
	 * カテゴリーを取得する
	 *
	 * @return カテゴリー
	 */
	public List<SubCate> getCategory() {
		// Reads the same live container as getForLive, so both always return the same result.
		if (mLive != null && SubCateContainer.extractSubCategories(mLive) != null) {
			return SubCateContainer.extractSubCategories(mLive);
		} else {
			// A fresh ArrayList on each call, so a caller adding to it changes nothing stored
			// here.
			return new ArrayList<>();
		}
	}

	/**
	 * ライブ用カテゴリーを取得する
	 *
	 * @return ライブ用カテゴリー
	 */
	public List<SubCate> getForLive() {
		if (mLive != null && SubCateContainer.extractSubCategories(mLive) != null) {
			return SubCateContainer.extractSubCategories(mLive);
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * メディア用カテゴリーを取得する
	 *
	 * @return メディア用カテゴリー
	 */
	public List<SubCate> getForMedia() {
		if (mMedia != null && SubCateContainer.extractSubCategories(mMedia) != null) {
			return SubCateContainer.extractSubCategories(mMedia);
		} else {
			return new ArrayList<>();
		}
	}

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class SubCateContainer {
		@Json(name = "parent_information_category_id")
		private String mParentId;

		@Json(name = "sub_categories")
		private List<SubCate> mSubCategories;

		/**
		 * Hands back the stored list itself, not a copy; the container must be non-null or this
		 * throws NullPointerException, which is why each getter checks first.
		 */
		public static List<SubCate> extractSubCategories(SubCateContainer container) {
			return container.mSubCategories;
		}
	}

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class SubCate {
		@Json(name = "category_id")
		private String mId;

		@Json(name = "category_name")
		private String mName;
	}

	/**
	 * BLOGカテゴリ
	 */
	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class BlogCate {
		@Json(name = "writer_id")
		private String mId;

		@Json(name = "writer_name")
		private String mName;

	}

}
