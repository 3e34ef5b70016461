/*
 * Abstract contract for public accounts, modelled as User objects. queryPublicList returns
 * synchronously, while requesting, searching, applyAttentionPublic and cancelAttentionPublic by
 * imUserId report through IMValueCallback. IMBaseManager.initSdk does not call this init hook.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;

import java.util.List;

public abstract class IMPublicManager {

    public void init() {
    }

    public abstract List<User> queryPublicList();

    public abstract void requestPublicList(IMValueCallback<List<User>> callback);

    public abstract void searchPublic(String keyword, IMValueCallback<List<User>> callback);

    public abstract void applyAttentionPublic(int imUserId, IMValueCallback<String> callback);

    public abstract void cancelAttentionPublic(int imUserId, IMValueCallback<String> callback);

}
