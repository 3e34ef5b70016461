/*
 * Builds a form component that shows cart items as a vertical stack: a header row with a label and
 * a cart icon, a RecyclerView fed by ShoppingShowCategoryAdapter, and a bottom bar with clear and
 * send buttons. The UI is built only in creationComplete, and only once the script context holds
 * an ApplicationContainer, so the layout flags and header label must be set before that call.
 * Data-set events and the form model both end in dataChanged, which asks the adapter to reload.
 * Tapping the icon moves the same RecyclerView into a dialog and puts it back when the dialog
 * closes. Sending posts a fixed IM message off the UI thread and, on success, clears the cart and
 * opens the chat screen.
 */
package com.jaltatec.form.comp.shoppingshow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.ef.frame.arcmenu.ArcMenu;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.comp.commodity.InterceptedRecyclerView;
import com.jaltatec.form.comp.shoppingcar.DividerItemDecoration;
import com.jaltatec.form.model.ColumnModel;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.pf.mobileform.R;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A LinearLayout that is also a form component: IUIComponent gives it size and gap handling,
 * DMComponent lets a DataSetComponent register it, and DataSetListener lets an EFDataSet push
 * change events to it.
 */
public class ShoppingShow extends LinearLayout implements IComponent, IUIComponent, DMComponent, IScriptObject, DataSetListener {

    private String id;
    /**
     * Spacing that a parent reads through getGap and applies as right and bottom margins to its
     * children, as setLayoutSize does with its own parent's gap.
     */
    private int gap = 0;
    /**
     * Fixed width and height used by setLayoutSize only when the percent-based size works out to
     * zero.
     */
    private int width;
    private int height;
    /**
     * Percent of the parent's size, 0 to 100; 0 makes setLayoutSize fall back to the fixed width
     * or height.
     */
    private int percentWidth;
    private int percentHeight;
    private ViewSize size = new ViewSize(0, 0);
    /**
     * Maps an event ID to its script text, filled by setEventScript and read by getEventScript.
     */
    private Map scriptObject = new HashMap();
    /**
     * Shared script context; creationComplete and getArcMenu look up the "ApplicationContainer"
     * entry here.
     */
    private Map scriptContext = new HashMap();
    private String horizontalAlign;
    private ApplicationContainer applicationContainer;
    private String verticalAlign;
    private String dataSetID;
    private EFDataSet dataSet;
    private EFRowSet mainRowSet;
    private String dataSetColID;
    /**
     * Read only in initBottomContainer, so changing either flag after creationComplete has no
     * effect on the buttons already built.
     */
    private boolean showClearButton;
    private boolean showSendButton;
    /**
     * These three flags are only stored and exposed through getters here; the adapter is handed
     * this component and can read them.
     */
    private boolean showCheckBox;
    private boolean showDeleteButton;
    private boolean showHeaderItem;
    /**
     * Lazily cached by getShoppingCarFormModel from the container entry that creationComplete
     * registers.
     */
    private JSONFormModel shoppingCarFormModel;
    //数据集组件 jsonformmodel
    private DataSetComponent dataSetComponent;
    //标题显示的文本 显示标签
    private String headerLabel = "";
    /**
     * Not read or written by the code in this class.
     */
    private String originalText;

    //recyclerview adapter
    private ShoppingShowCategoryAdapter adapter;
    //recyclerView
    private InterceptedRecyclerView recyclerView;

    //记录父组件
    private IUIComponent parentComp;
    /**
     * Starts as an empty ColumnModel so getColumnModel never returns null unless a caller sets
     * null.
     */
    private ColumnModel columnModel = new ColumnModel();

    /**
     * The row set argument is ignored; only the context reaches the layout.
     */
    public ShoppingShow(Context context, EFRowSet rowSet) {
        super(context);
    }

    public ShoppingShow(){
        // Uses whatever activity is current as the view's context, so it must be called while an
        // activity is in front.
        super(EFFrameUtils.getCurrentActivity());
    }
    @Override
    public void creationComplete() {
        // Without a container the method returns before init, so the component stays empty and no
        // model is registered.
        this.applicationContainer = ((ApplicationContainer) (scriptContext.get("ApplicationContainer")));
        if (this.applicationContainer == null) {
            return;
        }
        //把数据集组件放到applicationContainer中, 方便其他组件取到
        applicationContainer.putObject("JSONFormModel", dataSetComponent);

        init();
    }

    //设置布局属性时候计算宽，高
    public void setLayout() {
        // Hands sizing to the shared form utility rather than to setLayoutSize below.
        FormCompUtil.setLayoutSize(this);
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Clears any earlier children so that calling init again rebuilds rather than duplicates
        // the views.
        removeAllViews();
        //1、添加标题头（购物车的图片）
        initPopButton();
        //2、初始化recyclerView
        initRecyclerView();
        //3、初始化最底部的linearLayout，以及发送按钮，清空按钮
        initBottomContainer();

    }

    //数据集发生改变时回调
    public void dataChanged(EFDataSet infoDataSet) {
        // Change events can arrive before init has created the adapter, for example from
        // setDataSet; these are dropped, and the adapter loads its data when it is built.
        if (adapter == null) {
            return;
        }
        adapter.reloadData();
    }


    //标题头：标题文字和购物车图标，点击图标弹出列表
    private void initPopButton() {
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        //设置标题文字
        TextView textView = new TextView(this.getContext());
        // Zero width with weight 1 lets the label take all horizontal space the icon does not use,
        // pushing the icon to the right.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.weight = 1;
        textView.setLayoutParams(llp);
        // The label is read only here, so setHeaderLabel after creationComplete does not change
        // the shown text.
        textView.setText(headerLabel);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        linearLayout.addView(textView);

        ImageView imageView = new ImageView(this.getContext());
        // Converts 50 by 30 dp to pixels; at a density of 3 this gives a 150 by 90 pixel icon.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // A raw pixel value, not dp, that lets the icon reach 5 pixels below the row.
        params.bottomMargin = -5;
        params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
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
        addView(linearLayout);

    }

    //显示列表
    private void showDialog() {
        // The dialog's content is the component's own RecyclerView, detached from this layout
        // while the dialog is open.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.getCurrentActivity());
        builder.setView(createContentView4Dialog());
        AlertDialog alertDialog = builder.create();
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        alertDialog.show();
        // Registered after show, but a dismiss cannot happen before this listener is set because
        // both run on the UI thread.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //弹窗关闭时，移除
                ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
                //添加到shoppingshow上, back in its place between the header and the bottom bar
                addView(recyclerView, 1);
            }
        });

    }

    private View createContentView4Dialog() {
        LinearLayout mainContainer = new LinearLayout(getContext());
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        //此处设置宽度、高度
        int width = getResources().getDisplayMetrics().widthPixels;
        // Divides before multiplying, so the remainder is dropped: 1920 gives 480 times 3, which
        // is 1440, and 1923 also gives 1440.
        int height = getResources().getDisplayMetrics().heightPixels / 4 * 3;
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        mainContainer.setPadding(padding, 0, 0, 0);
        //将recyclerView从当前shoppingshow中移除，添加到mainContainer中。
        ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
        mainContainer.addView(recyclerView);
        return mainContainer;
    }


    //初始化recyclerView控件
    private void initRecyclerView() {
        recyclerView = new InterceptedRecyclerView(getContext());
        // Weight 1 in the vertical parent lets the list fill the height left by the header and
        // bottom bar.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        llp.weight = 1;
        recyclerView.setLayoutParams(llp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this component, so it can reach the cart model and settings through the
        // getters below.
        adapter = new ShoppingShowCategoryAdapter(ShoppingShow.this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    //设置 最底部的布局
    private void initBottomContainer() {
        //最底部的layout
        LinearLayout bottomContainer = new LinearLayout(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        // Padding is on top, right and bottom only, since the buttons are aligned to the right
        // edge.
        bottomContainer.setPadding(0, padding, padding, padding);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);

        // The bar is a fixed 36 dp tall; at a density of 2 that is 72 pixels.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        bottomContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bottomContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // With both buttons off, the whole bar is hidden so it takes no space below the list.
        if (!showClearButton && !showSendButton) {
            bottomContainer.setVisibility(GONE);
        }

        // Both buttons are always created and added; visibility alone decides whether they show.
        Button clearButton = new Button(getContext());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLp.rightMargin = margin;

        clearButton.setLayoutParams(btnLp);
        clearButton.setText("清空");

        if (showClearButton) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only the positive button clears the cart, and
                // cancel does nothing.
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
        clearButton.setTextColor(ResourcesCompat.getColor(getResources(), com.ef.mobilemanager.R.color.ef_white, null));
        clearButton.setTextSize(15);
        clearButton.setPadding(0, 0, 0, 0);

        bottomContainer.addView(clearButton);

        Button sendButton = new Button(getContext());
        LinearLayout.LayoutParams sendLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendLp.rightMargin = margin;

        sendButton.setLayoutParams(sendLp);
        sendButton.setText("发送");

        if (showSendButton) {
            sendButton.setVisibility(VISIBLE);
        } else {
            sendButton.setVisibility(GONE);
        }

        //发送的监听事件
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; the message is built and sent only after the
                // positive button.
                new AlertDialog.Builder(EFFrameUtils.getCurrentActivity())
                        .setMessage("确定发送？")
                        .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                        .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final IMStruct002 imStruct = new IMStruct002();
                                try {
                                    // The body is a fixed JSON form card, not built from cart
                                    // contents, sent as UTF-8 bytes.
                                    String content = "{ \"contentViewID\" : \"form1\", \"FormModel\" : { },  \"formName\" : \"发货确认单\",  \"formInfo\" : \"点击查看发货确认单详情。\",  \"formID\" : \"fhqr\"}";
                                    imStruct.setBody(content.getBytes("UTF-8"));
                                } catch (UnsupportedEncodingException e1) {
                                    // UTF-8 is always supported on Java, so this catch is not
                                    // reached in practice; if it were, the body would stay unset
                                    // and the message would still be sent.
                                    e1.printStackTrace();
                                }

                                // The timestamp is the current time in milliseconds since the
                                // epoch.
                                imStruct.setTime(new Date().getTime());
                                imStruct.setToUserType((byte) 0);
                                imStruct.setMessageChildType((short) 31);
                                int accountID = EFAppAccountUtils.getAppAccountID();
                                int friendId = EFFrameUtils.getCurrentActivity().getIntent().getIntExtra("id", 0);

                                // The account ID is used as the recipient, and the sender ID comes
                                // from the chatUserId environment property.
                                imStruct.setToUserId(accountID);
                                // Integer.parseInt throws NumberFormatException if chatUserId is
                                // absent or not a number; that happens on the UI thread, before
                                // the task starts.
                                imStruct.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));

                                // The send runs on a background thread; the returned string is
                                // null on success and an error text on failure, which
                                // onPostExecute checks on the UI thread.
                                AsyncTask<IMStruct002, Integer, String> output = new AsyncTask<IMStruct002, Integer, String>() {
                                    @Override
                                    protected String doInBackground(IMStruct002... IMStruct002s) {
                                        try {
                                            IMStruct002 mIMStruct002 = IMStruct002s[0];
                                            // Any exception from the message manager is caught, so
                                            // a failed send returns the error text instead of
                                            // crashing the task.
                                            JFMessageManager.getInstance().sendMessage(mIMStruct002);
                                            Log.i("--", "发送 ------ sendMessage:" + mIMStruct002.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return "发送失败";
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        super.onPostExecute(s);
                                        // A failed send keeps the cart and the screen, and says so.
                                        if (s != null) {
                                            // On failure only a short toast is shown; the cart and
                                            // screen stay as they are, so the user can try again.
                                            Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // On success the cart is cleared before the activity is
                                        // closed and the chat screen is opened.
                                        adapter.clearShoppingCar();
                                        EFFrameUtils.getCurrentActivity().finish();
                                        // The extras of the current activity's intent are reused
                                        // as the chat screen's arguments, with the title taken
                                        // from the "nickName" extra.
                                        Intent intent = EFFrameUtils.getCurrentActivity().getIntent();
                                        Bundle bundle = intent.getExtras();
                                        bundle.putInt("left_visibility", View.VISIBLE);
                                        bundle.putInt("right_visibility", View.INVISIBLE);
                                        bundle.putString("titleName", bundle.getString("nickName"));
                                        Class localClass = null;
                                        try {
                                            // The chat fragment class is looked up by a name
                                            // stored in a string resource; if that class cannot be
                                            // found, only the stack trace is printed and no screen
                                            // opens.
                                            localClass = Class.forName(getResources().
                                                    getString(com.ef.mobilemanager.R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME));

                                            EFFrameUtils.pushFragment(localClass, bundle);
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.execute(imStruct);
                            }
                        })
                        .create()
                        .show();
            }
        });
        sendButton.setBackgroundResource(com.ef.thirdpartycomps.R.color.common_primary_color);
        sendButton.setTextColor(ResourcesCompat.getColor(getResources(), com.ef.mobilemanager.R.color.ef_white, null));
        sendButton.setTextSize(15);
        sendButton.setPadding(0, 0, 0, 0);

        bottomContainer.addView(sendButton);

        addView(bottomContainer);
    }


    //设置字段描述
    public void setColumnModel(ColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        // Unregisters from the old component before switching, so a component is never registered
        // with two models at once.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (this.dataSetComponent != null) {
            // Registering lets the new component call back into this one as a DMComponent.
            this.dataSetComponent.insertDMComponent(this);
        }
    }

    //设置DataSetComponent
    public void setDataSetComponent(JSONFormModel jsonFormModel) {
        // Same swap as the DataSetComponent overload, for callers that pass a JSONFormModel
        // directly.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = jsonFormModel;
        if (this.dataSetComponent != null) {
            this.dataSetComponent.insertDMComponent((DMComponent) this);
        }
    }

    //设置布局大小的方法
    public void setLayoutSize() {
        // The parent must implement IUIComponent, otherwise this cast throws ClassCastException.
        IUIComponent viewGroup = (IUIComponent) this.getParent();
        int parentWidth = viewGroup.getViewSize().getWidth();
        int parentHeight = viewGroup.getViewSize().getHeight();
        // The percent is applied to the parent's stored size: a 1080 pixel parent at 50 percent
        // gives 540, and 0 percent gives 0, which then falls back to the fixed width.
        int w = parentWidth * this.percentWidth / 100;
        int h = parentHeight * this.percentHeight / 100;
        if (w == 0) {
            w = this.width;
        }
        if (h == 0) {
            h = this.height;
        }
        // The computed size is stored so child components can read it through getViewSize.
        this.size.setWidth(w);
        this.size.setHeight(h);
        LayoutParams layoutParams = new LayoutParams(w, h);
        // The parent's gap becomes this view's right and bottom margin, which spaces sibling
        // components.
        layoutParams.rightMargin = viewGroup.getGap();
        layoutParams.bottomMargin = viewGroup.getGap();
        setLayoutParams(layoutParams);
    }

    //获取水平对齐方式
    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    //设置水平对齐方式
    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    //获取垂直对齐方式
    public String getVerticalAlign() {
        return verticalAlign;
    }

    //设置垂直对齐方式
    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    //设置DataSetID
    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
    }

    //获取DataSetID
    public String getDataSetID() {
        return dataSetID;
    }

    public void setDataSet(EFDataSet dataSet) {
        // Same-instance calls do nothing, so listeners are not registered twice.
        if (this.dataSet != dataSet) {
            if (this.dataSet != null) {
                this.dataSet.removeDataSetListener(this);
            }
            this.dataSet = dataSet;
            if (this.dataSet != null) {
                this.dataSet.addDataSetListener(this);
            }
            // Refreshes right away, even when the new data set is null, so the list never shows
            // rows from the old set.
            this.dataChanged(dataSet);
        }
    }

    public EFDataSet getDataSet() {
        return dataSet;
    }

    //获取数据集当前行
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    //数据集改变时回调
    public void dataSetChanged(DataSetEvent event) {
        // Uses the data set carried by the event, which may differ from the one stored in the
        // dataSet field.
        this.dataChanged(event.getDataSet());
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public int getGap() {
        return gap;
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
        return width;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCompHeight() {
        return height;
    }

    @Override
    public int getPercentWidth() {
        return percentWidth;
    }

    @Override
    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    @Override
    public int getPercentHeight() {
        return percentHeight;
    }

    @Override
    public void setPercentHeight(int percentHeight) {
        this.percentHeight = percentHeight;
    }

    @Override
    public ViewSize getViewSize() {
        return size;
    }

    @Override
    public void setViewSize(ViewSize viewSize) {
        this.size = viewSize;
    }

    public JSONFormModel getShoppingCarFormModel() {
        // The model is resolved only once; after a successful lookup the cached value is returned
        // even if the container entry changes.
        if (shoppingCarFormModel == null) {
            // Before creationComplete there is no container, so this returns null and caches
            // nothing, allowing a later call to try again.
            if (applicationContainer == null) {
                return null;
            }
            // The cast assumes the data-set component registered by creationComplete is a
            // JSONFormModel; any other type throws ClassCastException.
            shoppingCarFormModel = (JSONFormModel) applicationContainer.getObject("JSONFormModel");
            if (shoppingCarFormModel == null) {
                return null;
            }
        }
        return shoppingCarFormModel;
    }

    public void setShoppingCarFormModel(JSONFormModel jsonFormModel) {
        this.shoppingCarFormModel = jsonFormModel;
    }

    @Override
    public Map getScriptObject() {
        return scriptObject;
    }

    public void setScriptObject(Map scriptObject) {
        this.scriptObject = scriptObject;
    }

    @Override
    public String getEventScript(String eventID) {
        // Returns null when no script is registered for the event ID.
        return (String) this.scriptObject.get(eventID);
    }

    @Override
    public void setEventScript(String eventID, String eventScript) {
        this.scriptObject.put(eventID, eventScript);
    }

    @Override
    public Map getScriptContext() {
        return scriptContext;
    }

    @Override
    public void setScriptContext(Map scriptContext) {
        this.scriptContext = scriptContext;
    }

    public ArcMenu getArcMenu() {
        // Reads the container from the script context on each call instead of using the field set
        // by creationComplete, so it works even before that call.
        ApplicationContainer container = (ApplicationContainer)scriptContext.get("ApplicationContainer");
        if (container == null) {
            return null;
        }
        // Returns null when no object is stored under "arcMenu"; any other type there throws
        // ClassCastException.
        return (ArcMenu) container.getObject("arcMenu");
    }

    public boolean isShowClearButton() {
        return showClearButton;
    }

    public void setShowClearButton(boolean showClearButton) {
        // Must be set before creationComplete, since initBottomContainer reads it only once.
        this.showClearButton = showClearButton;
    }

    public boolean isShowSendButton() {
        return showSendButton;
    }

    public void setShowSendButton(boolean showSendButton) {
        // Must be set before creationComplete, since initBottomContainer reads it only once.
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


    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public void setHeaderLabel(String headerLabel) {
        // Must be set before creationComplete, since initPopButton copies it into the header text
        // only once.
        this.headerLabel = headerLabel;
    }

}
