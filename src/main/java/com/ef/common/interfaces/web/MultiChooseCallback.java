/*
 * Receives the list of file Uris picked in one multi-select choice.
 */
package com.ef.common.interfaces.web;

import android.net.Uri;

import java.util.List;

public interface MultiChooseCallback {

    void onFileUriResult(List<Uri> uriList);
}
