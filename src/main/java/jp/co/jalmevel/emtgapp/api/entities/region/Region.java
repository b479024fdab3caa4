/*
 * Holds a region name and its prefectures, decoded by Moshi, plus an expanded flag that has no
 * JSON name. The flag is set through the Lombok setter and read by isExpanded.
 */
package jp.co.jalmevel.emtgapp.api.entities.region;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@ToString
public class Region implements Serializable {


    @Json(name = "regions")
    private String mRegions;

    @Json(name = "list")
    private List<Prefecture> mList;

    @Setter
    private boolean mIsExpanded;

    public String getRegions() {
        return mRegions;
    }

    /**
     * A null prefecture list counts as zero instead of throwing.
     */
    public int count() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

}
