/*
 * Shows one detail entry passed in through the "stubObject" argument. Its stub table supplies the
 * title bar text and the entry's title, time and content, and an optional IMStruct002 supplies the
 * sender whose avatar is loaded. onCreateView binds the views and makes the back button finish the
 * host activity. It then calls initData, which fills those views from the fields read earlier in
 * onCreateView.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;

import java.util.Hashtable;

public class DailyDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stub table of the argument; it stays null when no stubObject was passed, and then initData
     * leaves title, time and detail untouched.
     */
    private Hashtable<String, Object> hashtable;
    private ImageView avatar;
    private TextView title,time;
    private EditText detail;
    private IMStruct002 imStruct002;

    private StubObject stubObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dailydetail, container, false);
        View title_view = view.findViewById(R.id.title_view);
        stubObject = (StubObject) getArguments().getSerializable("stubObject");
        if(stubObject!=null){
            hashtable = stubObject.getStubTable();
            imStruct002 = (IMStruct002) hashtable.get("imStruct002");
        }
        avatar = (ImageView) view.findViewById(R.id.avatar);
        title = (TextView) view.findViewById(R.id.title);
        time  = (TextView) view.findViewById(R.id.time);
        detail  = (EditText) view.findViewById(R.id.detail);
        // Lets the user select and copy the content text shown in this EditText.
        detail.setTextIsSelectable(true);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        TextView tv_title = (TextView) title_view.findViewById(R.id.tv_title);
        // Default title resource, replaced below only when the stub table has a "systemName"
        // entry.
        tv_title.setText(R.string.wrchatview_daka);
        if(hashtable!=null && hashtable.containsKey("systemName")){
            tv_title.setText((String) hashtable.get("systemName"));
        }
        // Must run after the view lookups and after hashtable and imStruct002 are read, since it
        // writes into those views.
        initData();
        return view;
    }

    private void initData() {
        if(imStruct002!=null){
            int fromUserId = imStruct002.getFromUserId();
            // Looks up the sender by its numeric id; the sender must be known to the IM user
            // manager for the avatar to load.
            User user = IMSDKManager.getIMUserManager().queryUserInfo(fromUserId);
            LXGlideImageLoader.getInstance().showUserAvatar(getActivity(),avatar,user.getAvatar());
        }
        if(hashtable!=null){
            // A missing key gives null and an empty text; each present value must be a String or
            // the cast throws ClassCastException.
            title.setText((String) hashtable.get("title"));
            time.setText((String) hashtable.get("time"));
            detail.setText((String) hashtable.get("content"));


        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            default:

                break;
        }
    }
}
