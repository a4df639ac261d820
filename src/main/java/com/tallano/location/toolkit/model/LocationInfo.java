/*
 * Collects one snapshot of positioning inputs, namely a platform GNSS fix, scanned Wi-Fi networks,
 * cell towers and Bluetooth observations along with related objects, and serializes it to JSON.
 * The main constructor turns the Android Location, Wi-Fi and cell inputs into observation objects,
 * caps the Wi-Fi list while still keeping the connected access point, and stamps the instance with
 * the creation time and a random UUID. makeJSONObject passes each part through JsonUtil helpers
 * and adds it with putOpt, which leaves null values out.
 */
package com.tallano.location.toolkit.model;

import android.location.Location;
import android.text.TextUtils;

import com.tallano.location.toolkit.utils.CommonUtil;
import com.tallano.location.toolkit.utils.JsonUtil;
import com.tallano.location.toolkit.wifi.WifiNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfo implements MakeJSONObject {

    /**
     * Creation time in epoch milliseconds, set by every constructor.
     */
    private long timeStamp;
    /**
     * Stays empty with the no-argument constructor; the other two assign a random UUID.
     */
    public String locationId = "";

    public Gnss gnss;
    public Position position;

    public List<WifiObservation> wifiObservations;
    public List<CellObservation> cellObservations;
    public List<BlueToothObservation> blueToothObservations;


    public Connection connection;
    public Address address;

    public List<Position> estimates;

    public Position passive;


    public String toJsonString() {
        return this.makeJSONObject().toString();
    }

    public LocationInfo() {
        this.timeStamp = System.currentTimeMillis();
    }

    public LocationInfo(List<BlueToothObservation> blueToothObservations) {
        this.timeStamp = System.currentTimeMillis();
        this.blueToothObservations = blueToothObservations;

        this.locationId = UUID.randomUUID().toString();
    }

    /**
     * maxLimit caps how many Wi-Fi entries are taken in sorted order, and a non-empty
     * connectedBSSID marks the network with that MAC address as connected.
     */
    public LocationInfo(Location location, Vector<WifiNetwork> wifiNetworks, List<Cellular> cells, int maxLimit, String connectedBSSID,
                        boolean forceOutputConnectedWifi) {

        this.timeStamp = System.currentTimeMillis();

        // A null Location leaves gnss null; the bearing is truncated to an int.
        if (location != null) {
            gnss = new Gnss();
            gnss.mock = location.isFromMockProvider();
            gnss.accuracy = location.getAccuracy();
            gnss.heading = (int) location.getBearing();
            gnss.lngLat.altitude = location.getAltitude();
            gnss.lngLat.latitude = location.getLatitude();
            gnss.lngLat.longitude = location.getLongitude();
            gnss.valid = true;
            gnss.timestamp = location.getTime();
            gnss.velocity = location.getSpeed();
        }

        if (wifiNetworks != null && wifiNetworks.size() > 0) {
            wifiObservations = new ArrayList<>();
            if (wifiNetworks.size() > 1) {
                // Sorts the caller's vector in place, so the order from CommonUtil.COMPARATOR
                // decides which entries fall within maxLimit.
                Collections.sort(wifiNetworks, CommonUtil.COMPARATOR);
            }

            int count = 0;
            boolean connectedFlag = false;
            boolean isWifiSet = !TextUtils.isEmpty(connectedBSSID);

            // The first maxLimit entries are all kept. After that, scanning continues only while a
            // BSSID is set and the connected network is still missing, and only that network is
            // added. With maxLimit 3 and the connected network fifth, entries 1-3 and 5 are kept
            // and the loop stops at 6.
            for (WifiNetwork wifiNetwork : wifiNetworks) {
                count++;
                WifiObservation wifi = new WifiObservation();
                // Signal strengths are stored as magnitudes, so -70 becomes 70.
                wifi.signalStrength = Math.abs(wifiNetwork.getSignalStrength());
                wifi.freq = wifiNetwork.getFrequency();
                wifi.timeStamp = wifiNetwork.getTimestamp();
                wifi.macAddress = wifiNetwork.getMACAddress();
                wifi.ssid = wifiNetwork.getSSID();

                if (null != wifi.macAddress && isWifiSet && wifi.macAddress.equals(connectedBSSID)) {
                    wifi.isConnected = true;
                    connectedFlag = true;
                }

                if (count <= maxLimit) {
                    wifiObservations.add(wifi);
                } else if(isWifiSet && (!connectedFlag || wifi.isConnected)) {
                    if(wifi.isConnected)  wifiObservations.add(wifi);
                } else {
                    break;
                }
            }
        }

        if (cells != null && cells.size() > 0) {
            this.cellObservations = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                CellObservation cellObservation = new CellObservation();
                // The first cell in the list is flagged as connected, and every cell gets the
                // current time instead of a time from the input.
                if (i == 0) {
                    cellObservation.connected = true;
                }

                cellObservation.cid = cells.get(i).cid;
                cellObservation.lac = cells.get(i).lac;
                cellObservation.mcc = cells.get(i).mcc;
                cellObservation.mnc = cells.get(i).mnc;
                cellObservation.signalStrength = Math.abs(cells.get(i).signalStrength);
                cellObservation.radioType = cells.get(i).radioType;
                cellObservation.timeStamp = System.currentTimeMillis();
                this.cellObservations.add(cellObservation);
            }
        }

        this.locationId = UUID.randomUUID().toString();
    }


    /**
     * The keys are written in a fixed order, and locationId, estimates and passive are not
     * written. A JSONException is swallowed, which leaves the keys added so far.
     */
    @Override
    public JSONObject makeJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("timestamp", timeStamp);
            jsonObject.putOpt("gnss", JsonUtil.getJSONObjectFromMakeJSONObjectOrNull(this.gnss));
            jsonObject.putOpt("address", JsonUtil.getJSONObjectFromMakeJSONObjectOrNull(this.address));
            jsonObject.putOpt("cellulars",
                    JsonUtil.getJSONArrayFromMakeJSONObjectOrNull(this.cellObservations));
            jsonObject.putOpt("wifis", JsonUtil.getJSONArrayFromMakeJSONObjectOrNull(this.wifiObservations));
            jsonObject.putOpt("connection", JsonUtil.getJSONObjectFromMakeJSONObjectOrNull(this.connection));

            jsonObject.putOpt("bluetooths", JsonUtil.getJSONArrayFromMakeJSONObjectOrNull(this.blueToothObservations));

            jsonObject.putOpt("position", JsonUtil.getJSONObjectFromMakeJSONObjectOrNull(this.position));
        } catch (JSONException e) {

        }
        return jsonObject;
    }
}
