/*
 * Shows a login confirmation screen for a token passed in the launching Intent, lists details
 * fetched from the SDK, and lets the user confirm or cancel. onCreate binds the views and wires
 * both buttons, then initView reads the token and asks CydevioSDK.authInfo for the details.
 * handlerAuthInfo fills the list, may replace the token with the one returned, and starts a
 * countdown that closes the screen when it fires. Both buttons send the current token through
 * checkToken, and any outcome of that check, success or error, shows a toast and finishes the
 * activity.
 */
package com.cydevio.security.sdk.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevio.security.sdk.R;
import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.adapter.AuthAdapter;
import com.cydevio.security.sdk.bean.PushFetchDisplayFeild;
import com.cydevio.security.sdk.bean.CydevioAuthInfo;
import com.cydevio.security.sdk.callback.CydevioCallBack;

import java.util.ArrayList;

public class AuthAct extends AppCompatActivity {
    /**
     * Intent extra key under which the caller passes the token; it is read once, in initView.
     */
    public static final String TOKEN_KEY="token";
    private TextView titleTv;
    private ImageView titleLeftImg;
    private ImageView titleRightImg;
    private RelativeLayout titleRl;

    private TextView authtitle;
    private TextView sureTv;
    private TextView cancelTv;
    private RecyclerView recylerView;
    private AuthAdapter authAdapter;
    /**
     * Sent with authInfo and checkToken. It starts as the Intent extra and is overwritten by a
     * non-empty token from the auth info, so a button pressed before that response arrives sends
     * the original value.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_act_auth);


        titleTv=findViewById(R.id.titleTv);
        titleLeftImg=findViewById(R.id.titleLeftImg);
        titleRightImg=findViewById(R.id.titleRightImg);
        titleRl=findViewById(R.id.titleRl);

        authtitle=findViewById(R.id.authtitle);
        sureTv=findViewById(R.id.sureTv);
        cancelTv=findViewById(R.id.cancelTv);
        recylerView=findViewById(R.id.recylerView);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认认证
                checkToken(1);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消认证
                checkToken(2);
            }
        });
        initView();
    }

    /**
     * type is 1 from the confirm button and 2 from cancel. Here it only picks the toast text and
     * is passed on to the SDK. Both callbacks finish the activity, so one press ends the flow
     * whatever the result.
     */
    private void checkToken(final int type) {
        CydevioSDK.getInstance().checkToken(token, type, new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean aBoolean) {

                Toast.makeText(AuthAct.this,type==1?"认证成功":"取消认证成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void error(int error_code, String error_msg) {
                Toast.makeText(AuthAct.this,type==1?"认证失败":"取消认证失败",Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void initView(){
        titleLeftImg.setVisibility(View.GONE);
        titleRightImg.setImageResource(R.drawable.close);
        titleTv.setText("确认登录");
        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        token=getIntent().getStringExtra(TOKEN_KEY);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recylerView.setLayoutManager(linearLayoutManager);

        CydevioSDK.getInstance().authInfo(token, new CydevioCallBack<CydevioAuthInfo>() {
            @Override
            public void result(CydevioAuthInfo info) {
                handlerAuthInfo(info);

            }

            @Override
            public void error(int error_code, String error_msg) {
                // An auth info failure shows the SDK's code and message and closes the screen, so
                // the buttons are never used with an unchecked token.
                Toast.makeText(AuthAct.this,error_code+"=="+error_msg,Toast.LENGTH_SHORT).show();
                finish();

            }
        });
    }
    private void handlerAuthInfo(CydevioAuthInfo info){
        authtitle.setText(String.format("您正在登录【%1s】",info.appname));
        // When no display fields are sent, four default rows are built from the user name, IP,
        // location and time fields by pairing displayNames[i] with values[i]. Both arrays must
        // keep the same length and order.
        if(info.displayFields ==null||info.displayFields.isEmpty()){
            ArrayList<PushFetchDisplayFeild> data=new ArrayList<>();
            String[] displayNames={"登录账号","IP地址","登录位置","登录时间"};
            String[] values={info.username,info.ip,info.location,info.dateTime};
            for(int i=0;i<displayNames.length;i++){
                data.add(new PushFetchDisplayFeild(displayNames[i],values[i]));
            }
           // Written back into info, so the adapter below always receives a non-empty list;
           // setData ignores empty lists and would otherwise leave the list blank.
           info.displayFields =data;
        }
        authAdapter = new AuthAdapter(this, R.layout.sdk_item_authinfo);

        recylerView.setAdapter(authAdapter);

        authAdapter.setData(info.displayFields);

        // Only a non-empty returned token replaces the one from the Intent; a blank field keeps
        // the original.
        if(!TextUtils.isEmpty(info.token)){
            token=info.token;
        }
        // The countdown runs for info.ttl. Its result callback means the request expired and
        // closes the screen, while its errors are ignored and leave the screen open.
        CydevioSDK.getInstance().startCountDown(this, info.ttl, new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean aBoolean) {
                Toast.makeText(AuthAct.this,"由于您的认证请求已超时，请重新发起认证请求！",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void error(int error_code, String error_msg) {

            }
        });

    }


}
