/*
 * Turns a list of photographed image paths into invoice records, shows them one per page in a
 * ViewPager, and saves or uploads them. A background RxJava chain compresses each image,
 * base64-encodes it, and posts it synchronously to an OCR endpoint. It then inserts the resulting
 * beans into the local greenDAO table before handing them to the main thread. invoiceList is the
 * shared state: the pager adapter, the title counter, deletion, local saving and both upload paths
 * all read it in place. Saving marks the rows enabled, uploads them grouped by image path to one
 * of two endpoints chosen by whether a billId extra was given, and writes the upload outcome back
 * into each row's status.
 */
package com.landalin.invoiceocrlib.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.google.gson.Gson;
import com.landalin.invoiceocrlib.InvoiceConstant;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.DeleteInvoiceEvent;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.InvoiceResultBean;
import com.landalin.invoiceocrlib.fragment.FDisplayInvoiceInfoFragment;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.utils.Base64Encoder;
import com.landalin.invoiceocrlib.utils.ImageUtil;
import com.landalin.invoiceocrlib.utils.compressor.CompressorImageUtil;
import com.landalin.invoiceocrlib.utils.httpUtils.InvoiceRequestManager;
import com.pf.utilcode.util.FileIOUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * description:发票  多张
 */
public class FProcessMultiInvoiceActivity extends InvoiceBaseActivity implements View.OnClickListener {
	/**
	 * Invoice type codes written to F_FPTYPE; within this class only INVOICE_TYPE_OTHER is
	 * assigned, to the placeholder bean created for an image that could not be recognized.
	 */
	public static final String INVOICE_TYPE_VAT = "10100";//增值税发票
	public static final String INVOICE_TYPE_COMMON_VAT = "10101";//增值税普通发票*
	public static final String INVOICE_TYPE_MV_SALE = "10104";//机动车销售统一发票*
	public static final String INVOICE_TYPE_USED_MV_SALE = "10105";//二手车销售统一发票*
	public static final String INVOICE_TYPE_FIX = "10200";//增值税定额发票
	public static final String INVOICE_TYPE_TAXI = "10500";//增值税出租车发票
	public static final String INVOICE_TYPE_BUS = "10505";//客运汽车票
	public static final String INVOICE_TYPE_ROAD_TOLL = "10507";//过路费发票
	public static final String INVOICE_TYPE_AIR_E_TICKET = "10506";//航空机票电子行程单
	public static final String INVOICE_TYPE_TRAIN = "10503";//火车票
	public static final String INVOICE_TYPE_MACHINE_PRINT = "10400";//增值税机打发票
	public static final String INVOICE_TYPE_E_COMMON_VAT = "10102";//增值税电子普通发票*
	public static final String INVOICE_TYPE_COMMON_VAT_ROLL = "10103";//增值税普通发票（卷票）*
	public static final String INVOICE_TYPE_QR = "50001";//二维码
	public static final String INVOICE_TYPE_INTL = "20100";//海外发票
	public static final String INVOICE_TYPE_OTHER = "00000";//其他类型
	public static final String INVOICE_TYPE_OTHER_SUBMIT = "10900";


	private ImageView ivBack;
	private TextView title;
	private TextView rightText;
	private ViewPager viewPager;
	private InvoiceVPAdapter adapter;
	/**
	 * Mutated in place and never reassigned, because the adapter, the title counter, deletion and
	 * both upload builders all read this same list.
	 */
	private List<FInvoiceBean> invoiceList = new ArrayList<>();
	private ConstraintLayout clSave;
	private TextView tvSave;
	/**
	 * Read on the io thread by recognizeImages; a null value stops the screen in initData before
	 * recognition starts.
	 */
	private List<String> filePathList;
	/**
	 * True only when the billId extra is non-empty; it picks the save button label, the back
	 * dialog buttons and which upload endpoint saveToLocalAndCloud calls.
	 */
	private boolean isFromScan = false;
	/**
	 * Holds the documentType argument passed to start, and is sent as F_DJGUID in both upload
	 * payloads.
	 */
	private String billId;

	/**
	 * documentType is stored under the "billId" key, and only when non-null, so a null
	 * documentType leaves isFromScan false. clipId is stamped on every bean this screen creates.
	 */
	public static void start(Context context, String clipId, ArrayList<String> filePathList,String documentType) {
		Intent intent = new Intent(context, FProcessMultiInvoiceActivity.class);
		intent.putExtra("clipId", clipId);
		intent.putExtra("filePathList", filePathList);
		if(documentType!= null){
			intent.putExtra("billId", documentType);
		}
		context.startActivity(intent);
	}

	/**
	 * Adds fileId under "folderName", which becomes F_FILE_ID on placeholder beans and in the
	 * cloud upload payload; the other overload leaves that extra null.
	 */
	public static void start(Context context, String clipId, ArrayList<String> filePathList,String documentType,String fileId) {
		Intent intent = new Intent(context, FProcessMultiInvoiceActivity.class);
		intent.putExtra("clipId", clipId);
		intent.putExtra("filePathList", filePathList);
		intent.putExtra("folderName", fileId);
		if(documentType!= null){
			intent.putExtra("billId", documentType);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_process_image);
		// Registered before any work so DeleteInvoiceEvent can reach onDeleteInvoice; the matching
		// unregister is in onDestroy.
		EventBus.getDefault().register(this);

		// initView must come before initData, because initData writes tvSave and the recognition
		// result refreshes the adapter created here.
		initView();
		setStatusBar();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setSwipeBackEnable(false);
	}

	/**
	 * 设置ui到顶部，防止键盘被截
	 */
	private void setStatusBar() {
		View rootView = findViewById(R.id.root_view);
		// The root view applies only the bottom system inset, with left, top and right zeroed, so
		// the layout is padded above the keyboard or navigation bar but not below the status bar.
		// The returned insets carry only the top value.
		rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
			@Override
			public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
				v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
				return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
			}
		});
	}

	private void initData() {
		filePathList = getIntent().getStringArrayListExtra("filePathList");
		billId = getIntent().getStringExtra("billId");
		// TextUtils.isEmpty treats both null and "" as empty, so an empty billId also counts as
		// not coming from a scan.
		isFromScan = !TextUtils.isEmpty(billId);
		tvSave.setText(ResStringUtil.getString(isFromScan  ? R.string.invoice_upload_image : R.string.invoice_upload_cloud));
		// A null list shows a non-cancelable dialog whose only button finishes the activity, and
		// recognition never starts. An empty list is not caught here; recognition then yields no
		// beans and the pager stays empty.
		if (filePathList == null) {
			new AlertDialog.Builder(this)
					.setCancelable(false)
					.setTitle(R.string.invoice_hint)
					.setMessage(ResStringUtil.getString(R.string.invoice_please_photo_again))
					.setPositiveButton(ResStringUtil.getString(R.string.common_text_confirm), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
			return;
		}
		recognizeImages();
	}

	private void initView() {
		ivBack = findViewById(R.id.iv_back);
		title = (TextView) findViewById(R.id.tv_title);
		title.setText(ResStringUtil.getString(R.string.invoice_bill));
		title.setVisibility(View.VISIBLE);
		rightText = (TextView) findViewById(R.id.right_text);
		rightText.setVisibility(View.VISIBLE);
		clSave = (ConstraintLayout) findViewById(R.id.cl_save);
		tvSave = (TextView) findViewById(R.id.tv_save);

		ivBack.setOnClickListener(this);
		rightText.setOnClickListener(this);
		clSave.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// The adapter counts pages from invoiceList, so the pager shows nothing until
		// recognizeImages fills the list.
		adapter = new InvoiceVPAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the "(current/total)" counter in step with swipes.
				updateTitleText();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void updateTitleText() {
		// The counter appears only for two or more invoices. For example, on the second of three
		// pages the title is the bill text followed by "（2/3)".
		if(invoiceList.size()>1) {
			title.setText(ResStringUtil.getString(R.string.invoice_bill) + "（" + (viewPager.getCurrentItem() + 1) + "/" + invoiceList.size() + ")");
		}else {
			title.setText(ResStringUtil.getString(R.string.invoice_bill));
		}
	}





	/**
	 * 识别图片
	 */
	private void recognizeImages() {
		// The work runs on an io thread and the result is delivered on the main thread; the
		// loading dialog is shown from doOnSubscribe, on the thread that subscribes, before the io
		// work begins.
		addDisposable(
				Observable.create(new ObservableOnSubscribe<List<FInvoiceBean>>() {
					@Override
					public void subscribe(ObservableEmitter<List<FInvoiceBean>> e) throws Exception {
						List<FInvoiceBean> invoiceBeanList = new ArrayList<>();
						// Images are processed one after another. Per image, uploadRecognition
						// appends the recognized beans, or one placeholder bean, or nothing when a
						// successful response carries no data list.
						for (int i = 0; i < filePathList.size(); i++) {
							String outFilePath = compressImage(filePathList.get(i));

							String imgBase64 = image2Base64(outFilePath);
							uploadRecognition(imgBase64, outFilePath, invoiceBeanList);
						}
						// Rows are inserted only after every image is handled. deleteData and
						// deleteUploadSuccessed later delete them by getInvoiceId, and saveToLocal
						// updates them.
						for (int i = 0; i < invoiceBeanList.size(); i++) {
							DaoSessionUtil.getInstance(FProcessMultiInvoiceActivity.this).getFInvoiceBeanDao().insert(invoiceBeanList.get(i));
						}
						e.onNext(invoiceBeanList);
						e.onComplete();
					}
				})
						.subscribeOn(Schedulers.io())
						.doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(Disposable disposable) throws Exception {
								showLoading(ResStringUtil.getString(R.string.invoice_start_ocr));
							}
						})
						.observeOn(AndroidSchedulers.mainThread())//observeOn	接下来的操作都在主线程运行
						.subscribe(new Consumer<List<FInvoiceBean>>() {
							@Override
							public void accept(List<FInvoiceBean> invoiceBeanList) throws Exception {
								dismissLoading();
								// Cleared and refilled rather than replaced, because the adapter
								// reads this exact list object.
								invoiceList.clear();
								invoiceList.addAll(invoiceBeanList);
								adapter.notifyDataSetChanged();
								updateTitleText();
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								// On error invoiceList is left as it was, so the pager keeps its
								// previous (initially empty) content.
								dismissLoading();
								adapter.notifyDataSetChanged();
							}
						})
		);
	}

	/**
	 * 压缩图片
	 *
	 * @param path
	 */
	private String compressImage(String path) {
		// The output file is named by the current time in milliseconds inside a CompressImages
		// folder under the external-first files directory; the folder is created when missing.
		String outFolderPath = PathUtils.getFilesPathExternalFirst() + "/CompressImages";
		FileUtils.createOrExistsDir(outFolderPath);
		File file = new File(outFolderPath, TimeUtils.getNowMills() + ".jpg");
		String outFilePath = file.getAbsolutePath();
		LogUtils.e("原图大小", FileUtils.getLength(path));
		try {
			// Any exception yields null, which callers receive instead of a path.
			CompressorImageUtil.compressImage(new File(path), 750, 750, Bitmap.CompressFormat.JPEG, 75, outFilePath);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		LogUtils.e("压缩图大小", FileUtils.getLength(outFilePath));
		return outFilePath;
	}

	/**
	 * 转换成base64编码
	 *
	 * @param imgPath
	 * @return
	 */
	private String image2Base64(String imgPath) {
		String imgBase64 = null;
		try {
			// Any failure to read or encode returns null, which uploadRecognition treats as a
			// recognition failure.
			imgBase64 = Base64Encoder.encode(fileToByte(imgPath));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return imgBase64;
	}

	/**
	 * 上传识别请求
	 *
	 * @return 是否有识别查询的结果
	 */
	private boolean uploadRecognition(String imgBase64, String imgPath, List<FInvoiceBean> invoiceBeanList) {
		// A missing base64 string skips the network call and records a placeholder for the image
		// instead.
		if (imgBase64 == null) {
			addImge(imgPath, invoiceBeanList);
			return false;
		}
		InvoiceResultBean resultBean;
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		JSONObject params = new JSONObject();
		Response response;
		try {
			params.put("imageBase64", imgBase64);
			Request request = new Request.Builder()
					.url(InvoiceConstant.OCR_RECOGNIZE_URL)
					.tag(TAG)
					.post(RequestBody.create(mediaType, params.toString()))
					.build();

			// execute() blocks until the response arrives, so this method must run off the main
			// thread, as recognizeImages arranges.
			response = InvoiceRequestManager.getInstance(this).getOkHttpClient().newCall(request).execute();
			String resultStr = response.body().string();
			Gson gson = new Gson();
			resultBean = gson.fromJson(resultStr, InvoiceResultBean.class);
			// Only code "0" counts as success. A null code throws inside the try and ends in the
			// catch, which adds a placeholder.
			if (resultBean != null && resultBean.getCode().equals("0")) {
				List<FInvoiceBean> dataList = resultBean.getData();
				if (dataList != null) {
					for (int i = 0; i < dataList.size(); i++) {
						// Rotates the compressed file on disk by the bean's angle before its path
						// is stored, so the saved and uploaded image matches the recognized
						// orientation.
						getImagePath(dataList.get(i), imgPath);
						dataList.get(i).setImgePath(imgPath);
						dataList.get(i).setCreateTime(TimeUtils.getNowMills() + "");
						// Recognized beans get the clip id here but no F_FILE_ID, unlike the
						// placeholders built in addImge.
						dataList.get(i).setInvoiceClipId(getIntent().getStringExtra("clipId"));
					}
					invoiceBeanList.addAll(dataList);
					return true;
				}

			} else {
				addImge(imgPath, invoiceBeanList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			addImge(imgPath, invoiceBeanList);
		}

		return false;
	}

	/**
	 * Reads F_ANGLE as a decimal string truncated to int; for example "90.0" gives 90, and the
	 * bitmap is rotated by 360 - 90 = 270 and written back over the same file. An angle of 0
	 * leaves the file untouched. A null or non-numeric angle, or a decode failure, is caught and
	 * logged, and the file is left as it was.
	 */
	private void getImagePath(FInvoiceBean fInvoiceBean, String imagePath) {
		try {
			int angle = (Double.valueOf(fInvoiceBean.getF_ANGLE())).intValue();
			if (angle == 0) {
				return;
			}
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			bitmap = ImageUtil.rotaingImageView((360 - (Double.valueOf(fInvoiceBean.getF_ANGLE())).intValue()), bitmap);
			ImageUtil.saveBmpToPath(bitmap, imagePath);
		} catch (Exception e) {
			LogUtils.d("旋转出错了");
			e.printStackTrace();
		}
	}

	/**
	 * Shared by image2Base64 and both upload builders to read an image file into memory before
	 * base64 encoding.
	 */
	public static byte[] fileToByte(String filePath) throws Exception {
		return FileIOUtils.readFile2BytesByStream(filePath);
	}


	@Override
	public void onClick(View v) {
		// The back icon finishes the activity directly, with no save prompt.
		if (v.getId() == R.id.iv_back) {
			finish();
		} else if (v.getId() == R.id.right_text) {
			deleteData();
		} else if (v.getId() == R.id.cl_save) {
			saveToLocalAndCloud();
		}
	}

	@Override
	public void onBackPressed() {
		// Routes the hardware back key through the back icon, so both leave the screen the same
		// way.
		ivBack.performClick();
	}

	/**
	 * Deletes the row of the page being shown. With more than one bean, the bean is removed and
	 * every page is rebuilt. For example, with 3 beans and page 2 shown, the bean at index 1 goes
	 * and the title becomes "（2/2)". With only one bean, its row is deleted and the screen closes.
	 * Any exception, such as indexing an empty list, also closes the screen.
	 */
	private void deleteData() {
		try {
			FInvoiceBean fInvoiceBean = invoiceList.get(viewPager.getCurrentItem());
			DaoSessionUtil.getInstance(FProcessMultiInvoiceActivity.this).getFInvoiceBeanDao().deleteByKey(fInvoiceBean.getInvoiceId());
			if (invoiceList.size() > 1) {
				invoiceList.remove(fInvoiceBean);
				adapter.notifyDataSetChanged();
				if(invoiceList.size()>1) {
					title.setText(ResStringUtil.getString(R.string.invoice_bill) + "（" + (viewPager.getCurrentItem() + 1) + "/" + invoiceList.size() + ")");
				}else {
					title.setText(ResStringUtil.getString(R.string.invoice_bill));
				}
			} else {
				finish();
			}
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
	}

	/**
	 * Delivered on the main thread, so deleteData can touch the list, adapter and title directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeleteInvoice(DeleteInvoiceEvent event) {
		deleteData();
	}

	/**
	 * 识别失败的就创建一个空的对象
	 *
	 * @param imgPath
	 * @param invoiceBeanList
	 */
	public void addImge(String imgPath, List<FInvoiceBean> invoiceBeanList) {
		FInvoiceBean fInvoiceBean = new FInvoiceBean();
		fInvoiceBean.setF_FPTYPE(INVOICE_TYPE_OTHER);
		fInvoiceBean.setStatus(2);// 识别失败
		fInvoiceBean.setF_FILE_ID(getIntent().getStringExtra("folderName"));
		fInvoiceBean.setImgePath(imgPath);
		fInvoiceBean.setCreateTime(TimeUtils.getNowMills() + "");
		fInvoiceBean.setInvoiceClipId(getIntent().getStringExtra("clipId"));
		invoiceBeanList.add(fInvoiceBean);
	}


	/**
	 * 靠提示页，保存图片和发票数据
	 */
	private void showTipDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.invoice_hint)
				.setMessage(ResStringUtil.getString(R.string.invoice_weather_save))
				.setPositiveButton(R.string.invoice_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						saveToLocalAndCloud();
					}
				}).setNegativeButton(R.string.invoice_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	/**
	 * 返回提示dialog
	 */
	private void showBackAlertDialog() {
		// In scan mode the choices are upload or cancel; otherwise local save (which then
		// finishes), cloud upload, or cancel. Cancel finishes without saving. The upload buttons
		// do not finish by themselves; the upload callbacks close the screen only on success.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(R.string.invoice_hint);
		dialog.setMessage(ResStringUtil.getString(R.string.invoice_weather_save));
		if (isFromScan) {
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.invoice_upload_image), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					saveToLocalAndCloud();
				}
			});

		} else {
			dialog.setButton(AlertDialog.BUTTON_NEUTRAL, ResStringUtil.getString(R.string.invoice_save_local), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					saveToLocal();
					finish();
				}
			});
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.invoice_upload_cloud), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					saveToLocalAndCloud();
				}
			});
		}
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, ResStringUtil.getString(R.string.invoice_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * 保存值本地
	 */
	private void saveToLocal() {
		// Marks each row enabled and updates it; a failure on one row is logged and the loop goes
		// on to the next.
		for (int i = 0; i < invoiceList.size(); i++) {
			FInvoiceBean fInvoiceBean = invoiceList.get(i);
			fInvoiceBean.setEnable(true);
			try {
				DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().update(fInvoiceBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存到本地和云端
	 */
	private void saveToLocalAndCloud() {
		// The local save runs first, so rows are enabled even if the upload fails;
		// handleImageStatus later overwrites enable with the upload outcome.
		saveToLocal();
		if(isFromScan) {
			uploadScanImg();
		}else {
			uploadImgToCloud();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


	/**
	 * 扫描上传
	 */
	public void uploadScanImg() {
		// With nothing to upload it shows a toast and returns before any loading dialog or
		// request.
		if (invoiceList.size() <= 0) {
			dismissLoading();
			ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(R.string.invoice_no_image_need_save));
			return;
		}
		showLoading("正在上传...");
		net.sf.json.JSONArray rowSetArray = new net.sf.json.JSONArray();
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		net.sf.json.JSONObject imageData = new net.sf.json.JSONObject();
		net.sf.json.JSONObject params = new net.sf.json.JSONObject();

		//分组, 根据  文件路径 进行分组
		Map<String, java.util.List<FInvoiceBean>> map = new HashMap<>();
		for (int i = 0; i < invoiceList.size(); i++) {
			String imgePath = invoiceList.get(i).getImgePath();
			List<FInvoiceBean> beanList = map.get(imgePath);
			if (beanList == null) {
				beanList = new ArrayList<>();
				beanList.add(invoiceList.get(i));
				map.put(imgePath, beanList);
			} else {
				beanList.add(invoiceList.get(i));
			}
		}

		// Builds imageData.rowSetArray, where each entry has a dataMap with the image name, bill
		// id and base64 data, and a dataSetMap whose SYS_IMAGE_INVOICE.rowSetArray lists each
		// bean's Gson JSON under dataMap.
		Set<String> set = map.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String imgPath = iterator.next();
			net.sf.json.JSONObject childRowSetJsonObject = new net.sf.json.JSONObject();
			net.sf.json.JSONObject childDataJsonObject = new net.sf.json.JSONObject();
			String fileName = "";
			try {
				File file = new File(imgPath);
				// An image whose file is gone, or whose path is null (new File throws and the
				// catch continues), is left out of the payload. Its beans still get their status
				// updated by handleImageStatus.
				if (file.exists()) {
					// Compressed images end in .jpg, so for a path such as
					// /…/CompressImages/123.jpg the name sent is 123.jpg.
					fileName = FileUtils.getFileName(imgPath.replace(".pic", ""));
				} else {
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			childDataJsonObject.put("F_SOURCE", "local");
			childDataJsonObject.put("F_MC", fileName);
			childDataJsonObject.put("F_DJGUID", billId);
			try {
				String imgBase64 = null;
				// If reading or encoding fails, the row is still sent, only without imgBase64.
				imgBase64 = Base64Encoder.encode(fileToByte(imgPath));
				childDataJsonObject.put("imgBase64", "data:image/png;base64," + imgBase64);
			} catch (Exception e) {
				e.printStackTrace();
			}
			childRowSetJsonObject.put("dataMap", childDataJsonObject);
			List<FInvoiceBean> beanList = map.get(imgPath);
			net.sf.json.JSONObject ob = new net.sf.json.JSONObject();
			net.sf.json.JSONObject data = new net.sf.json.JSONObject();
			net.sf.json.JSONObject rowSet = new net.sf.json.JSONObject();
			net.sf.json.JSONArray rowSetArray2 = new net.sf.json.JSONArray();
			for (int i = 0; i < beanList.size(); i++) {
				data = new net.sf.json.JSONObject();
				net.sf.json.JSONObject rowSetObject = new net.sf.json.JSONObject();
				FInvoiceBean fInvoiceBean = beanList.get(i);

				rowSetObject.put("dataMap", new Gson().toJson(fInvoiceBean));
				rowSetArray2.add(rowSetObject);
			}
			rowSet.put("rowSetArray", rowSetArray2);
			ob.put("SYS_IMAGE_INVOICE", rowSet);
			childRowSetJsonObject.put("dataSetMap",
					ob);
			rowSetArray.add(childRowSetJsonObject);
		}

		imageData.put("rowSetArray", rowSetArray);
		String url = InvoiceConstant.INVOICE_BILL_IMAGE_UPLOAD_URL;

		// Request parameters come from EnvironmentVariable properties plus fixed F_DJBH and
		// SA_QYFP values.
		params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
		params.put("F_DJBH", "0001");
		params.put("SA_QYFP", "00");

		params.put("DBNO", EnvironmentVariable.getProperty("ImageUploadDBNO"));
		params.put("DataBaseName", EnvironmentVariable.getProperty("ImageUploadDataBaseName"));
		params.put("UserName", EnvironmentVariable.getUserName());
		params.put("UserCaption", EnvironmentVariable.getProperty("UserCaption"));

		jsonObject.put("imageData", imageData);
		jsonObject.put("params", params);
		// Code "0" in the reply sets every bean to status 1 with enable false and closes the
		// screen. Any other code, an unparsable reply or a failed request sets status 0 with
		// enable true and keeps the screen open for a retry.
		TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, url, jsonObject.toString(), new BaseRequestManager.ReqCallBack<String>() {
			// 服务器返回结果监听
			@Override
			public void onReqSuccess(String result) {
				LogUtils.d("result", result);
				dismissLoading();
				try {
					net.sf.json.JSONObject object = net.sf.json.JSONObject.fromObject(result);
					if (object.optString("code").equals("0")) {
						ToastUtils.showShort(R.string.invoice_upload_tip_success);
						handleImageStatus(true);
						finish();
					} else {
						ToastUtils.showShort(R.string.invoice_upload_tip_fail);
						handleImageStatus(false);

					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showShort(R.string.invoice_upload_tip_fail);
					handleImageStatus(false);
				}
			}
			// 服务器返回失败时监听
			@Override
			public void onReqFailed(String errorMsg) {
				dismissLoading();
				ToastUtils.showShort(R.string.invoice_upload_tip_fail);
				handleImageStatus(false);
			}
		});
	}

	public void uploadImgToCloud() {
		// Unlike uploadScanImg, the loading dialog is shown before the empty check, and an empty
		// list returns silently.
		showLoading(ResStringUtil.getString(R.string.common_text_uploading));

		net.sf.json.JSONArray rowSetArray = new net.sf.json.JSONArray();
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		net.sf.json.JSONObject imageData = new net.sf.json.JSONObject();
		if (invoiceList.size() <= 0) {
			dismissLoading();
			return;
		}
		//分组, 根据  文件路径 进行分组
		Map<String, List<FInvoiceBean>> map = new HashMap<>();
		for (int i = 0; i < invoiceList.size(); i++) {
			String imgePath = invoiceList.get(i).getImgePath();
			List<FInvoiceBean> beanList = map.get(imgePath);
			if (beanList == null) {
				beanList = new ArrayList<>();
				beanList.add(invoiceList.get(i));
				map.put(imgePath, beanList);
			} else {
				beanList.add(invoiceList.get(i));
			}
		}

		Set<String> set = map.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String imgPath = iterator.next();
			net.sf.json.JSONObject childRowSetJsonObject = new net.sf.json.JSONObject();
			net.sf.json.JSONObject childDataJsonObject = new net.sf.json.JSONObject();
			String fileName = "";
			try {
				File file = new File(imgPath);
				if (file.exists()) {
					fileName = FileUtils.getFileName(imgPath.replace(".pic", ""));
				} else {
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			childDataJsonObject.put("F_SOURCE", "local");
			childDataJsonObject.put("F_MC", fileName);
			childDataJsonObject.put("F_DJGUID", billId);
			// The cloud payload also carries the folder id and file name per image, which the scan
			// payload does not.
			childDataJsonObject.put("F_FILE_ID", getIntent().getStringExtra("folderName"));
			childDataJsonObject.put("F_FILE_NAME", fileName);
			try {
				String imgBase64 = null;
				imgBase64 = Base64Encoder.encode(fileToByte(imgPath));
				childDataJsonObject.put("imgBase64", "data:image/png;base64," + imgBase64);
			} catch (Exception e) {
				e.printStackTrace();
			}
			childRowSetJsonObject.put("dataMap", childDataJsonObject);
			List<FInvoiceBean> beanList = map.get(imgPath);
			net.sf.json.JSONObject ob = new net.sf.json.JSONObject();
			net.sf.json.JSONObject data = new net.sf.json.JSONObject();
			net.sf.json.JSONObject rowSet = new net.sf.json.JSONObject();
			net.sf.json.JSONArray rowSetArray2 = new net.sf.json.JSONArray();
			for (int i = 0; i < beanList.size(); i++) {
				data = new net.sf.json.JSONObject();
				net.sf.json.JSONObject rowSetObject = new net.sf.json.JSONObject();
				FInvoiceBean fInvoiceBean = beanList.get(i);

				rowSetObject.put("dataMap", new Gson().toJson(fInvoiceBean));
				rowSetArray2.add(rowSetObject);

			}
			rowSet.put("rowSetArray", rowSetArray2);
			ob.put("SYS_IMAGE_INVOICE", rowSet);
			childRowSetJsonObject.put("dataSetMap",
					ob);
			rowSetArray.add(childRowSetJsonObject);
		}

		imageData.put("rowSetArray", rowSetArray);

		net.sf.json.JSONObject params = new net.sf.json.JSONObject();
		String url;
		// An exception while assembling the request dismisses the loading dialog, shows its
		// message, reports it to Bugly, and returns without sending anything.
		try {
			params.put("DBNO", EnvironmentVariable.getProperty("ImageUploadDBNO"));
			params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
			params.put("DataBaseName", EnvironmentVariable.getProperty("ImageUploadDataBaseName"));
			params.put("UserName", EnvironmentVariable.getUserName());
			params.put("UserCaption", EnvironmentVariable.getProperty("UserCaption"));
			jsonObject.put("imageData", imageData);
			jsonObject.put("params", params);
			url = InvoiceConstant.INVOICE_CLOUD_UPLOAD_URL;
		} catch (Exception e) {
			e.printStackTrace();
			dismissLoading();
			ToastUtils.showShort(e.getMessage());
			//记录错误信息
			CrashReport.postCatchedException(new Throwable(e.getMessage()));
			return;
		}
		TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, url, jsonObject.toString(), new BaseRequestManager.ReqCallBack<String>() {
			@Override
			public void onReqSuccess(String result) {
				try {
					dismissLoading();

					net.sf.json.JSONObject object = net.sf.json.JSONObject.fromObject(result);
					if (object.optString("code").equals("0")) {

						ToastUtils.showShort(R.string.invoice_upload_tip_success);
						handleImageStatus(true);
						// Runs after handleImageStatus has written status 1, so on a successful
						// cloud upload the local rows end up deleted; the scan path keeps them.
						deleteUploadSuccessed();
						finish();
					} else {
						ToastUtils.showShort(R.string.invoice_upload_tip_fail);
						handleImageStatus(false);
					}
				} catch (Exception e) {
					ToastUtils.showShort(R.string.invoice_upload_tip_fail);
					handleImageStatus(false);
					e.printStackTrace();
				}
			}

			@Override
			public void onReqFailed(String errorMsg) {
				dismissLoading();
				handleImageStatus(false);
				ToastUtils.showShort(R.string.invoice_upload_tip_fail);
			}
		});
	}

	/**
	 * Deletes by key every row still in invoiceList; the beans stay in memory until the activity
	 * finishes.
	 */
	private void deleteUploadSuccessed() {
			if (invoiceList != null && invoiceList.size() > 0) {
				for (FInvoiceBean fInvoiceBean : invoiceList) {
					DaoSessionUtil.getInstance(FProcessMultiInvoiceActivity.this).getFInvoiceBeanDao().deleteByKey(fInvoiceBean.getInvoiceId());
				}
			}
	}

	/**
	 * 根据上传结果更新本地发票的状态
	 */
	private void handleImageStatus(boolean isSuccess) {
		// Success writes status 1 with enable false; failure writes status 0 with enable true.
		// insertOrReplace recreates a row if it was missing, for example after deleteData removed
		// it.
		for (int i = 0; i < invoiceList.size(); i++) {
			FInvoiceBean fInvoiceBean = invoiceList.get(i);

			fInvoiceBean.setStatus(isSuccess ? 1 : 0);
			fInvoiceBean.setEnable(!isSuccess);
			DaoSessionUtil.getInstance(FProcessMultiInvoiceActivity.this).getFInvoiceBeanDao().insertOrReplace(fInvoiceBean);
		}
	}

	/**
	 * One FDisplayInvoiceInfoFragment per bean. Returning POSITION_NONE makes notifyDataSetChanged
	 * rebuild every page, which deletion needs because removing a bean shifts the beans after it
	 * to lower indexes.
	 */
	public class InvoiceVPAdapter extends FragmentStatePagerAdapter {

		public InvoiceVPAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The type code is passed along with the bean, so a placeholder opens with the
			// INVOICE_TYPE_OTHER layout.
			FInvoiceBean fInvoiceBean = invoiceList.get(position);
			return FDisplayInvoiceInfoFragment.newInstance(fInvoiceBean.getF_FPTYPE(), fInvoiceBean);
		}

		@Override
		public int getCount() {
			return invoiceList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

}
