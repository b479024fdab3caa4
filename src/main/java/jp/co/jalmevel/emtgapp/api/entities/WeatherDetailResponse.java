/*
 * Holds a weather detail reply that Moshi decodes by mapping the snake_case JSON keys onto the
 * m-prefixed fields: an area code, a list of hourly entries and a list of weekly entries. Every
 * value is kept as a String, including temperatures and rainfall probabilities, so callers must
 * parse any value they use as a number.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
public class WeatherDetailResponse extends EmtgBaseResponse {

    @Json(name = "area_code")
    private String mAreaCode;

    @Getter
    @Json(name = "hours")
    private List<HourItem> mHours;

    @Getter
    @Json(name = "weekly")
    private List<WeeklyItem> mWeekly;

    /**
     * The empty constructor leaves all three fields null until Moshi fills them, and a list stays
     * null when its key is absent from the reply.
     */
    public WeatherDetailResponse(){}

    public WeatherDetailResponse(String areaCode, List<HourItem> hours, List<WeeklyItem> weekly) {
        this.mAreaCode = areaCode;
        this.mHours = hours;
        this.mWeekly = weekly;
    }

    /**
     * This accessor is hand-written because the area code field has no Lombok getter, unlike the
     * two lists.
     */
    public String getAreaCode() {
        return mAreaCode;
    }

    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class HourItem {

        @Json(name = "weather_code")
        private String mWeatherCode;

        @Json(name = "weather_name")
        private String mWeatherName;

        @Json(name = "temperature")
        private String mTemperature;

        @Json(name = "announce_time")
        private String mAnnounceTime;
    }

    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class WeeklyItem {

        @Json(name = "casual_weather_code")
        private String mCasualWeatherCode;

        @Json(name = "casual_weather_name")
        private String mCasualWeatherName;

        @Json(name = "high_temperature")
        private String mHighTemperature;

        @Json(name = "low_temperature")
        private String mLowTemperature;

        @Json(name = "rainfall_probability")
        private String mRainfallProbability;

        @Json(name = "announce_date")
        private String mAnnounceDate;
    }
}
