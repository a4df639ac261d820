/*
 * Wraps a single LngLat as a Point geometry and writes it as a type plus a [longitude, latitude]
 * array.
 */
package com.tallano.location.toolkit.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Point implements Geometry<LngLat> {

    public final static String TYPE = "Point";

    private LngLat coordinates;

    public Point() {

    }

    public Point(LngLat point) {
        coordinates = point;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public LngLat getCoordinates() {
        return coordinates;
    }

    @Override
    public void setCoordinates(LngLat coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Requires coordinates to be set first, because the no-argument constructor leaves it null and
     * toJsonArray is called on it directly. A JSONException gives null.
     */
    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            jsonObject.put("coordinates", coordinates.toJsonArray());
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }

}
