/*
 * Describes the device operating system by type, version and an integer tamperedCredit, and writes
 * the three values as a JSON object.
 */
package com.tallano.location.toolkit.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Os implements MakeJSONObject{
    public String type;
    public String version;
    public int    tamperedCredit;

    public  Os(){
        type = "";
        version = "";

        tamperedCredit = 0;
    }
    /**
     * The strings start empty rather than null, so both keys are written unless a caller sets them
     * to null.
     */
    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("type", type);
            jsonObject.putOpt("version", version);
            jsonObject.putOpt("tamperedCredit", tamperedCredit);

        } catch (JSONException e) {

        }
        return jsonObject;
    }
}
