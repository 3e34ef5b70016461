/*
 * Passes the upgrade request, with its context, account id and callback, straight on to
 * AppAccountRequestHttpDataUtil.
 */
package com.ef.frame.manager;

import android.content.Context;

/**
 * 处理公众号业务的帮助类
 */
public class AppAccountGetHttpUtil {

	public static void publicUpgradeByRestFul(Context context, String accountId,
			AppAccountRequestHttpDataUtil.PublicUpgradeByRestFulCallBack publicUpgradeByRestFulCallBack) {
		AppAccountRequestHttpDataUtil.publicUpgradeByRestFul(context,accountId,publicUpgradeByRestFulCallBack);
	}
}
