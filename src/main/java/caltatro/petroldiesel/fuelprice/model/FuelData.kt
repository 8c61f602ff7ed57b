/*
 * Holds one company's petrol and diesel price entry for a city, as Gson maps it from the named
 * JSON keys. The prices, their differences and the dates are kept as strings, each defaulting to
 * "". Two entries are equal when the seven compared fields match, and hashCode is built from the
 * same seven fields.
 */
package caltatro.petroldiesel.fuelprice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FuelData : Serializable {

    /**
     * Has no SerializedName, so Gson can only match it by the field name itself; it is left out of
     * equals and hashCode.
     */
    var position: Int = 0

    @SerializedName("company")
    var company = ""

    @SerializedName("company_code")
    var companyCode = ""

    @SerializedName("petrol")
    var petrol = ""

    /**
     * Neither date field has an accessor, so within this class they are read only by equals and
     * hashCode.
     */
    @SerializedName("date_formatted")
    private var dateFormatted = ""

    @SerializedName("date_timestamp")
    private var dateTimestamp = ""

    @SerializedName("diesel")
    var diesel = ""

    @SerializedName("city_id")
    var cityId = ""

    @SerializedName("petrol_price_diff")
    var petrolPriceDiff = ""

    @SerializedName("diesel_price_diff")
    var dieselPriceDiff = ""

    /**
     * Compares seven fields; position, petrolPriceDiff and dieselPriceDiff are skipped, so entries
     * that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FuelData

        if (company != other.company) return false
        if (companyCode != other.companyCode) return false
        if (petrol != other.petrol) return false
        if (dateFormatted != other.dateFormatted) return false
        if (dateTimestamp != other.dateTimestamp) return false
        if (diesel != other.diesel) return false
        if (cityId != other.cityId) return false

        return true
    }

    /**
     * Starts from company's hash, then for each next field multiplies by 31 and adds that field's
     * hash, covering exactly the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = company.hashCode()
        result = 31 * result + companyCode.hashCode()
        result = 31 * result + petrol.hashCode()
        result = 31 * result + dateFormatted.hashCode()
        result = 31 * result + dateTimestamp.hashCode()
        result = 31 * result + diesel.hashCode()
        result = 31 * result + cityId.hashCode()
        return result
    }
}
