/*
 * A JSON image entry with an image value and a title, shared by response classes in this package.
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
public class Images {
	@Json(name = "image")
	private String mImage;

	@Json(name = "title")
	private String mTitle;
}
