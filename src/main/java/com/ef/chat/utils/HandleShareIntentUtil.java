package com.ef.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.ef.chat.model.ShareContent;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.UriFileProcessor;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Reads what another app shares into this one (ACTION_SEND / ACTION_SEND_MULTIPLE): files and
 * pictures become type 1, text holding a web address type 2 (a web page), other text type 0.
 */
public class HandleShareIntentUtil {

    /** The shared content, or null when the intent shares nothing this app takes. */
    public static ShareContent handleIntent(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        String action = intent.getAction();
        ShareContent content = new ShareContent();
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris == null || uris.isEmpty()) {
                return null;
            }
            content.setType(1);
            content.setUriFileBeanList(toFileBeans(uris));
            return content;
        }
        if (!Intent.ACTION_SEND.equals(action)) {
            return null;
        }
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(stream);
            content.setType(1);
            content.setUriFileBeanList(toFileBeans(uris));
            return content;
        }
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        content.setText(text);
        content.setSubject(intent.getStringExtra(Intent.EXTRA_SUBJECT));
        Matcher url = Patterns.WEB_URL.matcher(text);
        if (url.find()) {
            content.setType(2);
            content.setUrl(url.group());
            if (TextUtils.isEmpty(content.getSubject())) {
                content.setSubject(text.substring(0, url.start()).trim());
            }
        } else {
            content.setType(0);
        }
        return content;
    }

    private static ArrayList<UriFileBean> toFileBeans(ArrayList<Uri> uris) {
        ArrayList<UriFileBean> beans = new ArrayList<>();
        for (Uri uri : uris) {
            UriFileBean bean = UriFileProcessor.getUriFileBeanByUri(uri);
            if (bean != null) {
                beans.add(bean);
            }
        }
        return beans;
    }
}
