package jp.co.jalmevel.emtgapp.api.entities;

import H6.k_2;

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
	 * A primitive int, so a response without "status" reads as 0.
	 */
	@k_2(name = "status")
	private int mStatus;

	@k_2(name = "error_message")
	private String mErrorMessage;
}
