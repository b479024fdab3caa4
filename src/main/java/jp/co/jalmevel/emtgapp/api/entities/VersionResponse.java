/*
 * Maps the app version check response, an app object holding a status string, and offers a
 * built-in default when no server response is available.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class VersionResponse extends EmtgBaseResponse {

	/**
	 * アプリバージョン
	 */
	@Json(name = "app")
	private AppVersion mAppVersion;

	/**
	 * デフォルトバージョン情報レスポンスを取得する
	 *
	 * @return デフォルトバージョン情報レスポンス
	 */
	public static VersionResponse getDefaultVersionResponse() {
		// The generated all-args constructor covers only mAppVersion, so fields inherited from
		// EmtgBaseResponse stay unset in this default, whose status is "0".
		return new VersionResponse(new AppVersion("0"));
	}

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class AppVersion {

		@Json(name = "status")
		private String mStatus;
	}

}
