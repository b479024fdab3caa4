/*
 * Maps the top-screen response: a list of top items, a list of writer ("fleet") entries and one
 * login-info object, all filled by Moshi alongside EmtgBaseResponse fields. Any of the three stays
 * null when its key is missing from the JSON.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class EmtgTopResponse extends EmtgBaseResponse {

	/**
	 * Each element is one top item; its flags such as logged_in and is_members_only arrive as
	 * strings.
	 */
	@Json(name = "top")
	private List<TopResponse> mTopResponse;

	/**
	 * Writer entries with id, name, image and detail URL.
	 */
	@Json(name = "fleet")
	private List<FleetResponse> mFleetResponse;

	/**
	 * ログイン判定
	 */
	@Json(name = "login_info")
	private LoginInfoResponse mLoginInfoResponse;

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class TopResponse {
		@Json(name = "id")
		private String mIndex;

		@Json(name = "contents_type_id")
		private String mContentTypeId;

		@Json(name = "icon_kind_id")
		private String mIconKindId;

		@Json(name = "logged_in")
		private String mLoggedIn;

		@Json(name = "category_name")
		private String mCategoryName;

		@Json(name = "title")
		private String mTitle;

		@Json(name = "sub_title")
		private String mSubTitle;

		@Json(name = "body")
		private String mBody;

		@Json(name = "place")
		private String mPlace;

		@Json(name = "start_time")
		private String mStartTime;

		@Json(name = "end_time")
		private String mEndTime;

		@Json(name = "event_start_time")
		private String mEventStartTime;

		@Json(name = "event_end_time")
		private String mEventEndTime;

		@Json(name = "thumbnail")
		private String mThumbnail;

		@Json(name = "player_url")
		private String mPlayerUrl;

		@Json(name = "detail_url")
		private String mDetailUrl;

		@Json(name = "next_live_exists")
		private String mNextLiveExists;

		@Json(name = "images")
		private List<Images> mImages;

		@Json(name = "is_members_only")
		private String mMemberOnly;

		/**
		 * Width and height are primitive floats, so when the keys are absent they keep their
		 * default of 0.
		 */
		@Json(name = "width")
		private float mWidth;

		@Json(name = "height")
		private float mHeight;

		/**
		 * This nested Images shadows the top-level Images class inside TopResponse, so mImages
		 * above uses this type.
		 */
		@AllArgsConstructor
		@NoArgsConstructor
		@Getter
		@ToString
		public static class Images {
			@Json(name = "image")
			private String mImage;

			@Json(name = "title")
			private String mTitle;
		}
	}

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class FleetResponse {
		@Json(name = "writer_id")
		private String mWriterId;

		@Json(name = "writer_name")
		private String mWriterName;

		@Json(name = "writer_image")
		private String mWriterImage;

		@Json(name = "detail_url")
		private String mDetailUrl;
	}


	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	// Its fields have no m prefix, so the config's prefix list would give them no getters.
	@Accessors(prefix = "")
	public static class LoginInfoResponse {

		/**
		 * With the empty prefix, Lombok generates getAppLoggedIn, getLoggedIn, getPlusMemberId,
		 * getTid and getNickname.
		 */
		@Json(name = "app_logged_in")
		private String appLoggedIn;

		@Json(name = "logged_in")
		private String loggedIn;

		@Json(name = "plus_member_id")
		private String plusMemberId;

		@Json(name = "tid")
		private String tid;

		@Json(name = "nickname")
		private String nickname;

	}


}
