/*
 * Maps a nested whitelist response, app, then whitelist, then item, where each item is a URL with
 * a type string. Callers reach the items through getMApp().getMWhiteList().getMItems(), and any
 * level can be null if its key is missing.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class EmtgWhiteListResponse {

	/**
	 * ホワイトリスト
	 */
	@Json(name = "app")
	private App mApp;

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class App {

		/**
		 * ホワイトリスト
		 */
		@Json(name = "whitelist")
		private WhiteList mWhiteList;

		@AllArgsConstructor
		@NoArgsConstructor
		@Getter
		@ToString
		public static class WhiteList {

			/**
			 * アイテム
			 */
			@Json(name = "item")
			private List<Item> mItems;

			/**
			 * One whitelist entry, with both values kept as strings exactly as received.
			 */
			@AllArgsConstructor
			@NoArgsConstructor
			@Getter
			@ToString
			public static class Item {

				/**
				 * URL
				 */
				@Json(name = "url")
				private String mUrl;

				/**
				 * TYPE
				 */
				@Json(name = "type")
				private String mType;
			}
		}
	}
}
