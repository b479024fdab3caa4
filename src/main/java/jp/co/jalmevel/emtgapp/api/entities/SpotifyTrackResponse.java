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
public class SpotifyTrackResponse {

	@k_2(name = "artist_name")
	private String mArtistName;

	@k_2(name = "track_name")
	private String mTrackName;

	@k_2(name = "spotify_url")
	private String mSpotifyUrl;

	@k_2(name = "image_url")
	private String mImageUrl;

	@k_2(name = "preview_url")
	private String mPreviewUrl;

	@k_2(name = "start_time")
	private String mStartTime;

	@k_2(name = "end_time")
	private String mEndTime;
}
