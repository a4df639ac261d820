/*
 * Extends the Android Location with provider "WZ" and adds address, scene, place, tag and
 * nearby-place data taken from a TrackResponse. The constructors fill the base fields
 * (coordinates, time, accuracy) and the extra fields, either from a TrackResponse directly or from
 * one deserialized out of a Bundle byte array. The getters then expose the Address fields as
 * strings and build a new WzPlace from the stored Place objects on each call. clone makes a
 * shallow copy that shares these objects.
 */
package com.tallano.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tallano.location.toolkit.model.Address;
import com.tallano.location.toolkit.model.NearbyPlace;
import com.tallano.location.toolkit.model.Place;
import com.tallano.location.toolkit.model.Tag;
import com.tallano.location.toolkit.model.TrackResponse;
import com.tallano.location.toolkit.utils.SerializableUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class WzLocation extends Location implements Serializable, Cloneable {
  private float confidence = 0.0F;
  
  /**
   * Starts as an empty Address, and the constructors replace it only with a non-null one. The
   * string getters therefore reach the Address fields, and their "" fallback covers only a null
   * address.
   */
  private Address address = new Address();
  
  private Place mainScene;
  
  private Place subScene;
  
  private Place place;
  
  /**
   * Empty by default. The Bundle and String constructors may store null here, which getId maps
   * back to "".
   */
  private String id = "";
  
  private String source;
  
  private List<WzTag> tags;
  
  /**
   * Only clone assigns this field, copying it from the source instance.
   */
  private List<WzPlace> businessAreas;
  
  private List<WzPlace> nearbyPlaces;
  
  public static final Parcelable.Creator<WzLocation> CREATOR = new Parcelable.Creator<WzLocation>() {
      public WzLocation createFromParcel(Parcel source) {
        return null;
      }
      
      public WzLocation[] newArray(int size) {
        return null;
      }
    };
  
  public WzLocation() {
    super("WZ");
  }
  
  public WzLocation(Location baseLocation) {
    super(baseLocation);
  }
  
  /**
   * Leaves the defaults in place for any part of the response that is missing. The whole body sits
   * inside a catch-all, so an exception midway keeps the fields set so far and quietly leaves the
   * rest at their defaults.
   */
  public WzLocation(TrackResponse trackResponse) {
    super("WZ");
    if (trackResponse == null)
      return; 
    try {
      if (trackResponse.location == null)
        return; 
      if (trackResponse.location.address != null)
        this.address = trackResponse.location.address; 
      // As in the Bundle constructor, main maps to mainScene and sub to subScene.
      if (trackResponse.location.main != null)
        this.mainScene = trackResponse.location.main; 
      if (trackResponse.location.sub != null)
        this.subScene = trackResponse.location.sub; 
      if (trackResponse.location.place != null)
        this.place = trackResponse.location.place; 
      if (trackResponse.location.position != null) {
        // A zero confidence or accuracy is treated as absent and not copied. Confidence then stays
        // 0, and the base accuracy is never set.
        if (trackResponse.location.position.confidence != 0.0D)
          this.confidence = (float)trackResponse.location.position.confidence; 
        if (trackResponse.location.position.accuracy != 0.0D)
          setAccuracy((float)trackResponse.location.position.accuracy); 
        if (trackResponse.location.position.point != null) {
          setLongitude(trackResponse.location.position.point.longitude);
          setLatitude(trackResponse.location.position.point.latitude);
          setAltitude(trackResponse.location.position.point.altitude);
        } 
        // Uses position.timestamp unless it is 0, and then falls back to location.timestamp. For
        // example, position 0 with location 5000 gives 5000, while position 7000 gives 7000
        // whatever location holds.
        setTime((trackResponse.location.position.timestamp == 0L) ? trackResponse.location.timestamp : trackResponse.location.position.timestamp);
      } 
      // A null or empty id is skipped, keeping the default "".
      if (!TextUtils.isEmpty(trackResponse.id))
        this.id = trackResponse.id; 
      // Each NearbyPlace becomes a WzPlace with an empty id and only its first category.
      // Categories [{id 7, name Cafe}, {id 9, …}] yield 7 and Cafe, while null or empty categories
      // yield 0 and "". Tags are not copied on this path, so getTags stays null.
      if (trackResponse.location.nearbyPlaces != null && trackResponse.location.nearbyPlaces.size() > 0) {
        this.nearbyPlaces = new ArrayList<WzPlace>();
        for (int i = 0; i < trackResponse.location.nearbyPlaces.size(); i++) {
          NearbyPlace item = trackResponse.location.nearbyPlaces.get(i);
          WzPlace mplace = new WzPlace("", item.name, (item.categories != null && item.categories.size() > 0) ? item.categories.get(0).id : 0, (item.categories != null && item.categories.size() > 0) ? item.categories.get(0).name : "", item.type);
          this.nearbyPlaces.add(mplace);
        } 
      } 
      this.source = trackResponse.source;
    } catch (Throwable throwable) {}
  }
  
  /**
   * Reads a TrackResponse serialized under the key BUNDLE_TRACK_BYTE_ARRAY. If deserialization
   * yields null, the result is an empty "WZ" location. There is no catch here, so a null bundle
   * throws from getByteArray.
   */
  public WzLocation(Bundle bundle) {
    super("WZ");
    TrackResponse trackResponse = SerializableUtils.getFromSerializableBytes(bundle.getByteArray("BUNDLE_TRACK_BYTE_ARRAY"), TrackResponse.class);
    if (trackResponse != null) {
      // Assigned without a check, so a null id is stored here, and getId later reports it as "".
      this.id = trackResponse.id;
      if (trackResponse.location != null) {
        // Motion fields, time, accuracy and confidence are all set only when a point exists.
        // Unlike in the TrackResponse constructor, zero values are copied as they are, so an
        // accuracy of 0 still marks accuracy as set on the base Location.
        if (trackResponse.location.position != null && trackResponse.location.position.point != null) {
          setLatitude(trackResponse.location.position.point.latitude);
          setLongitude(trackResponse.location.position.point.longitude);
          setAltitude(trackResponse.location.position.point.altitude);
          setBearing((float)trackResponse.location.position.heading);
          setSpeed((float)trackResponse.location.position.velocity);
          setTime((trackResponse.location.position.timestamp == 0L) ? trackResponse.location.timestamp : trackResponse.location.position.timestamp);
          setAccuracy((float)trackResponse.location.position.accuracy);
          this.confidence = (float)trackResponse.location.position.confidence;
        } 
        if (trackResponse.location.address != null)
          this.address = trackResponse.location.address; 
        if (trackResponse.location.main != null)
          this.mainScene = trackResponse.location.main; 
        if (trackResponse.location.sub != null)
          this.subScene = trackResponse.location.sub; 
        if (trackResponse.location.place != null)
          this.place = trackResponse.location.place; 
        // Tags come from the top level of the response rather than from location, yet they are
        // copied only when location is non-null.
        if (trackResponse.tags != null && trackResponse.tags.size() > 0) {
          this.tags = new ArrayList<WzTag>();
          for (Tag tag : trackResponse.tags)
            this.tags.add(new WzTag(tag.id, tag.name)); 
        } 
        if (trackResponse.location.nearbyPlaces != null && trackResponse.location.nearbyPlaces.size() > 0) {
          this.nearbyPlaces = new ArrayList<WzPlace>();
          for (NearbyPlace place : trackResponse.location.nearbyPlaces) {
            WzPlace mplace = new WzPlace("", place.name, (place.categories != null && place.categories.size() > 0) ? place.categories.get(0).id : 0, (place.categories != null && place.categories.size() > 0) ? place.categories.get(0).name : "", place.type);
            this.nearbyPlaces.add(mplace);
          } 
        } 
        this.source = trackResponse.source;
      } 
    } 
  }
  
  public WzLocation(String id) {
    super("WZ");
    this.id = id;
  }
  
  @Override
  public double getLatitude() {
    return super.getLatitude();
  }
  
  @Override
  public double getLongitude() {
    return super.getLongitude();
  }
  
  @Override
  public double getAltitude() {
    return super.getAltitude();
  }
  
  public float getConfidence() {
    return this.confidence;
  }
  
  @Override
  public float getAccuracy() {
    return super.getAccuracy();
  }
  
  @Override
  public float getBearing() {
    return super.getBearing();
  }
  
  @Override
  public float getSpeed() {
    return super.getSpeed();
  }
  
  @Override
  public String getProvider() {
    return super.getProvider();
  }
  
  /**
   * Returns the Address field exactly as stored, which may itself be null. The "" fallback applies
   * only when the address is null.
   */
  public String getAddress() {
    return (this.address != null) ? this.address.name : "";
  }
  
  public String getAddressDescription() {
    return (this.address != null) ? this.address.description : "";
  }
  
  public String getCountry() {
    return (this.address != null) ? this.address.country : "";
  }
  
  public String getCountryCode() {
    return (this.address != null) ? this.address.countryCode : "";
  }
  
  public String getProvinceCode() {
    return (this.address != null) ? this.address.provinceCode : "";
  }
  
  public String getProvince() {
    return (this.address != null) ? this.address.province : "";
  }
  
  public String getCity() {
    return (this.address != null) ? this.address.city : "";
  }
  
  public String getCityCode() {
    return (this.address != null) ? this.address.cityCode : "";
  }
  
  public String getDistrict() {
    return (this.address != null) ? this.address.district : "";
  }
  
  public String getDistrictCode() {
    return (this.address != null) ? this.address.districtCode : "";
  }
  
  public String getTownship() {
    return (this.address != null) ? this.address.township : "";
  }
  
  public String getStreet() {
    return (this.address != null) ? this.address.street : "";
  }
  
  public String getHouseNumber() {
    return (this.address != null) ? this.address.houseNumber : "";
  }
  
  /**
   * Returns null when there is no boundingArea. Otherwise it builds a new WzPlace that keeps the
   * boundingArea's id and uses 0 and "" when its category is null. Any exception is caught and
   * also yields null.
   */
  public WzPlace getBoundingArea() {
    try {
      return (this.address.boundingArea == null) ? null : new WzPlace(this.address.boundingArea.id, this.address.boundingArea.name, (this.address.boundingArea.category != null) ? this.address.boundingArea.category.id : 0, (this.address.boundingArea.category != null) ? this.address.boundingArea.category.name : "", this.address.boundingArea.type);
    } catch (Throwable throwable) {
      return null;
    } 
  }
  
  public String getRoom() {
    return (this.address != null) ? this.address.room : "";
  }
  
  public String getFloor() {
    return (this.address != null) ? this.address.floor : "";
  }
  
  public String getBuildingId() {
    return (this.address != null && this.address.building != null) ? this.address.building.id : "";
  }
  
  public String getBuildingName() {
    return (this.address != null && this.address.building != null) ? this.address.building.name : "";
  }
  
  public List<WzPlace> getBusinessAreas() {
    return this.businessAreas;
  }
  
  public List<WzTag> getTags() {
    return this.tags;
  }
  
  public List<WzPlace> getNearbyPlaces() {
    return this.nearbyPlaces;
  }
  
  /**
   * Treats both null and empty as "".
   */
  public String getId() {
    return TextUtils.isEmpty(this.id) ? "" : this.id;
  }
  
  /**
   * The clone copies the base Location fields and references the same address, scenes, tags,
   * places, id, source and confidence. If super.clone fails, this instance is copied instead.
   */
  public WzLocation clone() {
    // If Location.clone throws, loc stays null and the copy constructor reads from this instance
    // instead, which gives the same base fields.
    Location loc = null;
    try {
      loc = (Location)super.clone();
    } catch (Throwable e) {}
    // The Location copy constructor carries only the base fields, so each WzLocation field has to
    // be assigned by hand below.
    WzLocation copy = new WzLocation((loc != null) ? loc : this);
    copy.confidence = this.confidence;
    copy.address = this.address;
    copy.mainScene = this.mainScene;
    copy.subScene = this.subScene;
    copy.place = this.place;
    copy.id = this.id;
    copy.source = this.source;
    copy.tags = this.tags;
    copy.businessAreas = this.businessAreas;
    copy.nearbyPlaces = this.nearbyPlaces;
    return copy;
  }
  
  public String getPostCode() {
    return (this.address != null) ? this.address.postCode : "";
  }
  
  /**
   * Gives the same result as getSubScene.
   */
  @Deprecated
  public WzPlace getScenario() {
    WzPlace place = null;
    try {
      if (this.subScene != null)
        place = new WzPlace(this.subScene.id, this.subScene.name, (this.subScene.category == null) ? 0 : this.subScene.category.id, (this.subScene.category == null) ? "" : this.subScene.category.name, this.subScene.type); 
    } catch (Throwable e) {
      place = null;
    } 
    return place;
  }
  
  /**
   * Builds a fresh WzPlace on every call from the stored Place's values. A null category gives id
   * 0 and name "", and any exception yields null.
   */
  public WzPlace getPlace() {
    WzPlace place = null;
    try {
      if (this.place != null)
        place = new WzPlace(this.place.id, this.place.name, (this.place.category == null) ? 0 : this.place.category.id, (this.place.category == null) ? "" : this.place.category.name, this.place.type); 
    } catch (Throwable e) {
      place = null;
    } 
    return place;
  }
  
  public WzPlace getSubScene() {
    WzPlace place = null;
    try {
      if (this.subScene != null)
        place = new WzPlace(this.subScene.id, this.subScene.name, (this.subScene.category == null) ? 0 : this.subScene.category.id, (this.subScene.category == null) ? "" : this.subScene.category.name, this.subScene.type); 
    } catch (Throwable e) {
      place = null;
    } 
    return place;
  }
  
  public WzPlace getMainScene() {
    WzPlace place = null;
    try {
      if (this.mainScene != null)
        place = new WzPlace(this.mainScene.id, this.mainScene.name, (this.mainScene.category == null) ? 0 : this.mainScene.category.id, (this.mainScene.category == null) ? "" : this.mainScene.category.name, this.mainScene.type); 
    } catch (Throwable e) {
      place = null;
    } 
    return place;
  }
  
  public int describeContents() {
    return 0;
  }
  
  /**
   * Package-private, and the only method that changes source after construction.
   */
  void setSource(String source) {
    this.source = source;
  }
  
  public String getSource() {
    return this.source;
  }
  
  /**
   * Only the base Location state is written, so the fields this class adds are not part of the
   * parcel.
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }
}
