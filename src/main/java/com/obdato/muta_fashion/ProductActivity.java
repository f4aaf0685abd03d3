/*
 * Shows one product's details, fed by two POST requests sent from onCreate: the details response
 * fills the text views, the image slider, a ProductModel and the related-items list, while the
 * recent-product response is only logged. Once details arrive, a background thread downloads each
 * image to external storage and publishes the file URIs in imageUriArray, which both share buttons
 * attach. The general share button sends the images plus getShareText() through a chooser. The
 * second button opens a dialog whose checkboxes chain an image share and a text share through
 * request codes 500, 600 and 700, handled in onActivityResult.
 */
package com.obdato.muta_fashion;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obdato.muta_fashion.Class.AppConstant;
import com.obdato.muta_fashion.Class.Home_Recently_Itemes;
import com.obdato.muta_fashion.Class.Home_Recently_Itemes_Adapter;
import com.obdato.muta_fashion.Class.SliderAdapter_Product_Activity;
import com.obdato.muta_fashion.Model.ProductModel;
import com.obdato.muta_fashion.retrofit.Communication;
import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductActivity extends AppCompatActivity implements OnCallBackListener {
    private static final String TAG = ProductActivity.class.getSimpleName();
    private TextView tv_cat_title_productAc, tv_product_title, tv_product_sku_code, tv_product_price, tv_product_des,
            tv_fabric, tv_color, tv_size, tv_occassion, tv_package_of, tv_pattern, tv_stitch_type, tv_suitable_for;
    private ImageView imv_back_productAc, imv_like, imv_toolbar_wishlist_productAc, imv_toolbar_cart_productAc;
    private LinearLayout ll_share_other,ll_share_whats_app;
    ViewPager viewPager_product_img;
    TabLayout indicator_of_viewPager_product_img;
    private RecyclerView mRecyclerView_proAct_releted_items;
    private RecyclerView.Adapter mAdapter_proAct_releted_items;
    private RecyclerView.LayoutManager mLayoutManager;
    Communication communication;
    SharedData sharedData;
    /**
     * Null until the details response is parsed; both share listeners return early while it is
     * null, and getShareText reads its fields.
     */
    ProductModel productModel;
    String productId, productName;
    boolean like_status = false;
    /**
     * Image URLs from every "data" entry of the details response, appended in order; the slider
     * and ForWhatsApp both read it.
     */
    ArrayList<String> myImageList;
    /**
     * Filled at the start of ForWhatsApp as a copy of myImageList; the download loop indexes this
     * copy rather than myImageList.
     */
    ArrayList<String> arrayList;
    /**
     * Written once by the download thread after every image has been tried, and null until then;
     * volatile so the share listeners on the main thread see the finished list.
     */
    volatile ArrayList<Uri> imageUriArray;
    private ArrayList<Home_Recently_Itemes> alItem_proAct_releted_items;
    private Dialog dialog ;
    /**
     * Checkbox state from the sharing dialog, reset to false each time the dialog opens;
     * Whatsapp_imgs also reads whatsapp_des to choose request code 500 or 700.
     */
    boolean whatsapp_img = false ;
    boolean whatsapp_des = false ;
    /**
     * Looked up inside each new dialog, so onActivityResult toggles the bars of the most recently
     * opened dialog.
     */
    private ProgressBar pb_img_share, pb_des_share ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // This activity is passed as the OnCallBackListener, so the responses to both POSTs below
        // come back to OnCallBackSuccess.
        communication = new Communication(this, this);
        sharedData = new SharedData(this);
        // productId goes into both requests; productName is shown as the title until the details
        // response replaces it with the SKU.
        productId = getIntent().getStringExtra("productId");
        productName = getIntent().getStringExtra("productName");

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        tv_cat_title_productAc = findViewById(R.id.tv_cat_title_productAc);
        tv_cat_title_productAc.setText(productName);
        tv_product_title = findViewById(R.id.tv_product_title);
        tv_product_sku_code = findViewById(R.id.tv_product_sku_code);
        tv_product_price = findViewById(R.id.tv_product_price);
        tv_product_des = findViewById(R.id.tv_product_des);
        tv_fabric = findViewById(R.id.tv_fabric);
        tv_color = findViewById(R.id.tv_color);
        tv_size = findViewById(R.id.tv_size);
        tv_occassion = findViewById(R.id.tv_occassion);
        tv_package_of = findViewById(R.id.tv_package_of);
        tv_pattern = findViewById(R.id.tv_pattern);
        tv_stitch_type = findViewById(R.id.tv_stitch_type);
        tv_suitable_for = findViewById(R.id.tv_suitable_for);

        imv_back_productAc = findViewById(R.id.imv_back_productAc);
        imv_toolbar_wishlist_productAc = findViewById(R.id.imv_toolbar_wishlist_productAc);
        imv_toolbar_cart_productAc = findViewById(R.id.imv_toolbar_cart_productAc);
        ll_share_other = findViewById(R.id.ll_share_other);
        ll_share_whats_app = findViewById(R.id.ll_share_whats_app);
        imv_like = findViewById(R.id.imv_like);
        viewPager_product_img = findViewById(R.id.viewPager_product_img);
        indicator_of_viewPager_product_img = findViewById(R.id.indicator_of_viewPager_product_img);
        myImageList = new ArrayList<>();
        alItem_proAct_releted_items = new ArrayList<>();

        mRecyclerView_proAct_releted_items = findViewById(R.id.recycler_view_proAct_releted_items);
        mRecyclerView_proAct_releted_items.setHasFixedSize(true);
        mRecyclerView_proAct_releted_items.setNestedScrollingEnabled(false);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView_proAct_releted_items.setLayoutManager(mLayoutManager);
        imv_back_productAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ProductActivity.this, "Comming soon", Toast.LENGTH_SHORT).show();
            }
        });
        ll_share_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getShareText needs productModel, so a tap before the details response arrives
                // does nothing.
                if (productModel == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Attaches whatever ForWhatsApp has published at this moment;
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the files.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
                intent.putExtra(Intent.EXTRA_TEXT, getShareText());
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
        ll_share_whats_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productModel == null) {
                    return;
                }
                Dialog_Sharing();

            }
        });
        imv_toolbar_wishlist_productAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ProductActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();
            }
        });
        imv_toolbar_cart_productAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ProductActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();
            }
        });
        // Both requests start here, and each response is routed by its tag in OnCallBackSuccess.
        productDetails();

        recentProductDetails();
    }

    /**
     * Reports this product together with the stored user id; the response falls into the else
     * branch of OnCallBackSuccess, which logs the message when status is 1.
     */
    private void recentProductDetails() {
        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("tag", "recent_Product_Details");
        params1.put("product_id", productId);
        params1.put("id", sharedData.getString(AppConstant.USER_ID));
        String url = "http://backend.example/muta_new/api/insert_recent.php";
        communication.callPOST(url, params1);
    }

    // Downloads every product image to external storage and collects their file URIs for sharing.
    // It runs on its own thread; imageUriArray is set once all images are done.
    private void ForWhatsApp() {


        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        arrayList = new ArrayList<>();

        for (int image_item = 0; image_item < myImageList.size(); image_item++) {
            arrayList.add(myImageList.get(image_item));

        }

        for (int z = 0; z < arrayList.size(); z++) {

            Date now = new Date();
            // The stamp is recomputed for each image but only has one-second resolution, so the
            // index z is appended to keep names apart: images 0 and 1 saved in the same second
            // become <stamp>0.jpg and <stamp>1.jpg.
            CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);
            try {
                String path = Environment.getExternalStorageDirectory().toString() + "/" + stamp + z + ".jpg";

                // A blocking network fetch; ForWhatsApp is started on its own thread, so it does
                // not run on the UI thread. A stream that cannot be decoded gives a null bitmap,
                // which throws at compress and is caught below, so that image is left out.
                Bitmap bitmap = ((BitmapDrawable) drawableFromUrl(arrayList.get(z))).getBitmap();

                File file = new File(path);
                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();

                // Only images that were fully written reach imageUris, so this list can be shorter
                // than arrayList.
                imageUris.add(Uri.fromFile(file));
            } catch (Throwable e) {
                // Several error may come out with file handling or OOM
                e.printStackTrace();
            }
        }
        // Published in one assignment, so readers see either the previous value or the complete
        // list.
        imageUriArray = imageUris;

    }

    /**
     * Opens the URL, decodes the whole body into a bitmap and wraps it; the finally block closes
     * the stream and disconnects even when decoding throws. Connection and read errors propagate
     * to the caller as IOException.
     */
    public static Drawable drawableFromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();
        InputStream input = connection.getInputStream();

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            input.close();
            connection.disconnect();
        }
        return new BitmapDrawable(bitmap);
    }

    /**
     * Writes the bitmap as a PNG, named after the current millisecond time, into the app's
     * external Pictures directory and returns its file URI, or null when writing fails. The
     * quality value 30 has no effect, because PNG is lossless.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 30, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Builds a fresh non-cancelable dialog on each call and stores it in the field that
     * onActivityResult dismisses; it closes through Cancel or when the share chain reaches request
     * code 600 or 700.
     */
    private void Dialog_Sharing() {
        dialog  = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sharing);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final CheckBox cb_img_share, cb_des_share ;
        TextView tv_ok, tv_cancel ;
        cb_img_share = dialog.findViewById(R.id.cb_img_share);
        cb_des_share = dialog.findViewById(R.id.cb_des_share);
        pb_img_share =  dialog.findViewById(R.id.pb_img_share);
        pb_des_share =  dialog.findViewById(R.id.pb_des_share);
        tv_cancel =  dialog.findViewById(R.id.tv_cancel);
        tv_ok =  dialog.findViewById(R.id.tv_ok);

        // Cleared for each new dialog; they become true only through the checkbox listeners below.
        whatsapp_img = false ;
        whatsapp_des = false ;



        cb_img_share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb_img_share.isChecked()) {
                    whatsapp_img = true ;
                } else {
                    whatsapp_img = false ;
                }
            }
        });
        cb_des_share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_des_share.isChecked()) {
                    whatsapp_des = true ;
                } else {
                    whatsapp_des = false ;
                }
            }
        });



        // OK does not dismiss the dialog, which stays up showing progress until onActivityResult
        // closes it. With neither box checked, Share_Content does nothing and the dialog stays
        // open.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Share_Content(whatsapp_img, whatsapp_des);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();



    }

    /**
     * Images take priority. When both boxes are checked, only the image share starts here, and the
     * text share follows from onActivityResult under request code 500. When only the text box is
     * checked, the text share starts at once under code 600.
     */
    private void Share_Content(boolean whatsapp_img_, boolean whatsapp_des_) {
        Log.e(TAG, " on Share_Content whatsapp_img "+whatsapp_img_ );
        Log.e(TAG, " on Share_Content whatsapp_des "+whatsapp_des_ );

        if (whatsapp_img_) {

            pb_img_share.setVisibility(View.VISIBLE);
            // The chooser opens 1500 ms after the progress bar is shown; imageUriArray is read at
            // that moment, not when OK is tapped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Whatsapp_imgs();

                }
            }, 1500);

            Log.e(TAG, "Shared1");
        } else if (whatsapp_des_) {
            Whatsapp_des();
            Log.e(TAG, "Shared2");
        }


    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, " on Resume whatsapp_img "+ whatsapp_img );
        Log.e(TAG, " on Resume whatsapp_des "+whatsapp_des);

    }

    /**
     * Drives the dialog's share chain by request code, regardless of resultCode. Code 500 (images
     * sent, text pending) swaps the progress bars and starts the text share 1500 ms later, while
     * 600 (text done) and 700 (images only) hide their bar and dismiss the dialog. Example with
     * both boxes checked: Share_Content, then Whatsapp_imgs (500), then Whatsapp_des (600), then
     * the dialog is dismissed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 500) {
            pb_img_share.setVisibility(View.GONE);
            pb_des_share.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Whatsapp_des();
                    whatsapp_des = false;
                }
            }, 1500);
        }

        if (requestCode == 600 ){
            pb_des_share.setVisibility(View.GONE);
            dialog.dismiss();
        }

        if (requestCode == 700){
            pb_img_share.setVisibility(View.GONE);
            dialog.dismiss();
        }

        Log.e(TAG, " on Result activity requestCode "+requestCode );
        Log.e(TAG, " on Result activity resultCode "+resultCode);
        Log.e(TAG, " on Result activity whatsapp_des "+whatsapp_des);

    }

    /**
     * Opens a chooser for the package set below; the request code tells onActivityResult whether a
     * text share must follow (500) or the chain ends (700).
     */
    private void Whatsapp_imgs() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
        if (whatsapp_des) {

                startActivityForResult(Intent.createChooser(shareIntent, "Share Image"), 500);



        }else {
            startActivityForResult(Intent.createChooser(shareIntent, "Share Image"), 700);

        }
    }

    /**
     * Sends getShareText() as plain text straight to the set package, without a chooser; result
     * code 600 ends the chain.
     */
    private void Whatsapp_des() {
        Intent whatsapp = new Intent();
        whatsapp.setAction(Intent.ACTION_SEND);
        whatsapp.setType("text/plain");
        whatsapp.setPackage("com.whatsapp");
        whatsapp.putExtra(Intent.EXTRA_TEXT, getShareText());
        startActivityForResult(whatsapp,600);
    }


    /**
     * Reads productModel, so it must run after the details response. Each field is preceded by a
     * blank line, and the last two lines are fixed text that does not depend on the product.
     */
    private String getShareText() {

        String share_str = "\nCatalog Name: " + productModel.pro_name + "\n" +
                "\nFabric: " + productModel.pro_material + "\n" +
                "\nColor :  " + productModel.pro_color + "\n" +
                "\nSize: " + productModel.pro_size + "\n" +
                "\nStitch Type: " + productModel.pro_stitch_type + "\n" +
                "\nOccassion: " + productModel.pro_occassion + "\n" +
                "\nPattern: " + productModel.pattern + "\n" +
                "\nSuitable for: " + productModel.suitable_for + "\n" +
                "\nDescription: " + productModel.pro_desc + "\n" +
                "\nDispatch: 2 - 3 Days" + "\n" +
                "\nEasy Returns Available";
        return share_str;
    }


    /**
     * OnCallBackSuccess compares against this "tag" value to pick the details branch.
     */
    private void productDetails() {
        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("tag", "productDetails");
        params1.put("product_id", productId);
        params1.put("user_id", sharedData.getString(AppConstant.USER_ID));

        String url = "http://backend.example/muta_new/api/pro_details.php";
        communication.callPOST(url, params1);

    }


    @Override
    public void OnCallBackSuccess(String tag, JSONObject response) {
        Log.e("response_" + tag, response.toString());
        try {
            // Any other tag, including the recent-product request, goes to the else branch.
            if (tag.equals("productDetails")) {

                int status = response.getInt("status");
                if (status == 1) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Each entry in "data" overwrites the views and productModel, appends its
                    // images to myImageList and starts its own download thread. With two entries,
                    // the slider ends up holding both entries' images and two threads run
                    // ForWhatsApp.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        tv_product_title.setText(jObject.getString("pro_name"));
                        tv_product_sku_code.setText(jObject.getString("sku"));
                        // Prefixes the price with the currency symbol and a space, so "499" is
                        // shown as the symbol followed by " 499".
                        tv_product_price.setText(String.format("\u20B9 %s", jObject.getString("pro_price")));
                        tv_product_des.setText(jObject.getString("pro_desc"));
                        tv_fabric.setText(jObject.getString("pro_material"));
                        tv_color.setText(jObject.getString("pro_color"));
                        tv_size.setText(jObject.getString("pro_size"));
                        tv_occassion.setText(jObject.getString("pro_occassion"));
                        tv_package_of.setText(jObject.getString("pro_package_of"));
                        tv_pattern.setText(jObject.getString("pattern"));
                        tv_stitch_type.setText(jObject.getString("pro_stitch_type"));
                        tv_suitable_for.setText(jObject.getString("suitable_for"));


                        productModel = new ProductModel();
                        productModel.id = jObject.getString("id");
                        productModel.pro_name = jObject.getString("pro_name");
                        productModel.pro_category_id = jObject.getString("pro_category_id");
                        productModel.sku = jObject.getString("sku");
                        // Replaces the productName title set in onCreate with the SKU.
                        tv_cat_title_productAc.setText(jObject.getString("sku"));
                        productModel.pro_price = jObject.getString("pro_price");
                        productModel.pro_mrp = jObject.getString("pro_mrp");
                        productModel.pro_material = jObject.getString("pro_material");
                        productModel.pro_color = jObject.getString("pro_color");
                        productModel.pro_size = jObject.getString("pro_size");
                        productModel.qty = jObject.getString("qty");
                        productModel.pro_occassion = jObject.getString("pro_occassion");
                        productModel.suitable_for = jObject.getString("suitable_for");
                        productModel.pattern = jObject.getString("pattern");
                        productModel.pro_stitch_type = jObject.getString("pro_stitch_type");
                        productModel.pro_package_of = jObject.getString("pro_package_of");
                        productModel.pro_desc = jObject.getString("pro_desc");
                        JSONArray image_array = jObject.getJSONArray("image");
                        for (int j = 0; j < image_array.length(); j++) {
                            myImageList.add(image_array.getString(j));
                        }
                        viewPager_product_img.setAdapter(new SliderAdapter_Product_Activity(ProductActivity.this, myImageList));
                        indicator_of_viewPager_product_img.setupWithViewPager(viewPager_product_img, true);
                        for (int x = 0; x < myImageList.size(); x++) {
                            Log.e("image_path", myImageList.get(x));
                        }

                        // Started after myImageList is filled, so the copy made in ForWhatsApp
                        // includes this entry's images.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                ForWhatsApp();
                            }
                        }).start();

                    }

                    // Read only when status is 1; each entry's single "image" string becomes that
                    // related item's picture.
                    JSONArray jsonArray_related_product = response.getJSONArray("related_product");
                    for (int i = 0; i < jsonArray_related_product.length(); i++) {
                        JSONObject json = jsonArray_related_product.getJSONObject(i);
                        String name = json.getString("pro_name");
                        String price = json.getString("pro_price");
                        String img = json.getString("image");
                        String id = json.getString("id");
                        alItem_proAct_releted_items.add(new Home_Recently_Itemes(name, price, img, id));

                    }
                    mAdapter_proAct_releted_items = new Home_Recently_Itemes_Adapter(ProductActivity.this, alItem_proAct_releted_items);
                    mRecyclerView_proAct_releted_items.setAdapter(mAdapter_proAct_releted_items);
                }

            } else {
                int status = response.getInt("status");
                if (status == 1) {
                    Log.e("RECENT:::", response.getString("message"));

                }
            }

        } catch (Exception e) {
            // A missing key stops parsing here with only a printed trace, and views filled so far
            // keep their values; a status other than 1 skips everything.
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so a failed request leaves the screen with the values set in onCreate.
     */
    @Override
    public void OnCallBackError(String tag, String error, int errorCode) {

    }

}
