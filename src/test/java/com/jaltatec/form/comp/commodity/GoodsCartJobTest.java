package com.jaltatec.form.comp.commodity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.frame.arcmenu.ArcMenu;
import com.ef.frame.baseui.EFActivity;
import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.jaltatec.AppDriver;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.comp.FormLabel;
import com.jaltatec.form.comp.shoppingcar.ShoppingCar;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.ColumnGroup;
import com.jaltatec.form.model.ColumnModel;
import com.jaltatec.form.model.MDModel;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.pf.mobileform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * A form's goods list (Commodity, over a master-data model) and its cart (ShoppingCar, over the
 * cart model) as the form's application container joins them: tapping a goods' cart button puts
 * it into the cart once, raises the cart badge and shows it in the cart.
 * No form the resource package brings uses Commodity or ShoppingCar, and none could fill them: the goods model (MDModel)
 * loads only through a loadService no form element gives and no class implements, and the cart badge is the arc menu
 * only an app account's form tabs put in the container. The test joins them on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCartJobTest {

    @Test
    public void tappedGoodsGoIntoTheCartOnce() {
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EFActivity.class));
        ApplicationContainer application = new ApplicationContainer();
        ArcMenu menu = new ArcMenu(screen);
        EFArcMenuSuperScriptItem badge = new EFArcMenuSuperScriptItem(screen, new StubObject());
        menu.addItem(badge, null);
        application.putObject("arcMenu", menu);
        Map<String, Object> context = new HashMap<>();
        context.put("ApplicationContainer", application);

        ShoppingCarFormModel cartModel = new ShoppingCarFormModel();
        ShoppingCar cart = new ShoppingCar(screen, null);
        cart.setScriptContext(context);
        cart.setColumnModel(columns(null, "name", "name", "price", "price"));
        cart.setDataSetComponent(cartModel);
        cart.creationComplete();

        MDModel goods = new MDModel();
        goods.setDCT_ID("GOODS");
        Commodity list = new Commodity();
        list.setDataSetID("GOODS");
        list.setScriptContext(context);
        list.setColumnModel(columns("F_LBMC", "name", "F_MC", "price", "F_DJ"));
        list.setDataSetComponent(goods);
        list.creationComplete();

        LinearLayout root = new LinearLayout(screen);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        root.addView(cart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        screen.setContentView(root);
        EFDataSet categories = categories();
        goods.getMdmDataModel().setDataSet("GOODS", categories);
        goods.setActiveDataSet(categories);
        AppDriver.run(500);

        RecyclerView.ViewHolder firstGoods = list.findViewHolderForAdapterPosition(1);
        assertEquals("0#柴油", ((FormLabel) firstGoods.itemView.findViewById(R.id.co_name)).getText().toString());
        firstGoods.itemView.findViewById(R.id.button_shopping).performClick();
        AppDriver.run(500);

        EFDataSet inCart = cartModel.getFormDataModel().getDataSet("油品");
        assertEquals(1, inCart.getRowSetList().size());
        assertEquals(1, badge.getSuperscriptNumber());
        RecyclerView cartList = (RecyclerView) cart.getChildAt(1);
        assertEquals(2, cartList.getAdapter().getItemCount());
        FormLabel name = cartList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag("name");
        assertEquals("0#柴油", name.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_shopping).performClick();
        AppDriver.run(300);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(1, inCart.getRowSetList().size());
        assertEquals(1, badge.getSuperscriptNumber());
    }

    /** The columns: a group over the category column (if any) holding a name and a price column. */
    private static ColumnModel columns(String categoryCol, String nameType, String nameCol, String priceType, String priceCol) {
        ColumnGroup group = new ColumnGroup();
        group.setDataSetColID(categoryCol);
        for (String[] c : new String[][]{{nameType, nameCol}, {priceType, priceCol}}) {
            Column column = new Column();
            column.setComponentType(c[0]);
            column.setDataSetColID(c[1]);
            column.setVisible(true);
            group.insertChild(column);
        }
        ColumnModel model = new ColumnModel();
        if (categoryCol == null) {
            for (Object column : group.getChildren().toArray()) {
                model.insertChild((Column) column);
            }
        } else {
            model.insertChild(group);
        }
        return model;
    }

    /** One goods category with two goods, as the goods master data holds them. */
    private static EFDataSet categories() {
        EFDataSet goods = EFDataSet.getInstance("GOODS_MX");
        for (String[] g : new String[][]{{"0#柴油", "7.85"}, {"92#汽油", "8.12"}}) {
            EFRowSet row = new EFRowSet();
            row.putString("F_MC", g[0]);
            row.putString("F_DJ", g[1]);
            goods.addRowSet(row);
        }
        EFRowSet category = new EFRowSet();
        category.putString("F_LBMC", "油品");
        category.setDataSet("GOODS_MX", goods);
        EFDataSet categories = EFDataSet.getInstance("GOODS");
        categories.addRowSet(category);
        return categories;
    }
}
