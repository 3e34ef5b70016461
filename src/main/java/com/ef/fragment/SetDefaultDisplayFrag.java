/*
 * Lets the user pick one entry from the "menuRoot" Registry list as the default display. The
 * stored "currentDisplayFrag" id is read to pre-mark a row, and each StubObject carries a
 * "defaultDisplay" flag of "1" or "0" that the adapter turns into its checkbox. Tapping a row
 * moves the single mark, and save writes the chosen id back and finishes the activity, while the
 * back arrow finishes without saving.
 */
package com.ef.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imageloader.GlideImageLoader;
import com.ef.view.CommonTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.pf.resmanager.ResFileManager;

import java.util.List;

/**
 * 设置默认启动界面
 */
public class SetDefaultDisplayFrag extends BaseFragment {

    private View mView;
    private List<StubObject> list;
    private MyAdapter mAdapter;
    /**
     * Id that save will store; it stays "" until a stored id matches a row or the user taps one.
     */
    private String currentDisplayBH = "";

    private static SetDefaultDisplayFrag newInstance() {
        return new SetDefaultDisplayFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(com.ef.mobilecomps.R.layout.frag_setdefaultdispay, container, false);
        ListView listView = (ListView) mView.findViewById(com.ef.mobilecomps.R.id.setDefalutDisPlaylist);
        list = Registry.getRegEntryList("menuRoot");
        String currentDisplayFrag = EnvironmentVariable.getProperty("currentDisplayFrag", "");
        CommonTitleBar top_bar = (CommonTitleBar) mView.findViewById(com.ef.mobilecomps.R.id.top_bar);
        top_bar.setCenterTextViewText(getString(com.ef.mobilecomps.R.string.lib_default_tag_set));
        top_bar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Flags are only reset when an id is stored; otherwise each row keeps whatever
        // "defaultDisplay" the Registry gave it.
        for (int i = 0; i < list.size(); i++) {
            StubObject object = list.get(i);

            if (!currentDisplayFrag.equals("")) {
                String fid = object.getString("id", "");
                object.setString("defaultDisplay", "0");
                if (fid.equals(currentDisplayFrag)) {
                    object.setString("defaultDisplay", "1");
                    currentDisplayBH = fid;
                }
            }

        }

        mAdapter = new MyAdapter(getContext());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view, int position, long id) {

                // Keeps a single choice: the tapped row becomes "1" and every other row "0", then
                // the adapter redraws from the flags.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setString("defaultDisplay", "1");
                        currentDisplayBH = list.get(i).getString("id", "");
                    } else {
                        list.get(i).setString("defaultDisplay", "0");
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        });
        Button saveButton = (Button) mView.findViewById(com.ef.mobilecomps.R.id.saveDefaultDisplay);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnvironmentVariable.setProperty("currentDisplayFrag", currentDisplayBH);
                getActivity().finish();
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reads the outer list directly, so notifyDataSetChanged picks up the changed flags without a
     * new adapter.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Returns null and 0 for item and id; the click handler uses the position against the list
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and caches the row views only when no recycled view is given; otherwise it
            // reuses the holder stored in the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(com.ef.mobilecomps.R.layout.frag_setdefaultdispay_list,
                        null);
                holder = new ViewHolder();
                holder.img = (ImageView) convertView.findViewById(com.ef.mobilecomps.R.id.setDefalutDisPlaylist_avatar);
                holder.txt = (TextView) convertView.findViewById(com.ef.mobilecomps.R.id.setDefalutDisPlaylist_title);
                holder.checkBox = (CheckBox) convertView.findViewById(com.ef.mobilecomps.R.id.setDefalutDisPlaylist_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StubObject bean = list.get(position);
            holder.txt.setText(bean.getString("caption", ""));
            String defaultDisplay = bean.getString("defaultDisplay", "");
            // Both "true" and "1" count as checked, so flags given by the Registry as "true" also
            // show.
            if (defaultDisplay.equals("true") || defaultDisplay.equals("1")) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            String normalIcon = bean.getString("menuIcon", "");
            // The icon is loaded from the image directory by its "menuIcon" name, with the refresh
            // drawable used both while loading and on error.
            String mIconFile = "file://" + ResFileManager.IMAGE_DIR + "/" + normalIcon;
            GlideImageLoader.getInstance().displayImage(getContext(), holder.img, mIconFile, com.ef.mobilecomps.R.drawable.iframe_icon_refresh, com.ef.mobilecomps.R.drawable.iframe_icon_refresh);
            return convertView;
        }

        /**
         * 存放控件
         */
        public final class ViewHolder {
            public ImageView img;
            public TextView txt;
            public CheckBox checkBox;
        }
    }

}
