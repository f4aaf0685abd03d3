/*
 * Full-screen launch screen that first asks for external-storage write permission through Dexter.
 * Once the permission is granted, it waits three seconds and then routes by the stored login flag:
 * HomeActivity if logged in, otherwise Login. If the permission is denied, it shows a toast and
 * closes, so the app only moves on after the permission is granted.
 */
package com.obdato.muta_fashion;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.obdato.muta_fashion.Class.AppConstant;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class splash extends AppCompatActivity {

    /**
     * Delay in milliseconds: 3000 gives a three-second splash after the permission is granted.
     */
    private static int SPLASH_TIME_OUT = 3000;
    SharedData sharedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Created before the permission check, because the delayed runnable reads the login flag
        // from it.
        sharedData = new SharedData(splash.this);

        // check() starts the request. Exactly one of the granted or denied callbacks then decides
        // whether the app continues.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The Handler posts the runnable back to the main thread after the delay,
                        // so starting activities inside it is done on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A flag that was never saved reads as false, so a first launch
                                // always goes to Login.
                                boolean IS_LOGIN = sharedData.getBoolean(AppConstant.IS_LOGIN);
                                if (IS_LOGIN == true) {
                                    Intent intent_dashboard = new Intent(splash.this, HomeActivity.class);
                                    startActivity(intent_dashboard);
                                    overridePendingTransition(0, 0);
                                } else {
                                    Intent intent_login = new Intent(splash.this, Login.class);
                                    startActivity(intent_login);
                                    overridePendingTransition(0, 0);
                                }
                                // The splash screen is finished on both paths, so back from the
                                // next screen does not return here.
                                finish();
                            }
                        }, SPLASH_TIME_OUT);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Permanent and one-time denial get the same toast, and the splash closes
                        // in both cases.
                        if (response.isPermanentlyDenied()) {
                            Toast.makeText(splash.this, "Please allow required permission from settings", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(splash.this, "Please allow required permission from settings", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request without showing a custom rationale lets the
                        // system permission dialog appear again.
                        token.continuePermissionRequest();
                    }
                }).check();

    }
}
