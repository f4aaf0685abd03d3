/*
 * Describes one product inside a category row. It also carries the owning category's id and name,
 * so the row's next button, shown only on the last product, can open the whole category.
 */
package com.obdato.muta_fashion.Nav_Category;

public class Cat_List_Sub_Pro {

    private String Cat_Sub_Pro_Id;
    private String Cat_Sub_Pro_Image;
    private String Cat_Sub_Pro_Name;
    /**
     * Sent as the "id" extra when the next button is tapped; it must hold the owning category's
     * id, because the button reads it from the last product in the row.
     */
    private String Cat_ID;
    private String Cat_name;


    public Cat_List_Sub_Pro(String cat_Sub_Pro_Id, String cat_Sub_Pro_Image, String cat_Sub_Pro_Name, String cat_ID, String cat_name) {
        this.Cat_Sub_Pro_Id = cat_Sub_Pro_Id;
        this.Cat_Sub_Pro_Image = cat_Sub_Pro_Image;
        this.Cat_Sub_Pro_Name = cat_Sub_Pro_Name;
        this.Cat_ID = cat_ID;
        this.Cat_name = cat_name;
    }


    public String getCat_Sub_Pro_Id() {
        return Cat_Sub_Pro_Id;
    }

    public String getCat_Sub_Pro_Image() {
        return Cat_Sub_Pro_Image;
    }

    public String getCat_Sub_Pro_Name() {
        return Cat_Sub_Pro_Name;
    }

    public String getCat_ID() {
        return Cat_ID;
    }

    public void setCat_ID(String cat_ID) {
        Cat_ID = cat_ID;
    }

    public String getCat_name() {
        return Cat_name;
    }

    public void setCat_name(String cat_name) {
        Cat_name = cat_name;
    }
}
