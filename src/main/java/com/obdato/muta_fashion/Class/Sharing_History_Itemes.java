/*
 * Read-only record of seven strings about a product: original price, share date, image, name, SKU
 * code, Reshaller price and profit amount. They are exposed through getters only, and nothing here
 * computes the profit from the prices.
 */
package com.obdato.muta_fashion.Class;

public class Sharing_History_Itemes {

    private String Product_Orignal_Price;
    private String Product_Share_Date;
    private String Product_Images;
    private String Product_Name;
    private String Product_Sku_Code;
    private String Product_Reshaller_Price;
    private String Product_Profit_Amount;


    /**
     * Parameter order is original price, date, image, name, SKU, then product_price (stored as
     * Product_Reshaller_Price), then profit. Every argument is a String, so the compiler cannot
     * catch a swapped order.
     */
    public Sharing_History_Itemes(String p_orignal_price, String product_date, String product_img, String product_name, String sku_code, String product_price, String p_profit) {

        Product_Orignal_Price = p_orignal_price;
        Product_Share_Date = product_date;
        Product_Images = product_img;
        Product_Name = product_name;
        Product_Sku_Code = sku_code;
        Product_Reshaller_Price = product_price;
        Product_Profit_Amount = p_profit;

    }

    public String getProduct_Orignal_Price() {
        return Product_Orignal_Price;
    }

    public String getProduct_Share_Date() {
        return Product_Share_Date;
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

    public String getProduct_Reshaller_Price() {
        return Product_Reshaller_Price;
    }

    public String getProduct_Profit_Amount() {
        return Product_Profit_Amount;
    }
}
