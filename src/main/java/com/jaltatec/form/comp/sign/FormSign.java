/*
 * Provides a form control that shows a signature thumbnail and, when tapped, opens a centred popup
 * with a drawing canvas and four buttons. On confirm, the drawing is saved as a PNG file and
 * uploaded through CloudUtil. If the upload succeeds, the thumbnail shows the drawn bitmap and the
 * returned URL is written into the bound column of the current row. Data also flows the other way
 * through dataChanged: whenever the bound data set changes, the column value decides whether the
 * thumbnail loads that URL or falls back to the default icon. The popup and its canvas are built
 * on the first tap and reused on later taps.
 */
package com.jaltatec.form.comp.sign;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ef.imageloader.GlideImageLoader;
import com.ef.util.IMPathUtils;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.util.CloudUtil;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.form.util.ReduseImageUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;
import com.pf.mobileform.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 签名控件
 */
public class FormSign extends LinearLayout
        implements View.OnKeyListener, IComponent, IUIComponent, DMComponent, DMColComponent, DataSetListener {
    /**
     * Tapping this view opens the popup. Its content is replaced by the drawn bitmap after a
     * successful upload, and by the loaded URL or the default icon in dataChanged.
     */
    private ImageView signImage;
    /**
     * Created on the first tap in showPopupWindow and kept for later taps, so its canvas and
     * buttons are built only once.
     */
    private PopupWindow popupWindow;
    private SignListener signListener;
    /**
     * Assigned only in createContentView4PopupWindow, so it stays null until the popup is first
     * opened; dataChanged checks for null before using it.
     */
    private GraffitiView graffitiView ;
    private String id;
    // 间隙,默认为0
    private int gap = 0;
    //数据集属性
    private DataSetComponent dataSetComponent;
    private EFDataSet dataSet;
    /**
     * Current row of the bound data set, refreshed by dataChanged. The confirm callback writes the
     * upload URL into it and skips the write when it is null.
     */
    private EFRowSet mainRowSet;
    private String dataSetID;
    /**
     * Column key both read in dataChanged and written on confirm, so a URL stored by a confirm is
     * what the thumbnail loads on the next data change.
     */
    private String dataSetColID;
    private int percentWidth;
    private int percentHeight;
    private int width;
    private int height;
    /**
     * Starts at 0 by 0 until setViewSize replaces it.
     */
    private ViewSize size = new ViewSize(0, 0);
    private String verticalAlign;
    private String horizontalAlign;
    /**
     * Raw form colour as passed to setBkgColor, kept so getBkgColor returns it unconverted.
     */
    private int bkgColor;
    private IUIComponent parentComp;

    public FormSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormSign(Context context) {
        super(context);
        init();
    }

    /**
     * Takes the current activity from AppContext as its context, for creation where no context is
     * passed in.
     */
    public FormSign() {
        super(AppContext.getCurrentActivity());
        init();
    }

    private void init() {
        signImage = new ImageView(getContext());

        // The image fills the whole control, so a tap anywhere inside it opens the popup.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        signImage.setLayoutParams(params);
        signImage.setImageDrawable(getResources().getDrawable(R.drawable.form_sign_icon));
        signImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        addView(signImage);

        // The default size is 110 by 50 dp, converted to pixels and truncated by the int cast; at
        // density 2.0 that is 220 by 100 px. setLayout may later resize it through FormCompUtil.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        this.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // Light grey until setBkgColor sets another colour.
        this.setBackgroundColor(Color.LTGRAY);
    }

    private void showPopupWindow() {
        // The first call builds the popup and its content; later calls only show it again, so the
        // same GraffitiView instance is reused.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View contentView = createContentView4PopupWindow();
            popupWindow.setContentView(contentView);
            // Focus on both the popup and its content view lets the key listener receive the back
            // key, which onKey handles by dismissing.
            popupWindow.setFocusable(true);
            contentView.setFocusable(true);//可以获取焦点
            contentView.setFocusableInTouchMode(true);//触摸模式下也可获取焦点，以便接收按键
            contentView.setOnKeyListener(this);
        }
        // Centred in the window holding this view, with zero offsets.
        popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
    }

    /**
     * 创建popupWindow 弹出的内容视图
     */
    private View createContentView4PopupWindow() {
        // The canvas spans the full screen width and a quarter of the screen height by integer
        // division; a screen 1920 px tall gives a 480 px canvas.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels / 4;
        // The button row is 39 dp tall, and the buttons inside it wrap their content.
        int btnHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics());
        LinearLayout masterLayout = new LinearLayout(getContext());
        masterLayout.setOrientation(LinearLayout.VERTICAL);
        graffitiView = new GraffitiView(getContext(), width, height);
        masterLayout.addView(graffitiView);
        LinearLayout llOperateBtn = new LinearLayout(getContext());
        llOperateBtn.setOrientation(LinearLayout.HORIZONTAL);
        llOperateBtn.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The left padding is 5 raw pixels, while top and bottom use 2 dp converted to pixels.
        llOperateBtn.setPadding(5, padding, 0, padding);
        llOperateBtn.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, btnHeight));

        // One LayoutParams object is shared by all four buttons, each with a 5 dp right margin.
        // The row's right gravity packs the buttons against the right edge in the order they are
        // added.
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        btnLayoutParams.rightMargin = margin;
        // The button labelled 撤销 calls undo on the canvas.
        Button backButton = new Button(getContext());
        backButton.setText("撤销");
        backButton.setTextSize(15);
        backButton.setTextColor(Color.WHITE);
        backButton.setPadding(0, 0, 0, 0);
        backButton.setBackgroundColor(0xFFB00E11);
        backButton.setLayoutParams(btnLayoutParams);
        llOperateBtn.addView(backButton);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                graffitiView.undo();
            }
        });
        // The button labelled 清除 calls redo on the canvas; dataChanged calls the same method when
        // the bound value is empty.
        Button redoButton = new Button(getContext());
        redoButton.setText("清除");
        redoButton.setTextSize(15);
        redoButton.setTextColor(Color.WHITE);
        redoButton.setPadding(0, 0, 0, 0);
        redoButton.setBackgroundColor(0xFFB00E11);
        redoButton.setLayoutParams(btnLayoutParams);
        llOperateBtn.addView(redoButton);
        redoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                graffitiView.redo();
            }
        });
        Button cancelButton = new Button(getContext());
        cancelButton.setText(com.ef.thirdpartycomps.R.string.common_text_cancel);
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setPadding(0, 0, 0, 0);
        cancelButton.setBackgroundColor(0xFFB00E11);
        cancelButton.setLayoutParams(btnLayoutParams);
        llOperateBtn.addView(cancelButton);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls onCancel if a listener is set; nothing is written to
                // the row.
                popupWindow.dismiss();
                if (signListener != null)
                    signListener.onCancel();
            }
        });
        Button ensureButton = new Button(getContext());
        ensureButton.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);
        ensureButton.setTextSize(15);
        ensureButton.setTextColor(Color.WHITE);
        ensureButton.setPadding(0, 0, 0, 0);
        ensureButton.setBackgroundColor(0xFFB00E11);
        ensureButton.setLayoutParams(btnLayoutParams);
        llOperateBtn.addView(ensureButton);
        ensureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //进度条
                final ProgressDialog progressDialog=new ProgressDialog(AppContext.getCurrentActivity());
                progressDialog.setMessage("正在验证签名...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // A null bitmap from the canvas ends the confirm without a message and leaves the
                // popup open.
                Bitmap bitmap = graffitiView.getBitmap();
                if (bitmap == null) {
                    progressDialog.dismiss();
                    return;
                }
                Bitmap2Bytes(bitmap);
                // The file name is the current time in milliseconds followed by .png.
                String fileName = System.currentTimeMillis() + ".png";
                // An IOException from saving is only printed; the existence check below then
                // decides whether to go on.
                try {
                    ReduseImageUtil.saveFileToPNG(bitmap,fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The upload uses the chat image directory, the file name and a .pic suffix. If no
                // file exists at that path, a toast is shown and the popup stays open.
                String path = IMPathUtils.getChatImageDir() + fileName +".pic";
                if (!new File(path).exists()) {
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "签名上传验证失败，签名不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                CloudUtil.getCloudRes(path, new CloudUtil.UpLoadListenerWithProgress() {
                    @Override
                    public void getHttpUrl(Boolean isSuccess, String url) {
                        // The dialog is dismissed first, whether the upload succeeded or failed.
                        progressDialog.dismiss();
                        if (isSuccess) {
                            // Reads the bitmap from the canvas again instead of reusing the one
                            // captured above. The thumbnail is replaced only when this bitmap is
                            // non-null, but onComplete receives it either way.
                            Bitmap bitmap = graffitiView.getBitmap();
                            if (bitmap != null)
                                signImage.setImageBitmap(bitmap);
                            popupWindow.dismiss();
                            if (signListener != null)
                                signListener.onComplete(bitmap);
                            // Without a bound row nothing is stored, but the thumbnail and
                            // listener have already been updated.
                            if (mainRowSet==null)return;
                            //判断当前是否有签名
                            if (GraffitiView.getSavePath().size() <= 0) {
                                if (mainRowSet != null)
                                    mainRowSet.put(dataSetColID, "");
                            } else {
                                mainRowSet.put(dataSetColID, url);
                            }
                        } else {
                            // On failure the popup stays open with a toast, so the user can
                            // confirm again.
                            Toast.makeText(getContext(), "签名验证失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Upload progress is ignored.
                    @Override
                    public void getHttpProgress(int httpProgress) {

                    }
                });


            }
        });

        masterLayout.addView(llOperateBtn);
        return masterLayout;
    }


    /**
     * This listener is attached only to the popup's content view, so popupWindow is already built
     * when it runs. The back key dismisses the popup and is consumed; other keys return false and
     * pass on.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 设置签名控件显示图片。默认使用自带签名icon
     *
     * @param drawable
     */
    public void setSignImageIcon(Drawable drawable) {
        // The new image lasts until dataChanged or a successful confirm sets the image again.
        this.signImage.setImageDrawable(drawable);
    }

    public ImageView getSignImage() {
        return signImage;
    }

    public SignListener getSignListener() {
        return signListener;
    }

    public void setSignListener(SignListener signListener) {
        this.signListener = signListener;
    }
    @Override
    public void setLayout() {
        // The size comes from FormCompUtil, and the gravity from the two alignment strings, so the
        // alignment setters must be called before this.
        FormCompUtil.setLayoutSize(this);
        setGravity(FormCompUtil.getLayoutGravity(horizontalAlign, verticalAlign));
    }

    /**
     * onComplete is called after a successful upload and onCancel after the cancel button; closing
     * the popup with the back key calls neither.
     */
    public static interface SignListener {
        void onComplete(Bitmap bitmap);
        void onCancel();
    }
    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public int getGap() {
        return gap;
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;
    }
    @Override
    public void setCompWidth(int width) {
        this.width = width;
    }

    @Override
    public int getCompWidth() {
        return this.width;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCompHeight() {
        return height;
    }
    @Override
    public int getPercentWidth() {
        return percentWidth;
    }

    @Override
    public void setPercentWidth(int v) {
        this.percentWidth = v;
    }

    @Override
    public int getPercentHeight() {
        return percentHeight;
    }

    @Override
    public void setPercentHeight(int v) {
        this.percentHeight = v;
    }

    @Override
    public ViewSize getViewSize() {
        return size;
    }

    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }
    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }
    @Override
    public void setDataSetComponent(final DataSetComponent dsComp) {
        // Unregisters from the previous component before registering with the new one, so this
        // control is listed under one component at a time; passing null only detaches it.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dsComp;
        if (this.dataSetComponent != null) {
            this.dataSetComponent.insertDMComponent(this);
        }
    }
    /**
     * Overload for JSONFormModel, which is assignable to DataSetComponent, with the same
     * detach-then-attach steps.
     */
    public void setDataSetComponent(final JSONFormModel dsComp) {
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dsComp;
        if (this.dataSetComponent != null) {
            this.dataSetComponent.insertDMComponent(this);
        }
    }

    @Override
    public void setDataSetID(String dsID) {
        this.dataSetID = dsID;
    }
    @Override
    public String getDataSetColID() {
        return dataSetColID;
    }

    @Override
    public void setDataSetColID(String val) {
        dataSetColID = val;
    }

    @Override
    public void dataChanged(EFDataSet dataSet) {
        // A null data set or a missing current row gives an empty value, which takes the reset
        // branch below.
        mainRowSet = dataSet == null ? null : dataSet.getCurrentRowSet();
        String signPath;
        if (mainRowSet == null) signPath="";
        else signPath = mainRowSet.getString(dataSetColID, "");
        // Any non-empty value is passed to Glide as the image location, for example the URL stored
        // by a confirm.
        if (!"".equals(signPath)) {
            GlideImageLoader.getInstance().displayImage(getContext(), signImage, signPath);
        } else {
            // An empty value resets the canvas with redo if the canvas has been built, and
            // restores the default icon.
            if (graffitiView!=null)graffitiView.redo();
            this.signImage.setImageDrawable(getResources().getDrawable(R.drawable.form_sign_icon));
        }
    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSet(final EFDataSet eDataset) {
        // Acts only when the data set differs from the current one: the listener moves from the
        // old set to the new one, then dataChanged runs once to show the new value. Passing the
        // same set again does nothing.
        if (this.dataSet != eDataset) {
            if (this.dataSet != null) {
                dataSet.removeDataSetListener(this);
            }
            this.dataSet = eDataset;
            if (this.dataSet != null) {
                dataSet.addDataSetListener(this);
            }
            dataChanged(eDataset);
        }
    }

    @Override
    public EFDataSet getDataSet() {
        return dataSet;
    }
    @Override
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    @Override
    public void dataSetChanged(DataSetEvent pEvent) {
        // Uses the data set carried by the event, not the stored dataSet field.
        dataChanged(pEvent.getDataSet());
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }
    /**
     * Compresses the bitmap to PNG in memory and returns the bytes; PNG is lossless, so the
     * quality value of 100 has no effect.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    public void setBkgColor(int color) {
        this.bkgColor = color;
        // The raw value is stored, and the colour converted by StringUtil is applied to the view.
        this.setBackgroundColor(StringUtil.formColorToColor(color));
    }
    public int getBkgColor() {
        return bkgColor;
    }
    /**
     * No work is needed once creation is complete.
     */
    @Override
    public void creationComplete() {

    }
    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }
    /**
     * From here on, the editor, format, formula and property members carry no state: getters
     * return null or 0 and setters ignore their argument. setParentComp is the one exception and
     * stores its value.
     */
    @Override
    public int getNumberPrecision() {
        return 0;
    }

    @Override
    public void seNumberPrecision(int numberPrecision) {

    }
    @Override
    public String getEditorType() {
        return null;
    }
    @Override
    public void setEditorType(String editorType) {

    }
    @Override
    public String getColumnType() {
        return null;
    }
    @Override
    public void setColumnType(String columnType) {

    }
    @Override
    public void setEditMask(String editMask) {

    }

    @Override
    public void setDateFormat(String dateFormat) {

    }

    @Override
    public void setNumberFormat(String numberFormat) {

    }
    @Override
    public void setValueDataSetColID(String valueDataSetColID) {

    }

    @Override
    public void setDataSetNameColID(String dataSetNameColID) {

    }

    @Override
    public void setViewDataSetID(String viewDataSetColID) {

    }

    @Override
    public void setViewDataSetColID(String viewDataSetName) {

    }

    @Override
    public void setFormulaOne(String formulaOne) {

    }

    @Override
    public void setInternalDataSetID(String internalDataSetID) {

    }

    @Override
    public void setIsUserInternalDataSetID(Boolean toUse) {

    }
    @Override
    public void setFkeyID(String fKeyID) {

    }

    @Override
    public void setRlglID(String rlglID) {

    }

    @Override
    public String getValueDataSetColID() {
        return null;
    }

    @Override
    public String getDataSetNameColID() {
        return null;
    }

    @Override
    public String getViewDataSetID() {
        return null;
    }

    @Override
    public String getViewDataSetColID() {
        return null;
    }

    @Override
    public String getEditMask() {
        return null;
    }

    @Override
    public String getDateFormat() {
        return null;
    }

    @Override
    public String getNumberFormat() {
        return null;
    }

    @Override
    public String getFormulaOne() {
        return null;
    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object propertyMap) {

    }

    @Override
    public Object getProperty(String propName, Object defaultValue) {
        return null;
    }

    @Override
    public void setProperty(String propName, Object value) {

    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        // Only stored, for getParentComp to return.
        this.parentComp = parentComp;
    }
    @Override
    public String getInternalDataSetID() {
        return null;
    }
    @Override
    public Boolean getIsUserInternalDataSetID() {
        return null;
    }
    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public String getFkeyID() {
        return null;
    }
}
