package jp.co.jalmevel.emtgapp.api.entities;

import H6.k_2;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class RegistrationResponse extends EmtgBaseResponse {

	@k_2(name = "app")
	private App mApp;

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class App {

		/**
		 * The return code stays a string; compare it as text.
		 */
		@k_2(name = "retcode")
		private String mReturnCode;
	}
}
