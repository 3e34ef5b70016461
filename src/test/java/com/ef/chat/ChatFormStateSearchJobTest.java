package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.publicnumber.fragment.AppAccountFormStateSearchFragment;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.google.common.util.concurrent.MoreExecutors;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Job 5.33 (form messages): a form message opens its status search with the form number taken
 * from the message, and a search lists the form's states, the newest first and marked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFormStateSearchJobTest {

    @Test
    public void formMessageShowsItsNumberAndSearchListsStates() {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        IMStruct002 message = new IMStruct002();
        message.setMessage("{\"formInfo\":\"FRM20261215\"}");
        Bundle arguments = new Bundle();
        arguments.putSerializable("imStruct002", message);
        AppAccountFormStateSearchFragment fragment = new AppAccountFormStateSearchFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();

        assertEquals("20261215", ((EditText) view.findViewById(R.id.form_no)).getText().toString());

        view.findViewById(R.id.button_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        AppDriver.layout(list, 4000);
        assertEquals(5, list.getAdapter().getItemCount());
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("项目(示例单位)待收货",
                ((TextView) newest.findViewById(R.id.textView_description)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.imageView_car).getVisibility());
        assertEquals(View.GONE,
                list.getLayoutManager().findViewByPosition(1).findViewById(R.id.imageView_car).getVisibility());
    }
}
