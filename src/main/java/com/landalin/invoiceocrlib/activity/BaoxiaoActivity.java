/*
 * Shows the invoices passed in the intent as a list with their count and rounded total. It lets
 * the user pick one of two bill types and, after a confirmation dialog, posts the invoice codes to
 * a remote service to create a bill. onCreate reads the intent into the list field, binds views
 * and sets the initial button state, then fills the adapter and the totals. The list field is
 * shared by the adapter, the totals and submit. The isCommon flag, flipped by the two type
 * buttons, decides both the highlighted button and the TYPE sent; the request runs on a pool
 * thread and its JSON reply becomes a success or failure toast.
 */
package com.landalin.invoiceocrlib.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.GeneralInvoiceBean;
import com.landalin.invoiceocrlib.utils.ThreadPoolUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 为发票创建账单
 */
public class BaoxiaoActivity extends InvoiceBaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView rightText;
    private ImageView ivChalv;
    private ImageView ivCommon;
    private ImageView ivRight;
    private TextView tv1;
    private RecyclerView rvBillList;

    private TextView tvName;
    private TextView tvNum;
    private TextView tvMoney;
    private TextView tvChalv;
    private TextView tvCommon;
    private TextView tv2;
    private EditText etResion;
    private TextView tvSubmit;

    /**
     * Row adapter built in initData over the same list object that submit later reads codes from.
     */
    private Adapter adapter;
    /**
     * TYPE values sent by submit: TRAVAL_TYPE when isCommon is false, COMMON_TYPE when it is true.
     */
    public static final String TRAVAL_TYPE = "1004";
    public static final String COMMON_TYPE = "1005";


    /**
     * Selected bill type. It is false by default, so the tvChalv button starts highlighted and
     * TRAVAL_TYPE is sent unless tvCommon is tapped.
     */
    boolean isCommon = false;
    /**
     * Invoices shown and submitted; initIntent makes sure it is non-null once onCreate has run.
     */
    List<GeneralInvoiceBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxiao);
        // Order matters: initIntent must set list before initData builds the adapter and totals
        // from it, and initView must bind the views that initData writes to.
        initIntent();
        initView();
        initData();


    }

    private void initIntent(){
        Intent intent = getIntent();
        try {
            // A missing "bills" extra yields null, which is replaced by an empty list below.
            List<GeneralInvoiceBean> list = (List<GeneralInvoiceBean>) intent.getSerializableExtra("bills");
            if (list == null){
                this.list = new ArrayList<>();
            }else {
                this.list = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Here list is the field, since the local from the try block is out of scope, so any
            // failure while reading the extra leaves an empty list.
            list = new ArrayList<>();
        }
    }

    private void initView(){
        ivBack = (ImageView)findViewById(R.id.iv_back);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        rightText = (TextView)findViewById(R.id.right_text);
        ivChalv = (ImageView)findViewById(R.id.iv_chalv);
        ivCommon = (ImageView)findViewById(R.id.iv_common);
        ivRight = (ImageView)findViewById(R.id.iv_right);
        tv1 = (TextView)findViewById(R.id.tv1);
        rvBillList = (RecyclerView)findViewById(R.id.rv_bill_list);
        tvName = (TextView)findViewById(R.id.tv_name);
        tvNum = (TextView)findViewById(R.id.tv_num);
        tvMoney = (TextView)findViewById(R.id.tv_money);
        tvChalv = (TextView)findViewById(R.id.tv_chalv);
        tvCommon = (TextView)findViewById(R.id.tv_common);
        tv2 = (TextView)findViewById(R.id.tv2);
        etResion = (EditText)findViewById(R.id.et_resion);
        tvSubmit = (TextView)findViewById(R.id.tv_submit);

        tvCommon.setOnClickListener(this);
        tvChalv.setOnClickListener(this);
        rightText.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Applies the default isCommon state so one button is highlighted before any click.
        setBtnBg();
    }


    private void initData(){
        tvTitle.setText(ResStringUtil.getString(R.string.invoice_clip_name));
        tvTitle.setVisibility(View.VISIBLE);
        rightText.setText(ResStringUtil.getString(R.string.invoice_to_make_bill));
        rightText.setVisibility(View.VISIBLE);
        try {
            rvBillList.setLayoutManager(new LinearLayoutManager(this));
            adapter = new Adapter(list);
            rvBillList.setAdapter(adapter);
            // With an empty list the count and money views keep whatever the layout gives them.
            if (list != null && list.size() > 0){
                // The count text is set before the loop, so it still shows if a total fails to
                // parse below.
                tvNum.setText(getResources().getString(R.string.invoice_image_num, "" + list.size()));
                float total = 0;
                for (int i = 0; i < list.size(); i++){
                    // Each total is a string parsed with Float.parseFloat. A null or non-numeric
                    // total throws, is caught below, and leaves tvMoney unset while the adapter
                    // and count are already in place.
                    total += Float.parseFloat(list.get(i).getTotal());
                }
                // Rounds the float sum to two decimals, half up: totals "1.111" and "2.222" sum to
                // about 3.333, shown as 3.33. The value goes back through float, so the text is
                // float's string form, e.g. 15.5 rather than 15.50.
                float totalF = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tvMoney.setText(totalF + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds one invoice per row: the type name from getNameByCode, a fixed count of one, and the
     * invoice's own total string without rounding.
     */
    private class Adapter extends BaseQuickAdapter<GeneralInvoiceBean, BaseViewHolder> {

        public Adapter(List<GeneralInvoiceBean> data) {
            super(R.layout.item_baoxiao,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GeneralInvoiceBean item) {

            try {
                helper.setText(R.id.tv_name,getNameByCode(item.getInvoiceType()));
                helper.setText(R.id.tv_num,getResources().getString(R.string.invoice_image_num,"1"));
                helper.setText(R.id.tv_money,item.getTotal());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Launches the screen with the list under the "bills" extra that initIntent reads.
     */
    public static void start(Context context,ArrayList<FInvoiceBean>list){
        Intent intent = new Intent(context,BaoxiaoActivity.class);
        intent.putExtra("bills",list);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.right_text) {
            // The dialog is built on the current top activity from ActivityUtils. Only the
            // positive button starts submit; cancel just dismisses.
            final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity());
            builder.setTitle(ResStringUtil.getString(R.string.common_text_hint))
                    .setMessage(ResStringUtil.getString(R.string.invoice_weather_submit))
                    .setPositiveButton(ResStringUtil.getString(R.string.common_text_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit();
                        }
                    }).setNegativeButton(ResStringUtil.getString(R.string.common_text_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == R.id.tv_chalv) {
            // Tapping the button that is already selected does nothing; only a change of type
            // redraws the buttons.
            if (isCommon){
                isCommon = false;
                setBtnBg();
            }
        } else if (id == R.id.tv_common) {
            if (!isCommon){
                isCommon = true;
                setBtnBg();
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }



    /**
     * 设置按钮背景颜色和右侧图标显隐
     */
    private void setBtnBg(){
        // Each branch sets both backgrounds and both icons, so the outcome depends only on
        // isCommon and not on the previous state.
        if (isCommon){//通用
            tvChalv.setBackgroundResource(R.drawable.invoice_baoxiao_btn_unselected);
            tvCommon.setBackgroundResource(R.drawable.invoice_baoxiao_btn_selected);
            ivCommon.setVisibility(View.VISIBLE);
            ivChalv.setVisibility(View.GONE);
        }else {
            tvChalv.setBackgroundResource(R.drawable.invoice_baoxiao_btn_selected);
            tvCommon.setBackgroundResource(R.drawable.invoice_baoxiao_btn_unselected);
            ivCommon.setVisibility(View.GONE);
            ivChalv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 为发票创建账单
     */
    private void submit(){
        // ids is built on the calling UI thread, and finalIds hands the pool task a fixed
        // reference to it.
        String ids = "";
        if (list != null && list.size() > 0){
            // Codes are joined in list order with a comma between them, so A and
            // B give "A,B". Null or empty codes are left out, and an empty list sends "".
            for (int i = 0; i < list.size(); i++){
                if (list.get(i).getCode() != null && !"".equals(list.get(i).getCode())){
                    if (!"".equals(ids)){
                        ids += ",";
                    }
                    ids += list.get(i).getCode();
                }
            }
        }
        try {
            final String finalIds = ids;
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        OkHttpClient okHttpClient = new OkHttpClient();
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        JSONObject json = new JSONObject();
                        // isCommon is read inside the task when it runs, not at the moment submit
                        // is called.
                        json.put("TYPE", isCommon ? COMMON_TYPE : TRAVAL_TYPE);
                        // USER and SOURCE are fixed values sent with every request; RECEIPT
                        // carries the comma-joined codes.
                        json.put("USER","9999");
                        json.put("RECEIPT", finalIds);
                        json.put("SOURCE","20");
                        LogUtils.d(json);
                        // The base URL comes from the InvoiceUrl property, falling back to a
                        // built-in default, and the createBill path is appended to it.
                        Request request = new Request.Builder()
                                .url(EnvironmentVariable.getProperty("InvoiceUrl","http://203.0.113.10:2012/FIService") + "/rest/save/createBill")
                                .post(RequestBody.create(mediaType, json.toString()))
                                .build();
                        // A network error lands in the catch below, which shows the failure
                        // toast.
                        Response response = okHttpClient.newCall(request).execute();
                        LogUtils.e("endUpload...");
                        // The HTTP status is not checked: a body from any status goes to
                        // hundleResult, and its code field alone decides the toast.
                        String body = response.body().string();
                        hundleResult(body);
                        LogUtils.e(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(ResStringUtil.getString(R.string.invoice_submit_failed));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理结果
     * @param result 接口返回的JSON
     */
    private void hundleResult(String result){
        // A reply whose code is "0" shows the success toast. A missing code reads as "" through
        // optString and shows the failure toast, while a body that is not JSON is only logged and
        // shows no toast.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("code").equals("0")){
                ToastUtils.showShort(ResStringUtil.getString(R.string.invoice_submit_success));
            }else {
                ToastUtils.showShort(ResStringUtil.getString(R.string.invoice_submit_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //根据发票类型转名称
    public static String getNameByCode(String code){
        // A null code returns an empty string. Any code not listed falls to default and gets the
        // same text as 10900 and 00000.
        String type = "";
        if (code == null){
            return "";
        }
        switch (code) {
            case "10500":
                type = ResStringUtil.getString(R.string.invoice_type_taxi);
                break;
            case "10503":
                type = ResStringUtil.getString(R.string.invoice_type_train);
                break;
            case "10101":
                type = ResStringUtil.getString(R.string.invoice_type_common_vat);
                break;
            case "10100":
                type = ResStringUtil.getString(R.string.invoice_type_vat);
                break;
            case "10102":
                type = ResStringUtil.getString(R.string.invoice_type_e_common_vat);
                break;
            case "10400":
                type = ResStringUtil.getString(R.string.invoice_type_machine_print);
                break;
            case "10103":
                type = ResStringUtil.getString(R.string.invoice_type_common_vat_roll);
                break;
            case "10200":
                type = ResStringUtil.getString(R.string.invoice_type_fix);
                break;

            case "10506":
                type = ResStringUtil.getString(R.string.invoice_type_air_e_ticket);
                break;
            case "20100":
                type = ResStringUtil.getString(R.string.invoice_type_intl);
                break;
            case "10507":
                type = ResStringUtil.getString(R.string.invoice_type_road_toll);
                break;
            case "10505":
                type = ResStringUtil.getString(R.string.invoice_type_bus);
                break;
            case "10104":
                type = ResStringUtil.getString(R.string.invoice_type_mv_sale);
                break;
            case "10105":
                type = ResStringUtil.getString(R.string.invoice_type_used_mv_sale);
                break;
            case "10900":
                type = ResStringUtil.getString(R.string.invoice_type_other);
                break;
            case "00000":
                type = ResStringUtil.getString(R.string.invoice_type_other);
                break;
            case "50001":
                // This case uses a fixed literal rather than a string resource, so its text does
                // not follow the app's language.
                type = "二维码识别发票";
                break;
            default:
                type = ResStringUtil.getString(R.string.invoice_type_other);
                break;
        }
        return type;
    }
}
