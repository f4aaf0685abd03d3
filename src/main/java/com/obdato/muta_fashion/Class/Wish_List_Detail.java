/*
 * Holds one wish-list product: five strings set once by the constructor and only read afterwards
 * through getters.
 */
package com.obdato.muta_fashion.Class;

public class Wish_List_Detail {

    private String Product_Id;
    private String Product_Images;
    private String Product_Name;
    private String Product_Sku_Code;
    private String Product_Price;

    /**
     * Parameter order differs from field order: the image URL comes last, after the price, so
     * callers must pass the arguments in this order.
     */
    public Wish_List_Detail(String product_Id, String product_Name, String product_Sku_Code, String product_Price, String product_Images) {
        this.Product_Id = product_Id;
        this.Product_Images = product_Images;
        this.Product_Name = product_Name;
        this.Product_Sku_Code = product_Sku_Code;
        this.Product_Price = product_Price;
    }

    public String getProduct_Id() {
        return Product_Id;
    }

    public String getProduct_Images() {
        return Product_Images;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public String getProduct_Sku_Code() {
        return Product_Sku_Code;
    }

    public String getProduct_Price() {
        return Product_Price;
    }
}
