/*
 * Shows a web page from the host activity's "url" intent extra in a WebView, with a progress bar
 * while it loads. The host's back key steps back through the page history first.
 */
package com.ef.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.ef.chat.R;
import com.ef.chat.activity.TransformFragmentActivity;

public class Public_Number_MessageContent_Fragment extends Fragment implements
		TransformFragmentActivity.OnKeyBackListener {
	private View view;
	private WebView webview;

	private ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.public_number_messgecontent,
				container, false);
		webview = (WebView) view
				.findViewById(R.id.public_number_messagecontent_webview);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link opens in this same WebView instead of being handed to another app.
				view.loadUrl(url);
				return true;
			}

		});
		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);

				// At 100 the bar hides; below that it is shown if needed and updated to the
				// current percent.
				if (newProgress == 100) {
					// 网页加载完成
					progressBar.setVisibility(View.INVISIBLE);
				} else {
					// 加载中
					if (!progressBar.isShown()) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(newProgress);
				}

			}

		});

		Intent intent = getActivity().getIntent();

		String url = intent.getStringExtra("url");

		WebSettings settings = webview.getSettings();
		// File-scheme access is switched off while JavaScript is switched on for the loaded page.
		settings.setAllowFileAccess(false);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);

		webview.loadUrl(url);

		return view;
	}

	@Override
	public boolean OnKeyBack(int keyCode, KeyEvent event) {
		// Returning true consumes the back key while there is history; false lets the host
		// activity handle it.
		if (webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return false;
	}
}
