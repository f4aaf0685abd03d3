/*
 * Data holder for one home-screen category: id, image address, display text and a category name,
 * with a setter only for the name.
 */
package com.obdato.muta_fashion.Class;

public class Home_Category {

    private String Cat_id;
    private String Cat_Image;
    private String Cat_Text;
    private String cat_name;

    /**
     * Fields are set in argument order id, image, text, cat_name. The adapter displays text and
     * passes cat_name on a tap.
     */
    public Home_Category(String id, String image, String text, String cat_name) {

        Cat_id = id;
        Cat_Image = image;
        Cat_Text = text;
        this.cat_name = cat_name;

    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_Image() {
        return Cat_Image;
    }

    public String getCat_Text() {
        return Cat_Text;
    }

    public String getCat_id() {
        return Cat_id;
    }

}
