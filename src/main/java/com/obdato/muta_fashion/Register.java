/*
 * Sign-up screen. doSignUp reads the name, mobile number and password and stops at the first empty
 * field with a toast; otherwise register() POSTs the three values with tag "register" through
 * Communication. OnCallBackSuccess shows the server's message and closes the screen when status is
 * 1, and leaves it open otherwise. The back button and the sign-in link both just finish the
 * activity.
 */
package com.obdato.muta_fashion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obdato.muta_fashion.Connection.ApiClient;
import com.obdato.muta_fashion.Connection.ApiInterface;
import com.obdato.muta_fashion.Model.GeneralPojo;
import com.obdato.muta_fashion.retrofit.Communication;
import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register extends AppCompatActivity implements View.OnClickListener, OnCallBackListener {

    ImageView btn_back;
    TextView txt_signin;
    TextView btn_sign_up;
    EditText edit_name;
    EditText edit_number;
    EditText edit_password;
    String name_s;
    String number_s;
    String password_s;
    Communication communication;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        init();
    }

    private void init() {
        // This activity is both the context and the listener, so the POST result returns to
        // OnCallBackSuccess.
        communication = new Communication(Register.this, this);

        btn_back = findViewById(R.id.btn_back);
        btn_sign_up = findViewById(R.id.btn_sign_up);
        txt_signin = findViewById(R.id.txt_signin);

        edit_name = findViewById(R.id.edit_name);
        edit_number = findViewById(R.id.edit_number);
        edit_password = findViewById(R.id.edit_password);

        btn_back.setOnClickListener(this);
        txt_signin.setOnClickListener(this);
        btn_sign_up.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Register.this.finish();
                break;
            case R.id.btn_sign_up:
                doSignUp();
                break;

            case R.id.txt_signin:
                Register.this.finish();
                break;
        }

    }

    public void doSignUp() {

        name_s = edit_name.getText().toString();
        number_s = edit_number.getText().toString();
        password_s = edit_password.getText().toString();


        // Checks run in order, so only the first empty field is reported. Whitespace counts as
        // filled, because TextUtils.isEmpty only tests for null or zero length.
        if (TextUtils.isEmpty(name_s)) {
            Toast.makeText(Register.this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(number_s)) {
            Toast.makeText(Register.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password_s)) {
            Toast.makeText(Register.this, "Please enter password", Toast.LENGTH_SHORT).show();
        } else {
            register();
        }


    }

    /**
     * Sends the values doSignUp just captured; the "tag" value must equal the string
     * OnCallBackSuccess checks.
     */
    private void register() {
        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("tag", "register");
        params1.put("name", name_s);
        params1.put("mobile_no", number_s);
        params1.put("password", password_s);

        String url = "https://backend.example/muta_new/api/register.php";
        communication.callPOST(url, params1);

    }


    /**
     * Retrofit-based sign-up: it parses response.toString() as JSON, maps that to GeneralPojo with
     * Gson, toasts the message and finishes only on status 1. On failure the call is cancelled and
     * no message is shown.
     */
    private void callSignUpApi(String name, String number, String password) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GeneralPojo> call = apiInterface.register(name, number, password);
        call.enqueue(new Callback<GeneralPojo>() {
            @Override
            public void onResponse(Call<GeneralPojo> call, Response<GeneralPojo> response) {

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                GeneralPojo homeViewModel = gson.fromJson(jObj.toString(), GeneralPojo.class);
                if (homeViewModel.getStatus() == 1) {
                    Toast.makeText(Register.this, homeViewModel.getMessage(), Toast.LENGTH_SHORT).show();
                    Register.this.finish();

                } else {
                    Toast.makeText(Register.this, homeViewModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralPojo> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void OnCallBackSuccess(String tag, JSONObject response) {
        Log.e("response_" + tag, response.toString());
        try {

            // Responses with any other tag are ignored; a missing "status" or "message" key
            // throws, and the trace is only printed.
            if (tag.equals("register")) {
                int status = response.getInt("status");
                if (status == 1) {
                    Toast.makeText(Register.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                 finish();
                } else {
                    Toast.makeText(Register.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so a failed request shows the user no message and the form stays as it
     * was.
     */
    @Override
    public void OnCallBackError(String tag, String error, int errorCode) {

    }
}
