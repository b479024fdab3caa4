package jp.co.jalmevel.emtgapp.api.entities;

import H6.k_2;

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
	@k_2(name = "app")
	private App mApp;

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class App {

		/**
		 * ホワイトリスト
		 */
		@k_2(name = "whitelist")
		private WhiteList mWhiteList;

		@AllArgsConstructor
		@NoArgsConstructor
		@Getter
		@ToString
		public static class WhiteList {

			/**
			 * アイテム
			 */
			@k_2(name = "item")
			private List<Item> mItems;

			@AllArgsConstructor
			@NoArgsConstructor
			@Getter
			@ToString
			public static class Item {

				/**
				 * URL
				 */
				@k_2(name = "url")
				private String mUrl;

				/**
				 * TYPE
				 */
				@k_2(name = "type")
				private String mType;
			}
		}
	}
}
