/*
 * Lets the user pick phone contacts from the device and returns the picked ones to the calling
 * screen. After the read-contacts permission is held, a background thread reads every phone row,
 * sorts the rows by the getPinYin result of each name, and hands them to the UI thread, which
 * fills memberBeans and the list adapter. Tapping a row or its checkbox flips that bean's select
 * flag and updates the count on the commit button. The side index scrolls the list to the first
 * row for a touched letter, and commit returns the selected beans as the activity result.
 */
package com.landalin.cscecstudy.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.base.PmBaseActivity;
import com.ef.common.contacts.SideBar;
import com.ef.utils.EasyPermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.landalin.cscecexam.utils.StudyUtils;
import com.landalin.cscecstudy.bean.StudyOrganizationAddMemberBean;
import com.landalin.cscecstudy.utils.PinYinUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.RegexUtils;
import com.pf.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 通讯录
 */
public class StudyPhoneAddressBookActivity extends PmBaseActivity implements View.OnClickListener {

    private TextView title;
    private TextView dialog;
    private SideBar sideBar;
    private Button btn_commit;
    private RecyclerView rv_address_book;
    /**
     * Backs the adapter and holds each contact's select flag; it is only cleared and refilled
     * inside the runOnUiThread block, so the click handlers read it on the same thread that
     * changes it.
     */
    private List<StudyOrganizationAddMemberBean> memberBeans = new ArrayList<>();
    private BaseQuickAdapter<StudyOrganizationAddMemberBean,BaseViewHolder> adapter;

    /**
     * initView must run before initListener, because initListener registers on the adapter that
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_phone_addressbook);
        initView();
        initData();
        initListener();
    }

    /**
     * Row taps and checkbox taps both go to select, so the result is the same either way; checkbox
     * taps reach this listener only because initView registers the checkbox id with
     * addChildClickViewIds.
     */
    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyPhoneAddressBookActivity.this.select(position);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    StudyPhoneAddressBookActivity.this.select(position);
                }
            }
        });
    }

    /**
     * Flips the flag, then recounts over the whole list rather than keeping a running total; e.g.
     * 3 of 10 contacts selected gives "确定(3/10)".
     */
    private void select(int position) {
        StudyOrganizationAddMemberBean bean = memberBeans.get(position);
        if (bean.isSelect()) {
            bean.setSelect(false);
        } else {
            bean.setSelect(true);
        }
        int count = 0;
        for (StudyOrganizationAddMemberBean b : memberBeans) {
            if (b.isSelect()) {
                count++;
            }
        }
        btn_commit.setText("确定("+ count+ "/"+ memberBeans.size()+")");
        // Redraws every row so that convert sets each checkbox from the bean flag again.
        adapter.notifyDataSetChanged();
    }

    /**
     * If the permission is already held, loading starts at once; otherwise it starts only from
     * onGranted, so after a refusal the list stays empty.
     */
    private void initData() {
        if (EasyPermissionUtils.checkHasReadContactPermission()) {
            getContactList();
        } else {
            EasyPermissionUtils.requestReadContactPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    getContactList();
                }
            });
        }
    }

    /**
     * Builds a separate loaded list off the UI thread and swaps it into memberBeans only on the UI
     * thread, so the adapter never sees a list that is half filled.
     */
    private void getContactList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 1.获取内容解析者
                ContentResolver resolver = getContentResolver();
                // 2.获取联系人手机号
                // 2.1.生成查询地址
                Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // 2.2.查询字段
                String contactPhoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER;
                String contactName = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
                // 2.3.开始查询手机号
                Cursor cursor = resolver.query(phoneUri, null, null, null, null);
                final List<StudyOrganizationAddMemberBean> loaded = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(contactName));
                    String phone = cursor.getString(cursor.getColumnIndex(contactPhoneNumber));
                    loaded.add(new StudyOrganizationAddMemberBean(name, phone));
                }
                cursor.close();
                // A name keeps its full getPinYin result as its sort key only when that result's
                // first character, upper-cased, is A to Z; a null name or any other first
                // character gets "#". Every "#" key sorts after every lettered key, e.g.
                // compare("#", "ZHANG") returns 1. Lettered keys are compared with
                // String.compareTo, which is case-sensitive.
                Collections.sort(loaded, new Comparator<StudyOrganizationAddMemberBean>() {
                    @Override
                    public int compare(StudyOrganizationAddMemberBean o1, StudyOrganizationAddMemberBean o2) {
                        String pinyin1 = o1.getName() != null && RegexUtils.isMatch("[A-Z]", PinYinUtil.getPinYin(o1.getName()).substring(0,1).toUpperCase()) ? PinYinUtil.getPinYin(o1.getName()) : "#";
                        String pinyin2 = o2.getName() != null && RegexUtils.isMatch("[A-Z]", PinYinUtil.getPinYin(o2.getName()).substring(0,1).toUpperCase()) ? PinYinUtil.getPinYin(o2.getName()) : "#";
                        if (TextUtils.equals("#",pinyin1)) {
                            return TextUtils.equals("#",pinyin2) ? 0 : 1;
                        }
                        if (TextUtils.equals("#",pinyin2)) {
                            return -1;
                        }
                        return pinyin1.compareTo(pinyin2);
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        memberBeans.clear();
                        memberBeans.addAll(loaded);
                        // The beans are new and all unselected, so the count starts again at 0 out
                        // of the new total.
                        btn_commit.setText("确定(0/"+ memberBeans.size() +")");
                        adapter.setList(memberBeans);
                    }
                });
            }
        }).start();
    }

    private void initView() {
        title = findViewById(R.id.tv_title);
        title.setText("联系人");
        dialog = findViewById(R.id.dialog);
        sideBar = findViewById(R.id.sidrbar);
        // Hands the dialog TextView to the side index.
        sideBar.setTextView(dialog);
        btn_commit = findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
        rv_address_book = findViewById(R.id.rv_address_book);
        rv_address_book.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the name, the number and StudyUtils.getTwoChars of the name, sets its
        // checkbox from the bean flag, and shows a letter header only when isfirstshow says the
        // row starts a group.
        adapter = new BaseQuickAdapter<StudyOrganizationAddMemberBean, BaseViewHolder>(R.layout.study_item_address_book_list){
            @Override
            protected void convert(BaseViewHolder holder, StudyOrganizationAddMemberBean bean) {
                holder.setText(R.id.tv_full_name, bean.getName())
                        .setText(R.id.tv_phone, bean.getPhoneNumber())
                        .setText(R.id.tv_name, StudyUtils.getTwoChars(bean.getName()));
                CheckBox checkBox = holder.getView(R.id.checkbox);
                if (bean.isSelect()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                TextView tv_header_index = holder.getView(R.id.tv_header_index);
                if (isfirstshow(holder.getLayoutPosition())) {
                    tv_header_index.setVisibility(View.VISIBLE);
                    String pinyin = PinYinUtil.getPinYin(bean.getName());
                    pinyin = pinyin.substring(0, 1).toUpperCase();
                    //判断名字拼音首字母是不是字母
                    tv_header_index.setText(RegexUtils.isMatch("[A-Z]", pinyin) ? pinyin : "#");
                } else {
                    tv_header_index.setVisibility(View.GONE);
                }
            }


            // True when this row's index letter differs from the previous row's, and always true
            // for row 0. For example, if the previous name's result starts with "L" and this one's
            // starts with "l", both upper-case to "L", so no header is shown. If this row's result
            // is empty, no header is shown.
            public boolean isfirstshow(int position) {
                String pinyin = PinYinUtil.getPinYin(memberBeans.get(position).getName());
                if (StringUtils.isEmpty(pinyin)) {
                    return false;
                }
                String firstSlideEnd = pinyin.substring(0, 1);
                if (StringUtils.isEmpty(firstSlideEnd)) {
                    return false;
                }
                firstSlideEnd = firstSlideEnd.toUpperCase();
                // Any first character that is not a letter becomes "#", so consecutive such names
                // share one "#" header, which matches the order the comparator sorts them in.
                if (!firstSlideEnd.matches("^[A-Za-z]+$")) {
                    firstSlideEnd = "#";
                }
                if (position > 0) {
                    //获取上一个名字拼音 得到首字母
                    String up = PinYinUtil.getPinYin(memberBeans.get(position - 1).getName());
                    up = up.substring(0, 1);
                    up = up.toUpperCase();
                    up = RegexUtils.isMatch("[A-Z]", up) ? up : "#";
                    return !TextUtils.equals(firstSlideEnd, up);
                } else {
                    return true;
                }
            }

        };

        rv_address_book.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.checkbox);

        // Scans from the top for the first row whose upper-cased first getPinYin character equals
        // the touched letter. Rows with an empty result are skipped, and if no row matches, the
        // list does not scroll.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置 s是当前右边首字母 m代表左边的首字母
                for (int i = 0; i < memberBeans.size(); i++) {
                    String pinyin = PinYinUtil.getPinYin(memberBeans.get(i).getName());
                    if (StringUtils.isEmpty(pinyin)) {
                        continue;
                    }
                    String m = PinYinUtil.getPinYin(memberBeans.get(i).getName()).substring(0, 1).toUpperCase();
                    if (m.equals(s)) {//如果m =s右边的首字母
                        rv_address_book.scrollToPosition(i);//就滑动到list列表的相应位置
                        break;
                    }
                }
            }
        });
    }

    /**
     * Selected beans are gathered in list order. With none selected, the method returns and the
     * screen stays open. Otherwise the ArrayList goes under "members" with RESULT_OK, and the
     * activity finishes.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            List<StudyOrganizationAddMemberBean> list = new ArrayList<>();
            int count = 0;
            for (StudyOrganizationAddMemberBean b : memberBeans) {
                if (b.isSelect()) {
                    count++;
                    list.add(b);
                }
            }
            if (count == 0) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("members", (Serializable) list);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
