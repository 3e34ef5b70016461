/*
 * UriFileBean with one extra private videoDuration string and no accessors of its own.
 */
package com.ef.common.photo;

import com.ef.mobile.model.UriFileBean;

public class SelectModel extends UriFileBean {
    private String videoDuration;

}
