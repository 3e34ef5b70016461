/*
 * Helper methods for the shopping cart form, most of them one-line wrappers over the platform.
 * They merge cart datasets into a bill's first row, log at a chosen level, read and update stored
 * messages, broadcast a chat refresh, close the current screen or open the chat fragment, and
 * validate the contents of a cart or a shopping list. Instances keep no fields of their own; the
 * only shared value is the static broadcast action. Both validators stop at the first problem,
 * usually showing a toast, and return true; they return false only when every row they check
 * passes.
 */
package com.jaltatec.form.comp.shoppingcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.db.MessageDBManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.mobilemanager.R;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.comp.shoppingshow.ShoppingShow;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 购物车相关逻辑
 */
public class ShoppingUtils {
    /**
     * Action string of the intent sent by sendBroadcastRefreshChat; a receiver must register for
     * this exact string to get the refresh.
     */
    public static final String BROADCAST_ACTION_REFRESH_CHAT = "com.jaltatec.broadcast:refreshChat";

    public ShoppingUtils(){
        Log.i("","");
    }

    /**
     * 把购物车中的数据放入 前一个单据里
     * @param jsonFormModel 单据
     * @param shoppingCarFormModel 购物车数据源
     * @return jsonFormModel
     */
    public JSONFormModel mergeFormModel(JSONFormModel jsonFormModel,ShoppingCarFormModel shoppingCarFormModel,String dataSetTableName){
        // The bill must already hold at least one row, or get(0) throws; the cart data is attached
        // to that first row only.
        EFRowSet rowSet = (EFRowSet) jsonFormModel.getFormDataModel().getBillDataSet().getRowSetList().get(0);
        EFDataSet dataSet = new EFDataSet();
        Map<String, EFDataSet> dataSetMap = shoppingCarFormModel.getFormDataModel().getDataSetMap();
        // Appends the rows of every cart dataset into one set, in the map's iteration order; the
        // cart's own table names are dropped, so rows from different tables end up side by side.
        for(String key:dataSetMap.keySet()){
             dataSet.addAll(dataSetMap.get(key));
        }
        // Changes the bill model in place under the caller's table name; the returned object is
        // the same one that was passed in.
        rowSet.setDataSet(dataSetTableName,dataSet);
        return jsonFormModel;
    }

    public JSONFormModel testScript(ShoppingCarFormModel shoppingCarFormModel){
        EFDataSet dataSet;
        Map<String, EFDataSet> dataSetMap = shoppingCarFormModel.getFormDataModel().getDataSetMap();
        Set<String> keySet = dataSetMap.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()){
            dataSet = dataSetMap.get(iterator.next());
        }
        return null;
    }

    /**
     * 点确定按钮后要执行的逻辑，默认直接返回true
     * @param msgType 消息类型
     * @param childFormJSON 当前显示子单据的数据源json
     */
    public boolean sendFormMessage(int msgType, String childFormJSON){
        Log.i("","");
        return true;
    }
    /**
     * 关闭当前界面
     */
    public void gotoChatAfterConfirm(){
        // Finishes whatever activity is current at call time, which is looked up globally rather
        // than held by this object.
        EFFrameUtils.getCurrentActivity().finish();
    }

    public String getSelfName(){
        return EFAppAccountUtils.getNickName();
    }

    /**
     * Maps "d", "i", "w" and "e" to the matching Log priority under the tag "js-----"; any other
     * level, including null, logs at info.
     */
    public void log(String level,String text){
        if("d".equals(level)){
            Log.d("js-----",text);
        }else if("i".equals(level)){
            Log.i("js-----",text);
        }else if("w".equals(level)){
            Log.w("js-----",text);
        }else if("e".equals(level)){
            Log.e("js-----",text);
        }else {
            Log.i("js-----",text);
        }
    }

    /**
     * 查询消息对象
     * @param messageID 消息ID
     * @return IMStruct002
     */
    public IMStruct002 queryMessageStruct(String messageID){
        // Looks up the stored message by its ID through the shared MessageDBManager instance.
        return MessageDBManager.getInstance().queryForID(messageID);
    }

    /**
     * 更新消息对象
     * @param imStruct002 消息对象
     */
    public void updateMessageStruct(IMStruct002 imStruct002){
        // Writes the given message back through the same manager that queryMessageStruct reads
        // from.
        MessageDBManager.getInstance().update(imStruct002);
    }

    /**
     * 刷新聊天activity界面
     */
    public void sendBroadcastRefreshChat(){
        Intent intent = new Intent(BROADCAST_ACTION_REFRESH_CHAT);
        // The intent carries no extras, so a receiver can tell it apart only by its action.
        AppContext.getInstance().sendBroadcast(intent);
    }
    public void gotoChat(){
        Activity activity = EFFrameUtils.getCurrentActivity();
        Intent intent = activity.getIntent();
        // The current activity's launch intent must carry extras, and its "nickName" entry becomes
        // the chat title.
        Bundle b = intent.getExtras();
        //聊天不需要显示购物车
        b.putInt("left_visibility",View.VISIBLE);
        b.putInt("right_visibility",View.INVISIBLE);
        //聊天窗口标题使用昵称
        b.putString("titleName",b.getString("nickName"));
        try {
            // The chat fragment class is named by a string resource and loaded by reflection; if
            // that class cannot be found, the stack trace is printed and no fragment is pushed.
            Class cls = Class.forName(AppContext.getInstance().getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME));
            EFFrameUtils.pushFragment(cls, b);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    public String getEnvironmentValue(String key){
        // A missing key yields an empty string, not null.
        return EnvironmentVariable.getProperty(key, "");
    }

    /**
     * 判断当前购物车中有没有产品
     * 当dataSet行集数量不为0时，进一步判断“数量”字段是否填写
     * @param shoppingCar 购物车对象
     * @return 没有商品或数量未正确填写时返回true
     */
    public boolean isNULLForShoppingCar(ShoppingCar shoppingCar) {
        // The cart's data component must be a ShoppingCarFormModel, or this cast throws
        // ClassCastException.
        ShoppingCarFormModel formModel = (ShoppingCarFormModel)shoppingCar.getDataSetComponent();
        Map<String, EFDataSet> dataSets = formModel.getFormDataModel().getDataSetMap();
        // With no datasets at all, the cart counts as empty: a "select goods" toast is shown and
        // true is returned.
        if (dataSets == null || dataSets.size() == 0)
        {
            ToastUtil.showToast(AppContext.getCurrentActivity(), "请选择商品");
            return true;
        }
        else
        {
            // Stays true until some dataset has at least one row; datasets with zero rows are
            // skipped.
            boolean isEmpty = true;
            //获取dataSet行集数量
            for(Map.Entry<String, EFDataSet> entryDataSet : dataSets.entrySet())
            {
                //判断是否查询到dataSet
                List<EFRowSet> rowSetList = entryDataSet.getValue().getRowSetArray();
                if (rowSetList == null)
                {
                    // A dataset with a null row list ends the check at once, returning true with
                    // no toast.
                    return true;
                }
                else if (rowSetList.size() > 0)
                {
                    isEmpty = false;
                    //判断是否有“数量”字段
                    List<DataComponent> columns = shoppingCar.getColumnModel().getChildren();
                    String countKey = "";
                    // Takes the first column whose component type is "count"; its dataset column
                    // ID is the key used to read each row's quantity.
                    for (int i = 0; i < columns.size(); i++)
                    {
                        Column myColumn = (Column) columns.get(i);
                        if ("count".equals(myColumn.getComponentType()))
                        {
                            //获取“数量”字段关键字
                            countKey = myColumn.getDataSetColID();
                            break;
                        }
                    }
                    //判断是否填写商品数量
                    for (int i = 0; i < rowSetList.size(); i++)
                    {
                        // Each row needs a non-blank quantity that parses to more than zero. For
                        // example, "0" or "-1" shows the "must be greater than 0" toast, while
                        // "2.5" passes. Text that is not a number makes parseDouble throw
                        // NumberFormatException.
                        String enteredValue = rowSetList.get(i).getString(countKey,"").trim();

                           if (enteredValue.equals("")){
                               ToastUtil.showToast(AppContext.getCurrentActivity(), "请填写商品数量");
                               return true ;
                           }else {
                               if (Double.parseDouble(enteredValue)<= 0) {
                                   ToastUtil.showToast(AppContext.getCurrentActivity(), "商品数量必须大于0");
                                   return true;
                               }
                           }
                    }
                }
            }
            // Reached only when no dataset had rows, because any failing row has already returned.
            if (isEmpty)
            {
                ToastUtil.showToast(AppContext.getCurrentActivity(), "请选择商品");
                return true;
            }
        }
        // False means at least one row exists and every row's quantity is above zero.
        return false;
    }

    /**
     * 判断当前选中产品是否填写“数量”与“价格”
     * @param myShoppingShow 购物清单或结算清单对象
     */
    public boolean isNULLForShoppingShow(ShoppingShow myShoppingShow)
    {
        // The shopping list's data component must be a JSONFormModel, or this cast throws.
        JSONFormModel formModel = (JSONFormModel)myShoppingShow.getDataSetComponent();
        Map<String, EFDataSet> dataSets = formModel.getFormDataModel().getDataSetMap();
        if (dataSets == null || dataSets.size() == 0)
        {
            ToastUtil.showToast(AppContext.getCurrentActivity(), "单据出现问题。");
            return true;
        }
        else
        {
            String countKey = "";
            String enteredValue = "";
            String priceKey = "";
            //“价格”字段是否显示
            Boolean isPrice = false;
            //“数量”字段是否显示
            Boolean isCount = false;
            for(Map.Entry<String, EFDataSet> entry: dataSets.entrySet())
            {
                // Only the dataset whose key equals the list's own table name is checked. If no
                // key matches, the loop ends and the method returns false.
                if (entry.getKey().equals(myShoppingShow.getDataSet().getTableName()))
                {
                    //判断是否查询到dataSet
                    List<EFRowSet> rowSetList = entry.getValue().getRowSetArray();
                    if (rowSetList == null)
                    {
                        return true;
                    }
                    else
                    {
                        //获取列模型
                        List<DataComponent> columns = myShoppingShow.getColumnModel().getChildren();
                        //判断是否有“数量”和“价格”字段
                        for (int i = 0; i < columns.size(); i++)
                        {
                            Column myColumn = (Column) columns.get(i);
                            if ("count".equals(myColumn.getComponentType()))
                            {
                                //获取“数量”字段关键字
                                countKey = myColumn.getDataSetColID();
                                isCount = myColumn.isVisible();
                            }
                            if ("price".equals(myColumn.getComponentType()))
                            {
                                //获取“价格”字段关键字
                                priceKey = myColumn.getDataSetColID();
                                isPrice = myColumn.isVisible();
                            }
                        }

                        for (int i = 0; i < rowSetList.size(); i++)
                        {
                            EFRowSet efRowSet = rowSetList.get(i);

                            // Each row keeps its goods in nested datasets, so quantity and price
                            // are checked one level down.
                            Map<String, EFDataSet> goodsDataSets = efRowSet.getDataSetMap();
                            if (goodsDataSets == null)
                            {
                                ToastUtil.showToast(AppContext.getCurrentActivity(), "请选择商品");
                                return true;
                            }
                            else
                            {
                                for(Map.Entry<String, EFDataSet> goodsEntryDataSet : goodsDataSets.entrySet())
                                {
                                    //判断是否查询到dataSet
                                    List<EFRowSet> goodsRowSetList = goodsEntryDataSet.getValue().getRowSetArray();
                                    // A nested dataset that is null or has no rows shows the
                                    // "select goods" toast and returns true.
                                    if (goodsRowSetList == null || goodsRowSetList.size() == 0)
                                    {
                                        ToastUtil.showToast(AppContext.getCurrentActivity(), "请选择商品");
                                        return true;
                                    }
                                    else
                                    {
                                        //判断是否填写商品数量和价格
                                        for (int x = 0; x < goodsRowSetList.size(); x++)
                                        {
                                            EFRowSet goodsEFRowSet = goodsRowSetList.get(x);
                                             //isCount 数量字段是否显示
                                            if (isCount)
                                            {
                                                enteredValue = goodsEFRowSet.getString(countKey,"").trim();
                                                if (enteredValue.equals("")){
                                                    ToastUtil.showToast(AppContext.getCurrentActivity(), "请填写商品数量");
                                                    return true ;
                                                }else {
                                                    if (Double.parseDouble(enteredValue)<= 0) {
                                                        ToastUtil.showToast(AppContext.getCurrentActivity(), "商品数量必须大于0");
                                                        return true;
                                                    }
                                                }
                                            }

                                            // Price is checked the same way and only when its
                                            // column is visible. For example, a price of "0"
                                            // returns true without a toast, while a blank price
                                            // shows the "fill in price" toast.
                                            if (isPrice)
                                            {
                                                enteredValue = goodsEFRowSet.getString(priceKey,"").trim();
                                                if (enteredValue.equals("")){
                                                    ToastUtil.showToast(AppContext.getCurrentActivity(), "请填写商品价格");
                                                    return true ;
                                                }else {
                                                    if (Double.parseDouble(enteredValue)<= 0) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
