/*
 * Holds one player of the catalogue and can be flattened into a Parcel, which is how a Product
 * rides in an Intent extra, as TeamTest does when it hands one to Selection under "profile". The
 * getters and setters only read and replace fields, so a Product put in Team1 from
 * TeamHome.productList is the same object there and shares one ischecked flag.
 */
package com.braratec.cwcfl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player of the catalogue: name, country, type, price in Orange Coins, picture (a drawable id)
 * and whether the player's row is marked.
 */
public class Product implements Parcelable {

    private String name;
    private String country;
    private String type;
    /**
     * Kept as a Number so that whole and half prices both fit, such as 11 and 9.5 in the tests;
     * writeValue records the boxed class, so an Integer comes back as an Integer and a Double as a
     * Double.
     */
    private Number price;
    private int image;
    private Boolean ischecked;

    public Product(String name, String country, String type, Number price, int image, Boolean ischecked) {
        this.name = name;
        this.country = country;
        this.type = type;
        this.price = price;
        this.image = image;
        this.ischecked = ischecked;
    }

    /**
     * Java evaluates these arguments left to right, so the reads follow the order writeToParcel
     * writes in: name, country, type, price, image, ischecked; changing either method alone shifts
     * every later field.
     */
    protected Product(Parcel in) {
        this(in.readString(), in.readString(), in.readString(),
                (Number) in.readValue(Number.class.getClassLoader()), in.readInt(),
                (Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(type);
        dest.writeValue(price);
        dest.writeInt(image);
        dest.writeValue(ischecked);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Number getPrice() {
        return price;
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(Boolean ischecked) {
        this.ischecked = ischecked;
    }
}
