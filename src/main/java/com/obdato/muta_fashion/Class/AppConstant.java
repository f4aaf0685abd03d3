/*
 * Holds app-wide static strings: an asset base address, a phone number, and four key names for
 * login and user details.
 */
package com.obdato.muta_fashion.Class;

public class AppConstant {
    public static String baseUrl = "http://demo.example/shop/app_assets/";
    public static String phone = "+915550100100";

    public static String IS_LOGIN = "is_login";
    public static String USER_NAME = "USER_NAME";
    public static String PHONE = "PHONE";
    public static String USER_ID = "USER_ID";

}
