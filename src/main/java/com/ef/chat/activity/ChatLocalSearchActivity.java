/*
 * Shows a search screen over the user's local contacts and joined groups, and opens a chat when a
 * result is tapped. Each edit of the search box stores the text in keyWord and calls
 * queryDataAndRefresh. That method rebuilds searchBeanList as a flat list: a type-2 title row
 * before each non-empty section, then type-0 user rows and type-1 group rows. The two item
 * delegates are picked by type, and the content delegate highlights keyWord in names and ids.
 * onCreate must run initView, initListener and initData before any typing, because the text
 * listener uses the adapter that initData builds.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.model.ChatLocalSerachBean;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.recycleviewhelper.MultiItemTypeAdapter;
import com.ef.view.recycleviewhelper.base.ItemViewDelegate;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.pf.utilcode.util.KeyboardUtils;
import com.utilcode.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the search box, the result list and a "no data" tip; the tip and the list are shown in
 * turn.
 */
public class ChatLocalSearchActivity extends BaseChatActivity {

    private LinearLayout activityChatGroupAddress;
    private AutoCompleteTextView etSearch;
    private TextView tvSearchCancel;
    private RecyclerView recyclerView;
    private ChatSearchAdapter chatSearchAdapter;
    /**
     * Backing list shared with chatSearchAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same list object and only needs notifyDataSetChanged.
     */
    private List<ChatLocalSerachBean> searchBeanList;
    /**
     * Last text typed, read by getSpanText and getUserSpanText during binding; afterTextChanged
     * sets it before querying, so highlights match the current query.
     */
    private String keyWord = "";
    private TextView       tvNoDataTip;

    /**
     * Casts context to Activity for the slide animation, so callers must pass an Activity or the
     * cast throws ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChatLocalSearchActivity.class);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(com.ef.mobilecomps.R.anim.push_bottom_in, R.anim.push_top_out);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_local_search);
        initView();
        initListener();
        initData();
    }

    @Override protected void setStatusBarFontColor() {
        StatusBarUtil.setLightMode(this);
    }

    @Override protected void onResume() {
        super.onResume();

    }

    @Override protected void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        activityChatGroupAddress =
                (LinearLayout) findViewById(R.id.activity_chat_group_address);
        etSearch = (AutoCompleteTextView) findViewById(R.id.et_search);
        tvSearchCancel = (TextView) findViewById(R.id.tv_search_cancel);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        tvNoDataTip = findViewById(R.id.tv_no_data_tip);

        // Posted so focus and the soft keyboard are requested after the view is attached; calling
        // them directly in onCreate may not show the keyboard.
        etSearch.post(new Runnable() {
            @Override public void run() {
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                KeyboardUtils.showSoftInput(etSearch);
            }
        });
    }

    private void initData() {
        searchBeanList = new ArrayList<>();
        // The adapter keeps the searchBeanList reference, so later clear/add calls on that list
        // change what is shown.
        chatSearchAdapter = new ChatSearchAdapter(this, searchBeanList);
        // Each row goes to the delegate whose isForViewType accepts its type: 2 to titleDelegate,
        // 0 and 1 to contentItemDelegate.
        chatSearchAdapter.addItemViewDelegate(titleDelegate);
        chatSearchAdapter.addItemViewDelegate(contentItemDelegate);
        recyclerView.setAdapter(chatSearchAdapter);
    }


    @Override public void onBackPressed() {
        finish();
    }

    /**
     * Every exit passes through here (back key, cancel button, result tap), so the keyboard is
     * always hidden and the reverse of the opening animation is played.
     */
    @Override public void finish() {
        super.finish();
        KeyboardUtils.hideSoftInput(this);
        overridePendingTransition(R.anim.push_top_in, com.ef.mobilecomps.R.anim.push_bottom_out);
    }

    private void initListener() {
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Resets the tip and list visibility first, so an earlier "no data" state is cleared
            // before the new result is known. Empty text just empties the list, without querying
            // and without showing the tip.
            @Override public void afterTextChanged(Editable s) {
                keyWord = s.toString();
                tvNoDataTip.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (s.length() == 0) {
                    searchBeanList.clear();
                    chatSearchAdapter.notifyDataSetChanged();
                }else {
                    queryDataAndRefresh(s.toString());
                }
            }

        });
    }


    /**
     * Row rendering comes entirely from the delegates added in initData.
     */
    public static class ChatSearchAdapter extends MultiItemTypeAdapter<ChatLocalSerachBean> {

        private Context mContext;

        public ChatSearchAdapter(Context context,
                List<ChatLocalSerachBean> datas) {
            super(context, datas);
            mContext = context;
        }
    }

    /**
     * Clears the list, then rebuilds it from the local user and group queries. For example, two
     * matching users and no groups give [contacts title, user, user]; the groups title is added
     * only when a group matched.
     */
    private void queryDataAndRefresh(String keyword) {
        searchBeanList.clear();
        chatSearchAdapter.notifyDataSetChanged();
        List<User> userList = IMSDKManager.getIMUserManager().queryUserByKeyword(keyword);
        if (userList.size()>0){
            ChatLocalSerachBean title = new ChatLocalSerachBean.Builder().type(2)
                    .name(ResStringUtil.getString(R.string.wrchatview_linman)).build();
            searchBeanList.add(title);
        }
        for (int i = 0; i < userList.size(); i++) {
            // Each user row keeps the User object for binding and its id for opening the chat.
            ChatLocalSerachBean serachBean =
                    new ChatLocalSerachBean.Builder().bean(userList.get(i)).type(0)
                            .id(userList.get(i).getId()).build();
            searchBeanList.add(serachBean);
        }
        List<Group> groupList = IMSDKManager.getIMGroupManager().queryMyGroupByKeyword(keyword);
        if (groupList.size()>0){
            ChatLocalSerachBean title = new ChatLocalSerachBean.Builder().type(2)
                    .name(ResStringUtil.getString(R.string.chat_room_name)).build();
            searchBeanList.add(title);
        }
        for (int j = 0; j < groupList.size(); j++) {
            ChatLocalSerachBean serachBean =
                    new ChatLocalSerachBean.Builder().bean(groupList.get(j)).type(1)
                            .id(groupList.get(j).getGroupId()).build();
            searchBeanList.add(serachBean);
        }
        chatSearchAdapter.notifyDataSetChanged();
        // When both queries are empty, the list is hidden and the tip is shown; afterTextChanged
        // undoes this on the next edit.
        if (userList.size()==0 && groupList.size()==0){
            tvNoDataTip.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds user rows (type 0) and group rows (type 1): name and number with the keyword
     * highlighted, a rounded avatar, and a tap that opens the chat.
     */
    public ItemViewDelegate<ChatLocalSerachBean> contentItemDelegate =
            new ItemViewDelegate<ChatLocalSerachBean>() {
                @Override public int getItemViewLayoutId() {
                    return R.layout.wechatview_item_local_search;
                }

                @Override public boolean isForViewType(ChatLocalSerachBean item, int position) {
                    return item.getType() == 0 || item.getType() == 1;
                }

                @Override
                public void convert(ViewHolder holder, ChatLocalSerachBean chatLocalSerachBean,
                        int position) {
                    CharSequence name="";
                    CharSequence number="";
                    String avatar="";
                    // Final so the click listener below can capture it and pick the chat type.
                    final int type = chatLocalSerachBean.getType();
                    if (type == 0) {
                        User entity = (User) chatLocalSerachBean.getBean();
                        // User names combine remark and nickname, and each part is highlighted on
                        // its own.
                        name = getUserSpanText(entity.getReMark(), entity.getNickName());
                        avatar = entity.getAvatar();
                        // The number line is a label plus the id turned into a string, so typing
                        // part of an id highlights it.
                        number = getSpanText(
                                ResStringUtil.getString(com.ef.mobilecomps.R.string.im_chat_number) + ":", entity.getId() + "");
                    } else {
                        Group entity = (Group) chatLocalSerachBean.getBean();
                        name = getSpanText("", entity.getGroupName());
                        avatar = entity.getAvatar();
                        number = getSpanText(
                                ResStringUtil.getString(R.string.chatgroupsettingactivity_qh), entity.getGroupId() + "");
                    }
                    holder.setText(R.id.tv_name, name);
                    holder.setText(R.id.tv_nick_name, number);

                    ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
                    // Users and groups use different rounded-avatar loaders, both with a corner
                    // value of 12.
                    if (type == 0) {
                        LXGlideImageLoader.getInstance().showRoundUserAvatar(
                                ChatLocalSearchActivity.this, imageView, avatar, 12);
                    } else {
                        LXGlideImageLoader.getInstance().showRoundGrouAvatar(
                                ChatLocalSearchActivity.this, imageView, avatar, 12);
                    }
                    // Passes the row id and chattype to ChatActivitySkipUtil (0 for a user, 1 for
                    // a group), then closes the search screen.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (type == 0){
                                Intent intent = new Intent();
                                intent.putExtra("id", chatLocalSerachBean.getId());
                                intent.putExtra("chattype", (byte) 0);
                                ChatActivitySkipUtil.startChatActivity(ChatLocalSearchActivity.this, intent);
                                finish();
                            }else {
                                Intent intent = new Intent();
                                intent.putExtra("id", chatLocalSerachBean.getId());
                                intent.putExtra("chattype", (byte) 1);
                                ChatActivitySkipUtil.startChatActivity(ChatLocalSearchActivity.this, intent);
                                finish();
                            }

                        }
                    });
                }
            };

    /**
     * Renders the section headers (type 2), whose only content is the localized name set in
     * queryDataAndRefresh.
     */
    public ItemViewDelegate<ChatLocalSerachBean> titleDelegate =
            new ItemViewDelegate<ChatLocalSerachBean>() {
                @Override public int getItemViewLayoutId() {
                    return R.layout.wechatview_item_local_search_title;
                }

                @Override public boolean isForViewType(ChatLocalSerachBean item, int position) {
                    return item.getType() == 2;
                }

                @Override
                public void convert(ViewHolder holder, ChatLocalSerachBean chatLocalSerachBean,
                        int position) {
                    holder.setText(R.id.tv_name, chatLocalSerachBean.getName());
                }
            };

    /**
     * Returns refix followed by text, with the first case-insensitive match of keyWord in text
     * colored. The span is set on the text copy before appending, so its offsets are relative to
     * text. Example: text "Alpha", keyWord "PH" gives index 2 and a span over 2..4.
     */
    private CharSequence getSpanText(String refix, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(refix);
        ForegroundColorSpan span = new ForegroundColorSpan(JfResourceUtil
                .getSkinColor(com.ef.thirdpartycomps.R.color.common_primary_color));

        // indexOf is -1 when there is no match, and then text is appended without color.
        int indexOf = text.toLowerCase().indexOf(keyWord.toLowerCase());
        if (indexOf != -1) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            spannableString
                    .setSpan(span, indexOf, indexOf + keyWord.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }else {
            spannableStringBuilder.append(text);
        }
        return spannableStringBuilder;
    }

    /**
     * Builds "remark(" + nickname label + nickName + ")". The first case-insensitive match of
     * keyWord is colored in the remark and in the nickname separately, each with its own span
     * object.
     */
    private CharSequence getUserSpanText(String remark, String nickName) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        ForegroundColorSpan span = new ForegroundColorSpan(JfResourceUtil
                .getSkinColor(com.ef.thirdpartycomps.R.color.common_primary_color));

        int indexOf = remark.toLowerCase().indexOf(keyWord.toLowerCase());
        if (indexOf != -1) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(remark);
            spannableString
                    .setSpan(span, indexOf, indexOf + keyWord.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }else {
            spannableStringBuilder.append(remark);
        }

        // The label is never highlighted, because only the remark and nickname copies receive
        // spans.
        spannableStringBuilder.append("(")
                .append(ResStringUtil.getString(R.string.wechatview_nickname));

        int nickNameIndex = nickName.toLowerCase().indexOf(keyWord.toLowerCase());
        if (nickNameIndex != -1) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(nickName);
            spannableString
                    .setSpan(new ForegroundColorSpan(JfResourceUtil
                                    .getSkinColor(com.ef.thirdpartycomps.R.color.common_primary_color)),
                            nickNameIndex, nickNameIndex + keyWord.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }else {
            spannableStringBuilder.append(nickName);
        }
        spannableStringBuilder.append(")");
        return spannableStringBuilder;
    }
}
