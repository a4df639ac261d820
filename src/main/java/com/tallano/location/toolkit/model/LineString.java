/*
 * Represents a LineString geometry over a list of LngLat points and writes it as an object with a
 * type and a coordinates array of [longitude, latitude] pairs.
 */
package com.tallano.location.toolkit.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineString implements Geometry<List<LngLat>> {

    public final static String TYPE = "LineString";

    /**
     * setCoordinates stores the caller's list reference as given.
     */
    private List<LngLat> coordinates;

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public List<LngLat> getCoordinates() {
        return coordinates;
    }

    @Override
    public void setCoordinates(List<LngLat> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * With a null or empty list the coordinates key is left out and only type is written. On
     * JSONException the whole result is null, never a partial object.
     */
    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            if (coordinates != null && coordinates.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (LngLat ll : coordinates) {
                    jsonArray.put(ll.toJsonArray());
                }
                jsonObject.put("coordinates", jsonArray);
            }
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
