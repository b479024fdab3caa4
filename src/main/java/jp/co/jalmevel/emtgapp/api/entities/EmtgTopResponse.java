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
public class EmtgTopResponse extends EmtgBaseResponse {

	@k_2(name = "top")
	private List<TopResponse> mTopResponse;

	@k_2(name = "fleet")
	private List<FleetResponse> mFleetResponse;

	/**
	 * ログイン判定
	 */
	@k_2(name = "login_info")
	private LoginInfoResponse mLoginInfoResponse;

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class TopResponse {
		@k_2(name = "id")
		private String mIndex;

		@k_2(name = "contents_type_id")
		private String mContentTypeId;

		@k_2(name = "icon_kind_id")
		private String mIconKindId;

		@k_2(name = "logged_in")
		private String mLoggedIn;

		@k_2(name = "category_name")
		private String mCategoryName;

		@k_2(name = "title")
		private String mTitle;

		@k_2(name = "sub_title")
		private String mSubTitle;

		@k_2(name = "body")
		private String mBody;

		@k_2(name = "place")
		private String mPlace;

		@k_2(name = "start_time")
		private String mStartTime;

		@k_2(name = "end_time")
		private String mEndTime;

		@k_2(name = "event_start_time")
		private String mEventStartTime;

		@k_2(name = "event_end_time")
		private String mEventEndTime;

		@k_2(name = "thumbnail")
		private String mThumbnail;

		@k_2(name = "player_url")
		private String mPlayerUrl;

		@k_2(name = "detail_url")
		private String mDetailUrl;

		/**
		 * Flags such as this and is_members_only are strings, not booleans, so their exact text
		 * values decide the meaning.
		 */
		@k_2(name = "next_live_exists")
		private String mNextLiveExists;

		/**
		 * This list uses the nested Images class below, which is a separate type from the
		 * top-level Images with the same fields.
		 */
		@k_2(name = "images")
		private List<Images> mImages;

		@k_2(name = "is_members_only")
		private String mMemberOnly;

		/**
		 * Width and height are floats with no annotation default, so a missing key leaves them at
		 * 0.0f; divide by them only after checking.
		 */
		@k_2(name = "width")
		private float mWidth;

		@k_2(name = "height")
		private float mHeight;

		@AllArgsConstructor
		@NoArgsConstructor
		@Getter
		@ToString
		public static class Images {
			@k_2(name = "image")
			private String mImage;

			@k_2(name = "title")
			private String mTitle;
		}
	}

	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class FleetResponse {
		@k_2(name = "writer_id")
		private String mWriterId;

		@k_2(name = "writer_name")
		private String mWriterName;

		@k_2(name = "writer_image")
		private String mWriterImage;

		@k_2(name = "detail_url")
		private String mDetailUrl;
	}


	@AllArgsConstructor
	@NoArgsConstructor
	@Getter
	@ToString
	public static class LoginInfoResponse {

		@k_2(name = "app_logged_in")
		private String appLoggedIn;

		@k_2(name = "logged_in")
		private String loggedIn;

		@k_2(name = "plus_member_id")
		private String plusMemberId;

		@k_2(name = "tid")
		private String tid;

		@k_2(name = "nickname")
		private String nickname;

	}


}
