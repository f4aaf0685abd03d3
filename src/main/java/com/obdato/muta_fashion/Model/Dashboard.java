/*
 * Gson target for the dashboard reply: four JSON arrays map onto lists of three nested value
 * types, and Product serves both new arrivals and recently viewed items. Gson fills the fields by
 * reflection through their SerializedName keys, and callers read them only through getters. A key
 * missing from the reply leaves its list or string null, not empty.
 */
package com.obdato.muta_fashion.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dashboard reply: banners with their types, the categories, the new arrivals and the user's
 * recently viewed products.
 */
public class Dashboard {

    /**
     * The keys must match the reply's JSON exactly. Renaming a Java field is harmless, but a
     * changed SerializedName value silently leaves that field null.
     */
    @SerializedName("banner")
    private List<Banner> banner;
    @SerializedName("category")
    private List<Category> category;
    @SerializedName("new_arrival")
    private List<Product> newArrival;
    @SerializedName("recent")
    private List<Product> recent;

    public List<Banner> getBanner() {
        return banner;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Product> getNewArrival() {
        return newArrival;
    }

    public List<Product> getRecent() {
        return recent;
    }

    public static class Banner {
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    public static class Category {
        @SerializedName("id")
        private String id;
        @SerializedName("cat_name")
        private String catName;
        @SerializedName("cat_image")
        private String catImage;
        @SerializedName("cat_icon")
        private String catIcon;

        public String getId() {
            return id;
        }

        public String getCatName() {
            return catName;
        }

        public String getCatImage() {
            return catImage;
        }

        public String getCatIcon() {
            return catIcon;
        }
    }

    /**
     * Ids and prices arrive and are kept as strings, so any arithmetic or formatting is left to
     * whoever reads them.
     */
    public static class Product {
        @SerializedName("id")
        private String id;
        @SerializedName("pro_name")
        private String proName;
        @SerializedName("pro_price")
        private String proPrice;
        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getProName() {
            return proName;
        }

        public String getProPrice() {
            return proPrice;
        }

        public String getImage() {
            return image;
        }
    }
}
