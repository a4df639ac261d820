/*
 * Represents a Polygon geometry as a list of rings, each a list of LngLat, and writes it as nested
 * JSON arrays: rings first, then points as [longitude, latitude] pairs.
 */
package com.tallano.location.toolkit.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Polygon implements Geometry<List<List<LngLat>>> {

    public final static String TYPE = "Polygon";

    private List<List<LngLat>> coordinates;

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public List<List<LngLat>> getCoordinates() {
        return coordinates;
    }

    @Override
    public void setCoordinates(List<List<LngLat>> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Ring order and point order are kept as given, and an empty ring becomes an empty array. With
     * no rings the coordinates key is left out, and any JSONException makes the whole result null.
     */
    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            if (coordinates != null && coordinates.size() > 0) {
                JSONArray polygonJArray = new JSONArray();
                for (List<LngLat> lls : coordinates) {
                    JSONArray lljArray = new JSONArray();
                    for (LngLat ll : lls) {
                        lljArray.put(ll.toJsonArray());
                    }
                    polygonJArray.put(lljArray);
                }
                jsonObject.put("coordinates", polygonJArray);
            }
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
