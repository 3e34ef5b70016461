/*
 * Hosts a web view fragment inside an activity, keeps its page and menu parameters across
 * recreation, and forwards key presses and activity results to it. The fragment is looked up by
 * the tag "WebCoreFragment" so that a recreated activity reuses the one the fragment manager
 * restored; otherwise a subclass supplies a new one through createWebCoreFragment. The parameters
 * are written to the state bundle under "WebParams" and "OptionMenuParams" and read back in
 * onCreate and onRestoreInstanceState. NFC reading is opt-in: startNFCListener sets enableNFC and
 * walks the StartUpNode checks, onResume repeats that walk while the flag is set, and onPause or
 * stopNFCListener turns foreground dispatch off. Tag data and errors reach the page through the
 * bridge handler "nfcDataCallBack".
 */
package com.lb.webcore.ui;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ef.base.PmBaseActivity;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.component.webview.OptionMenuParams;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.web.IWebCoreUiActivity;
import com.ef.common.nfc.utils.NFCCommonUtils;
import com.ef.common.nfc.utils.NfcAlertUtils;
import com.lb.webcore.R;
import com.pf.utilcode.util.LogUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * webCore通用的Actiivty基类，其他需要使用WebView都建议继承该Activity
 *
 */
public abstract class WebCoreBaseActivity extends PmBaseActivity implements IWebCoreUiActivity {

    /**
     * Set in onCreate, either to the restored fragment or to a fresh one, and returned by
     * getWebViewCoreFragment, so the other methods depend on onCreate having run first.
     */
    protected WebCoreBaseFragment mWebCoreBaseFragment;
    /**
     * Last TECH_DISCOVERED intent already passed to onNewIntent by HandleNewIntent; it is compared
     * by reference, so the same launch intent is not reported again on every resume.
     */
    private Intent mOldIntent = null;
    /**
     * True between startNFCListener and stopNFCListener; onResume re-runs the NFC checks only
     * while it is set.
     */
    private boolean enableNFC = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.lb_comps_webcore_activity_webview);
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up by tag first avoids adding a second one on top of it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("WebCoreFragment");
        if (fragment instanceof WebCoreBaseFragment) {
            mWebCoreBaseFragment = (WebCoreBaseFragment) fragment;
        } else {
            mWebCoreBaseFragment = createWebCoreFragment();
            // The launch intent's extras become the new fragment's arguments; a restored fragment
            // keeps the arguments it already had.
            mWebCoreBaseFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_layout, getWebViewCoreFragment(), "WebCoreFragment")
                    .setReorderingAllowed(true)
                    .commit();
        }
        // A missing key yields null, and a value of the wrong type throws during the cast; that
        // exception is caught and only printed.
        if (savedInstanceState != null) {
            try {
                getWebViewCoreFragment().webViewParamBean = (WebViewParamBean) savedInstanceState.getSerializable("WebParams");
                getWebViewCoreFragment().optionMenuParams = (OptionMenuParams) savedInstanceState.getSerializable("OptionMenuParams");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is turned off in every onPause, so it has to be set up again on each
        // resume while NFC is wanted.
        if (enableNFC) {
            runSartUpNode(StartUpNode.HasNfc);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NFCCommonUtils.disableNfcForegroundDispatch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share helper is a static instance that may be unset; it receives results only when
        // present, and only after the base class has handled them.
        if (UshareHelperWrapper.INSTANCE != null) {
            UshareHelperWrapper.INSTANCE.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    abstract protected WebCoreBaseFragment createWebCoreFragment();

    @Override
    public WebCoreBaseFragment getWebViewCoreFragment() {
        return mWebCoreBaseFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees each key first; only a key that it does not consume reaches the
        // default activity handling.
        if (getWebViewCoreFragment().onKeyDown(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Unlike onCreate, this also passes the values to refreshWebViewParams and setOptionMenu
        // and then reloads getLoadUrl in the fragment's web view; any exception along the way is
        // printed, and the base restore still runs.
        if (savedInstanceState != null) {
            try {
                getWebViewCoreFragment().webViewParamBean = (WebViewParamBean) savedInstanceState.getSerializable("WebParams");
                refreshWebViewParams(getWebViewCoreFragment().webViewParamBean);
                getWebViewCoreFragment().optionMenuParams = (OptionMenuParams) savedInstanceState.getSerializable("OptionMenuParams");
                setOptionMenu(getWebViewCoreFragment().optionMenuParams);
                if (mWebCoreBaseFragment != null) {
                    mWebCoreBaseFragment.mAgentWeb.getWebCreator().getWebView().loadUrl(getLoadUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate and onRestoreInstanceState.
        outState.putSerializable("WebParams", getWebViewParams());
        outState.putSerializable("OptionMenuParams", getWebViewCoreFragment().optionMenuParams);
    }

    public void startNFCListener() {
        LogUtils.i("启动nfc");
        enableNFC = true;
        // Runs the checks at once instead of waiting for the next onResume.
        runSartUpNode(StartUpNode.HasNfc);
    }

    public void stopNFCListener() {
        LogUtils.i("关闭nfc");
        enableNFC = false;
        NFCCommonUtils.disableNfcForegroundDispatch(this);
    }

    /**
     * Each node either stops, with a message to the page or a dialog, or recurses into the next
     * node in the order HasNfc, HasMifareClassicSupport, HasNfcEnabled, HandleNewIntent; passing a
     * later node skips the earlier checks.
     */
    public void runSartUpNode(StartUpNode nowStart) {
        switch (nowStart) {
            case HasNfc:
                // The default adapter is null on devices without NFC; the page then receives a
                // JSON object with an "error" field, and the chain stops.
                NFCCommonUtils.setNfcAdapter(NfcAdapter.getDefaultAdapter(this));
                if (NFCCommonUtils.getNfcAdapter() == null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您的设备不支持NFC功能");
                        // While the fragment or its bridge client is not yet available, the
                        // message is dropped without notice.
                        if (getWebViewCoreFragment() != null && getWebViewCoreFragment().injectJsBrigeMiddlewareWebClient != null) {
                            getWebViewCoreFragment().injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler()
                                    .callHandler("nfcDataCallBack", jsonObject.toString(), null);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                } else {
                    runSartUpNode(StartUpNode.HasMifareClassicSupport);
                }
                break;
            case HasMifareClassicSupport:
                boolean has = NFCCommonUtils.hasMifareClassicSupport(this);
                if (!has) {
                    NfcAlertUtils.createNfcEnableDialog(this);
                } else {
                    runSartUpNode(StartUpNode.HasNfcEnabled);
                }
                break;
            case HasNfcEnabled:
                // The adapter is looked up again because this node can be entered directly,
                // without going through HasNfc.
                NFCCommonUtils.setNfcAdapter(NfcAdapter.getDefaultAdapter(this));
                if (!NFCCommonUtils.getNfcAdapter().isEnabled()) {
                    NfcAlertUtils.createNfcEnableDialog(this);
                } else {
                    // Dispatch is enabled only once the adapter exists and is switched on; the
                    // current intent is then checked in case a tag launched the activity.
                    NFCCommonUtils.enableNfcForegroundDispatch(this);
                    runSartUpNode(StartUpNode.HandleNewIntent);
                }
                break;
            case HandleNewIntent: {

                NFCCommonUtils.setPendingComponentName(null);

                Intent intent = getIntent();
                String action = (intent == null) ? "null" : intent.getAction();

                if (intent != null && action != null)
                    if (action.equals(NfcAdapter.ACTION_TECH_DISCOVERED)) {
                        // Handle each TECH_DISCOVERED intent only once
                        if (intent != mOldIntent) {
                            // Example: if a tag launched the activity, the first resume reports
                            // it, and later resumes see the same intent object and skip it.
                            mOldIntent = intent;
                            onNewIntent(getIntent());
                        }
                    }
                break;
            }
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls, including the one in HandleNewIntent, see this tag
        // intent.
        setIntent(intent);
        String action = intent.getAction();
        // The three discovery actions are handled alike; any other intent is only stored.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tagFromIntent != null) {
                // The tag id bytes become a hex string and the tag's tech names a JSON array,
                // giving an object with "tagId" and "techList" that is sent without a reply
                // callback.
                String id = NFCCommonUtils.byte2HexString(tagFromIntent.getId());
                List<String> techList = Arrays.asList(tagFromIntent.getTechList());
                LogUtils.e(id, techList);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tagId", id);
                    jsonObject.put("techList", new JSONArray(techList));
                    if (getWebViewCoreFragment() != null && getWebViewCoreFragment().injectJsBrigeMiddlewareWebClient != null) {
                        getWebViewCoreFragment().injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler()
                                .callHandler("nfcDataCallBack", jsonObject.toString(), null);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }

    @Override
    public Activity getWebCoreActivity() {
        return this;
    }

    /**
     * Steps of the NFC readiness chain in runSartUpNode, listed in the order it walks them.
     */
    public enum StartUpNode {
        HasNfc,
        HasMifareClassicSupport,
        HasNfcEnabled,
        HandleNewIntent
    }
}
