/*
 * Checks the mobile number and password typed into the login screen, then posts them with the tag
 * "login" through Communication. This activity is registered as the listener, so the reply comes
 * back in OnCallBackSuccess. On status 1, that method stores the user's id, name and phone plus a
 * logged-in flag in SharedData, then replaces this screen with HomeActivity. Any other status
 * shows the server's message and leaves the user here.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obdato.muta_fashion.Class.AppConstant;
import com.obdato.muta_fashion.Connection.ApiInterface;
import com.obdato.muta_fashion.Model.LoginPojo;
import com.obdato.muta_fashion.Connection.ApiClient;
import com.obdato.muta_fashion.retrofit.Communication;
import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity implements OnCallBackListener {
    /**
     * Built in onCreate with this activity as both context and listener, so request results arrive
     * in OnCallBackSuccess and OnCallBackError.
     */
    Communication communication;
    EditText number, password;
    /**
     * Filled from the text fields on each click. login() reads these fields rather than taking
     * arguments, so they must be set before it runs.
     */
    String number_s, password_s;
    SharedData sharedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        sharedData = new SharedData(Login.this);

        number = findViewById(R.id.number);
        password = findViewById(R.id.password);

        communication = new Communication(this, this);

        findViewById(R.id.sendotp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                number_s = number.getText().toString();
                password_s = password.getText().toString();

                // Checks run in order and only the first failure shows a toast. For example,
                // "98765" passes the empty check but has length 5, so it gets "Please enter valid
                // mobile number". The length counts characters, not digits.
                if (number_s.isEmpty()) {
                    Toast.makeText(Login.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                } else if (number_s.length() != 10) {
                    Toast.makeText(Login.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else if (password_s.isEmpty()) {
                    Toast.makeText(Login.this, "Please enter password", Toast.LENGTH_SHORT).show();
                } else {
                    login();

                }
            }
        });

        findViewById(R.id.signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, Register.class));
            }
        });

    }

    private void login() {
        // "tag" is "login", which is the only tag OnCallBackSuccess acts on.
        HashMap<String, String> params = new HashMap<>();
        params.put("tag", "login");
        params.put("mobile_no", number_s);
        params.put("password", password_s);
        communication.callPOST("https://api.example/muta_new/api/login.php", params);
    }

    @Override
    public void OnCallBackSuccess(String tag, JSONObject response) {
        // Every response is logged under "response_" plus its tag before any parsing.
        Log.e("response_" + tag, response.toString());
        try {
            if (tag.equals("login")) {
                // Status 1 logs in. Any other status leaves the user on this screen with the
                // server's message.
                if (response.getInt("status") == 1) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    Toast.makeText(Login.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                    // IS_LOGIN is written after the user fields. If "id", "user_name" or "phone"
                    // is missing, the JSONException is caught below and the flag is not set.
                    sharedData.setString(AppConstant.USER_ID, jsonObject.getString("id"));
                    sharedData.setString(AppConstant.USER_NAME, jsonObject.getString("user_name"));
                    sharedData.setString(AppConstant.PHONE, jsonObject.getString("phone"));
                    sharedData.setBoolean(AppConstant.IS_LOGIN, true);
                    startActivity(new Intent(Login.this, HomeActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from
                    // HomeActivity does not return here.
                    finish();
                } else {
                    Toast.makeText(Login.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Parse errors, such as a missing "status" or "message", are only printed. The user
            // gets no toast and stays on this screen.
            e.printStackTrace();
        }
    }

    /**
     * Sends the mobile and password through the Retrofit ApiInterface.login call and parses the
     * result into a LoginPojo. On status 1 it stores id, user name and phone and opens
     * HomeActivity; otherwise it toasts the returned message.
     */
    private void callLoginApi(String mobile, String password) {

        Call<LoginPojo> call = ApiClient.getClient().create(ApiInterface.class).login(mobile, password);
        call.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                String jsonResponse = response.toString();
                System.out.println("login-"+response.toString());
                Gson gson = new Gson();

                LoginPojo userobj = gson.fromJson(jsonResponse, LoginPojo.class);


                if (userobj.getStatus() == 1) {

                    sharedData.setString(AppConstant.USER_ID, userobj.getData().getId());
                    sharedData.setString(AppConstant.USER_NAME, userobj.getData().getUserName());
                    sharedData.setString(AppConstant.PHONE, userobj.getData().getPhone());

                    Intent i = new Intent(Login.this, HomeActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(Login.this, userobj.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                // A failed call is cancelled and nothing is shown to the user.
                call.cancel();
            }
        });
    }

    @Override
    public void OnCallBackError(String tag, String message, int NumberOfTry) {

    }
}
