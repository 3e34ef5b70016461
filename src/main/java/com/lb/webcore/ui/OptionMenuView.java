/*
 * Option menu shown in a web page's title bar. setOptionMenuParams lays out up to two clickable
 * slots, each a text or an icon, or else the default "more" icon, with optional badges. onClick
 * reports the tapped slot index to the page through the bridge handler's HANDLER_OPTION_MENU call.
 * The "more" icon also starts a share of the url and title given to setShareInfo, unless the last
 * params set preventDefault. Taps do nothing until setBridgeHandler is called, and badge views
 * exist only after the first setOptionMenuParams call.
 */
package com.lb.webcore.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.component.webview.OptionMenuParams;
import com.ef.common.interfaces.share.UshareHelper;
import com.ef.utils.JfResourceUtil;
import com.lb.webcore.R;
import com.lb.webcore.custom.WebViewBridgeHandler;
import com.lb.webcore.databinding.LbLayoutOptionMenuViewBinding;
import com.lb.webcore.jsbridge.core.OnBridgeCallback;
import com.pf.utilcode.util.CollectionUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.RegexUtils;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class OptionMenuView extends FrameLayout implements View.OnClickListener {
    private Context mContext;


    private LbLayoutOptionMenuViewBinding menuViewBinding;
    private WebViewBridgeHandler bridgeHandler;

    /**
     * Badge for slot 0 (tvMenuTitle or ivIcon); badgeView2 serves slot 1.
     */
    private QBadgeView badgeView;
    private QBadgeView badgeView2;
    private String url;
    private String title;
    /**
     * Taken from the latest params; when true, the "more" icon only notifies the page and skips
     * the built-in share.
     */
    private boolean preventDefault;

    public OptionMenuView(Context context) {
        this(context, null);
    }

    public OptionMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();

    }


    /**
     * Inflates the layout attached to this view and routes clicks from all five widgets to
     * onClick.
     */
    private void init() {
        menuViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.lb_layout_option_menu_view, this, true);
        menuViewBinding.ivIcon2.setOnClickListener(this);
        menuViewBinding.ivIcon.setOnClickListener(this);
        menuViewBinding.ivMore.setOnClickListener(this);
        menuViewBinding.tvMenuTitle.setOnClickListener(this);
        menuViewBinding.tvMenuTitle2.setOnClickListener(this);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }


    public void setBridgeHandler(WebViewBridgeHandler bridgeHandler) {
        this.bridgeHandler = bridgeHandler;
    }

    public void setShareInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Precedence is title, then icon, then the menus list, and only the first branch with content
     * runs. With none of them, the child widgets keep their previous state unless reset is set.
     */
    public void setOptionMenuParams(OptionMenuParams params) {
        preventDefault = params.isPreventDefault();
        // Badges are created lazily here, so loadRedDot must not run before this method.
        if (badgeView == null) {
            badgeView = new QBadgeView(mContext);
        }
        if (badgeView2 == null) {
            badgeView2 = new QBadgeView(mContext);
        }
        if (params.isShow()) {
            setVisibility(VISIBLE);
            if (!StringUtils.isEmpty(params.getTitle())) {
                setGone();

                hideRedDot();
                menuViewBinding.tvMenuTitle.setVisibility(VISIBLE);
                menuViewBinding.tvMenuTitle.setText(params.getTitle());
                if (!StringUtils.isEmpty(params.getColor())) {
                    menuViewBinding.tvMenuTitle.setTextColor(WebStatusBarHelper.parseStringColor(params.getColor()));
                }
                loadRedDot(menuViewBinding.tvMenuTitle, params.getRedDot(), badgeView);
            } else if (!StringUtils.isEmpty(params.getIcon())) {
                setGone();

                hideRedDot();
                loadImage(params, menuViewBinding.ivIcon);
                loadRedDot(menuViewBinding.ivIcon, params.getRedDot(), badgeView);

            } else if (CollectionUtils.isNotEmpty(params.getMenus())) {
                setGone();
                List<OptionMenuParams> menus = params.getMenus();
                for (int i = 0; i < menus.size(); i++) {
                    OptionMenuParams optionMenuParams = menus.get(i);
                    if (i == 0) {
                        if (!StringUtils.isEmpty(optionMenuParams.getTitle())) {
                            loadText(optionMenuParams, menuViewBinding.tvMenuTitle);
                        } else {
                            loadImage(optionMenuParams, menuViewBinding.ivIcon);

                        }
                        // The badge is bound to whichever widget the entry just filled.
                        loadRedDot(!StringUtils.isEmpty(optionMenuParams.getTitle()) ? menuViewBinding.tvMenuTitle : menuViewBinding.ivIcon, optionMenuParams.getRedDot(), badgeView);
                    } else if (i == 1) {
                        if (!StringUtils.isEmpty(optionMenuParams.getTitle())) {
                            loadText(optionMenuParams, menuViewBinding.tvMenuTitle2);
                        } else {
                            loadImage(optionMenuParams, menuViewBinding.ivIcon2);

                        }
                        loadRedDot(!StringUtils.isEmpty(optionMenuParams.getTitle()) ? menuViewBinding.tvMenuTitle2 : menuViewBinding.ivIcon2, optionMenuParams.getRedDot(), badgeView2);
                    }
                }

            }
        } else {
            // Hiding the whole view leaves the children as they were; a later show with content
            // resets them through setGone.
            setVisibility(GONE);
        }


        // Reset runs after the show logic and overrides it, leaving only the "more" icon and no
        // badges; if show was false, the view itself stays gone.
        if (params.isReset()) {
            setGone();

            hideRedDot();
            menuViewBinding.ivMore.setVisibility(VISIBLE);
        }


    }

    /**
     * Shows the text in the given slot and applies the optional color string as parsed by
     * WebStatusBarHelper.
     */
    private void loadText(final OptionMenuParams item, TextView textView) {

        textView.setVisibility(VISIBLE);

        textView.setVisibility(VISIBLE);
        textView.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getColor())) {
            textView.setTextColor(WebStatusBarHelper.parseStringColor(item.getColor()));
        }
    }

    // redDot 小于0隐藏，等于0只显示红点，大于0显示数字
    private void loadRedDot(View view, int redDot, QBadgeView badgeView) {


        if (redDot < 0) {
            if (badgeView != null) badgeView.hide(false);
            return;
        }
        // Binding moves the badge onto the slot widget on each call, so one badge instance can
        // follow its slot between text and icon.
        badgeView.bindTarget(view);


        // Styling is reapplied on every call: 8dp text, the common_red_color background and the
        // top-end corner.
        badgeView.setBadgeTextSize(SizeUtils.dp2px(8), false);
        badgeView.setBadgeBackgroundColor(JfResourceUtil.getColor(mContext, com.ef.thirdpartycomps.R.color.common_red_color));
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);//设置位置
        if (redDot == 0) {
            badgeView.setBadgeNumber(-1);
        } else if (redDot > 0) {
            // For example, redDot 5 shows "5".
            badgeView.setBadgeNumber(redDot);
        }
    }

    private void hideRedDot() {
        if (badgeView != null) badgeView.hide(false);
        if (badgeView2 != null) badgeView2.hide(false);
    }

    /**
     * The icon is either a URL loaded with Glide or Base64 image data decoded in place. Malformed
     * Base64, like bytes that do not decode, leaves the view with a null bitmap. A non-empty color
     * tints the image.
     */
    private void loadImage(OptionMenuParams item, ImageView imageView) {

        imageView.setVisibility(VISIBLE);
        if (RegexUtils.isURL(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into(imageView);

        } else {
            try {
                byte[] imgBytes = Base64.decode(item.getIcon(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                imageView.setImageBitmap(bitmap);
            } catch (IllegalArgumentException e) {
                imageView.setImageBitmap(null);
            }
        }


        if (!StringUtils.isEmpty(item.getColor())) {
            imageView.setImageTintList(ColorStateList.valueOf(WebStatusBarHelper.parseStringColor(item.getColor())));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each slot's layout space, so the remaining widgets don't
     * shift when some are hidden.
     */
    private void setGone() {
        menuViewBinding.tvMenuTitle.setVisibility(INVISIBLE);
        menuViewBinding.tvMenuTitle2.setVisibility(INVISIBLE);
        menuViewBinding.ivMore.setVisibility(INVISIBLE);
        menuViewBinding.ivIcon.setVisibility(INVISIBLE);
        menuViewBinding.ivIcon2.setVisibility(INVISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Without a bridge handler, taps are ignored entirely, including the share from the "more"
        // icon.
        if (bridgeHandler != null) {
            JSONObject param = new JSONObject();
            // Slot 0 covers the title, the first icon and the "more" icon; slot 1 covers the
            // second title and icon. The page is notified for the "more" icon even when the share
            // runs.
            if (v.getId() == R.id.tv_menu_title || v.getId() == R.id.iv_more || v.getId() == R.id.iv_icon) {
                param.put("index", 0);
                if (v.getId() == R.id.iv_more) {
                    if (!preventDefault) {
                        share();
                    }
                }
            } else if (v.getId() == R.id.iv_icon2 || v.getId() == R.id.tv_menu_title2) {
                param.put("index", 1);
            }
            // The page's reply is not used, so the message is fire-and-forget, for example
            // {"index":1} for the second icon.
            bridgeHandler.callHandler(WebNewConstant.HANDLER_OPTION_MENU, param.toJSONString(), new OnBridgeCallback() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }

    }

    /**
     * Shares with the app icon as the thumbnail, using whatever url and title setShareInfo last
     * stored; both may be null if it was never called.
     */
    private void share() {

        try {
            UshareContentModel ushareContentModel = UshareContentModel.UshareContentModelBuilder.anUshareContentModel().withShareType("web")
                    .withThumbType(1).withThumbResId(UshareHelperWrapper.INSTANCE.getAppIcon())
                    .withShareTitle(title)
                    .withUrl(url)
                    .build();
            UshareHelperWrapper.INSTANCE.share(mContext, ushareContentModel, new UshareHelper.ShareListener() {
                @Override
                public void share(int flag, String message, String ex) {
                    LogUtils.e(flag, message, ex);
                    // Flags 1, 2 and 3 give success, failure (with the error text) and cancel
                    // toasts; other flags are only logged.
                    if (flag == 1) {
                        ToastUtils.showShort("分享成功");
                    } else if (flag == 2) {
                        ToastUtils.showLong("分享失败;" + ex);
                    } else if (flag == 3) {
                        ToastUtils.showShort("分享取消");
                    }
                }
            });
        } catch (Throwable throwable) {
            // Any error starting the share is printed and swallowed, so the click handler never
            // throws.
            throwable.printStackTrace();
        }


    }

    /**
     * Replaces the "more" icon with its current drawable tinted to the given color int.
     */
    public void setMoreImageDrawable(int color) {
        menuViewBinding.ivMore.setImageDrawable(JfResourceUtil.getTintDrawableByColorInt(mContext, menuViewBinding.ivMore.getDrawable(), color));
    }


}
