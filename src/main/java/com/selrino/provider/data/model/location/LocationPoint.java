/*
 * Holds one recorded location sample in a form that Gson maps to JSON keys, Realm stores and
 * Android passes through a Parcel. Besides position, the sample carries battery level, speed,
 * heading, altitude, accuracy, an activity string and a collection timestamp. Realm keys each
 * record by collectedAt. Fields can be set through plain setters or through with-methods that
 * change this object and return it for chaining. writeToParcel and the Parcel constructor move the
 * nine fields in the same order.
 */
package com.selrino.provider.data.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocationPoint extends RealmObject implements Parcelable {
  /**
   * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
   * allocate typed arrays.
   */
  public static final Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {
    @Override
    public LocationPoint createFromParcel(Parcel in) {
      return new LocationPoint(in);
    }

    @Override
    public LocationPoint[] newArray(int size) {
      return new LocationPoint[size];
    }
  };
  @SerializedName("battery_level")
  @Expose
  private int batteryLevel;

  @SerializedName("longitude")
  @Expose
  private Double longitude;

  @SerializedName("latitude")
  @Expose
  private Double latitude;

  @SerializedName("speed")
  @Expose
  private float speed;

  @SerializedName("heading")
  @Expose
  private float heading;

  @SerializedName("altitude")
  @Expose
  private Double altitude;

  @SerializedName("accuracy")
  @Expose
  private float accuracy;

  @SerializedName("activity")
  @Expose
  private String activity;

  /**
   * Realm primary key: two points with the same collectedAt string refer to the same stored
   * record, so each sample needs its own value.
   */
  @SerializedName("collected_at")
  @Expose
  @PrimaryKey
  private String collectedAt;


  /**
   * Reads the values back in exactly the order writeToParcel wrote them. readValue returns the
   * boxed type that was written: Double for the coordinates and altitude, Float for speed, heading
   * and accuracy, and Integer for batteryLevel.
   */
  public LocationPoint(Parcel in) {
    latitude = (Double) in.readValue(Double.class.getClassLoader());
    longitude = (Double) in.readValue(Double.class.getClassLoader());
    speed = (Float) in.readValue(Double.class.getClassLoader());
    heading = (Float) in.readValue(Double.class.getClassLoader());
    altitude = (Double) in.readValue(Double.class.getClassLoader());
    accuracy = (Float) in.readValue(Double.class.getClassLoader());
    activity = (String) in.readValue(Long.class.getClassLoader());
    collectedAt = (String) in.readValue(String.class.getClassLoader());
    batteryLevel = (Integer) in.readValue(Long.class.getClassLoader());
  }

  /**
   * The argument order starts with latitude and then longitude, unlike the field declarations
   * above.
   */
  public LocationPoint(Double latitude, Double longitude, float speed, float heading, Double altitude, float accuracy, String activity, String collectedAt, int batteryLevel) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.speed = speed;
    this.heading = heading;
    this.altitude = altitude;
    this.accuracy = accuracy;
    this.activity = activity;
    this.collectedAt = collectedAt;
    this.batteryLevel = batteryLevel;
  }

  /**
   * Realm needs this no-argument constructor; fields keep Java defaults, which are null for Double
   * and String and 0 for the numbers.
   */
  public LocationPoint() {
  }

  /**
   * Changes this instance instead of copying it, so every holder of the reference sees the new
   * latitude.
   */
  public LocationPoint withLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  public float getAccuracy() {
    return accuracy;
  }

  public float getHeading() {
    return heading;
  }

  public Double getLatitude() {
    return latitude;
  }

  public String getActivity() {
    return activity;
  }

  public String getCollectedAt() {
    return collectedAt;
  }

  public float getSpeed() {
    return speed;
  }

  public Double getAltitude() {
    return altitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public int getBatteryLevel() {
    return batteryLevel;
  }

  public void setCollectedAt(String collectedAt) {
    this.collectedAt = collectedAt;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setAccuracy(float accuracy) {
    this.accuracy = accuracy;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }

  public void setAltitude(Double altitude) {
    this.altitude = altitude;
  }

  public void setHeading(float heading) {
    this.heading = heading;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setBatteryLevel(int batteryLevel) {
    this.batteryLevel = batteryLevel;
  }

  // region withers

  public LocationPoint withHeading(float heading) {
    this.heading = heading;
    return this;
  }

  public LocationPoint withLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public LocationPoint withSpeed(float speed) {
    this.speed = speed;
    return this;
  }

  public LocationPoint withAccuracy(float accuracy) {
    this.accuracy = accuracy;
    return this;
  }

  public LocationPoint withActivity(String activity) {
    this.activity = activity;
    return this;
  }

  public LocationPoint withCollectedAt(String collectedAt) {
    this.collectedAt = collectedAt;
    return this;
  }

  public LocationPoint withAltitude(Double altitude) {
    this.altitude = altitude;
    return this;
  }

  public LocationPoint withBatteryLevel(int batteryLevel) {
    this.batteryLevel = batteryLevel;
    return this;
  }

  // endregion

  @Override
  public int describeContents() {
    // Returning 0 says the Parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type so readValue can restore it; this order must stay
    // in step with the Parcel constructor.
    dest.writeValue(latitude);
    dest.writeValue(longitude);
    dest.writeValue(speed);
    dest.writeValue(heading);
    dest.writeValue(altitude);
    dest.writeValue(accuracy);
    dest.writeValue(activity);
    dest.writeValue(collectedAt);
    dest.writeValue(batteryLevel);
  }
}
