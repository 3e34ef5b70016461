/*
 * Test screen that places a ShoppingCar view on its layout, filled with hard-coded sample data.
 * onCreate inflates the layout, builds the cart from getEFData and adds it to the root layout.
 * getEFData returns one container row with three nested datasets: 柴油 (diesel), 汽油 (gasoline) and
 * 沥青 (asphalt). Each dataset is stored under its own table name and holds rows with name,
 * description, count, price and unit.
 */
package com.jaltatec.form.comp.shoppingcar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.pf.mobileform.R;

public class TestShoppingCardRecyclerViewActivity extends Activity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_title_recyler_view);
        LinearLayout rootLayout = findViewById(R.id.rootLayout);
        // The layout must be inflated first so that findViewById can locate rootLayout; the cart
        // gets this activity as context and the sample row as its data.
        ShoppingCar shoppingCar = new ShoppingCar(this,getEFData());

        rootLayout.addView(shoppingCar);
    }

    /**
     * 构造测试数据
     */
    private EFRowSet getEFData(){
        // Container row; each product dataset is attached to it under a key equal to that
        // dataset's table name.
        EFRowSet efRowSet = new EFRowSet();
        //柴油
        EFDataSet gasolineDataSet = new EFDataSet();
        gasolineDataSet.setTableName("柴油");
        //零号柴油
        EFRowSet gasolineRowSet = new EFRowSet();
        gasolineRowSet.putString("name","0#");
        gasolineRowSet.putString("description","普通柴油");
        // Count is stored as a number, while price is display text with a currency sign and a
        // space, so a reader of price gets text rather than a number.
        gasolineRowSet.putNumber("count",1);
        gasolineRowSet.putString("price","￥ 1.1");
        gasolineRowSet.putString("unit","升");
        gasolineDataSet.addRowSet(gasolineRowSet);
        //负10柴油
         gasolineRowSet = new EFRowSet();
        gasolineRowSet.putString("name","-10#");
        gasolineRowSet.putString("description","车用柴油");
        gasolineRowSet.putNumber("count",2);
        gasolineRowSet.putString("price","￥ 2.2");
        gasolineRowSet.putString("unit","升");
        gasolineDataSet.addRowSet(gasolineRowSet);
        // The key comes from getTableName, so it always matches the table name set on this
        // dataset.
        efRowSet.setDataSet(gasolineDataSet.getTableName(),gasolineDataSet);

        //汽油
        EFDataSet dieselDataSet = new EFDataSet();
        dieselDataSet.setTableName("汽油");
        //95号汽油
        EFRowSet dieselRowSet = new EFRowSet();
        dieselRowSet.putString("name","95#");
        dieselRowSet.putString("description","普通汽油");
        dieselRowSet.putNumber("count",1);
        dieselRowSet.putString("price","￥ 1.1");
        dieselRowSet.putString("unit","升");
        dieselDataSet.addRowSet(dieselRowSet);
        //97号汽油
        dieselRowSet = new EFRowSet();
        dieselRowSet.putString("name","97#");
        dieselRowSet.putString("description","车用汽油");
        dieselRowSet.putNumber("count",2);
        dieselRowSet.putString("price","￥ 2.2");
        dieselRowSet.putString("unit","升");
        dieselDataSet.addRowSet(dieselRowSet);
        efRowSet.setDataSet(dieselDataSet.getTableName(),dieselDataSet);

        //沥青
        EFDataSet keroseneDataSet = new EFDataSet();
        keroseneDataSet.setTableName("沥青");
        //50号沥青
        EFRowSet keroseneRowSet = new EFRowSet();
        keroseneRowSet.putString("name","50号");
        keroseneRowSet.putString("description","道路石油沥青");
        keroseneRowSet.putNumber("count",1);
        keroseneRowSet.putString("price","￥ 1.1");
        keroseneRowSet.putString("unit","吨");
        keroseneDataSet.addRowSet(keroseneRowSet);
        //70号沥青
        keroseneRowSet = new EFRowSet();
        keroseneRowSet.putString("name","70号");
        keroseneRowSet.putString("description","道路石油沥青");
        keroseneRowSet.putNumber("count",2);
        keroseneRowSet.putString("price","￥ 2.2");
        keroseneRowSet.putString("unit","吨");
        keroseneDataSet.addRowSet(keroseneRowSet);
        //90号沥青
        keroseneRowSet = new EFRowSet();
        keroseneRowSet.putString("name","90号");
        keroseneRowSet.putString("description","道路石油沥青");
        keroseneRowSet.putNumber("count",3);
        keroseneRowSet.putString("price","￥ 3.3");
        keroseneRowSet.putString("unit","吨");
        keroseneDataSet.addRowSet(keroseneRowSet);
        efRowSet.setDataSet(keroseneDataSet.getTableName(),keroseneDataSet);
        // The result holds seven rows in total: two each under 柴油 and 汽油, and three under 沥青.
        return efRowSet;
    }
}
