/*
 * Holds a latitude/longitude pair with an optional coordinate-system tag. For internal use,
 * toLngLat turns it into a LngLat in gcj02, and CoordTransform converts bd09 and wgs84 inputs on
 * the way.
 */
package com.tallano.location;

import android.text.TextUtils;

import com.tallano.location.toolkit.model.LngLat;
import com.tallano.location.toolkit.utils.CoordTransform;

public class WzLatLng {
  private double latitude;
  
  private double longitude;
  
  private String coordinateType;
  
  public WzLatLng() {
    this.longitude = 0.0D;
    this.latitude = 0.0D;
  }
  
  public WzLatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
  
  public WzLatLng(LngLat lngLat) {
    this.longitude = 0.0D;
    this.latitude = 0.0D;
    this.latitude = (float) lngLat.latitude;
    this.longitude = (float) lngLat.longitude;
  }
  
  public void setCoordinateType(String coordinateType) {
    // Matching is exact and case-sensitive, so "WGS84" is rejected. A null argument throws
    // NullPointerException from equals before the IllegalArgumentException can be reached.
    if (!coordinateType.equals("bd09") && !coordinateType.equals("gcj02") && !coordinateType.equals("wgs84"))
      throw new IllegalArgumentException("不支持的坐标系" + coordinateType + ",目前仅支持bd09,gcj02,wgs84"); 
    this.coordinateType = coordinateType;
  }
  
  public String getCoordinateType() {
    return this.coordinateType;
  }
  
  public double getLongitude() {
    return this.longitude;
  }
  
  public void setLongitude(float longitude) {
    this.longitude = longitude;
  }
  
  public double getLatitude() {
    return this.latitude;
  }
  
  public void setLatitude(float latitude) {
    this.latitude = latitude;
  }
  
  /**
   * A null or empty type returns the stored values unchanged, and so does gcj02, which reaches the
   * last return. Index 0 of each transform result is read as longitude and index 1 as latitude,
   * matching the order the arguments are passed in.
   */
  LngLat toLngLat() {
    if (this.coordinateType == null || TextUtils.isEmpty(this.coordinateType))
      return new LngLat(this.longitude, this.latitude); 
    if (this.coordinateType.equals("bd09")) {
      Double[] resultArr = CoordTransform.bd09ToGcj02(this.longitude, this.latitude);
      return new LngLat(resultArr[0].floatValue(), resultArr[1].floatValue());
    } 
    if (this.coordinateType.equals("wgs84")) {
      Double[] resultArr = CoordTransform.wgs84ToGcj02(this.longitude, this.latitude);
      return new LngLat(resultArr[0].floatValue(), resultArr[1].floatValue());
    } 
    return new LngLat(this.longitude, this.latitude);
  }
  
  public String toString() {
    return "lat:" + this.latitude + "lon:" + this.longitude;
  }
}
