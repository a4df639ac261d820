/*
 * Pairs an id with a name and renders them as a JSON object or as that object's string form.
 */
package com.tallano.location.toolkit.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Tag implements MakeJSONObject, ToJson, Serializable {
    public String id;
    public String name;

    public Tag(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Builds a new JSONObject on each call; null fields are left out by putOpt.
     */
    @Override
    public String toJsonString() {
        return this.makeJSONObject().toString();
    }

    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("id", this.id);
            jsonObject.putOpt("name", this.name);
        } catch (JSONException e) {

        }
        return jsonObject;
    }
}
