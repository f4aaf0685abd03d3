/*
 * Plain data holder with one public string field per product attribute, including quantity and
 * prices, so any arithmetic on those values must parse them first.
 */
package com.obdato.muta_fashion.Model;

public class ProductModel {
    public String id;
    public String pro_category_id;
    public String pro_name;
    public String pro_desc;
    public String sku;
    public String pattern;
    public String pro_occassion;
    public String pro_color;
    public String pro_material;
    public String qty;
    public String pro_package_of;
    public String pro_mrp;
    public String pro_price;
    public String pro_size;
    public String suitable_for;
    public String pro_stitch_type;

}
