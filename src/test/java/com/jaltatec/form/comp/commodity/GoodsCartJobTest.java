package com.jaltatec.form.comp.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.jaltatec.AppDriver;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.comp.FormCheckBox;
import com.jaltatec.form.comp.FormLabel;
import com.jaltatec.form.comp.shoppingcar.ShoppingCar;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.pf.mobileform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A form's goods list (Commodity, over a master-data model) and its cart (ShoppingCar, over the
 * cart model), on the app account 安全通知's 表单 tab, its 领料 page: tapping a goods' cart button
 * puts it into the cart once, raises the cart badge (the tab's arc menu) and shows it in the cart;
 * the badge opens the cart's page.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCartJobTest {

    @Test
    public void tappedGoodsGoIntoTheCartOnce() throws Exception {
        AppDriver.startServer();
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        FormViewContainer form = AppDriver.appAccountForm(account, "领料");
        Commodity list = AppDriver.find(form, Commodity.class);
        ShoppingCar cart = AppDriver.find(form, ShoppingCar.class);
        EFArcMenuSuperScriptItem badge = AppDriver.find(account.getWindow().getDecorView(), EFArcMenuSuperScriptItem.class);
        AppDriver.run(500);

        RecyclerView.ViewHolder firstGoods = list.findViewHolderForAdapterPosition(1);
        assertEquals("0#柴油", ((FormLabel) firstGoods.itemView.findViewById(R.id.co_name)).getText().toString());
        firstGoods.itemView.findViewById(R.id.button_shopping).performClick();
        AppDriver.run(500);

        EFDataSet inCart = ((ShoppingCarFormModel) cart.getDataSetComponent()).getFormDataModel().getDataSet("油品");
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

        // the badge (the arc menu's 购物车) opens the cart's page, the 领料 form of the tab's application
        badge.performClick();
        Activity page = AppDriver.next(5_000);
        assertTrue(String.valueOf(page), page instanceof com.ef.frame.activity.EFTransformFragmentActivity);
        AppDriver.run(500);
        assertEquals(cart, AppDriver.find(page.getWindow().getDecorView(), ShoppingCar.class));
    }

    /**
     * With the cart's check boxes shown, a goods' box shows whether it is checked: goods come into
     * the cart checked, and unchecking their category unchecks them.
     */
    @Test
    public void theCartsGoodsBoxesShowWhetherTheyAreChecked() throws Exception {
        AppDriver.startServer();
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        FormViewContainer form = AppDriver.appAccountForm(account, "领料");
        Commodity list = AppDriver.find(form, Commodity.class);
        ShoppingCar cart = AppDriver.find(form, ShoppingCar.class);
        AppDriver.run(500);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_shopping).performClick();
        AppDriver.run(500);
        cart.setShowCheckBox(true);
        RecyclerView cartList = (RecyclerView) cart.getChildAt(1);
        cartList.getAdapter().notifyDataSetChanged();
        AppDriver.run(300);
        assertTrue(((FormCheckBox) cartList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).isChecked());

        cartList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header_checkBox).performClick();
        AppDriver.run(300);
        assertFalse(((FormCheckBox) cartList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).isChecked());
    }
}
