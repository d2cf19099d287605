/*
 * Shows the user's wallet balance, fetched from the server once when the screen is created, and
 * offers a way on to the redeem screen. onCreate binds the layout, wires the back and redeem
 * buttons, starts the balance request and fills two banner containers with ad views. The request's
 * callback writes the balance into the text view and also saves it under "current_balance" through
 * StoreUserData. A non-success status, a malformed reply or a failed call each show an error
 * dialog instead.
 */
package app.reward.bonus.com.myapplication;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.ActivityBalanceBinding;
import app.reward.bonus.com.myapplication.util.StoreUserData;
import app.reward.bonus.com.myapplication.util.Util;

import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceActivity extends AppCompatActivity {

    ActivityBalanceBinding binding;
    TextView wallet_balance,btn_redeem;
    ImageView back;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView has to run before the findViewById calls below, since they search the
        // layout it inflates.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_balance);
        storeUserData=new StoreUserData(this);
        wallet_balance=findViewById(R.id.wallet_balance);
        btn_redeem=findViewById(R.id.btn_redeem);
        back=findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BalanceActivity.this,RedeemActivity.class);
                startActivity(intent);
            }
        });

        // The callback writes into wallet_balance, so the view lookups above must already have run
        // when the request is started.
        callBalanceApi();

        binding.bannerTop.addView(Util.getAdview(this));
        binding.bannerBottom.addView(Util.getAdview(this));
    }

    /**
     * Sends the balance request with an empty parameter map and expects a JSON reply whose
     * "status" is the string "1" on success, with the balance as a string under data.balance. For
     * example, status "1" with balance "25" shows 25 and stores "25".
     */
    private void callBalanceApi() {
        AddShow addShow=new AddShow();
        addShow.handleCall(this, Constants.TAG_BALANCE, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String jsonObject) {
                try {
                    JSONObject obj=new JSONObject(jsonObject);
                    // Any status other than "1" counts as a failure and the reply's "msg" is
                    // shown. A reply missing "status", "data", "balance" or "msg" throws
                    // JSONException and ends in the generic dialog below.
                    if(obj.getString("status").equals("1")){
                        JSONObject jobj=obj.getJSONObject("data");
                        wallet_balance.setText(jobj.getString("balance"));
                        storeUserData.setString("current_balance",jobj.getString("balance"));
                    }else{
                        CustomLoader.showErrorDialog(BalanceActivity.this,obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(BalanceActivity.this,"Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String jsonObject) {
                // On a failed call, the text passed to this callback is shown as it is.
                CustomLoader.showErrorDialog(BalanceActivity.this,jsonObject);
            }
        });
    }
}
