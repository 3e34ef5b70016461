/*
 * A deprecated fragment that sends a fixed card-style chat message to one recipient. The
 * constructor stores a StubObject in the arguments Bundle. onCreateView reads it back and pulls
 * the recipient id and chat type out of its table. A button click calls sendDaily, which puts
 * fixed fields into a map and serializes it to JSON. It then wraps the UTF-8 bytes in an
 * IMStruct002 with sender, recipient, chat type and child type 62, hands it to JFMessageManager
 * and finishes the host activity. sendUrl builds a similar message from the text box.
 */
package com.ef.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
public class SendUrlFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout inputEdit;
    private EditText edit;
    private Button button;
    private Context context;

    /**
     * Set only in onCreateView, from the arguments Bundle; both senders show a failure toast and
     * return early while it is null.
     */
    private StubObject stubObject;
    /**
     * Kept as strings from the stub table and parsed to numbers only at send time, so a null or
     * non-numeric value throws NumberFormatException there rather than here.
     */
    private String userId;
    private String chatType;


    /**
     * The framework re-creates fragments through this constructor, so arguments must be set before
     * onCreateView, which calls getArguments() without a null check.
     */
    public SendUrlFragment() {
        // Required empty public constructor
    }

    /**
     * The object goes into the arguments Bundle rather than a field so that it survives the
     * fragment being destroyed and re-created through the empty constructor.
     */
    public SendUrlFragment(StubObject stubObject) {
        stubObject.getStubTable();
        Bundle bundle = new Bundle();

        // 1.使用Bundle对象传递数据，对象需要序列化
        bundle.putSerializable("stubObject", stubObject);

        setArguments(bundle);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_sendurl, container, false);
        inputEdit=(LinearLayout)view.findViewById(R.id.input_edit);
        edit=(EditText)view.findViewById(R.id.edit) ;
        button=(Button)view.findViewById(R.id.button) ;
        button.setOnClickListener(this);
        stubObject = (StubObject)getArguments().getSerializable("stubObject");
        // The table values are cast straight to String, so a value stored under another type fails
        // here with ClassCastException.
        userId=(String)stubObject.getStubTable().get("toUserId");
        chatType=( String)stubObject.getStubTable().get("chatType") ;




        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int viewId=view.getId();
        // Only the send button is wired to this listener, and it always sends the daily card.
        if(viewId== R.id.button){
            sendDaily();

        }
    }

   private void sendDaily() {
       if (stubObject == null) {
           ToastUtil.showToast(getActivity(), "发送失败");
           return;
       }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("title", "demo的日报");
       map.put("image", "http://panserver.example:9692/panserver/files/7e58f86f-646e-4206-84bc-3c6d6d62a052/download");
       map.put("smallIcon", "http://panserver.example:9692/panserver/files/7e58f86f-646e-4206-84bc-3c6d6d62a052/download");
       map.put("time", "6月23日 14:48");
       map.put("content", "考勤\n" +
               "html:\n" +
               "1.测试和解决与网页交互出现的定位问题 \n" +
               "2.更改为显示\"定位中\"，并设置定位超时时间\n" +
               "iOS:\n" +
               "1.osp.js添加获取原生用户位置方法，WebComps静态库中添加回调osp.js的原生获取用户位置的类。\n" +
               "2.修改打卡界面清理缓存\n" +
               "\n" +
               "联信iOS\n" +
               "1.联信角标机制优化\n" +
               "2.联信消息界面侧滑\n" +
               "3.iOS联信完成发送原生以及网页消息的item与android通信\n" +
               "联信Android\n" +
               "1.修改群聊界面titlebar群组名无法完整显示时,名称省略，数量完整显示\n" +
               "2.修改页面跳转时根据viewtype跳转到相应页面，根据view值采用隐式意图\n" +
               "3.将xml数据的条目中属性封装成一个对象属性\n" +
               "4.Android联信完成发送原生以及网页消息的ite\n" +
               "\n" +
               "RN\n" +
               "1.调整字体样式\n" +
               "2.修改提交等返回码的判断\n" +
               "3.查看表单页上拉加载数据错误的情况\n" +
               "4.解决RN空间设备工程闪退的bug\n" +
               "5.修改提交退回取回相关调用测试附件拼接url\n");

       map.put("systemName", "工作日志");


       // AndroidShow carries a fully qualified fragment class name for the receiving side, and
       // viewType is set to "display".
       map.put("AndroidShow", "com.ef.chat.fragment.DailyDetailFragment");
       map.put("show", "ShowRNViewController");
       map.put("viewType", "display");


       // JSONObject(Map) writes one member per map entry. HashMap order is unspecified, so the key
       // order in the string can vary between runs.
       JSONObject jsonObject = new JSONObject(map);
       String jo = jsonObject.toString();


       IMStruct002 im002 = new IMStruct002();
       try {
           // UTF-8 is always supported by the JVM, so the catch should not run; if it did, the
           // message would still be sent with no body set.
           im002.setBody(jo.getBytes("UTF-8"));//设置body
       } catch (UnsupportedEncodingException e) {
           LogUtils.e(e);
       }
       im002.setTime(System.currentTimeMillis());//设置当前时间
       //会话聊天类型
       im002.setToUserType(Integer.valueOf(chatType).byteValue());
       //接收人id
       im002.setToUserId(Integer.valueOf(userId));
       //发送人id
       im002.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
       //二级消息类型
       im002.setMessageChildType((short) 62);
       //发送消息，然后存入数据库
       JFMessageManager.getInstance().sendMessage(im002);
       // getActivity() returns null once the fragment is detached, so this must run while
       // attached.
       getActivity().finish();

   }

    /**
     * Uses the text box as the url field, falling back to a default address when it is empty. It
     * then copies selected keys from the stub table over the defaults before sending with the same
     * header fields as sendDaily.
     */
    private void sendUrl() {
        if(stubObject==null){
            ToastUtil.showToast(getActivity(),"发送失败");
            return;
        }

        String content=edit.getText().toString();
        if(content.equals("")){
            content="http://www.baidu.com";
        }
        Map<String,Object> map=new HashMap<String, Object>();
        Hashtable stubTable=stubObject.getStubTable();
        map.put("title","点击打开网页");
        map.put("image","http://panserver.example:9692/panserver/files/3df20c10-4f0a-4ae6-ac8d-7b5299c92f1d/download");
        map.put("smallIcon","http://panserver.example:9692/panserver/files/3df20c10-4f0a-4ae6-ac8d-7b5299c92f1d/download");
        map.put("time","2017.06.23");
        map.put("content","这是内容详情，这是内容详情，这是内容详情，这是内容详情，这是内容详情，这是内容详情...");

        map.put("systemName", "网页");
        map.put("url", content);
        map.put("urlState","online");

        map.put("AndroidShow", "com.ef.chat.fragment.WebViewFragment");
        map.put("show", "ShowRNViewController");
        map.put("viewType", "display");

        stubTable.containsKey("state");
        if(stubTable.containsKey("tcms")){
            map.put("tcms", (String)stubTable.get("tcms"));
        }
        // A "show" value in the stub table replaces the default "ShowRNViewController" set above,
        // because a later put on the same key wins.
        if(stubTable.containsKey("show")){
            map.put("show", (String)stubTable.get("show"));
        }
        if(stubTable.containsKey("width")){
            map.put("width", (String)stubTable.get("width"));
        }
        if(stubTable.containsKey("height")){
            map.put("height", (String)stubTable.get("height"));
        }
        if(stubTable.containsKey("tcms")){
            map.put("tcms", (String)stubTable.get("tcms"));
        }


        JSONObject jsonObject = new JSONObject(map);
        String jo = jsonObject.toString();


        IMStruct002 im002 = new IMStruct002();
        try {
            im002.setBody(jo.getBytes("UTF-8"));//设置body
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        }
        im002.setTime(System.currentTimeMillis());//设置当前时间
        //会话聊天类型
        im002.setToUserType(Integer.valueOf(chatType).byteValue());
        //接收人id
        im002.setToUserId(Integer.valueOf(userId));
        //发送人id
        im002.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        //二级消息类型
        im002.setMessageChildType((short) 62);
        //发送消息，然后存入数据库
        JFMessageManager.getInstance().sendMessage(im002);
        getActivity().finish();
    }

}
