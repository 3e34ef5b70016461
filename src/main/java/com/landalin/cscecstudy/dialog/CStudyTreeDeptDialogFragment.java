package com.landalin.cscecstudy.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.landalin.cscecstudy.adapter.CStudyTreeDeptAdapter;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.zhy.bean.TreeBean;
import com.zhy.tree.bean.TreeNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a department from the organisation tree. Units are keyed by F_GSBM, whose parent is the
 * code less its last 4 characters. Tapping a unit selects it and asks the page for its children
 * (onDeptChoose; the page answers with setDeptList); "确定" hands the selected unit back
 * (requestData). With search on, the typed name goes to onSerachDept.
 */
public class CStudyTreeDeptDialogFragment extends DialogFragment {

    public interface OnDeptChooseListener {
        void onDeptChoose(TreeNode treeNode, boolean hasChild);

        void onSerachDept(String newText, int index);

        void requestData(TreeNode treeNode);
    }

    private final Map<String, TreeBean> beans = new LinkedHashMap<>();
    private OnDeptChooseListener onDeptChooseListener;
    private ListView listView;
    private String selectedId;

    public static CStudyTreeDeptDialogFragment newInstance(boolean canSearch) {
        CStudyTreeDeptDialogFragment fragment = new CStudyTreeDeptDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("canSearch", canSearch);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDeptChooseListener(OnDeptChooseListener listener) {
        this.onDeptChooseListener = listener;
    }

    /**
     * Adds units to the tree; with noChild they are shown as having no sub-units.
     */
    public void setDeptList(List<OrganizationDictBean> deptList, boolean noChild) {
        if (deptList == null) {
            return;
        }
        for (OrganizationDictBean dept : deptList) {
            String code = dept.getF_GSBM();
            if (code == null) {
                continue;
            }
            String parent = code.length() > 4 ? code.substring(0, code.length() - 4) : "";
            TreeBean bean = new TreeBean(code, parent, dept.getF_MC());
            bean.getAttrs().put("F_MX", noChild ? "1" : dept.getF_MX());
            beans.put(code, bean);
        }
        refresh();
    }

    private void refresh() {
        if (listView == null) {
            return;
        }
        try {
            CStudyTreeDeptAdapter adapter = new CStudyTreeDeptAdapter(listView, requireContext(), new ArrayList<>(beans.values()), 0);
            for (TreeNode node : adapter.getAllNodes()) {
                if (node.getId().equals(selectedId)) {
                    node.setChecked(true);
                    for (TreeNode n = node.getParent(); n != null; n = n.getParent()) {
                        adapter.expandMyNode(n);
                    }
                    adapter.expandMyNode(node);
                }
            }
            adapter.setOnTreeNodeClickListener((parent, view, node, position) -> {
                for (TreeNode n : adapter.getAllNodes()) {
                    n.setChecked(n == node);
                }
                selectedId = node.getId();
                adapter.notifyDataSetChanged();
                if (onDeptChooseListener != null) {
                    onDeptChooseListener.onDeptChoose(node, "0".equals(node.getAttrs().get("F_MX")));
                }
            });
            listView.setAdapter(adapter);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (getArguments() != null && getArguments().getBoolean("canSearch")) {
            EditText search = new EditText(requireContext());
            search.setHint("搜索单位");
            search.setSingleLine(true);
            search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            search.setOnEditorActionListener((v, actionId, event) -> {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || enter) && onDeptChooseListener != null) {
                    onDeptChooseListener.onSerachDept(v.getText().toString(), 0);
                    return true;
                }
                return false;
            });
            root.addView(search);
        }
        listView = new ListView(requireContext());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(requireContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            TreeNode selected = selectedNode();
            if (selected != null && onDeptChooseListener != null) {
                onDeptChooseListener.requestData(selected);
            }
            dismiss();
        });
        root.addView(confirm);
        refresh();
        return root;
    }

    private TreeNode selectedNode() {
        if (listView == null || !(listView.getAdapter() instanceof CStudyTreeDeptAdapter)) {
            return null;
        }
        for (TreeNode node : ((CStudyTreeDeptAdapter) listView.getAdapter()).getAllNodes()) {
            if (node.isChecked()) {
                return node;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        listView = null;
        super.onDestroyView();
    }
}
