/*
 * Maps a registration response whose only payload is a return code nested under "app", beside the
 * EmtgBaseResponse fields.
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
public class RegistrationResponse extends EmtgBaseResponse {

	@Json(name = "app")
	private App mApp;

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class App {

		/**
		 * Kept as a String, so callers compare it as text.
		 */
		@Json(name = "retcode")
		private String mReturnCode;
	}
}
