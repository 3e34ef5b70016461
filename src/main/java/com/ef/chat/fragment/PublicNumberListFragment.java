/*
 * Shows a list of users sorted by a pinyin comparator under sticky letter headers, with a side
 * letter bar to jump between sections and a search box to filter. initArgs reads an optional title
 * and StubObject from the arguments and creates the comparator, which initData needs for its sort,
 * so initArgs has to run first. initData picks the data source (the IM SDK public list, or users
 * the presenter builds from the publicarray2 string array), sorts it, then builds the adapter,
 * listeners and title bar. Filtering goes to the presenter, which returns results through
 * filterDataSuccess. onResume and onHiddenChanged reload the list from the SDK.
 */
package com.ef.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.activity.PublicNumerInfoActivity;
import com.ef.chat.adapter.ContactsSortAdapter;
import com.ef.chat.presenter.publicnumberlist.PublicNumberListContract;
import com.ef.chat.presenter.publicnumberlist.PublicNumberListPresenter;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.SideBar;
import com.ef.frame.baseui.BasePresenterFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;
import com.ef.view.IEmptyView;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 公众号列表
 */
public class PublicNumberListFragment extends
		BasePresenterFragment<PublicNumberListContract.Presenter> implements
		AdapterView.OnItemClickListener, StickyListHeadersListView.OnHeaderClickListener,
		StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
		StickyListHeadersListView.OnStickyHeaderChangedListener,
		PublicNumberListContract.View {

	private static final String TAG = "PublicNumberListFragment";
	private SideBar sideBar;
	private TextView dialog;
	private ClearEditText mClearEditText;
	/**
	 * Full sorted list; search filtering and reloads both start from it, and filtered results
	 * never replace it.
	 */
	private List<User> sourceDataList;
	private StickyListHeadersListView stickyList;
	private ContactsSortAdapter contactsSortAdapter;
	private UserPinyinCompatator pinyinComparator;
	private RelativeLayout relativeLayout;
	private TextView titleView;
	private ImageView backView;
	private String title;
	private StubObject stubObject;

	/**
	 * When true, the sticky header fades out as it is pushed off the top.
	 */
	private boolean fadeHeader = true;

	@Override
	protected PublicNumberListPresenter initPresenter() {
		return new PublicNumberListPresenter(this);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_publicnumberlist;
	}

	@Override
	protected void initView(View contentView) {
		sideBar = contentView.findViewById(R.id.sidrbar);
		dialog = contentView.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		stickyList = contentView.findViewById(R.id.country_lvcountry);
		stickyList.setOnItemClickListener(this);
		stickyList.setOnHeaderClickListener(this);
		stickyList.setOnStickyHeaderChangedListener(this);
		stickyList.setOnStickyHeaderOffsetChangedListener(this);
		stickyList.setDrawingListUnderStickyHeader(true);
		stickyList.setAreHeadersSticky(true);
		stickyList.setStickyHeaderTopOffset(-10);
		stickyList.setFastScrollEnabled(true);
		stickyList.setFastScrollAlwaysVisible(true);
		mClearEditText = contentView.findViewById(R.id.filter_edit);
		relativeLayout = contentView.findViewById(R.id.rl_title);
		titleView = contentView.findViewById(R.id.tv_title);
		backView = contentView.findViewById(R.id.iv_back);
		bindEmptyView((IEmptyView) contentView.findViewById(R.id.empt_view), stickyList);
	}

	@Override
	protected void initData() {
		super.initData();

		// A null title means none came from the arguments. The StubObject caption then becomes the
		// title, and a caption of "应用号" or an id of "yyh" selects the SDK public list. Any
		// exception falls back to the SDK list.
		if (title == null) {
			try {
				if (stubObject != null) {
					this.title = stubObject.getCaption();
					String codeName = (String) stubObject.getObject("id", "");

					if ("应用号".equals(title) || "yyh".equals(codeName)) {
						sourceDataList = IMSDKManager.getIMPublicManager()
								.queryPublicList();
						sourceDataList = mPresenter.filledData(sourceDataList);
					} else {
						sourceDataList = mPresenter.filledData(mActivity,
								getResources().getStringArray(
										R.array.publicarray2));
					}
				} else {
					sourceDataList = IMSDKManager.getIMPublicManager()
							.queryPublicList();
					sourceDataList = mPresenter.filledData(sourceDataList);
				}
			} catch (Exception e) {
				LogUtils.e(e);
				sourceDataList = IMSDKManager.getIMPublicManager()
						.queryPublicList();
				sourceDataList = mPresenter.filledData(sourceDataList);
			}
		} else {
			// With a title from the arguments, only an exact "应用号" selects the SDK list; the
			// StubObject id is not checked on this path.
			if ("应用号".equals(title)) {
				sourceDataList = IMSDKManager.getIMPublicManager()
						.queryPublicList();
				sourceDataList = mPresenter.filledData(sourceDataList);
			} else {
				sourceDataList = mPresenter.filledData(mActivity,
						getResources().getStringArray(R.array.publicarray2));
			}
		}

		// 根据a-z进行排序源数据
		Collections.sort(sourceDataList, pinyinComparator);
		// The adapter must exist before initListener, because the side bar callback reads
		// contactsSortAdapter; setTitle uses the title resolved above.
		initAdapter();
		initListener();
		setTitle();
	}

	@Override
	protected void initListener() {
		super.initListener();
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = contactsSortAdapter.getPositionForSection(s
						.charAt(0));
				// Only the first character of the touched letter is used. -1 means no row falls in
				// that section, so the list stays where it is.
				if (position != -1) {
					stickyList.setSelection(position);
				}
			}
		});

		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke passes the whole unfiltered list, so deleting characters can
				// widen the results again.
				mPresenter.filterData(s.toString(), sourceDataList,
						pinyinComparator);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				ClearEditText filter_edit = (ClearEditText) v;
				// 获取焦点时隐藏提示文字，失去焦点时恢复
				if (v.getId() == R.id.filter_edit) {
					if (hasFocus) {
						// The hint is kept in the view's tag while focused; losing focus restores
						// it from that tag.
						filter_edit.setTag(filter_edit.getHint().toString());
						filter_edit.setHint("");
					} else {
						filter_edit.setHint(filter_edit.getTag().toString());
					}
				}
			}
		});
	}

	@Override
	protected void initArgs(Bundle bundle) {
		super.initArgs(bundle);
		pinyinComparator = new UserPinyinCompatator();
		// With no bundle, title and stubObject stay null, and initData takes the branch that reads
		// the SDK public list.
		if (bundle != null)
			title = bundle.getString("title");
		if (bundle != null)
			stubObject = (StubObject) bundle.getSerializable("stubObject");
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		contactsSortAdapter = new ContactsSortAdapter(getActivity(),
				sourceDataList);
		stickyList.setAdapter(contactsSortAdapter);
	}

	private void setTitle() {
		// The title bar and its back button are set up only when isAlone is true; the back button
		// finishes the host activity.
		boolean isAlone = isAlone();
		if (isAlone) {
			relativeLayout.setVisibility(View.VISIBLE);
			titleView.setText(title);
			backView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
	}

	@Override
	public void filterDataSuccess(List<User> datas) {
		// Only the adapter's rows change; sourceDataList keeps every user.
		contactsSortAdapter.updateListView(datas);
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs on both hide and show.
		reloadData();
	}

	private void reloadData() {
		// The same list object is cleared and refilled, not reassigned; this path always queries
		// the SDK public list, whatever the title.
		sourceDataList.clear();
		List<User> publicList = new ArrayList<>();
		publicList.addAll(IMSDKManager.getIMPublicManager().queryPublicList());
		sourceDataList.addAll(mPresenter.filledData(publicList));
		// 根据a-z进行排序源数据
		Collections.sort(sourceDataList, pinyinComparator);
		contactsSortAdapter.notifyDataSetChanged();
		// An empty result after reloading switches to the empty state.
		if (sourceDataList.size() == 0) {
			showNoDatas();
		}
	}

	@Override
	public void onStickyHeaderOffsetChanged(
			StickyListHeadersListView l,
			View header, int offset) {
		if (fadeHeader) {
			// Example: an offset of 20 on a 40 px tall header gives progress 0.5, so alpha 0.5.
			float progress = (float) offset
					/ (float) header.getMeasuredHeight();
			header.setAlpha(1 - progress);
		}
	}

	@Override
	public void onStickyHeaderChanged(
			StickyListHeadersListView l,
			View header,
			int itemPosition, long headerId) {
		// A header that just became sticky is reset to fully opaque, so one faded earlier does not
		// stay translucent.
		header.setAlpha(1);
	}

	@Override
	public void onItemClick(
			AdapterView<?> parent, View view,
			int position, long id) {
		User jfUser = contactsSortAdapter.getItem(position);

		Intent intent = new Intent(getActivity(), PublicNumerInfoActivity.class);
		intent.putExtra("id", jfUser.getId());
		// The intent is built for every row, but items of type -1 do not open the info screen.
		if (jfUser.getType() != -1)
			startActivity(intent);
	}

	@Override
	public void onHeaderClick(
			StickyListHeadersListView l,
			View header, int itemPosition,
			long headerId, boolean currentlySticky) {
	}

}
