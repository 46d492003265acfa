/*
 * Holds the list of TableStack entries; the reference is stored and returned as given, and is null
 * when the JSON had no stacks array.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TableStats {
    List<TableStack> stacks;


    public List<TableStack> getStacks() {
        return stacks;
    }

    public void setStacks(List<TableStack> stacks) {
        this.stacks = stacks;
    }
}
