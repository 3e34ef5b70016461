/*
 * Ties the public account list screen to its presenter: the presenter assigns sort letters to
 * users, filters them by name or pinyin, and hands the sorted result back through
 * filterDataSuccess.
 */
package com.ef.chat.presenter.publicnumberlist;

import android.content.Context;

import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.frame.baseui.BaseContract;
import com.ef.imsdklib.message.model.User;

import java.util.List;

public interface PublicNumberListContract{
    interface View extends BaseContract.BaseView<Presenter> {

        void filterDataSuccess(List<User> filterDateList);
    }

    interface Presenter extends BaseContract.BasePresenter {
        List<User> filledData(List<User> publicGroupList);

        List<User> filledData(Context context, String[] data);

        void filterData(String filterStr,List<User> SourceDateList, UserPinyinCompatator pinyinComparator);
    }
}
