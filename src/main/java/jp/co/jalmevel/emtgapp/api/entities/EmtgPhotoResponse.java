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
public class EmtgPhotoResponse extends EmtgBaseResponse {
	/**
	 * The JSON "id" is kept as a string in mIndex, not parsed as a number.
	 */
	@k_2(name = "id")
	private String mIndex;

	@k_2(name = "category_name")
	private String mCategoryName;

	@k_2(name = "title")
	private String mTitle;

	@k_2(name = "sub_title")
	private String mSubTitle;

	@k_2(name = "body")
	private String mBody;

	@k_2(name = "start_time")
	private String mStartTime;

	@k_2(name = "thumbnail")
	private String mThumbnail;

	@k_2(name = "detail_url")
	private String mDetailUrl;

	/**
	 * Uses the top-level Images type, not EmtgTopResponse.TopResponse.Images, although both map
	 * the same two keys.
	 */
	@k_2(name = "images")
	private List<Images> mImages;

	/**
	 * Login state arrives as a string, so callers compare text rather than a boolean.
	 */
	@k_2(name = "logged_in")
	private String mLoggedIn;
}
