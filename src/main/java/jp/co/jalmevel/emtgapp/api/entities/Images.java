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
public class Images {
	@k_2(name = "image")
	private String mImage;

	@k_2(name = "title")
	private String mTitle;
}
