/*
 * Holds one city's record as Gson maps it from the JSON keys named in each SerializedName, with
 * its current fuel entries and its history. Every field has an empty default, so a missing key
 * leaves "" or an empty list rather than null. Equality and hashing use only the five string
 * identity fields.
 */
package caltatro.petroldiesel.fuelprice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class City : Serializable {

    @SerializedName("city_id")
    var cityId = ""

    @SerializedName("city")
    var cityName = ""

    @SerializedName("state")
    var stateName = ""

    @SerializedName("state_id")
    var stateId = ""

    @SerializedName("tags")
    var tags = ""

    @SerializedName("data")
    var fuelData: List<FuelData> = ArrayList()

    @SerializedName("history")
    var history: List<FuelByDate> = ArrayList()

    fun getFuelDataList(): List<FuelData> {
        return fuelData
    }

    /**
     * Only the five string fields are compared; fuelData and history are ignored, so the same city
     * with different prices still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as City

        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (stateName != other.stateName) return false
        if (stateId != other.stateId) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal cities always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = cityId.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + stateName.hashCode()
        result = 31 * result + stateId.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }
}
