/*
 * Stores one longitude, latitude and altitude point, copies it field by field, and renders it
 * either as a named JSON object or as the compact [longitude, latitude] array that the geometry
 * classes nest.
 */
package com.tallano.location.toolkit.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LngLat implements MakeJSONObject, Serializable {

    public double latitude;
    public double longitude;
    public double altitude;

    public  LngLat(){
        latitude = 0;
        longitude = 0;
        altitude = 0;
    }

    /**
     * Arguments come in longitude, latitude order, matching the array form; altitude starts at 0.
     */
    public LngLat( double longitude, double latitude){
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = 0;
    }

    @Override
    public LngLat clone(){
        LngLat tmpLngLat = new LngLat();
        tmpLngLat.latitude = this.latitude;
        tmpLngLat.longitude = this.longitude;
        tmpLngLat.altitude = this.altitude;
        return tmpLngLat;
    }

    /**
     * A zero in either coordinate counts as unset, so a point exactly on the equator or the prime
     * meridian reports false.
     */
    public boolean isValid(){
        if( longitude != 0 && latitude != 0 ){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("longitude", longitude);
            jsonObject.putOpt("latitude", latitude);
            jsonObject.putOpt("altitude", altitude);

        } catch (JSONException e) {

        }
        return jsonObject;
    }

    /**
     * Altitude is left out of the array; null comes back only if a JSONException is thrown.
     */
    public JSONArray toJsonArray(){
        JSONArray jsonArray = new JSONArray();

        try {
            jsonArray.put(longitude);
            jsonArray.put(latitude);

        } catch (JSONException e) {
            return null;
        }
        return jsonArray;
    }
}
