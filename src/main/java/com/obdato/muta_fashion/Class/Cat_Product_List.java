/*
 * Read-only holder for one product in a category listing: id, name, price and image address, all
 * strings, read by Cat_Product_List_Adapter through getters with no setters.
 */
package com.obdato.muta_fashion.Class;

public class Cat_Product_List {

    private String Cat_id;
    private String Cat_Product_Images;
    private String Cat_Product_Name;
    private String Cat_Product_Price;

    /**
     * Argument order is id, name, price, images, which differs from the field order, so callers
     * must pass the image address last.
     */
    public Cat_Product_List(String id, String product_name, String product_price, String product_images) {

        Cat_id = id;
        Cat_Product_Images = product_images;
        Cat_Product_Name = product_name;
        Cat_Product_Price = product_price;
    }

    public String getId() {
        return Cat_id;
    }

    public String getCat_Product_Images() {
        return Cat_Product_Images;
    }

    public String getCat_Product_Name() {
        return Cat_Product_Name;
    }

    public String getCat_Product_Price() {
        return Cat_Product_Price;
    }
}
