/*
 * Builds a shopping-cart form component as a vertical LinearLayout with three children: a header
 * row holding a label and a cart icon, a RecyclerView list whose ShoppingCarCategoryAdapter draws
 * the ShoppingCarFormModel held in dataSetComponent, and a bottom bar with clear and send buttons.
 * init() rebuilds these children in that order, so the list always sits at index 1. Tapping the
 * icon moves the list into a dialog, and dismissing the dialog moves it back to index 1. Data-set
 * events reach dataChanged, which reloads the adapter. Sending builds an IM message, sends it on a
 * background thread and, on success, clears the cart and opens a chat fragment.
 */
package com.jaltatec.form.comp.shoppingcar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.frame.arcmenu.ArcMenu;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.builder.base.json.JSONUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.EFFormDataModel;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.comp.commodity.InterceptedRecyclerView;
import com.jaltatec.form.model.ColumnModel;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.pf.mobileform.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 购物车组件
 */
public class ShoppingCar extends LinearLayout implements IComponent,
        IUIComponent, DMComponent, IScriptObject, DataSetListener {
    /* 组件的ID */
    private String id;
    /* 外边距属性gap的设置 */
    private int gap = 0;
    /* 百分比宽度 */
    private int percentWidth;
    /* 百分比高度 */
    private int percentHeight;
    /* 容器宽度width */
    private int width;
    /* 容器高度height */
    private int height;
    /* 横向对齐方式horizontalAlign */
    private String horizontalAlign;
    /* 竖向对齐方式verticalAlign */
    private String verticalAlign;
    /*
     * 视图的尺寸viewSize
     */
    private ViewSize size = new ViewSize(0, 0);
    /**
     * 数据
     */
    private EFRowSet mainRowSet;
    /**
     * Must be null or a ShoppingCarFormModel, because initRecyclerView and dataChanged cast it to
     * that type before handing it to the adapter.
     */
    private DataSetComponent dataSetComponent;

    /**
     * Separate from dataSetComponent: getShoppingCarFormModel fills it lazily from the application
     * container under the key "ShoppingCarFormModel".
     */
    private ShoppingCarFormModel shoppingCarFormModel;
    private String dataSetID, dataSetColID;
    private EFDataSet dataSet;
    private boolean showClearButton;// 是否显示清空按钮
    private boolean showSendButton;// 是否显示发送按钮
    private boolean showCheckBox;// 是否选择框
    private boolean showDeleteButton;// 是否显示删除按钮
    private boolean showHeaderItem;// 是否显示头继承item
    /**
     * Maps an event name to its script text; getEventScript and setEventScript read and write it
     * directly.
     */
    private Map scriptObject = new HashMap();// 事件集合
    /**
     * Expected to hold an ApplicationContainer under the key "ApplicationContainer".
     * creationComplete and getArcMenu both look it up there.
     */
    private Map scriptContext = new HashMap();// 事件上下文
    private ApplicationContainer applicationContainer;
    /**
     * A single list instance is moved between this layout and the dialog's root. A view can have
     * only one parent, so each move first removes it from its current parent.
     */
    private InterceptedRecyclerView recyclerView;
    private ShoppingCarCategoryAdapter adapter;
    private IUIComponent parentComp;
    private String originalText;
    private ColumnModel columnModel = new ColumnModel();
    private String headerLabel = "";//标题栏名称

    /**
     * Builds the views at once from default field values, so the header label is empty and the
     * bottom bar is hidden, since both button flags are false, until init runs again.
     */
    public ShoppingCar() {
        super(EFFrameUtils.getCurrentActivity());
        init();
    }

    /**
     * Same construction as the no-argument form, but with the supplied context instead of the
     * current activity.
     */
    public ShoppingCar(Context context, EFRowSet set) {
        super(context);
        init();
    }

    /**
     * Returns without rebuilding when the script context has no container. Otherwise it publishes
     * dataSetComponent under "ShoppingCarFormModel" for getShoppingCarFormModel lookups, then
     * reruns init so that flags, the header label and the model set after construction take
     * effect.
     */
    @Override
    public void creationComplete() {
        applicationContainer = (ApplicationContainer) scriptContext.get("ApplicationContainer");
        if (applicationContainer == null)
            return;
        applicationContainer.putObject("ShoppingCarFormModel", dataSetComponent);

        init();

    }

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
    }

    /**
     * removeAllViews makes repeated calls replace the children rather than stack them. Each call
     * creates a new list and adapter. The header, list and bottom-bar order is relied on by the
     * dialog's dismiss listener, which reinserts the list at index 1.
     */
    private void init() {

        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        initPopButton();
        //此处可以添加一个头标题
        initRecyclerView();
        initBottomContainer();
    }


    /**
     * 子类动态监听数据集改变刷新组件
     *
     * @param dataSet
     */
    public void dataChanged(EFDataSet dataSet) {
        // The adapter reloads from dataSetComponent cast to ShoppingCarFormModel, whichever data
        // set triggered the call. adapter is non-null here because both constructors run init.
        adapter.reloadData((ShoppingCarFormModel) dataSetComponent);
    }


    //购物车页面入口按钮
    private void initPopButton() {
        //向上弹出按钮
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(getContext());
        // Zero width with weight 1 lets the label take all free space, which pushes the icon to
        // the right edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        textView.setLayoutParams(layoutParams);
        // The label is read only when the header is built, so a later setHeaderLabel shows only
        // after init runs again.
        textView.setText(headerLabel);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        linearLayout.addView(textView);

        ImageView imageView = new ImageView(getContext());
        // The 50×30 dp icon size is converted to pixels for the current density. For example, at
        // density 2.0 it becomes 100×60 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // This margin is in raw pixels, unlike the dp-converted right margin below.
        params.bottomMargin = -5;
        params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
        params.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.icon_shopping);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        linearLayout.addView(imageView);

        this.addView(linearLayout);

    }

    private void showDialog() {

        // The dialog takes its content view, which is the relocated list, from
        // createContentView4Dialog.
        AlertDialog.Builder b = new AlertDialog.Builder(AppContext.getCurrentActivity());
        //自定义弹出下拉框样式
        b.setView(createContentView4Dialog());

        final AlertDialog dialog = b.create();
        dialog.setInverseBackgroundForced(true);//黑色背景
        // Touching outside the dialog does not close it, but the back key still cancels it because
        // cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        // The listener is attached after show(). That works because dismissal happens only later,
        // on user action.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 弹框关闭后把列表放回组件中
                ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
                addView(recyclerView, 1);

            }
        });

    }

    /**
     * 自定义弹出下拉框
     *
     * @return
     */
    private View createContentView4Dialog() {
        // The dialog's root is sized to the full screen width and three quarters of the screen
        // height. A 3 dp left padding keeps items off the edge.
        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        // The division happens before the multiplication. For example, 1920 px gives 480 × 3 =
        // 1440, and 1922 px also gives 1440.
        int height = (this.getResources().getDisplayMetrics().heightPixels / 4) * 3;

        rootView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, this.getResources().getDisplayMetrics());
        rootView.setPadding(leftPadding, 0, 0, 0);
        ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
        rootView.addView(recyclerView);
        return rootView;
    }


    private void initRecyclerView() {

        recyclerView = new InterceptedRecyclerView(getContext());
        // MATCH_PARENT height combined with weight 1 in a vertical parent makes the list fill the
        // space left between the header and the bottom bar.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        linearLayoutParams.weight = 1;
        recyclerView.setLayoutParams(linearLayoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this component and the current model. When this runs from a
        // constructor, dataSetComponent can still be null, and creationComplete's rerun of init
        // later supplies the assigned model.
        adapter = new ShoppingCarCategoryAdapter(this, (ShoppingCarFormModel) dataSetComponent);
        recyclerView.setAdapter(adapter);

        this.addView(recyclerView);
    }

    /**
     * The bottom bar is a fixed 36 dp high and right-aligned. The show flags are read only while
     * it is built.
     */
    private void initBottomContainer() {
        LinearLayout bottomLinearLayout = new LinearLayout(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, this.getResources().getDisplayMetrics());
        bottomLinearLayout.setPadding(0, padding, padding, padding);

        bottomLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, this.getResources().getDisplayMetrics());
        bottomLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        bottomLinearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // The whole bar is collapsed when neither button is wanted, so it takes no height.
        if (!showClearButton && !showSendButton) {
            bottomLinearLayout.setVisibility(View.GONE);
        }

        Button clearButton = new Button(getContext());
        // This 5 dp right margin is shared by the clear and send buttons.
        int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParams.rightMargin = rightMargin;
        clearButton.setLayoutParams(linearLayoutParams);
        clearButton.setText("清空");
        if (showClearButton) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing asks for confirmation first. Cancel dismisses with no action, and
                // confirm delegates to the adapter.
                new AlertDialog.Builder(EFFrameUtils.getCurrentActivity())
                        .setMessage("确定清空购物车？")
                        .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                        .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                adapter.clearShoppingCar();

                            }
                        })
                        .create()
                        .show();
            }
        });
        clearButton.setBackgroundResource(com.ef.thirdpartycomps.R.color.common_primary_color);
        // A zero padding with WRAP_CONTENT size lets the button shrink to its text within the 36
        // dp bar.
        clearButton.setTextColor(ResourcesCompat.getColor(getResources(), com.ef.mobilemanager.R.color.ef_white, null));
        clearButton.setTextSize(15);
        clearButton.setPadding(0, 0, 0, 0);
        bottomLinearLayout.addView(clearButton);


        Button okButton = new Button(getContext());
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParams2.rightMargin = rightMargin;
        okButton.setLayoutParams(linearLayoutParams2);
        okButton.setText("发送");
        if (showSendButton) {
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {


                new AlertDialog.Builder(EFFrameUtils.getCurrentActivity())
                        .setMessage("确定发送？")
                        .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                        .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The message struct is filled on the UI thread inside the confirm
                                // handler, then handed to the background task.
                                IMStruct002 sendMessageStruct = new IMStruct002();
                                //设置消息体
                                String msgBody = "{ \"contentViewID\" : \"form1\", \"FormModel\" : { },  \"formName\" : \"发货确认单\",  \"formInfo\" : \"点击查看发货确认单详情。\",  \"formID\" : \"fhqr\"}";

                                try {
                                    // UTF-8 is a charset every Java platform must support, so the
                                    // catch branch is not expected to run.
                                    sendMessageStruct.setBody(msgBody.getBytes("UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                //设置消息时间
                                sendMessageStruct.setTime(new Date().getTime());
                                //设置消息类型 单聊或群聊 单聊=0,群聊=1
                                sendMessageStruct.setToUserType((byte) 0);
                                //设置消息子类型 (会话层面)
                                sendMessageStruct.setMessageChildType((short) 31);
                                //获取APPid
                                int toUserId = EFAppAccountUtils.getAppAccountID();
                                EFFrameUtils.getCurrentActivity().getIntent().getIntExtra("id", 0);
                                sendMessageStruct.setToUserId(toUserId);

                                // Integer.parseInt throws NumberFormatException when the
                                // chatUserId property is null or not numeric. That throw happens
                                // on the UI thread, inside this click handler.
                                sendMessageStruct.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));


                                //执行异步任务
                                new AsyncTask<IMStruct002, Integer, String>() {

                                    @Override
                                    protected String doInBackground(IMStruct002... params) {
                                        try {
                                            IMStruct002 sendMessage = params[0];
                                            JFMessageManager.getInstance().sendMessage(sendMessage);
                                            Log.i("--", "发送 ------ sendMessage:" + sendMessage.toString());
                                            return "";
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        super.onPostExecute(s);
                                        if (s == null) {
                                            return;
                                        }

                                        gotoChat();
                                    }
                                }.execute(sendMessageStruct);


                            }
                        })
                        .create()
                        .show();
            }
        });
        okButton.setBackgroundResource(com.ef.thirdpartycomps.R.color.common_primary_color);

        okButton.setTextColor(ResourcesCompat.getColor(getResources(), com.ef.mobilemanager.R.color.ef_white, null));
        okButton.setTextSize(15);
        okButton.setPadding(0, 0, 0, 0);

        bottomLinearLayout.addView(okButton);

        this.addView(bottomLinearLayout);
    }

    /**
     * 跳转到聊天界面
     */
    public void gotoChat() {
        adapter.clearShoppingCar();
        Log.i("---", "--");

        EFFrameUtils.getCurrentActivity().finish();
        // getExtras returns null when the intent carries no extras, and the putInt that follows
        // would then throw NullPointerException. This path therefore requires an intent that has
        // extras.
        Bundle bundle = EFFrameUtils.getCurrentActivity().getIntent().getExtras();
        bundle.putInt("left_visibility", View.VISIBLE);
        bundle.putInt("right_visibility", View.INVISIBLE);
        bundle.putString("titleName", bundle.getString("nickName"));
        try {
            // The class is loaded by name through reflection. If it is not found, the error is
            // only printed and no fragment is pushed, although the cart has already been cleared
            // and the activity finished.
            Class clazz = Class.forName(this.getResources().getString(com.ef.mobilemanager.R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME));

            EFFrameUtils.pushFragment(clazz, bundle);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-row bill data set with fixed project values and merges the cart model into it
     * under "shopping_car_data". It then logs the resulting JSON.
     */
    private void testGenerateJson() {

        JSONFormModel jsonModel = new JSONFormModel();

        EFFormDataModel formDataModel = new EFFormDataModel();
        EFDataSet dataSet = new EFDataSet();
        dataSet.setTableName("xu_qiu_ji_hua_bill");

        EFRowSet rowSet = new EFRowSet();

        rowSet.putString("F_ID", System.currentTimeMillis() + "");
        rowSet.putString("F_ZDR", EnvironmentVariable.getProperty("chatUserId"));
        rowSet.putString("F_ZDRXM", EnvironmentVariable.getUserName());
        rowSet.putString("F_XMBH", "95");
        rowSet.putString("F_XMMC", "示例项目部");
        rowSet.putString("F_YWRQ", new SimpleDateFormat("").format(new Date()));
        rowSet.putString("F_NOTE", "");


        dataSet.addRowSet(rowSet);

        formDataModel.setBillDataSet(dataSet);

        jsonModel.setFormDataModel(formDataModel);

        ShoppingUtils shoppingUtils = new ShoppingUtils();
        // getShoppingCarFormModel returns null while no application container is known, so the
        // merge receives null in that state.
        shoppingUtils.mergeFormModel(jsonModel, getShoppingCarFormModel(), "shopping_car_data");
        String jsonData = JSONUtil.RowSet2JSON(jsonModel.getFormDataModel(), true);
        Log.i("jsonMerge", "jsonMerge:-------=====" + jsonData);
    }


    public void setColumnModel(ColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    /**
     * Unregisters from the old component before registering with the new one, so only the current
     * component notifies this view. The adapter is not rebuilt here.
     */
    public void setDataSetComponent(DataSetComponent dmComponent) {
        if (this.dataSetComponent != null) {
            dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dmComponent;
        if (dmComponent != null) {
            dataSetComponent.insertDMComponent(this);
        }
    }

    /**
     * Java picks this more specific overload when the argument's static type is
     * ShoppingCarFormModel. Its behaviour matches the general overload.
     */
    public void setDataSetComponent(ShoppingCarFormModel dmComponent) {
        if (this.dataSetComponent != null) {
            dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dmComponent;
        if (dmComponent != null) {
            dataSetComponent.insertDMComponent(this);
        }
    }

    /**
     * Each side is a percentage of the parent's size, falling back to the fixed size when the
     * result is zero. For example, a 1081 px parent at 50% gives 1081*50/100 = 540, and a
     * percentage of 0 gives width. The parent must be an IUIComponent for the cast to succeed.
     */
    public void setLayoutSize() {
        IUIComponent parentcomp = (IUIComponent) this.getParent();
        int w = parentcomp.getViewSize().getWidth();
        int h = parentcomp.getViewSize().getHeight();
        w = (w * this.percentWidth) / 100;
        h = (h * this.percentHeight) / 100;
        if (w == 0) {
            w = this.width;
        }
        if (h == 0) {
            h = this.height;
        }
        this.size.setWidth(w);
        this.size.setHeight(h);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        // The right and bottom margins come from the parent's gap, not from this component's own
        // gap field.
        lp.rightMargin = parentcomp.getGap();
        lp.bottomMargin = parentcomp.getGap();
        this.setLayoutParams(lp);
    }


    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }


    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
    }

    public String getDataSetID() {
        return this.dataSetID;
    }

    /**
     * Does nothing when the same instance is passed again. Otherwise it moves the listener to the
     * new data set and refreshes, even when the new value is null.
     */
    public void setDataSet(EFDataSet dataSet) {
        if (this.dataSet != dataSet) {
            if (this.dataSet != null)
                this.dataSet.removeDataSetListener(this);
            this.dataSet = dataSet;
            if (this.dataSet != null)
                this.dataSet.addDataSetListener(this);
            dataChanged(dataSet);
        }
    }


    public EFDataSet getDataSet() {

        return this.dataSet;
    }

    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }


    /**
     * The listener callback registered in setDataSet. Every event funnels into the same reload as
     * dataChanged.
     */
    public void dataSetChanged(DataSetEvent event) {
        EFDataSet changedDataSet = event.getDataSet();
        this.dataChanged(changedDataSet);
    }

    @Override
    public String getID() {
        return this.id;
    }

    @Override
    public void setID(String id) {
        this.id = id;

    }

    @Override
    public int getGap() {
        return this.gap;
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;

    }

    @Override
    public void setCompWidth(int width) {
        this.width = width;

    }

    @Override
    public int getCompWidth() {
        return this.width;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;

    }

    @Override
    public int getCompHeight() {
        return this.height;
    }

    @Override
    public int getPercentWidth() {
        return this.percentWidth;
    }

    @Override
    public void setPercentWidth(int width) {
        this.percentWidth = width;
    }

    @Override
    public int getPercentHeight() {
        return this.percentHeight;
    }

    @Override
    public void setPercentHeight(int height) {
        this.percentHeight = height;
    }

    @Override
    public ViewSize getViewSize() {
        return this.size;
    }

    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }

    /**
     * Returns the cached model if present. Otherwise it looks the model up in the container that
     * creationComplete stores, and returns null before that. A null lookup is not cached, so the
     * next call tries again.
     */
    public ShoppingCarFormModel getShoppingCarFormModel() {

        if (this.shoppingCarFormModel == null) {
            if (applicationContainer == null) {
                return null;
            }
            // This is the object creationComplete published, which is dataSetComponent. The cast
            // fails if it is some other DataSetComponent.
            shoppingCarFormModel = (ShoppingCarFormModel) applicationContainer.getObject("ShoppingCarFormModel");
        }
        return shoppingCarFormModel;
    }

    public void setShoppingCarFormModel(ShoppingCarFormModel shoppingCarFormModel) {
        this.shoppingCarFormModel = shoppingCarFormModel;
    }

    public Map getScriptObject() {
        return scriptObject;
    }


    public void setScriptObject(Map scriptObject) {
        this.scriptObject = scriptObject;

    }

    @Override
    public String getEventScript(String eventName) {

        return (String) scriptObject.get(eventName);
    }


    @Override
    public void setEventScript(String eventName, String script) {

        scriptObject.put(eventName, script);

    }

    @Override
    public Map getScriptContext() {

        return scriptContext;
    }

    @Override
    public void setScriptContext(Map scriptContext) {

        this.scriptContext = scriptContext;

    }


    /**
     * Reads the container from the script context on every call rather than using the field cached
     * by creationComplete.
     */
    public ArcMenu getArcMenu() {
        ApplicationContainer container = (ApplicationContainer) scriptContext.get("ApplicationContainer");
        if (container == null) {
            return null;
        }
        return (ArcMenu) container.getObject("arcMenu");
    }

    public boolean isShowClearButton() {
        return showClearButton;
    }

    /**
     * The clear and send flags are read only when init builds the bottom bar, so they need to be
     * set before creationComplete reruns init.
     */
    public void setShowClearButton(boolean showClearButton) {
        this.showClearButton = showClearButton;
    }

    public boolean isShowSendButton() {
        return showSendButton;
    }

    public void setShowSendButton(boolean showSendButton) {
        this.showSendButton = showSendButton;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean isShowDeleteButton() {
        return showDeleteButton;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public boolean isShowHeaderItem() {
        return showHeaderItem;
    }

    public void setShowHeaderItem(boolean showHeaderItem) {
        this.showHeaderItem = showHeaderItem;
    }

    @Override
    public IUIComponent getParentComp() {
        return this.parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parent) {
        this.parentComp = parent;

    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    /**
     * Shown only after the header is rebuilt by init.
     */
    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }
}
