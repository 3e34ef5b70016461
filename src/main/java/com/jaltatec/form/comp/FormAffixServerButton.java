/*
 * Shows a form's attached images as a horizontal, scrollable thumbnail strip backed by an affix
 * dataset (SYS_MDL_AFFIX unless set otherwise), whose rows are kept in the same order as
 * imageModelList. setDataSet finds or creates that dataset through the JSONFormModel and fills
 * thumbnails from each row's F_PATH, while creationComplete builds the RecyclerView and adapter.
 * Tapping the trailing add slot picks images and adds a model and a row for each one. Each image
 * is then uploaded on its own thread, which writes F_PATH and progress back. Tapping a thumbnail
 * opens GalleryActivity, whose removePosition callback deletes the model and the row. uploadingNUM
 * and uploadedNUM feed isUpLoadOver.
 */
package com.jaltatec.form.comp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.imagepicker.bean.ImageItem;
import com.ef.util.IMPathUtils;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.builder.base.data.ESPRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.comp.multiple_images_selector.GalleryActivity;
import com.jaltatec.form.comp.multiple_images_selector.ViewAdapter;
import com.jaltatec.form.model.ImageModel;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.util.CloudUtil;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.form.util.ReduseImageUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文件域按钮
 */
public class FormAffixServerButton extends LinearLayout implements IComponent, IUIComponent, DMComponent, DMColComponent, GalleryActivity.ImageSelectorRecycleListener, DataSetListener  {
    //内容数据集
    private EFDataSet affixDataSet;
    /**
     * Written by both setID and setId and returned by getID.
     */
    private String id;
    //宽度
    private int width;

    private Boolean visible; //可视
    private int tabIndex = 0;            //组件TAB键顺序下标 (0为默认，表示顺序按照控件的相对位置来决定）
    private int gap;    //组件间距
    //高度
    private int height;
    //将组件从左侧移动一些像素，正表示右 负表示左
    private float x = 0;
    //将组件从顶部移动一些像素 正表示下 负表示上。
    private float y = 0;
    //百分比宽度
    private int percentWidth;
    //百分比高度
    private int percentHeight;
    //水平对齐方式 left、center、right
    private String horizontalAlign;
    //垂直对齐方式 top、middle、bottom
    private String verticalAlign;
    private String dataSetColID;
    /**
     * Looked up in the form data model only inside initEFDataSet, so a new value must be set
     * through setDataSetID before setDataSet is called.
     */
    private String dataSetID = "SYS_MDL_AFFIX";//默认内容数据集SYS_MDL_AFFIX
    private String affixWinTitle;  //弹出窗口标题
    private String affixWinWidth;  //弹出窗口宽度
    private String affixWinHeight; //弹出窗口高度
    private String affixLabel;     //弹出窗口按钮标题

    private IUIComponent parentComp;
    private DataSetComponent dataSetComponent;
    private EFDataSet dataSet;
    private EFRowSet mainRowSet;

    /**
     * Read once in initRecycleView for the thumbnail edge length, so it has to be set before
     * creationComplete.
     */
    private ViewSize size = new ViewSize(0,0);

    private String storageType;          //文档存储方式：database or file
    private String storagePath;          //文件存储路径 只有在文档存储方式为file时才有用
    private String affixMaxSize;         //文档大小上限
    private String affixType;            //原存储类型 对应文档的F_CCLX字段
    private boolean isSwing;             //上传的文件是否是格式有要求的，image[jpeg]，pdf等
    private boolean showPreview;         //是否在界面显示预览按钮
    private boolean showUploadBtn;       //是否在界面显示上传按钮
    private boolean showDownloadBtn;     //是否在界面显示下载按钮
    private boolean showDeleteBtn;       //是否在界面显示删除按钮
    private boolean showPhotoBtn;        //是否在界面显示拍照按钮
    private boolean clickPreview;        //是否点击缩略图预览

    //======== 转换、处理 附加功能 ========
    private boolean isConvert2PDF;       //是否转换成PDF
    private boolean isConvert2SWF;       //是否转换成SWF
    private boolean isConvert2HTML;      //是否转换成HTML
    private boolean excel03To07;         //是否excel03转07

    private int preImageWinW;            //图片预览窗口宽度
    private String imageFillMode;        //拍照图片填充方式 fill 填充 stretch拉伸
    private int photoWinW;               //照相窗口宽度
    private int photoWinH;               //照相窗口高度
    //窗体权限
    private boolean isEditAble = true;

    private RecyclerView recyclerView;
    private ViewAdapter mAdapter;
    /**
     * Holds one model per affix row in the same order, so a position names the same image in both;
     * the click handler treats position size() as the add slot.
     */
    private ArrayList<ImageModel> imageModelList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private Context mContext;
    /**
     * Next F_ORDE value, which is the affix dataset's primary key; initEFDataSet seeds it from the
     * stored rows, and each picked image takes the current value and then increments it.
     */
    int f_CodeIndex = 0; //当前增加的数量 构建主键每次加一 记录这个
    /**
     * Raised by the number of picked images and lowered on every removal; isUpLoadOver compares it
     * with uploadedNUM.
     */
    private int uploadingNUM=0 ;//上传中的个数
    /**
     * Raised on upload threads under this component's lock, and lowered in removePosition for rows
     * that already have an F_PATH.
     */
    private int uploadedNUM=0;//上传成功的个数
    /**
     * The view's own context is always the current activity from AppContext. mContext is what the
     * picker casts to Activity and what starts GalleryActivity.
     */
    public FormAffixServerButton() {
        super(AppContext.getCurrentActivity());
        mContext = AppContext.getCurrentActivity();
    }

    /**
     * The passed context is kept only in mContext, and it must be an Activity for the add slot to
     * work, because the picker call casts it.
     */
    public FormAffixServerButton(Context context) {
        super(AppContext.getCurrentActivity());
        mContext = context;
    }

    public FormAffixServerButton(Context context, AttributeSet attrs) {
        super(AppContext.getCurrentActivity(), attrs);
        mContext = context;
    }


    @Override
    public void creationComplete() {
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        initRecycleView();
    }

    private void initRecycleView() {
        //构造recycleView
        recyclerView = new RecyclerView(getContext());
        this.addView(recyclerView);
        //给recycleview设置宽高
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Weight 1 together with MATCH_PARENT lets the list take the remaining height of this
        // vertical LinearLayout.
        p.weight = 1;
        recyclerView.setLayoutParams(p);

        //设置基础布局manager
        linearLayoutManager = new LinearLayoutManager(mContext);
        //设置横向滑动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPadding(0, 0, 10, 0);
        mAdapter = new ViewAdapter(mContext, imageModelList);
        //设置item大小为控件的高度
        mAdapter.setImageWidth(getViewSize().getHeight());
        mAdapter.setImageHeight(getViewSize().getHeight());
        // Initial visibility of the add slot; setEditAble changes it later.
        mAdapter.setShowAddButton(isEditAble);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 1--先判断是点击"添加"的按钮（ position == imageModelList.size() 时）
                // 2--是添加按钮的时候调用单多图选择器
                if(position == imageModelList.size() && isEditAble) {
                    AndroidFilePicker.getInstance().pickMulti((Activity) mContext, true, new AndroidFilePicker.OnImagePickCompleteListener() {


                        @Override
                        public void onImagePickComplete(final List<ImageItem> items) {
                            //此处需要网络请求上传本地存储路径要上传的图片
                            if (items != null && items.size() > 0) {
                                //这里是确定点击图片后的操作
                                uploadingNUM+=items.size();//上传中的个数+获取到的图片数量
                                for(int position=0;position<items.size();position++){
                                    final ImageModel imageModel = new ImageModel();
                                    imageModel.setProgress(0);//现在上传进度为0
                                    final EFRowSet affixObject=new EFRowSet();
                                    // Copies the loop index because the anonymous thread needs an
                                    // effectively final value.
                                    final int finalPosition = position;
                                    // Shrinking and uploading run off the UI thread, one thread
                                    // per picked image, so uploads can finish in any order.
                                    Thread TimingThread = new Thread() {
                                        @Override
                                        public void run() {
                                            ReduseImageUtil.saveNewImage(items.get(finalPosition).path, 1920, 1920);
                                            // The file that gets uploaded is the one in the chat
                                            // image directory, named after the picked file with a
                                            // .pic suffix, not the picked file itself; it must
                                            // exist there once saveNewImage returns.
                                            String temFileName=ReduseImageUtil.getFileName(IMPathUtils.getChatImageDir()+ReduseImageUtil.getFileName(items.get(finalPosition).path));
                                            String newFileName =temFileName+".pic";
                                            final String filePath = IMPathUtils.getChatImageDir() + newFileName;

                                            try {
                                                CloudUtil.getCloudRes(filePath, new CloudUtil.UpLoadListenerWithProgress() {
                                                    @Override
                                                    public void getHttpUrl(Boolean upLoadIsSuccess, String responseString) {
                                                        // On success the server's response string is written
                                                        // as F_PATH into the same row object that the UI
                                                        // thread inserts below, and the success is counted.
                                                        if (upLoadIsSuccess) {
                                                            affixObject.put("F_PATH", responseString);
                                                            // Locked because several upload threads can finish
                                                            // at once, and removePosition decrements under the
                                                            // same lock.
                                                            synchronized (FormAffixServerButton.this) {
                                                                uploadedNUM++;//成功个数+1
                                                            }
                                                        }else{
                                                            // A failure is not counted, so isUpLoadOver stays
                                                            // false until this image is removed. The UI work is
                                                            // posted to the main looper because this runs in an
                                                            // upload callback.
                                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Toast.makeText(mContext,"图片上传失败。",Toast.LENGTH_SHORT).show();
                                                                    imageModel.setProgress(0);
                                                                    mAdapter.notifyDataSetChanged();
                                                                }
                                                            });
                                                        }
                                                    }
                                                    @Override
                                                    public void getHttpProgress(final int pro) {
                                                        Log.i("上传进度:",String.valueOf(pro));
                                                        // Progress is posted to the main thread because the
                                                        // adapter must be notified on the UI thread.
                                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                imageModel.setProgress(pro);
                                                                mAdapter.notifyDataSetChanged();
                                                            }
                                                        });
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    TimingThread.start();


                                    // The thumbnail shows the local picked file right away while
                                    // the upload goes on in the background.
                                    String imageUrl = "file://"+items.get(position).path;
                                    imageModel.setUrl(imageUrl);
                                    imageModelList.add(imageModel);

                                    // F_GUID ties the row to the form's business GUID; it is empty
                                    // when the data component is not a JSONFormModel.
                                    affixObject.putString("F_GUID", dataSetComponent instanceof JSONFormModel ? ((JSONFormModel)dataSetComponent).getFormDataModel().getBIZ_GUID() : "");
                                    // Uses the current counter as this row's key and then
                                    // increments it; with f_CodeIndex at 5 and three picks, the
                                    // rows get 5, 6 and 7.
                                    affixObject.putString("F_ORDE", f_CodeIndex++ +""  );
                                    affixObject.putString("F_CCLX", "DB");//新上传的文件进行存储是都为DB
                                    affixObject.putString("F_NAME", "无文件名");//上传成功后再更新名字
                                    affixObject.putString("F_FLFCT", "");//父目录
                                    affixObject.putString("F_FLBH", "");//分区编号
                                    affixObject.putString("F_WJLX", "6");//文件类型
                                    affixObject.putString("F_USER", "");  //用户名
                                    affixObject.putString("F_SIZE", "0");  //文件大小
                                    affixObject.putString("F_CRDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" ).format( new Date() ) ); //文件添加时间
                                    affixObject.putString("EXT_STR01", "");
                                    affixObject.putString("EXT_STR02", "");
                                    affixObject.putString("EXT_STR03", "");
                                    affixObject.putString("EXT_STR04", "");
                                    affixObject.putString("EXT_STR05", "");
                                    // F_PATH starts empty. An empty F_PATH marks a row whose
                                    // upload has not succeeded, and removePosition checks for it.
                                    affixObject.putString("F_PATH", "");
                                    // Inserted at the index of the model just added, so rows and
                                    // models stay in the same order.
                                    if(dataSetComponent instanceof JSONFormModel) {
                                        affixDataSet.insertRowSet(imageModelList.size()-1, affixObject);
                                    }
                                }
                                // Scrolls to index size(), the add slot, so the newest thumbnails
                                // and the slot come into view.
                                recyclerView.scrollToPosition(imageModelList.size());//滚动
                                if(mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    });
                } else {
                    // Registers this component so GalleryActivity can report deletions back
                    // through removePosition.
                    GalleryActivity.addImageSelectorRecycleListener(FormAffixServerButton.this);
                    Intent intent = new Intent(mContext, com.jaltatec.form.comp.multiple_images_selector.GalleryActivity.class);
                    // NEW_TASK lets startActivity work even when mContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The position is passed as ID; removePosition treats its argument as an index
                    // into both the model list and the dataset.
                    intent.putExtra("url", imageModelList.get(position).getUrl());
                    intent.putExtra("ID", position);
                    mContext.startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Finds the affix dataset by dataSetID in the JSONFormModel's form data model, or creates and
     * registers one keyed on F_ORDE; an existing dataset is mirrored into imageModelList. It
     * returns early without a data component, so setDataSetComponent must come first.
     */
    private void initEFDataSet() {
        if(dataSetComponent == null) {
          return;
        }
        if(dataSetComponent instanceof JSONFormModel) {
            affixDataSet = ((JSONFormModel) dataSetComponent).getFormDataModel().getDataSet(dataSetID);
        }
        if(affixDataSet == null) {
            affixDataSet = EFDataSet.getInstance(dataSetID);
            affixDataSet.setPrimeKey(new String[]{"F_ORDE"});
            if(dataSetComponent instanceof JSONFormModel) {
                ((JSONFormModel) dataSetComponent).getFormDataModel().setDataSet(dataSetID,affixDataSet);
            }
        } else {
            // An existing dataset with a null row list leaves both the model list and the counter
            // unchanged.
            List<ESPRowSet> rowSets = affixDataSet.getRowSetList();
            if(rowSets == null) {
               return;
            }
            if(rowSets.size() > 0) {
                // The last row's F_ORDE seeds the counter. A blank or non-numeric value keeps the
                // previous value.
                String f_order = rowSets.get(rowSets.size()-1).getString("F_ORDE","");
                if(!f_order.equals("")) {
                    try {
                        f_CodeIndex = Integer.parseInt(f_order);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Every row gets a model, even without F_PATH, so the indexes match. Only rows that
            // have a path get a URL, progress 100 and a counter increment. For example, a last
            // F_ORDE of 2 and three rows with paths give f_CodeIndex 5.
            for(int i=0;i<rowSets.size();i++) {
                ESPRowSet rowSet = rowSets.get(i);
                String imgUrl = rowSet.getString("F_PATH","");
                ImageModel imageModel = new ImageModel();
                imageModelList.add(imageModel);
                if(!imgUrl.equals("")) {
                    imageModel.setUrl(imgUrl);
                    imageModel.setProgress(100);
                    f_CodeIndex++;
                }

            }
            // The adapter is null when this runs before creationComplete; the models still appear
            // later, because the adapter is built over this same list.
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void dataChanged(EFDataSet efDataSet) {
        if(affixDataSet != null) {
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    //组件ID
    public void setID(String id) {
        this.id = id;
    }

    //组件间距
    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public ViewSize getViewSize() {
        return size;
    }

    /**
     * Set this before creationComplete, because the item size is read only when the adapter is
     * built.
     */
    public void setViewSize(ViewSize size) {
        this.size = size;
    }

    //组件宽度
    public void setCompWidth(int width) {
        // Writes the same field as setWidth.
        this.width = width;
    }

    public int getCompWidth() {
        return width;
    }

    //组件高度
    public void setCompHeight(int height) {
        this.height = height;
    }

    public int getCompHeight() {
        return height;
    }

    @Override
    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    @Override
    public int getPercentHeight() {
        return percentHeight;
    }

    //百分比高度
    public void setPercentHeight(int percentHeight) {
        this.percentHeight = percentHeight;
    }

    //水平对齐方式
    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    //垂直对齐方式
    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    /**
     * Overrides View.setY, so this only stores the offset and does not move the view. setY(int)
     * further down writes the same field.
     */
    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(int width) {
        // Writes the same field as setCompWidth.
        this.width = width;
    }

    public void setHeight(int height) {
        // Writes the same field as setCompHeight.
        this.height = height;
    }

    public String getAffixWinTitle() {
        return affixWinTitle;
    }

    public void setAffixWinTitle(String affixWinTitle) {
        this.affixWinTitle = affixWinTitle;
    }

    public String getAffixWinWidth() {
        return affixWinWidth;
    }

    public void setAffixWinWidth(String affixWinWidth) {
        this.affixWinWidth = affixWinWidth;
    }

    public String getAffixWinHeight() {
        return affixWinHeight;
    }

    public void setAffixWinHeight(String affixWinHeight) {
        this.affixWinHeight = affixWinHeight;
    }

    public String getAffixLabel() {
        return affixLabel;
    }

    public void setAffixLabel(String affixLabel) {
        this.affixLabel = affixLabel;
    }

    public String getColumnType() {
        // This component has no column type; the column-related accessors of this kind return null
        // or do nothing.
        return null;
    }

    public void setColumnType(String columnType) {
    }

    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    /**
     * Moves this component's registration from the old data component to the new one; passing null
     * only unregisters it.
     */
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        //将自己从原来DMComponent的队列中去掉
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        //将自己加入新的DMComponent队列中
        if (this.dataSetComponent != null) {
            this.dataSetComponent.insertDMComponent(this);
        }
    }

    /**
     * Behaves like the DataSetComponent overload; this one is chosen at compile time when the
     * argument's static type is JSONFormModel.
     */
    public void setDataSetComponent(JSONFormModel dataSetComponent){
        //将自己从原来DMComponent的队列中去掉
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        //将自己加入新的DMComponent队列中
        if (this.dataSetComponent != null) {
            this.dataSetComponent.insertDMComponent(this);
        }
    }

    /**
     * Takes effect only if called before setDataSet, which is where the lookup happens.
     */
    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
    }

    public String getDataSetColID() {
        return dataSetColID;
    }

    public void setDataSetColID(String dataSetColID) {
        this.dataSetColID = dataSetColID;
    }

    public String getDataSetID() {
        return dataSetID;
    }

    /**
     * The argument is ignored. The affix dataset is found or created from dataSetComponent and
     * dataSetID, and then this component listens to it.
     */
    public void setDataSet(EFDataSet dataSet) {
        initEFDataSet();
        if(affixDataSet != null) {
            affixDataSet.addDataSetListener(this);
        }
    }

    /**
     * Returns the affix dataset, or null until setDataSet has found or created one.
     */
    public EFDataSet getDataSet() {
        return affixDataSet;
    }

    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    public String getDateFormat() {
        return null;
    }

    public void setDateFormat(String dateFormat) {
    }

    @Override
    public void dataSetChanged(DataSetEvent e) {
        //数据改变后需要刷新控件列表
        if (affixDataSet != null) {
            List<ESPRowSet> rowSets = affixDataSet.getRowSetList();
            if(rowSets == null || rowSets.size() == 0) {
               imageModelList.clear();
            }
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    //清空文档
    public void clear() {
        // Empties the affix rows: all but the last are removed directly from the list that
        // getRowSetList returns, and the last goes through removeRowSet(0). imageModelList and the
        // counters are not changed here.
        if (affixDataSet != null) {
            List<ESPRowSet> rowSets = affixDataSet.getRowSetList();
            while(rowSets != null && rowSets.size() > 0) {
                if(rowSets.size() == 1) {
                    affixDataSet.removeRowSet(0);
                } else {
                    rowSets.remove(rowSets.size() - 1);
                }
            }
        }
    }
    public boolean isNUll(){
        // True when there is no affix dataset or it has no rows; rows whose upload is still
        // pending count as present.
        if(affixDataSet==null){
            return true;
        }
        if(affixDataSet.getRowSetList()==null|| affixDataSet.getRowSetList().size()==0) {
            return true;
        }else return false;
    }
    public boolean isUpLoadOver(){
        // True when the success count has caught up with the picked-minus-removed count. With
        // nothing picked both are 0, so it returns true.
        if(uploadedNUM==uploadingNUM)return true;
        else return false;
    }
    //缩略图页面传递过来删除位置的回调
    @Override
    public void removePosition(int position) {
            // Removes the image at this position from both the model list and the dataset. F_PATH
            // is read before the row is removed, because afterwards the index points to a
            // different row.
            imageModelList.remove(position);
            uploadingNUM--;
            //已上传成功（F_PATH不为空）的记录删除时，成功个数也要减一
            if(affixDataSet != null && !affixDataSet.getRowSet(position).getString("F_PATH","").equals("")){
        synchronized (this) { uploadedNUM--; } }
            if(affixDataSet != null) {
                affixDataSet.removeRowSet(position);
            }

    }

    //组件唯一标识
    public String getID() {
        return id;
    }

    @Override
    public int getPercentWidth() {
        return percentWidth;
    }

    public String getEditorType() {
        return null;
    }

    public void setEditorType(String editorType) {
    }

    public String getFormulaOne() {
        return null;
    }

    public void setFormulaOne(String formulaOne) {
    }

    public String getNumberFormat() {
        return null;
    }

    public void setNumberFormat(String numberFormat) {
    }

    public String getEditMask() {
        return null;
    }

    public void setEditMask(String editMask) {
    }

    public String getValueDataSetColID() {
        return null;
    }

    public void setValueDataSetColID(String valueDataSetColID) {
    }

    public String getDataSetNameColID() {
        return null;
    }

    public void setDataSetNameColID(String dataSetNameColID) {
    }

    public String getViewDataSetID() {
        return null;
    }

    public void setViewDataSetID(String viewDataSetID) {
    }

    public String getViewDataSetColID() {
        return null;
    }

    public void setViewDataSetColID(String viewDataSetColID) {
    }

    public void setId(String id) {
        // Writes the same field as setID.
        this.id = id;
    }

    @Override
    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    public void setY(int y) {
        // Writes the same field as setY(float).
        this.y = y;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        // A value of -1 is ignored and the current index is kept.
        if (tabIndex != -1) this.tabIndex = tabIndex;
    }

    public int getNumberPrecision() {
        return 0;
    }

    public void seNumberPrecision(int numberPrecision) {

    }

    public String getIdentifier() {
        return null;
    }

    public Boolean getIsUserInternalDataSetID() {
        return null;
    }

    public void setIsUserInternalDataSetID(Boolean isUserInternalDataSetID) {

    }

    public String getInternalDataSetID() {
        return null;
    }

    public void setInternalDataSetID(String internalDataSetID) {

    }

    @Override
    public void setRlglID(String rlglID) {

    }

    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setFkeyID(String fkeyID) {

    }

    @Override
    public String getFkeyID() {
        return null;
    }

    public int dp2px(float dpValue) {
        // Scales by display density and rounds half up; for example, 3dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //设置附件列表权限
    public boolean isEditAble() {
        return isEditAble;
    }

    /**
     * Needs creationComplete first, because it updates the adapter created there; the flag also
     * guards the picker in the click handler.
     */
    public void setEditAble(boolean isEditAble) {
        this.isEditAble = isEditAble;
        mAdapter.setShowAddButton(isEditAble);
    }

    public IUIComponent getParentComp() {
        return parentComp;
    }

    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    @Override
    public void setLayout() {
        // Leaves sizing to FormCompUtil, and takes the gravity from the two align strings.
        FormCompUtil.setLayoutSize(this);
        int gravity = FormCompUtil.getLayoutGravity(horizontalAlign, verticalAlign);
        this.setGravity(gravity);
    }

    /**
     * There is no property map here: the property getters return null and the setters ignore their
     * input.
     */
    public Object getProperty(String key, Object defaultObj) {
        return null;
    }

    public void setProperty(String key, Object obj) {

    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object property) {

    }
    //==============================文档空间处理========================================

    public String getStorageType() {
        // This class only stores and returns the storage and conversion settings below.
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getAffixMaxSize() {
        return affixMaxSize;
    }

    public void setAffixMaxSize(String affixMaxSize) {
        this.affixMaxSize = affixMaxSize;
    }

    public String getAffixType() {
        return affixType;
    }

    public void setAffixType(String affixType) {
        this.affixType = affixType;
    }

    public boolean isSwing() {
        return isSwing;
    }

    public void setSwing(boolean swing) {
        isSwing = swing;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public boolean isShowUploadBtn() {
        return showUploadBtn;
    }

    public void setShowUploadBtn(boolean showUploadBtn) {
        this.showUploadBtn = showUploadBtn;
    }

    public boolean isShowDownloadBtn() {
        return showDownloadBtn;
    }

    public void setShowDownloadBtn(boolean showDownloadBtn) {
        this.showDownloadBtn = showDownloadBtn;
    }

    public boolean isShowDeleteBtn() {
        return showDeleteBtn;
    }

    public void setShowDeleteBtn(boolean showDeleteBtn) {
        this.showDeleteBtn = showDeleteBtn;
    }

    public boolean isShowPhotoBtn() {
        return showPhotoBtn;
    }

    public void setShowPhotoBtn(boolean showPhotoBtn) {
        this.showPhotoBtn = showPhotoBtn;
    }

    public boolean isClickPreview() {
        return clickPreview;
    }

    public void setClickPreview(boolean clickPreview) {
        this.clickPreview = clickPreview;
    }

    public boolean isConvert2PDF() {
        return isConvert2PDF;
    }

    public void setConvert2PDF(boolean convert2PDF) {
        isConvert2PDF = convert2PDF;
    }

    public boolean isConvert2SWF() {
        return isConvert2SWF;
    }

    public void setConvert2SWF(boolean convert2SWF) {
        isConvert2SWF = convert2SWF;
    }

    public boolean isConvert2HTML() {
        return isConvert2HTML;
    }

    public void setConvert2HTML(boolean convert2HTML) {
        isConvert2HTML = convert2HTML;
    }

    public boolean isExcel03To07() {
        return excel03To07;
    }

    public void setExcel03To07(boolean excel03To07) {
        this.excel03To07 = excel03To07;
    }

    public int getPreImageWinW() {
        return preImageWinW;
    }

    public void setPreImageWinW(int preImageWinW) {
        this.preImageWinW = preImageWinW;
    }

    public String getImageFillMode() {
        return imageFillMode;
    }

    public void setImageFillMode(String imageFillMode) {
        this.imageFillMode = imageFillMode;
    }

    public int getPhotoWinW() {
        return photoWinW;
    }

    public void setPhotoWinW(int photoWinW) {
        this.photoWinW = photoWinW;
    }

    public int getPhotoWinH() {
        return photoWinH;
    }

    public void setPhotoWinH(int photoWinH) {
        this.photoWinH = photoWinH;
    }

}
