/*
 * Shows one button that sends a fixed sample card message to the user or group given by the stub
 * object. It then closes the host activity. The stub object goes into the fragment arguments, and
 * onCreateView reads the target user id and chat type from its stub table. onClick builds a JSON
 * body from preset fields, lets some stub table entries override or add fields, and sends it as
 * message child type 62.
 */
package com.ef.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class SendNativeFragment extends BaseFragment implements View.OnClickListener {

    private Button button;
    private StubObject stubObject;
    private Context context;
    private String userId;
    private String chatType;

    /**
     * The platform needs an empty constructor to recreate the fragment. That path has no arguments
     * bundle unless one was set elsewhere.
     */
    public SendNativeFragment() {
    }

    /**
     * Storing the stub object in the arguments bundle, rather than in a field, lets it survive
     * when the platform recreates the fragment.
     */
    public SendNativeFragment(StubObject stubObject) {
        stubObject.getStubTable();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stubObject", stubObject);
        setArguments(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendnative, container, false);
        button = (Button) view.findViewById(R.id.button);
        button.setOnClickListener(this);
        // This requires the arguments to hold a "stubObject" whose table has "toUserId" and
        // "chatType" as strings.
        stubObject = (StubObject) getArguments().getSerializable("stubObject");
        userId = (String) stubObject.getStubTable().get("toUserId");
        chatType = (String) stubObject.getStubTable().get("chatType");
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button) {
            if (stubObject == null) {
                ToastUtil.showToast(getActivity(), R.string.wrchatview_send_fail);
                return;
            }
            Map map = new HashMap();
            Hashtable stubTable = stubObject.getStubTable();

            map.put("title", "点击跳转原生页面");
            map.put("image", "http://files.example:9692/files/3df20c10-4f0a-4ae6-ac8d-7b5299c92f1d/download");
            map.put("smallIcon", "http://files.example:9692/files/3df20c10-4f0a-4ae6-ac8d-7b5299c92f1d/download");
            map.put("time", "2017.06.23");
            map.put("content", "这是内容详情，这是内容详情，这是内容详情，这是内容详情，这是内容详情，这是内容详情...");
            map.put("systemName", "原生页面");
            map.put("viewType", "display");
            map.put("AndroidShow", "com.ef.chat.fragment.FindFragment");
            map.put("show", "ShowNativeViewController");

            // Stub table entries are copied after the preset fields, so a "show" value from the
            // stub replaces the preset one.
            if (stubTable.containsKey("state")) {
                map.put("urlState", (String) stubTable.get("state"));
            }
            if (stubTable.containsKey("tcms")) {
                map.put("tcms", (String) stubTable.get("tcms"));
            }
            if (stubTable.containsKey("show")) {
                map.put("show", (String) stubTable.get("show"));
            }
            if (stubTable.containsKey("width")) {
                map.put("width", (String) stubTable.get("width"));
            }
            if (stubTable.containsKey("height")) {
                map.put("height", (String) stubTable.get("height"));
            }
            if (stubTable.containsKey("tcms")) {
                map.put("tcms", (String) stubTable.get("tcms"));
            }

            // JSONObject writes the map's string entries out as a flat JSON object, which becomes
            // the message body as UTF-8 bytes.
            JSONObject jsonObject = new JSONObject(map);
            String json = jsonObject.toString();

            IMStruct002 IMStruct002 = new IMStruct002();
            try {
                IMStruct002.setBody(json.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(e);
            }
            IMStruct002.setTime(System.currentTimeMillis());
            // chatType and userId must be decimal strings, or Integer.valueOf throws. The chat
            // type is narrowed to a byte, so 300 would become 44.
            IMStruct002.setToUserType(Integer.valueOf(chatType).byteValue());
            IMStruct002.setToUserId(Integer.valueOf(userId));
            // The sender id comes from the "chatUserId" environment property and must also parse
            // as an integer.
            IMStruct002.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
            IMStruct002.setMessageChildType((short) 62);
            JFMessageManager.getInstance().sendMessage(IMStruct002);
            // The activity is closed right after the message is handed to the manager, without
            // waiting for any delivery result.
            getActivity().finish();
        }
    }
}
