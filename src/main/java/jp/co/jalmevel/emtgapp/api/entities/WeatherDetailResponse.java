package jp.co.jalmevel.emtgapp.api.entities;

import json.JsonName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Response holding one area's weather: hourly items and weekly items, all values kept as strings
 * exactly as named in the JSON.
 */
@ToString
public class WeatherDetailResponse extends EmtgBaseResponse {

    @JsonName(name = "area_code")
    private String mAreaCode;

    @Getter
    @JsonName(name = "hours")
    private List<HourItem> mHours;

    @Getter
    @JsonName(name = "weekly")
    private List<WeeklyItem> mWeekly;

    public WeatherDetailResponse(){}

    /**
     * Lists are stored as passed, not copied; either may be null when built by the no-argument
     * constructor or left absent.
     */
    public WeatherDetailResponse(String areaCode, List<HourItem> hours, List<WeeklyItem> weekly) {
        this.mAreaCode = areaCode;
        this.mHours = hours;
        this.mWeekly = weekly;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    /**
     * One hourly entry; temperature and announce time stay strings, so any numeric or time parsing
     * is left to callers.
     */
    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class HourItem {

        @JsonName(name = "weather_code")
        private String mWeatherCode;

        @JsonName(name = "weather_name")
        private String mWeatherName;

        @JsonName(name = "temperature")
        private String mTemperature;

        @JsonName(name = "announce_time")
        private String mAnnounceTime;
    }

    /**
     * One daily entry of the weekly forecast; high, low and rainfall probability are strings and
     * may be empty.
     */
    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class WeeklyItem {

        @JsonName(name = "casual_weather_code")
        private String mCasualWeatherCode;

        @JsonName(name = "casual_weather_name")
        private String mCasualWeatherName;

        @JsonName(name = "high_temperature")
        private String mHighTemperature;

        @JsonName(name = "low_temperature")
        private String mLowTemperature;

        @JsonName(name = "rainfall_probability")
        private String mRainfallProbability;

        @JsonName(name = "announce_date")
        private String mAnnounceDate;
    }
}
