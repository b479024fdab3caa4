/*
 * Maps the result of verifying a Google Play receipt: a numeric status plus an error message, on
 * top of EmtgBaseResponse.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@ToString
public class EmtgVerifyGooglePlayReceiptResponse extends EmtgBaseResponse {
	/**
	 * Primitive int, so a missing "status" key leaves it at 0.
	 */
	@Json(name = "status")
	private int mStatus;

	@Json(name = "error_message")
	private String mErrorMessage;
}
