/*
 * Pair of key and value strings that Android can write into a Parcel through writeToParcel and
 * rebuild through CREATOR.
 */
package com.evbetra.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PairClass implements Parcelable {
    String key;
    String value ="";

    /**
     * Both constructors overwrite the "" initializer, so value is null whenever null is passed in
     * or read from the Parcel.
     */
    public PairClass(String key,String value){
        this.key = key;
        this.value = value; 
    }
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<PairClass> CREATOR = new Creator<PairClass>() {
        @Override
        public PairClass createFromParcel(Parcel in) {
            return new PairClass(in);
        }

        @Override
        public PairClass[] newArray(int size) {
            return new PairClass[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes key and then value; the Parcel constructor reads them in the same order, and
        // swapping either side would exchange the two strings.
        dest.writeString(key);
        dest.writeString(value);

    }
    protected PairClass(Parcel in) {
        key = in.readString();
        value = in.readString();

    }
}
