/*
 * Holds a prefecture name and its city list, and builds a sorted, grouped view of that list.
 * sortAndGroupData sorts the list in place by kana reading, then prepareData walks it and inserts
 * a kana-row header String before the first city of each row, giving a mixed list of Strings and
 * Area objects. The result is cached, so later changes to the city list do not show up in it.
 */
package jp.co.jalmevel.emtgapp.api.entities.region;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Prefecture implements Serializable {

    @Json(name = "prefecture")
    private String mPrefecture;

    @Json(name = "list")
    private List<Area> mList;

    /** カナ 変化点抽出用のサンプル */
    private static final String[] kanalist =
            {"あいうえお", "かきくけこがぎぐげご", "さしすせそざじずぜぞ", "たちつてとだぢづでど",
                    "なにぬねの", "はひふへほばびぶべぼぱぴぷぺぽ", "まみむめも", "やゆよ", "らりるれろ", "わをん"};

    private List<Object> mGroupedSortedData;

    public Prefecture(String prefecture, List<Area> list) {
        this.mPrefecture = prefecture;
        this.mList = list;
    }

    public static int compareCityKana(Area area1, Area area2) {
        return area1.getCityKana().compareTo(area2.getCityKana());
    }

    public int count() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    private List<Object> prepareData() {
        List<Object> list = new ArrayList<>();
        String lastKanaRow = "";

        for (int i = 0; i < count(); i++) {
            Area langModel = mList.get(i);
            String str_search = langModel.getCityKana().substring(0, 1);

            for (String kana : kanalist) {
                // A reading that starts with が falls in the か row, so its header is か. A first
                // character found in no row, such as katakana, adds no header and leaves
                // lastKanaRow unchanged.
                if (kana.contains(str_search)) {
                    String str = kana.substring(0, 1);
                    if (!str.equals(lastKanaRow)) {
                        lastKanaRow = str;
                        list.add(lastKanaRow);
                    }
                    break;
                }
            }

            list.add(langModel);
        }

        return list;
    }

    public List<Object> sortAndGroupData() {
        if (mGroupedSortedData == null) {
            // Needs a non-null mList. compareTo orders the readings by UTF-16 code units, which
            // keeps same-row characters together.
            Collections.sort(mList, Prefecture::compareCityKana);
            mGroupedSortedData = prepareData();
        }
        return mGroupedSortedData;
    }
}
