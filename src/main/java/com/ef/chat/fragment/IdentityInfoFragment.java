/*
 * Shows the identity details carried in a chat message. The message struct arrives in a
 * StubObject, its body is read as UTF-8 JSON, and the fields under "data" are written into the
 * card's text and image views. onCreateView finds the views and parses the body, and
 * onViewCreated, which runs after it, fills them; a parse failure leaves the views empty. The back
 * button finishes the host activity.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.pf.utilcode.util.LogUtils;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityInfoFragment extends BaseFragment {

    private StubObject mStubObject;
    private Hashtable<String, Object> mHashtable;
    private IMStruct002 mIMStruct002;
    private JSONObject mJSONObject;
    private JSONObject mDataJSON;
    //组件
    private LinearLayout llBack;
    private TextView title;
    private ImageView ivHead, ivSex;
    private TextView tvName, tvSex, tvBirth, tvCard, tvFamily, tvNation, tvPolice, tvValid;

    /**
     * Lets the system recreate the fragment; the data is read from the arguments bundle in either
     * case.
     */
    public IdentityInfoFragment() {
    }

    /**
     * Puts the StubObject in the arguments bundle, so it is still there when the fragment is
     * recreated.
     */
    public IdentityInfoFragment(StubObject mStubObject) {
        mStubObject.getStubTable();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stubObject", mStubObject);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identity_info, container, false);
        llBack = view.findViewById(R.id.iv_back);
        title = view.findViewById(R.id.tv_author);
        ivHead = view.findViewById(R.id.iv_iden_head);
        ivSex = view.findViewById(R.id.iv_iden_sex);
        tvName = view.findViewById(R.id.tv_iden_name);
        tvSex = view.findViewById(R.id.tv_iden_sex);
        tvNation = view.findViewById(R.id.tv_iden_nation);
        tvBirth = view.findViewById(R.id.tv_iden_birth);
        tvFamily = view.findViewById(R.id.tv_iden_family);
        tvCard = view.findViewById(R.id.tv_iden_card);
        tvPolice = view.findViewById(R.id.tv_iden_police);
        tvValid = view.findViewById(R.id.tv_iden_valid);

        //标题
        title.setText(R.string.wechatview_Identity_Information);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        Bundle args = getArguments();
        // mJSONObject stays null when the stub is missing or the body fails to decode, and
        // onViewCreated then fills nothing.
        mStubObject = (StubObject) args.getSerializable("stubObject");
        if (mStubObject != null) {
            mHashtable = mStubObject.getStubTable();
            mIMStruct002 = (IMStruct002) mHashtable.get("imStruct002");
            try {
                String jsonBody = new String(mIMStruct002.getBody(), "UTF-8");
                mJSONObject = new JSONObject(jsonBody);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mJSONObject != null) {
            try {
                // getJSONObject throws when "data" is absent, and the catch below logs it.
                mDataJSON = mJSONObject.getJSONObject("data");
                if (mDataJSON != null) {
                    if (mDataJSON.has("name")) {
                        tvName.setText(mDataJSON.getString("name"));
                    }
                    if (mDataJSON.has("sex")) {
                        // Only "M" counts as male; any other value, including an empty one, shows
                        // the female text and icon.
                        if (mDataJSON.getString("sex").equals("M")) {
                            tvSex.setText("男");
                            ivSex.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iden_man));
                        } else {
                            tvSex.setText("女");
                            ivSex.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iden_woman));
                        }
                    }
                    if (mDataJSON.has("idNumber")) {
                        tvCard.setText(mDataJSON.getString("idNumber"));
                    }
                    if (mDataJSON.has("idPic")) {
                        setNetPicture(mDataJSON.getString("idPic"), ivHead);
                    }
                    if (mDataJSON.has("birth")) {
                        // Expects year, month and day as eight digits, for example "19900115"
                        // shows as "1990年01月15日".
                        String birth = mDataJSON.getString("birth");
                        //获取年月日分别的字符串
                        String year = birth.substring(0, 4);
                        String month = birth.substring(4, 6);
                        String day = birth.substring(6, 8);
                        tvBirth.setText(year + "年" + month + "月" + day + "日");
                    }
                    if (mDataJSON.has("address")) {
                        tvFamily.setText(mDataJSON.getString("address"));
                    }
                    if (mDataJSON.has("nation")) {
                        tvNation.setText(mDataJSON.getString("nation"));
                    }
                    if (mDataJSON.has("policeStation")) {
                        tvPolice.setText(mDataJSON.getString("policeStation"));
                    }
                    // Shown only when both ends hold at least eight characters. Each is cut the same way and joined as
                    // year.month.day - year.month.day.
                    if (mDataJSON.optString("validityStart").length() >= 8 && mDataJSON.optString("validityEnd").length() >= 8) {
                        // optString gives an empty string for a missing key, so absent ends fail
                        // the check above; for example, "20200101" and "20300101" show as
                        // "2020.01.01 - 2030.01.01".
                        String start = mDataJSON.getString("validityStart");
                        String end = mDataJSON.getString("validityEnd");
                        String startYear = start.substring(0, 4);
                        String startMonth = start.substring(4, 6);
                        String startDay = start.substring(6, 8);
                        String endYear = end.substring(0, 4);
                        String endMonth = end.substring(4, 6);
                        String endDay = end.substring(6, 8);
                        tvValid.setText(startYear + "." + startMonth + "." + startDay + " - " + endYear + "." + endMonth + "." + endDay);
                    }
                }
            } catch (JSONException e) {
                LogUtils.e(e);
            }

        }
    }

    /**
     * Loads the photo from the URL with a cross-fade, caching both the original and the resized
     * image on disk.
     */
    private void setNetPicture(String url, ImageView imageView) {
        Glide.with(getContext())
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

}
