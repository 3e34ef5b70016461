/*
 * Fixes LandalinCloudUtil.CloudFile's type argument to UriFileBean, adding no members.
 */
package com.ef.chat.model;

import com.ef.mobile.model.UriFileBean;
import com.ef.util.LandalinCloudUtil;

public class ShareCloudFile extends LandalinCloudUtil.CloudFile<UriFileBean> {
}
