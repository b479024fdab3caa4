/*
 * Holds one photo entry deserialized by Moshi, adding its fields to those of EmtgBaseResponse.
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
public class EmtgPhotoResponse extends EmtgBaseResponse {
	@Json(name = "id")
	private String mIndex;

	@Json(name = "category_name")
	private String mCategoryName;

	@Json(name = "title")
	private String mTitle;

	@Json(name = "sub_title")
	private String mSubTitle;

	@Json(name = "body")
	private String mBody;

	@Json(name = "start_time")
	private String mStartTime;

	@Json(name = "thumbnail")
	private String mThumbnail;

	@Json(name = "detail_url")
	private String mDetailUrl;

	/**
	 * Resolves to the top-level Images class in this package, not the nested TopResponse.Images.
	 */
	@Json(name = "images")
	private List<Images> mImages;

	/**
	 * The logged-in flag arrives as raw text, so callers must compare strings rather than
	 * booleans.
	 */
	@Json(name = "logged_in")
	private String mLoggedIn;
}
