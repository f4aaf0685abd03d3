/*
 * Holder for one row shown by Home_Recently_Itemes_Adapter: name, price, image address and id,
 * with a setter only for the id.
 */
package com.obdato.muta_fashion.Class;

public class Home_Recently_Itemes {

    private String Recently_Items_Name;
    private String Recently_Items_Price;
    private String Recently_Items_Image;
    private String Recently_Items_ID;

    /**
     * Argument order is name, price, image, id, so unlike the other product holders the id comes
     * last.
     */
    public Home_Recently_Itemes(String name, String price, String image ,String id) {

        Recently_Items_Name = name;
        Recently_Items_Price = price;
        Recently_Items_Image = image;
        Recently_Items_ID=id;

    }

    public String getRecently_Items_Name() {
        return Recently_Items_Name;
    }

    public String getRecently_Items_Price() {
        return Recently_Items_Price;
    }

    public String getRecently_Items_Image() {
        return Recently_Items_Image;
    }

    public String getRecently_Items_ID() {
        return Recently_Items_ID;
    }

    /**
     * This is the only setter, so the id can be replaced after construction while the other fields
     * stay fixed.
     */
    public void setRecently_Items_ID(String recently_Items_ID) {
        Recently_Items_ID = recently_Items_ID;
    }
}
