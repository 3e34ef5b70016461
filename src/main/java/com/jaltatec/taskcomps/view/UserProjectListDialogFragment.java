/*
 * Bottom-sheet dialog that fetches the current user's projects from a server, filters them by a
 * search term and passes the tapped project to a listener before dismissing. onCreateView builds
 * the list and adapter, sends a first request with an empty term, and then configures the
 * SearchView, whose submit and clear events send new requests. Each request gets a sequence
 * number, and only the response to the latest request refills projectList, which the adapter
 * shares by reference. Requests still pending are cancelled by the fragment's tag when the view is
 * destroyed or the dialog is dismissed.
 */
package com.jaltatec.taskcomps.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.UserProjectBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择人员项目的列表
public class UserProjectListDialogFragment extends BottomSheetDialogFragment {
    private SearchView mSearchView;
    private RecyclerView recyclerView;
    /**
     * The same instance is handed to the adapter and is refilled in place with clear/addAll, so
     * reassigning it after initViews would detach the adapter from the data.
     */
    private ArrayList<UserProjectBean> projectList;//项目集合
    private SearchView.SearchAutoComplete mSearchAutoComplete;//搜索框的输入框
    /**
     * The last submitted query, which onQueryTextChange uses to decide whether emptying the box
     * needs a reload.
     */
    private String searchWords = "";//当前搜索的词汇
    /**
     * Incremented per request; for example, if requests 1 and 2 are in flight and the response to
     * 1 arrives last, 1 != 2 and it is ignored.
     */
    private int requestSeq;//最近一次请求的序号
    private ProjectAdapter mAdapter;//项目列表的adapter
    private OnProjectChooseListener onProjectChooseListener;

    public static UserProjectListDialogFragment newInstance(ArrayList<UserProjectBean> data) {
        UserProjectListDialogFragment fragment = new UserProjectListDialogFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_user_project_list, container, false);
        initViews(rootView);
        // Must run after initViews, because the response callback writes to projectList and
        // mAdapter.
        getProjectData(searchWords);
        searchViewConfig();
        return rootView;
    }

    private void initViews(View rootView) {
        mSearchView = rootView.findViewById(R.id.search_view);
        projectList = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectAdapter(projectList);
        recyclerView.setAdapter(mAdapter);
        // The tapped row is sent only when a listener is set, and without one a tap neither
        // reports nor dismisses.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onProjectChooseListener != null) {
                    onProjectChooseListener.onProjectChoose(projectList.get(position));
                    dismiss();
                }
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getProjectData(String searchWord) {

        // The request body holds the user name from EnvironmentVariable under F_ZGBH and the
        // search term under F_XMJS, and a JSONException here is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("F_ZGBH", EnvironmentVariable.getProperty("UserName"));
            jsonObject.put("F_XMJS", searchWord);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestUrl = EnvironmentVariable.getProperty("csBZCreateBillServerUrl") + "/rest/search/getGRXMXX";
        // Captured as final so the callback can compare its own number with the latest requestSeq.
        final int seq = ++requestSeq;
        // The fragment tag is the request tag, which lets cannelRequest(getTag()) cancel it later.
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(getTag(), requestUrl, jsonObject.toString(), new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (seq != requestSeq) {
                    return;
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    // Only code "0" updates the list, and any other code shows the server's
                    // message and leaves the current rows unchanged.
                    if (code.equals("0")) {
                        //解析data对象
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // The list is cleared before data is checked, so a successful response
                        // with a missing or empty array shows an empty list.
                        projectList.clear();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<UserProjectBean> data = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<UserProjectBean>>() {
                            }.getType());
                            projectList.addAll(data);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        String message = jsonObject.optString("message");
                        ToastUtils.showShort(message);
                    }
                } catch (Exception e) {
                    // Any exception while parsing the response, such as malformed JSON or a Gson
                    // mapping error, ends here with a generic failure toast.
                    ToastUtils.showShort(R.string.common_text_http_request_data_fail);
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A transport failure only shows a toast, and the list keeps its previous rows.
                ToastUtils.showShort(R.string.common_text_http_request_data_fail);
            }
        });

    }

    /**
     * 初始搜索框配置
     */
    private void searchViewConfig() {
        // search_src_text is the id of the SearchView's internal text field, which is styled
        // directly below.
        mSearchAutoComplete = mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setQueryHint(ResStringUtil.getString(R.string.task_input_search_project));
        mSearchAutoComplete.setHintTextColor(getResources().getColor(android.R.color.darker_gray));
        mSearchAutoComplete.setTextColor(getResources().getColor(android.R.color.background_dark));
        mSearchAutoComplete.setTextSize(14);
        mSearchAutoComplete.setThreshold(1);//设置历史记录为1个字符的时候就提示
        // Expanding and de-iconifying shows the text field at once instead of a collapsed search
        // icon.
        mSearchView.onActionViewExpanded();
        mSearchView.setIconified(false);
        mSearchView.setIconifiedByDefault(false);//不显示放大镜
        // Reads the private mSearchPlate field by reflection to replace its background, and if the
        // field is absent the exception is logged and the default background stays.
        try {
            Class<?> mSearch = mSearchView.getClass();
            Field mSearchPlate = mSearch.getDeclaredField("mSearchPlate");
            mSearchPlate.setAccessible(true);
            View mView = (View) mSearchPlate.get(mSearchView);
            mView.setBackgroundResource(R.drawable.task_search_shape_search_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView deleteIcon = mSearchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = mSearchView.findViewById(R.id.search_button);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Drawable tempDrawable = this.getResources().getDrawable(R.mipmap.delete);
        Drawable tintedDelete = JfResourceUtil.getTintDrawableByColorInt(getContext(), tempDrawable, Color.parseColor("#999999"));
        deleteIcon.setImageDrawable(tintedDelete);
        LinearLayout sv = (LinearLayout) mSearchView.findViewById(R.id.search_edit_frame);
        // Zeroes the edit frame's horizontal margins so the text field fills the SearchView's
        // width.
        ViewGroup.MarginLayoutParams ssp = (ViewGroup.MarginLayoutParams) sv.getLayoutParams();
        ssp.leftMargin = 0;
        ssp.rightMargin = 0;
        sv.setLayoutParams(ssp);
        mSearchView.clearFocus();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the term before requesting so a later clear can detect that a filter was
                // applied, and returning false keeps SearchView's default submit handling.
                searchWords = query;
                getProjectData(searchWords);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Reloads with an empty term only when the box is emptied after a non-empty
                // submit; for example, submitting "abc" and then clearing sends "". searchWords
                // stays "abc", so clearing again later sends another request.
                if (StringUtils.isEmpty(newText)) {
                    if (!StringUtils.isEmpty(searchWords)) {
                        getProjectData("");
                    }
                }
                return false;
            }
        });
    }

    //设置底部弹窗的背景和默认高度
    @Override
    public void onStart() {
        super.onStart();
        // Relies on BottomSheetDialogFragment supplying a BottomSheetDialog, whose delegate holds
        // the design_bottom_sheet container.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(R.color.ef_transparent));
        if (bottomSheet != null) {
            // Peek height divides before multiplying, so a 1920 px screen gives 1920/3 = 640,
            // times 2 = 1280 px, and hideable false stops a downward drag from hiding the sheet.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // 设置内容部分默认高度
            behavior.setPeekHeight(ScreenUtils.getScreenHeight() / 3 * 2);
            // 设置不可拖动隐藏
            behavior.setHideable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment's tag so their callbacks no longer arrive for
        // a view that is gone.
        TCommonRequestManager.cannelRequest(getTag());
    }

    //项目选择后的回调接口
    public interface OnProjectChooseListener {
        /**
         * Receives the tapped UserProjectBean, and the dialog dismisses itself right after the
         * call.
         */
        void onProjectChoose(UserProjectBean item);
    }

    public void setOnProjectChooseListener(OnProjectChooseListener onProjectChooseListener) {
        this.onProjectChooseListener = onProjectChooseListener;
    }

    //项目列表的adapter
    public class ProjectAdapter extends BaseQuickAdapter<UserProjectBean, BaseViewHolder> {

        /**
         * BaseQuickAdapter keeps the list it is given, which is how refills of projectList reach
         * the rows after notifyDataSetChanged.
         */
        public ProjectAdapter(List<UserProjectBean> data) {
            super(R.layout.fragment_item_project_choose, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserProjectBean item) {
            // Each row shows only the item's getF_JC value in tv_dept_name.
            helper.setText(R.id.tv_dept_name, item.getF_JC());//显示项目名称
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also cancels on dismiss, since the dialog can be dismissed while a request is still
        // pending and before the view is destroyed.
        TCommonRequestManager.cannelRequest(getTag());
    }

}
