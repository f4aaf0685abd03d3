/*
 * Read-only holder for one offer: id, coupon code, a time text and an image address, all strings,
 * displayed by Offer_Detail_Adapter.
 */
package com.obdato.muta_fashion.Class;

public class Offer_Detail {

    private String Offer_Id;
    private String Offer_Coupon_Code;
    private String Offer_Time;
    private String Offer_Image;

    /**
     * The time is stored as given and shown verbatim after "Time left : ", with no parsing or
     * countdown.
     */
    public Offer_Detail(String id, String coupon_code, String time, String offer_image) {

        Offer_Id = id;
        Offer_Coupon_Code = coupon_code;
        Offer_Time = time;
        Offer_Image = offer_image;
    }

    public String getOffer_Id() {
        return Offer_Id;
    }

    public String getOffer_Coupon_Code() {
        return Offer_Coupon_Code;
    }

    public String getOffer_Time() {
        return Offer_Time;
    }

    public String getOffer_Image() {
        return Offer_Image;
    }

}
