/*
 * Holds one time-stamped pair of location and sensor strings and writes them as a JSON object.
 */
package com.tallano.location.toolkit.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBean implements MakeJSONObject{

    /**
     * Only the four-argument constructor sets count, and makeJSONObject does not write it.
     */
    public int count;
    public long timeStamp;
    public String locationData;
    public String sensorData;

    public DataBean(){
        timeStamp = 0;
        locationData = "";
        sensorData = "";
    }

    public  DataBean( long timeStamp, String locationData){
        this.timeStamp = timeStamp;
        this.locationData = locationData;
        this.sensorData = "";
    }

    public  DataBean( long timeStamp, String locationData, String sensorData, int count){
        this.timeStamp = timeStamp;
        this.locationData = locationData;
        this.sensorData = sensorData;
        this.count = count;
    }

    /**
     * putOpt leaves out null values, so a null string drops its key. A JSONException is swallowed
     * and the partly filled object is returned.
     */
    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("timeStamp", timeStamp);
            jsonObject.putOpt("locationData", locationData);
            jsonObject.putOpt("sensorData", sensorData);

        } catch (JSONException e) {

        }
        return jsonObject;
    }
}
