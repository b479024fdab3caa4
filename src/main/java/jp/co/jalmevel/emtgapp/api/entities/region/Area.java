/*
 * Holds one city entry of a prefecture list, decoded by Moshi from area_code, area_name, city_name
 * and city_kana. It is Serializable so it can be serialized together with its enclosing Prefecture
 * and Region.
 */
package jp.co.jalmevel.emtgapp.api.entities.region;

import com.squareup.moshi.Json;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class Area implements Serializable {

    @Json(name = "area_code")
    private String mAreaCode;

    @Json(name = "area_name")
    private String mAreaName;

    @Json(name = "city_name")
    private String mCityName;

    @Json(name = "city_kana")
    private String mCityKana;

    public String getAreaCode() {
        return mAreaCode;
    }

    public String getAreaName() {
        return mAreaName;
    }

    /**
     * Prefecture sorts and groups cities by this kana reading, so the reading must be non-null and
     * non-empty there.
     */
    public String getCityKana() {
        return mCityKana;
    }

    public String getCityName() {
        return mCityName;
    }
}
