/*
 * A Gson model grouping a list of FuelData entries under one date, given both as a formatted
 * string and as a timestamp string. equals, hashCode and toString follow the value-class pattern
 * over all three fields. Two instances are equal when dateFormatted, dateTimestamp and data are
 * each equal or are both null.
 */
package caltatro.petroldiesel.fuelprice.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FuelByDate implements Serializable {
    @SerializedName("data")
    private ArrayList<FuelData> data;
    @SerializedName("date_formatted")
    private String dateFormatted;
    @SerializedName("date_timestamp")
    private String dateTimestamp;

    public final ArrayList<FuelData> getData() {
        return this.data;
    }

    public final String getDateFormatted() {
        return this.dateFormatted;
    }

    public final String getDateTimestamp() {
        return this.dateTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; any object that is not a FuelByDate, null included,
        // is unequal.
        if (this != obj) {
            if (obj instanceof FuelByDate) {
                FuelByDate fuelByDate = (FuelByDate) obj;
                // Intrinsics.areEqual treats two nulls as equal, and the list comparison calls
                // FuelData.equals element by element in order.
                if (!Intrinsics.areEqual(this.dateFormatted, fuelByDate.dateFormatted) || !Intrinsics.areEqual(this.dateTimestamp, fuelByDate.dateTimestamp) || !Intrinsics.areEqual(this.data, fuelByDate.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String formatted = this.dateFormatted;
        int dataHash = 0;
        // The hash is (h(dateFormatted)*31 + h(dateTimestamp))*31 + h(data), where a null field
        // counts as 0. For example, with only dateTimestamp set to "a" (hash 97), the result is
        // 97*31 = 3007.
        int formattedHash = (formatted != null ? formatted.hashCode() : 0) * 31;
        String timestamp = this.dateTimestamp;
        int datesHash = (formattedHash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        ArrayList<FuelData> fuelData = this.data;
        if (fuelData != null) {
            dataHash = fuelData.hashCode();
        }
        return datesHash + dataHash;
    }

    @Override
    public String toString() {
        return "FuelByDate(dateFormatted=" + this.dateFormatted + ", dateTimestamp=" + this.dateTimestamp + ", data=" + this.data + ")";
    }
}
