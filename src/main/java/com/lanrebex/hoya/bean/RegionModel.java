/*
 * Carries one region entry with section, short name, num and country strings. It can be passed
 * between Android components as a Parcelable. Writing and reading use the same four fields in the
 * same order.
 */
package com.lanrebex.hoya.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionModel implements Parcelable {

    private String section;
    private String shortName;
    private String num;
    private String country;

    public RegionModel() {
    }

    public String getCountry() {
        return country;
    }

    public String getNum() {
        return num;
    }

    public String getSection() {
        return section;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order section, shortName, num, country must match the Parcel constructor exactly.
        // Parcel stores values by position, so reordering only one side would swap field contents
        // after unparceling.
        dest.writeString(this.section);
        dest.writeString(this.shortName);
        dest.writeString(this.num);
        dest.writeString(this.country);
    }

    public RegionModel(Parcel in) {
        this.section = in.readString();
        this.shortName = in.readString();
        this.num = in.readString();
        this.country = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and newArray makes the
     * arrays used for parcelled arrays.
     */
    public static final Creator<RegionModel> CREATOR = new Creator<RegionModel>() {
        @Override
        public RegionModel createFromParcel(Parcel source) {
            return new RegionModel(source);
        }

        @Override
        public RegionModel[] newArray(int size) {
            return new RegionModel[size];
        }
    };
}
