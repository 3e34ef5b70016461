/*
 * Shows a four-column grid of menu tiles built from a list of StubObject entries. Each cell shows
 * an icon loaded from the resource image directory, a caption and an optional badge count. A tap
 * reads the entry's "viewType" from its stub table and routes to the settings callback, an
 * activity start through AbFragmentManager, a work-group check, the QR scanner or a generic
 * fragment container. While isAnim is set, a tap only clears the running animations instead.
 * onMeasure lets the grid take its full height, and dispatchDraw draws separator lines around the
 * cells.
 */
package com.ef.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.activity.FragmentContainActivity;
import com.ef.chat.widget.BadgeView;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.ef.imageloader.GlideImageLoader;
import com.ef.model.event.CommonEvent;
import com.ef.thirdpartycomps.R;
import com.ef.util.AbFragmentManager;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.StringUtils;
import com.therouter.TheRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部模块GridView
 *
 */
public class CommonGridView extends GridView {

    /**
     * Column count passed to setNumColumns by both constructors.
     */
    private static final int GRIDVIEW_COUNT = 4;
    private ArrayList<StubObject> viewList;
    private CommonGridAdapter adapter;
    private Context context;
    /**
     * Overwritten on every tap with the tapped entry's stub table and its "viewType", so these
     * fields only reflect the most recent click.
     */
    private String viewType = null;
    private String title, workApp, workGroup;
    private Hashtable menuTable;
    /**
     * Paired by index with delList in cleanAnim, so delList must hold at least as many entries as
     * animationList or get(i) throws.
     */
    private List<View> animationList = new ArrayList<>();
    private List<RelativeLayout> delList = new ArrayList<>();
    /**
     * When true, the next tap only leaves animation mode and opens nothing.
     */
    private boolean isAnim = false;
    /**
     * Called for "menuMore" tiles; while null, such taps do nothing.
     */
    SettingInterface settingInterface = null;

    public CommonGridView(Context context, AttributeSet attrs, String titles) {
        super(context, attrs);
        viewList = new ArrayList<>();
        this.context = context;
        title = titles;
        setNumColumns(GRIDVIEW_COUNT);
        initAdapter();
    }

    public CommonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewList = new ArrayList<>();
        this.context = context;
        setNumColumns(GRIDVIEW_COUNT);
        initAdapter();
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * after update(). A fresh adapter replaces the one made in initAdapter.
     */
    public void setArrayList(ArrayList<StubObject> list) {
        viewList = list;
        adapter = new CommonGridAdapter(context);
        setAdapter(adapter);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter.notifyDataSetChanged();
    }

    public ArrayList<StubObject> getArrayList() {
        return viewList;
    }

    /**
     * Redraws the cells from the current viewList, for example after an entry's badgeNum has
     * changed.
     */
    public void update() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Run by both constructors. It sets the column width, installs the tap router and attaches an
     * adapter, which shows zero cells until setArrayList supplies entries.
     */
    public void initAdapter() {
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) this.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // Column width is a fifth of the screen width, for example 216 px on a 1080 px wide
        // display, while the column count stays at four.
        this.setColumnWidth(width / 5);
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (isAnim) {
                    cleanAnim();
                    return;
                }

                // Any exception thrown while routing, such as Class.forName not finding a class,
                // is printed and swallowed, so a bad entry does not crash the tap handler.
                try {
                    AbFragmentManager fragmentManager = new AbFragmentManager(context);
                    StubObject stubObject = viewList.get(position);
                    menuTable = stubObject.getStubTable();
                    viewType = (String) menuTable.get("viewType");
                    if ("menuMore".equals(viewType)) {
                        if (null != settingInterface) {
                            settingInterface.click();
                        }

                    } else if ("display".equals(viewType)) {
                        // For the "Bitcomm" APPID with no stored "key_mnemonic", an event is
                        // posted instead of opening the page.
                        if (EnvironmentVariable.getProperty("APPID").equals("Bitcomm") && StringUtils.isEmpty(EnvironmentVariable.getProperty("key_mnemonic"))) {
                            EventBus.getDefault().post(new CommonEvent("bitcomm_deal_switch"));
                        } else {
                            fragmentManager.startActivity(stubObject, 0, 0);
                        }
                    } else if ("groupApp".equals(viewType)) {// 选择工作群直接加载群的聊天

                        String userID = EnvironmentVariable.getUserID();

                        // The work group is stored per user under the user ID followed by
                        // "workgroup". A null or empty value counts as not set, and a dialog
                        // offers to open the setting screen.
                        if (null == EnvironmentVariable.getProperty(userID + "workgroup") || "".equals(EnvironmentVariable.getProperty(userID + "workgroup"))) {

                            new AlertDialog.Builder(context)
                                    .setMessage("您还未设置工作群,请前往设置")
                                    .setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    })
                                    .setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Only the confirm button navigates; the cancel
                                            // handler is empty, so that choice just closes the
                                            // dialog.
                                            TheRouter.build("/chat/setWorkGroup").navigation();

                                        }
                                    }).show();
                        } else {
                            fragmentManager.startActivity(stubObject, 0, 0);
                        }
                    } else if ("saoyisao".equals(viewType)) {
                        Intent intent = new Intent(context, MipcaActivityCapture.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing scanner activity in the task
                        // and clears the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if ("ywfw".equals(viewType)) {
                        // The activity class is looked up by name at run time; if it is absent,
                        // the ClassNotFoundException falls through to the catch below.
                        Intent intent = new Intent(context, Class.forName("com.ef.RNCWGXActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if ("video".equals(viewType)) {
                        Intent intent = new Intent(context, Class.forName("com.ef.zhongyuan.activity.VedioDetail4Activity"));
                        // The whole entry goes as the "type" extra, so the cast requires the
                        // StubObject to be Serializable.
                        intent.putExtra("type", (Serializable) viewList.get(position));
                        context.startActivity(intent);
                    } else {
                        // Every other viewType, including null, opens FragmentContainActivity with
                        // the tapped entry.
                        Intent intent = new Intent(context, FragmentContainActivity.class);
                        intent.putExtra("type", (Serializable) viewList.get(position));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        adapter = new CommonGridAdapter(context);
        setAdapter(adapter);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter.notifyDataSetChanged();
    }

    private void cleanAnim() {
        isAnim = false;
        for (int i = 0; i < animationList.size(); i++) {
            View view = animationList.get(i);
            view.clearAnimation();
            RelativeLayout del_layout = delList.get(i);
            del_layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the outer viewList directly on each call, so the cell count follows whichever list is
     * currently set.
     */
    private class CommonGridAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater skinInflater;

        private CommonGridAdapter(Context context) {
            this.mContext = context;
            skinInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list yields zero cells rather than an exception.
            return viewList == null ? 0 : viewList.size();
        }

        @Override
        public Object getItem(int position) {
            return viewList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled view carries its ViewHolder in its tag, so inflation, the lookups and
            // BadgeView creation happen once per view rather than once per bind.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = skinInflater.inflate(com.ef.mobilecomps.R.layout.viewpager_bottomgrid_item, null);
                holder = new ViewHolder();

                holder.name = (TextView) convertView.findViewById(com.ef.mobilecomps.R.id.skin_popup_app_name);
                holder.icon = (ImageView) convertView.findViewById(com.ef.mobilecomps.R.id.skin_popup_app_icon);
                holder.layout = (RelativeLayout) convertView.findViewById(com.ef.mobilecomps.R.id.item_Rel);
                holder.badgeView = new BadgeView(mContext, holder.icon);
                holder.del = (ImageView) convertView.findViewById(com.ef.mobilecomps.R.id.cross_icon);
                convertView.setTag(holder);

            }
            context.getApplicationInfo();
            String imageName = viewList.get(position).getString("menuIcon", "");
            String fullUrl = "file://" + ResFileManager.IMAGE_DIR + "/" + imageName;
            GlideImageLoader.getInstance().displayImage(this.mContext,
                    holder.icon,
                    fullUrl,
                    com.ef.mobilecomps.R.drawable.iframe_icon_refresh, com.ef.mobilecomps.R.drawable.iframe_icon_refresh);

            holder.name.setText(viewList.get(position).getString("caption", ""));

            /**
             * 气泡消息数
             */
            //状态提示显示位置调整
            holder.badgeView.setBadgeMargin(0, 0);
            // Margin and text size are reset on every bind because views are recycled. Without the
            // reset, the small-dot settings from a zero-count entry would carry over to the next
            // entry.
            holder.badgeView.setTextSize(13);
            holder.badgeView.setBadgeBackgroundColor(getResources().getColor(com.ef.mobilecomps.R.color.red));
            // A missing badgeNum gives -1. Values above 99 show "99+" (150 becomes "99+"), 0 shows
            // a blank small dot, and 1 to 99 show the number (7 becomes "7"). Negatives other than
            // -1, such as -5, first set their text in the else branch, then are hidden below.
            int badgeNum = viewList.get(position).getInt("badgeNum", -1);
            if (badgeNum > 99) {
                holder.badgeView.setText("99+");
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.badgeView.show();
            } else if (badgeNum != -1) {
                if (badgeNum == 0) {
                    //为0时只显示小圆点
                    holder.badgeView.setText(" ");
                    holder.badgeView.setBadgeMargin(3);
                    holder.badgeView.setTextSize(9);
                    holder.badgeView.setVisibility(View.VISIBLE);
                    holder.badgeView.show();
                } else {
                    holder.badgeView.setText("" + badgeNum);
                    holder.badgeView.show();
                }

            }

            // This final step decides visibility. Every negative count ends hidden, and every
            // other count is shown again.
            if (badgeNum < 0) {
                holder.badgeView.setVisibility(View.INVISIBLE);
            } else {
                holder.badgeView.show();
            }
            return convertView;
        }

    }

    /**
     * Cached child views of one grid cell, stored in the cell's tag.
     */
    static class ViewHolder {
        TextView name;
        ImageView icon;
        ImageView del;
        RelativeLayout layout;
        BadgeView badgeView;
    }

    /**
     * 发送广播
     *
     * @param type 0:button0; 1:button0-; 其他:del
     */
    public void sendBroadCast(int type) {
        // Sends a broadcast with action "uiChange" through the stored context. The "name" extra is
        // "button0" for 0, "button0-" for 1, and "del" for any other value.
        Intent intent = new Intent();
        if (type == 0)
            intent.putExtra("name", "button0");
        else if (type == 1)
            intent.putExtra("name", "button0-");
        else
            intent.putExtra("name", "del");
        intent.setAction("uiChange");
        context.sendBroadcast(intent);
    }

    /**
     * 重新定义高度,使GridView显示全部
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size must fit in the bits left below the MeasureSpec mode bits, hence the shift.
        // AT_MOST with that huge size lets the grid measure every row instead of scrolling, so a
        // parent ScrollView shows it whole.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    /**
     * 绘制分隔线
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The column count is derived from the first child's width; for example, a 1000 px grid
        // with 250 px cells gives 4. The early return for no child or zero width avoids dividing
        // by zero.
        View cellView = getChildAt(0);
        if (cellView == null || cellView.getWidth() == 0) {
            return;
        }
        int column = getWidth() / cellView.getWidth();
        int count = getChildCount();
        // The paint is rebuilt on each draw with the current skin's line color.
        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(JfResourceUtil.getSkinColor(R.color.common_line_color));

        // Every cell gets a bottom line, every cell except the last in each row gets a right line,
        // and first-row cells also get a top line. With 4 columns, i = 3 gets no right line, and i
        // = 0 to 3 get top lines.
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            //每行最后一个不画右边竖线
            if ((i + 1) % column == 0) {
                canvas.drawLine(childView.getLeft(), childView.getBottom(), childView.getRight(), childView.getBottom(), localPaint);
            } else {
                //右边
                canvas.drawLine(childView.getRight(), childView.getTop(),
                        childView.getRight(), childView.getBottom(), localPaint);
                //下面
                canvas.drawLine(childView.getLeft(), childView.getBottom(), childView.getRight(), childView.getBottom(), localPaint);
            }
            if ((i + 1) <= column) {//第一行才显示顶上那一条线
                canvas.drawLine(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getTop(), localPaint);
            }
        }
    }

    /**
     * Callback run when a "menuMore" tile is tapped.
     */
    public interface SettingInterface {

        void click();
    }

    public SettingInterface getSettingInterface() {
        return settingInterface;
    }

    /**
     * Passing null turns "menuMore" taps into no-ops.
     */
    public void setSettingInterface(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
    }
}
