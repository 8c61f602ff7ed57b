/*
 * Holds one row of the cities table as five strings. The constructor and every setter reject null
 * through Kotlin runtime checks, so a CityEntity built or changed through them never holds a null
 * field. equals and hashCode both use all five fields, which gives entities with the same values
 * equal hashes. CityDaoImpl reads these getters when binding inserts and calls the five-argument
 * constructor when mapping rows.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import kotlin.jvm.internal.Intrinsics;

public final class CityEntity {

    private String id;
    private String name;
    private String stateName;
    private String stateId;
    private String tags;

    /**
     * Delegates to the full constructor so that every field starts out non-null.
     */
    public CityEntity() {
        this("","","","","");
    }

    public CityEntity(String id, String name, String stateName, String stateId, String tags) {
        // Each check throws as soon as its argument is null, naming that parameter, before any
        // field has been assigned.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(stateName, "stateName");
        Intrinsics.checkParameterIsNotNull(stateId, "stateId");
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        this.id = id;
        this.name = name;
        this.stateName = stateName;
        this.stateId = stateId;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then the type, then all five fields with areEqual, which treats
        // two nulls as equal.
        if (this != other) {
            if (other instanceof CityEntity) {
                CityEntity cityEntity = (CityEntity)other;
                if (Intrinsics.areEqual(this.id, cityEntity.id) && Intrinsics.areEqual(this.name, cityEntity.name) && Intrinsics.areEqual(this.stateName, cityEntity.stateName) && Intrinsics.areEqual(this.stateId, cityEntity.stateId) && Intrinsics.areEqual(this.tags, cityEntity.tags)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStateId() {
        return this.stateId;
    }

    public final String getStateName() {
        return this.stateName;
    }

    public final String getTags() {
        return this.tags;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal entities always hash alike. A null field
        // counts as 0, and the 31-based sum wraps on int overflow. For example, an entity whose
        // fields are all null hashes to 0.
        String value = this.id;
        int tagsHash = 0;
        int idHash;
        if (value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        value = this.name;
        int nameHash;
        if (value != null) {
            nameHash = value.hashCode();
        } else {
            nameHash = 0;
        }

        value = this.stateName;
        int stateNameHash;
        if (value != null) {
            stateNameHash = value.hashCode();
        } else {
            stateNameHash = 0;
        }

        value = this.stateId;
        int stateIdHash;
        if (value != null) {
            stateIdHash = value.hashCode();
        } else {
            stateIdHash = 0;
        }

        value = this.tags;
        if (value != null) {
            tagsHash = value.hashCode();
        }

        return (((idHash * 31 + nameHash) * 31 + stateNameHash) * 31 + stateIdHash) * 31 + tagsHash;
    }

    public final void setId(String id) {
        // Each setter keeps the constructor's non-null rule, so assigning null throws and leaves
        // the old value in place.
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setStateId(String stateId) {
        Intrinsics.checkParameterIsNotNull(stateId, "<set-?>");
        this.stateId = stateId;
    }

    public final void setStateName(String stateName) {
        Intrinsics.checkParameterIsNotNull(stateName, "<set-?>");
        this.stateName = stateName;
    }

    public final void setTags(String tags) {
        Intrinsics.checkParameterIsNotNull(tags, "<set-?>");
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "CityEntity(id=" + this.id + ", name=" + this.name + ", stateName=" + this.stateName + ", stateId=" + this.stateId + ", tags=" + this.tags + ")";
    }
}
