/*
 * Stores one company's petrol and diesel prices and their differences for a city, keyed by an int
 * id, keeping every text field non-null: the constructor and each String setter check their
 * argument and throw on null. Prices and differences are held as strings. equals, hashCode and
 * toString cover all eight fields, so two entries with the same prices but different ids are not
 * equal.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import kotlin.jvm.internal.Intrinsics;

public final class FuelEntity {
    private String cityId;
    private String companyCode;
    private String companyName;
    private String diesel;
    private String dieselDiff;
    /**
     * Zero after the no-argument constructor; only the full constructor and setId assign it
     * otherwise.
     */
    private int id;
    private String petrol;
    private String petrolDiff;

    /**
     * Gives id 0 and an empty string for each text field, so a new instance passes the null checks
     * and can then be filled through setters.
     */
    public FuelEntity() {
        this(0, "", "", "", "", "", "", "");
    }

    /**
     * Checks all seven strings before assigning any field, so a null argument throws and no object
     * is created.
     */
    public FuelEntity(int id, String cityId, String companyName, String companyCode, String petrol, String diesel, String petrolDiff, String dieselDiff) {
        Intrinsics.checkParameterIsNotNull(cityId, "cityId");
        Intrinsics.checkParameterIsNotNull(companyName, "companyName");
        Intrinsics.checkParameterIsNotNull(companyCode, "companyCode");
        Intrinsics.checkParameterIsNotNull(petrol, "petrol");
        Intrinsics.checkParameterIsNotNull(diesel, "diesel");
        Intrinsics.checkParameterIsNotNull(petrolDiff, "petrolDiff");
        Intrinsics.checkParameterIsNotNull(dieselDiff, "dieselDiff");
        this.id = id;
        this.cityId = cityId;
        this.companyName = companyName;
        this.companyCode = companyCode;
        this.petrol = petrol;
        this.diesel = diesel;
        this.petrolDiff = petrolDiff;
        this.dieselDiff = dieselDiff;
    }

    public final String getCityId() {
        return this.cityId;
    }

    public final String getCompanyCode() {
        return this.companyCode;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getDiesel() {
        return this.diesel;
    }

    public final String getDieselDiff() {
        return this.dieselDiff;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPetrol() {
        return this.petrol;
    }

    public final String getPetrolDiff() {
        return this.petrolDiff;
    }

    public final void setCityId(String str) {
        // Every String setter passes this same label to the null check, so the thrown message does
        // not name the field.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.cityId = str;
    }

    public final void setCompanyCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.companyCode = str;
    }

    public final void setCompanyName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.companyName = str;
    }

    public final void setDiesel(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.diesel = str;
    }

    public final void setDieselDiff(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.dieselDiff = str;
    }

    /**
     * The only setter without a null check, since an int cannot be null.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setPetrol(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.petrol = str;
    }

    public final void setPetrolDiff(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.petrolDiff = str;
    }

    public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another FuelEntity can match, and null or
        // any other type gives false.
        if (this != other) {
            if (other instanceof FuelEntity) {
                FuelEntity that = (FuelEntity) other;
                // Compares id first, then each string through Intrinsics.areEqual; an entity
                // mapped from FuelData, with id 0, is not equal to the same prices read back with
                // id 5.
                return (this.id == that.id) && Intrinsics.areEqual(this.cityId, that.cityId) && Intrinsics.areEqual(this.companyName, that.companyName) && Intrinsics.areEqual(this.companyCode, that.companyCode) && Intrinsics.areEqual(this.petrol, that.petrol) && Intrinsics.areEqual(this.diesel, that.diesel) && Intrinsics.areEqual(this.petrolDiff, that.petrolDiff) && Intrinsics.areEqual(this.dieselDiff, that.dieselDiff);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds id, then the strings in the same order equals compares them, multiplying by 31 at
        // each step and letting int arithmetic wrap; a null string adds 0, so equal entities
        // always hash alike.
        int idHash = this.id * 31;
        String cityId = this.cityId;
        int cityIdHash = (idHash + (cityId != null ? cityId.hashCode() : 0)) * 31;
        String companyName = this.companyName;
        int companyNameHash = (cityIdHash + (companyName != null ? companyName.hashCode() : 0)) * 31;
        String companyCode = this.companyCode;
        int companyCodeHash = (companyNameHash + (companyCode != null ? companyCode.hashCode() : 0)) * 31;
        String petrol = this.petrol;
        int petrolHash = (companyCodeHash + (petrol != null ? petrol.hashCode() : 0)) * 31;
        String diesel = this.diesel;
        int dieselHash = (petrolHash + (diesel != null ? diesel.hashCode() : 0)) * 31;
        String petrolDiff = this.petrolDiff;
        int petrolDiffHash = (dieselHash + (petrolDiff != null ? petrolDiff.hashCode() : 0)) * 31;
        String dieselDiff = this.dieselDiff;
        return petrolDiffHash + (dieselDiff != null ? dieselDiff.hashCode() : 0);
    }

    public String toString() {
        // Lists all eight fields by name in constructor order, so entries differing only in id
        // still print differently.
        return "FuelEntity(id=" + this.id + ", cityId=" + this.cityId + ", companyName=" + this.companyName + ", companyCode=" + this.companyCode + ", petrol=" + this.petrol + ", diesel=" + this.diesel + ", petrolDiff=" + this.petrolDiff + ", dieselDiff=" + this.dieselDiff + ")";
    }
}
