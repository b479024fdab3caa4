/*
 * Maps one Spotify track entry: artist, track name, links to the track, image and preview, and a
 * start and end time. Every field is a plain string and stays null when its key is missing.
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
public class SpotifyTrackResponse {

	@Json(name = "artist_name")
	private String mArtistName;

	@Json(name = "track_name")
	private String mTrackName;

	@Json(name = "spotify_url")
	private String mSpotifyUrl;

	@Json(name = "image_url")
	private String mImageUrl;

	@Json(name = "preview_url")
	private String mPreviewUrl;

	/**
	 * Start and end times stay unparsed strings; any date handling is left to callers.
	 */
	@Json(name = "start_time")
	private String mStartTime;

	@Json(name = "end_time")
	private String mEndTime;
}
