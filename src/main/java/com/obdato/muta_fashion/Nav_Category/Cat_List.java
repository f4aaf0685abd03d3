/*
 * Holds one category row: its id, display name and the list of products shown under it. The list
 * is kept by the same reference it was given, so the product adapter built from getProductList
 * reads and sees changes to that same instance.
 */
package com.obdato.muta_fashion.Nav_Category;

import java.util.ArrayList;

public class Cat_List {

    private String id;
    private String Cat;
    private ArrayList<Cat_List_Sub_Pro> productList;

    public Cat_List(String id, String cat, ArrayList<Cat_List_Sub_Pro> productList) {
        this.id = id;
        this.productList = productList;
        this.Cat = cat;
    }

    public void setCat(String cat) {
        Cat = cat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Cat_List_Sub_Pro> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Cat_List_Sub_Pro> productList) {
        this.productList = productList;
    }

    public String getCat() {
        return Cat;
    }
}
