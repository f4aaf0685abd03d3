/*
 * Read-only holder for one new-arrival product: id, name, price and image address as strings,
 * consumed by Home_New_Arrival_Adapter.
 */
package com.obdato.muta_fashion.Class;

public class Home_New_Arrival {

    private String New_Arrival_Id;
    private String New_Arrival_Image;
    private String New_Arrival_Name;
    private String New_Arrival_Price;

    /**
     * Argument order is id, name, price, image, so the image comes last even though its field is
     * declared second.
     */
    public Home_New_Arrival(String id, String name, String price, String image) {

        New_Arrival_Id = id;
        New_Arrival_Image = image;
        New_Arrival_Name = name;
        New_Arrival_Price = price;

    }

    public String getNew_Arrival_Id() {
        return New_Arrival_Id;
    }

    public String getNew_Arrival_Image() {
        return New_Arrival_Image;
    }

    public String getNew_Arrival_Name() {
        return New_Arrival_Name;
    }

    public String getNew_Arrival_Price() {
        return New_Arrival_Price;
    }


}
