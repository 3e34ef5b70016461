/*
 * Binds form components to bill data fetched from a REST form service. load reads the edit status
 * from the data container and posts the bill parameters. In status "1" the response is a template
 * whose header row and child data sets are blanked before conversion; in status "2" the response
 * is converted directly. The resulting EFDataSet becomes formDataModel's bill data set and is
 * walked recursively. Each data set is attached, on the UI thread, to every registered DMComponent
 * whose data set ID equals its table name, and this object listens so changes can be forwarded.
 * Two further helpers query dictionary or common-query endpoints and write the returned values
 * into a given row set.
 */
package com.jaltatec.form.model;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.builder.base.json.JSONUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.EFFormDataModel;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.service.JSONFormModelLoadService;
import com.landalin.tpformlib.custum.utils.JsonEFDataSetUtil;
import com.jaltatec.service.IService;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类用于表单与json实体类数据绑定
 */

public class JSONFormModel extends DataComponent implements IComponent,
		DataSetComponent,DataSetListener,IScriptObject {
	/**
	 * Receives the bill data set after each successful conversion; convert2DataJSON serializes it,
	 * and setFormDataModel can replace it.
	 */
	private EFFormDataModel formDataModel = new EFFormDataModel();
	/**
	 * 扩展数据模型
	 */
	private final EFFormDataModel formExtModel = new EFFormDataModel();
	private String id;
	// 与组件关联的数据源
	private List<DMComponent> dmCompList;
	// 加载数据的服务
	private IService loadService;
	// 保存数据的服务
	private IService saveService;

	/**
	 * Holds the most recently converted bill data set, written by the status "2" response and by
	 * initDataSetData.
	 */
	private EFDataSet efDataSet;

	public IService getSaveService() {
		return saveService;
	}

	public void setSaveService(IService saveService) {
		this.saveService = saveService;
	}

	public IService getLoadService() {
		return loadService;
	}

	public void setLoadService(IService loadService) {
		this.loadService = loadService;
	}

	private String billDataSetID;//表头ID
	/**
	 * Maps an event type to its script text; getEventScript and setEventScript read and write it.
	 */
	private Map scriptObject = new HashMap();
	/**
	 * Passed to FormAppUtil.executeCompScripts when the "initBill" script runs.
	 */
	private Map scriptContext = new HashMap();


	/**
	 * Overload for the concrete load service; both overloads store into the same field, and the
	 * compiler picks this one when the argument's static type is JSONFormModelLoadService.
	 */
	public void setLoadService(JSONFormModelLoadService loadService) {
		this.loadService = loadService;
	}

	/**
	 * Does nothing when the data set is null or no component is registered. Otherwise it posts one
	 * Runnable per component to the current activity's UI thread, so both the table-name match and
	 * setDataSet happen on that thread. addDataSetListener is called once for each component that
	 * matches.
	 */
	public void setActiveDataSet(final EFDataSet dataSet) {
		if(dataSet == null) return;//注意这里的返回
		if(dmCompList == null||dmCompList.size() == 0){//注意这里的返回
			return;
		}
		for (final DMComponent comp : dmCompList) {
			AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (comp.getDataSetID().equals(dataSet.getTableName())) {// 如果数据源ID是一样的话，也就是找到了绑定数据源的组件
						dataSet.addDataSetListener(JSONFormModel.this);
						comp.setDataSet(dataSet);
					}
				}
			});

		}

	}

	private JSONObject headerObject = null;


	/**
	 * formEditStatus must be read before requestDataSetData, because that method decides whether
	 * to send F_GUID and its callback decides how to read the response. It defaults to "" when
	 * absent.
	 */
	public void load() {
		formEditStatus=(String) dataContainer.getValue("formEditStatus","");
		requestDataSetData();
	}


	/**
	 * "1" treats the response as a template through setHeaderData, and "2" converts an existing
	 * bill directly. Any other value, including the default "", leaves a successful response
	 * unused.
	 */
	private String formEditStatus = "";
	/**
	 * post请求providerformdata接口,获取表单数据
	 */
	public void requestDataSetData(){
		// The body has the shape {"params": {...}}. paramRoot is nested by reference, so entries
		// put into it later still appear when it is serialized below.
		final HashMap<String, Object> param = new HashMap<>();
		final HashMap<String, String> paramRoot = new HashMap<>();
		param.put("params",paramRoot);

		final ModelContainer modelContainer= (ModelContainer) dataContainer;
		if (modelContainer != null) {
			// Each parameter defaults to an empty string when the container lacks it.
			String billTjlx = (String) modelContainer.getValue("BILL_TJLX","");
			String mdlId = (String) modelContainer.getValue("MDL_ID","");
			String f_guid = (String) modelContainer.getValue("F_GUID","");
			String flowId = (String) modelContainer.getValue("FLOW_ID","");
			String nodeId = (String) modelContainer.getValue("NODE_ID","");
			String product = (String) modelContainer.getValue("Product","");
			paramRoot.put("BILL_TJLX",billTjlx);
			paramRoot.put("MDL_ID",mdlId);
			paramRoot.put("FLOW_ID",flowId);
			paramRoot.put("NODE_ID",nodeId);
			paramRoot.put("Product",product);
			// F_GUID identifies an existing bill and is sent only in edit status "2".
			if (formEditStatus.equals("2")){
				paramRoot.put("F_GUID",f_guid);
			}
		}

		String paramJson = new com.alibaba.fastjson.JSONObject(param).toJSONString();
		LogUtils.i(paramJson);
		((EFActivity) AppContext.getCurrentActivity())
				.showLoading(ResStringUtil.getString(R.string.common_text_loading));
		//如传入了serviceUrl,则不取properties中定义的地址
		String url=(String) modelContainer.getValue("serviceUrl","");
		// The base address is the container's serviceUrl when it is non-empty, otherwise the
		// property csBZCreateBillServerUrl. The endpoint path is appended in both cases, so base B
		// becomes B + "/rest/form/providerformdata".
		if(StringUtils.isEmpty(url)){
			url=EnvironmentVariable.getProperty("csBZCreateBillServerUrl") + "/rest/form/providerformdata";
		}else{
			url=url  + "/rest/form/providerformdata";
		}
		// The request is tagged with the current activity's simple class name. Both callbacks
		// dismiss the loading indicator before doing anything else.
		TCommonRequestManager
				.getInstance(AppContext.getInstance())
				.requestPostByAsyncWithJSON(
						AppContext.getCurrentActivity().getClass().getSimpleName(), url,
						paramJson, new BaseRequestManager.ReqCallBack<String>() {
							@Override
							public void onReqSuccess(String result) {
								((EFActivity) AppContext.getCurrentActivity())
										.dismissLoading();
								try {
									JSONObject jsonObject=new JSONObject(result);
									// Processing continues only when code equals the string "0".
									// Any other code skips processing silently, with no toast.
									if(jsonObject.opt("code").equals("0")){

										// The payload sits at data.responseObject. A missing key
										// throws JSONException, which is caught below and shows
										// the data-failure toast.
										JSONObject object=jsonObject.getJSONObject("data").getJSONObject("responseObject");


        								// The template path calls setHeaderData with no second
        								// argument.
        								if(JSONFormModel.this.formEditStatus.equals("1")){
        									setHeaderData(object.toString(),null);
										}
										else if(JSONFormModel.this.formEditStatus.equals("2")){
											// The converted set is stored in efDataSet; a null
											// conversion shows the data-failure toast instead of
											// binding anything.
											JSONFormModel.this.efDataSet = JsonEFDataSetUtil.json2EFDataSet(object.toString());
											if (efDataSet != null) {
												formDataModel.setBillDataSet(efDataSet);
												setChildDataSet(efDataSet);
											}

											else{
												ToastUtil
														.showToast(AppContext.getInstance(),
																R.string.common_text_http_request_data_fail);
											}
										}

									}

								} catch (Exception e) {
									// Catches parse and conversion failures, as well as exceptions
									// thrown from setChildDataSet or the component callbacks it
									// triggers.
									e.printStackTrace();
									ToastUtil
											.showToast(AppContext.getInstance(),
													R.string.common_text_http_request_data_fail);
								}
							}

							@Override
							public void onReqFailed(String errorMsg) {
								((EFActivity) AppContext.getCurrentActivity())
										.dismissLoading();
								ToastUtil
										.showToast(AppContext.getInstance(),
												R.string.common_text_http_request_fail_abnormal);
							}
						});

	}

	/**
	 * request测试用
	 */
	public void requestEditDataSetData(){
		// Sends fixed bill parameters to a fixed endpoint. Unlike requestDataSetData, it ignores
		// formEditStatus and the response code and always tries to convert data.responseObject
		// directly.
		final HashMap<String, Object> param = new HashMap<>();
		final HashMap<String, String> paramRoot = new HashMap<>();
		param.put("params",paramRoot);

		paramRoot.put("BILL_TJLX","GUID");
		paramRoot.put("F_GUID","ISwens16042869143231604308185686");
		paramRoot.put("MDL_ID","MDBXYWSQ");

		String paramJson = new com.alibaba.fastjson.JSONObject(param).toJSONString();
		LogUtils.i(paramJson);
		((EFActivity) AppContext.getCurrentActivity())
				.showLoading(ResStringUtil.getString(R.string.common_text_loading));
		String sb = EnvironmentVariable.getProperty("OSPTaskURL");
		if(sb.length()>0){
			sb.substring(0,sb.lastIndexOf("/"));
		}
		TCommonRequestManager
				.getInstance(AppContext.getInstance())
				.requestPostByAsyncWithJSON(
						AppContext.getCurrentActivity().getClass().getSimpleName(),
						"https://uat.example/FIService/rest/form/providerformdata",
						paramJson, new BaseRequestManager.ReqCallBack<String>() {
							@Override
							public void onReqSuccess(String result) {
								((EFActivity) AppContext.getCurrentActivity())
										.dismissLoading();
								// Stays null if any step below throws, so the single null check
								// afterwards covers both parse errors and empty conversions with
								// one toast.
								EFDataSet mEFDataSet =null;
								try {
									JSONObject jsonObject=new JSONObject(result);
									JSONObject object=jsonObject.getJSONObject("data").getJSONObject("responseObject");
									mEFDataSet = JsonEFDataSetUtil.json2EFDataSet(object.toString());
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (mEFDataSet != null) {
									formDataModel.setBillDataSet(mEFDataSet);
									setChildDataSet(mEFDataSet);
								} else {
									ToastUtil
											.showToast(AppContext.getInstance(),
													R.string.common_text_http_request_data_fail);
								}
							}

							@Override
							public void onReqFailed(String errorMsg) {
								((EFActivity) AppContext.getCurrentActivity())
										.dismissLoading();
								ToastUtil
										.showToast(AppContext.getInstance(),
												R.string.common_text_http_request_fail_abnormal);
							}
						});
	}

	/**
	 * 获取/rest/form/providerformdata接口中的responseObject中数据转EFDataSet,
	 * 并将dmCompList组件getDataSetID()与getTableName()相同的EFDataset通过setActiveDataSet填充进去
	 */
	public void initDataSetData() {
		// Requires mObject to be set first, as setHeaderData does; a null mObject throws
		// NullPointerException, which is caught below. The finally block dismisses the loading
		// indicator whether conversion succeeds or fails.
		try {
            EFDataSet originDataBillDataSet = JsonEFDataSetUtil.json2EFDataSet(mObject.toString());
            efDataSet = originDataBillDataSet;
            if (originDataBillDataSet != null) {
                formDataModel.setBillDataSet(originDataBillDataSet);
                // Runs after formDataModel already holds the new bill data set and before
                // setChildDataSet binds components, so the "initBill" script sees the model but
                // components are not yet bound.
                FormAppUtil.executeCompScripts(JSONFormModel.this,JSONFormModel.this.scriptContext,
						"initBill",null);
                setChildDataSet(efDataSet);

            }

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			((EFActivity) AppContext.getCurrentActivity())
					.dismissLoading();
		}
	}

	//所有组件的原始EFDataset对象集合
	private JSONObject mObject = null;

	/**
	 * 请求/rest/search/getGRXX接口的F_ZGBH及界面信息(initData获取)填充进mObject
	 * @param json
	 */
	public void initHeaderData(final String json) {
		//查询人员信息
		try {
			// Posts the current user name as F_ZGBH. On code "0" it passes the template json and
			// the returned data object to setHeaderData. A missing data object throws inside the
			// callback, which is caught and shows a toast.
			JSONObject paramRoot = new JSONObject();
			paramRoot.put("F_ZGBH", EnvironmentVariable.getUserName());
			TCommonRequestManager
					.getInstance(AppContext
							.getCurrentActivity())
					.requestPostByAsyncWithJSON(
							"",
							"https://uat.example/FIService/rest/search/getGRXX",
							paramRoot.toString(),
							new BaseRequestManager.ReqCallBack<String>() {
								@Override
								public void onReqSuccess(String result) {
									try {
										LogUtils.e(result);
										JSONObject jsonObject=new JSONObject(result);
										// Any code other than "0" does nothing and shows no toast.
										if(jsonObject.optString("code").equals("0")){
											JSONObject jsonObjectData=jsonObject.optJSONObject("data");
											setHeaderData(json, jsonObjectData.toString());

										}

									} catch (Exception e) {
										ToastUtils.showShort(R.string.common_text_http_request_data_fail);
										e.printStackTrace();
									}
								}

								@Override
								public void onReqFailed(String errorMsg) {
									ToastUtils
											.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * 将json解析为mObject,并为表头及各子数据集设置空行后初始化数据集
	 * @param json
	 */
	public void setHeaderData(String json,String headJson){

		try {
			// The header is the first row of billDataSet.rowSetArray. Its dataMap and
			// backID2NameMap are replaced with empty objects, which clears the template's header
			// values.
			mObject = new JSONObject(json);
          mObject.optJSONObject("billDataSet").optJSONArray("rowSetArray").getJSONObject(0).put("dataMap",new JSONObject() );
			mObject.optJSONObject("billDataSet").optJSONArray("rowSetArray").getJSONObject(0).put("backID2NameMap",new JSONObject());
            // Starts at index 1 because component 0 is taken to be the header's. Each later
            // component's data set ID must be a key in the header row's dataSetMap, or put is
            // called on null and the NullPointerException skips initDataSetData. For example,
            // components [head, detA, detB] give detA and detB each a rowSetArray with one empty
            // row.
            for(int i = 1;i<dmCompList.size();i++){
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("dataMap", new JSONObject());
                object.put("backID2NameMap", new JSONObject());
                array.put(0, object);
                mObject.optJSONObject("billDataSet").optJSONArray("rowSetArray").getJSONObject(0).optJSONObject("dataSetMap").optJSONObject(dmCompList.get(i).getDataSetID()).put("rowSetArray", array);
            }

			// Conversion runs only after every child has been blanked; any exception above skips
			// it.
			initDataSetData();

		}catch (Exception e){
			e.printStackTrace();
		}

	}


	/**
	 * 激活数据集,并递归激活其各行中的子数据集
	 * @param efDataSet
	 */
	public void setChildDataSet(EFDataSet efDataSet){

		// Depth-first: activates this set, then every child data set of every row, so nested
		// details at any depth reach their matching components. A null set or null row list ends
		// that branch, and recursion depth equals the nesting depth of the data.
		if (efDataSet==null){
			return;
		}
		setActiveDataSet(efDataSet);
		List<EFRowSet> rowSetArray=efDataSet.getRowSetArray();
		if (rowSetArray==null){
			return;
		}
		for (int i = 0; i < rowSetArray.size(); i++) {

			EFRowSet efRowSet=rowSetArray.get(i);
			Map<String,EFDataSet> dataSetMap=efRowSet.getDataSetMap();
			if (dataSetMap!=null){

				for (String key:dataSetMap.keySet()){
					EFDataSet efDataSetChild=dataSetMap.get(key);

						// Null children are handled by the null check at the top of the recursive
						// call.
						setChildDataSet(efDataSetChild);

				}
			}
		}

	}


	/**
	 * 将formDataModel转为json字符串
	 * @return
	 */
	public String convert2DataJSON() {
		// Serializes formDataModel only; extension data goes through convert2ExtJSON.
		String str = JSONUtil.RowSet2JSON(formDataModel,true);// 将业务数据转换成json封装到dataSetJSON中
		return str;
	}

	/**
	 * 将formExtModel转为json字符串
	 * @return
	 */
	public String convert2ExtJSON() {
		String str = JSONUtil.RowSet2JSON(formExtModel,true);// 将扩展数据转换成json封装到extDataSetJSON中
		return str;
	}

	public void toModel(String json,String extJson) {
	}

	/*
	 * 增加dataModel数据监听功能
	 */
	protected void addFormModelDataSetListener(EFFormDataModel formModel) {
		// Registers only on the bill data set itself; child sets are registered by
		// setActiveDataSet when a component matches them.
		EFDataSet dataSet = formModel.getBillDataSet();
		if (dataSet != null)// 初始化数据集变化监听
			dataSet.addDataSetListener(this); // 数据集监听，目的是，当数据集发生变化时组件也能实时响应
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	/*
	 * 创建完毕后加载数据
	 */
	public void creationComplete() {
		// Starts the network load at once, so dataContainer must already be populated because load
		// reads it.
		load();
	}

	/* 当数据集发生变化是要通知相对应的组件 */
	@Override
	public void dataSetChanged(DataSetEvent pde) {

		// Forwards the event only to components bound to the same table name. dmCompList is
		// non-null whenever registration came through setActiveDataSet, which returns early on an
		// empty list.
		for (DMComponent dmComp : dmCompList) {
			if (pde.getDataSet().getTableName().equals(dmComp.getDataSetID())) {// 如果数据源ID一致
				dmComp.dataSetChanged(pde);
			}
		}
	}

	@Override
	public void insertDMComponent(DMComponent dmComp) {
		// The list is created on first insert. Duplicates are not filtered, so a component
		// inserted twice receives every data set and event twice.
		if (this.dmCompList == null) {
			this.dmCompList = new ArrayList<DMComponent>();
		}
		this.dmCompList.add(dmComp);
	}

	@Override
	public void removeDMComponent(DMComponent dmComp) {

	}

	public List<DMComponent> getDmCompList() {
		return dmCompList;
	}

	public void setDmCompList(List<DMComponent> dmCompList) {
		this.dmCompList = dmCompList;
	}

	@Override
	public Object loadByParam(Object param, Object key) {

		// Ignores both arguments, reloads through load, and always returns null.
		load();
		return null;
	}

	public EFFormDataModel getFormDataModel() {
		return formDataModel;
	}

	public void setFormDataModel(EFFormDataModel formDataModel) {
		this.formDataModel = formDataModel;
	}

	@Override
	public List<String> getDataSetKey() {
		return null;
	}

	@Override
	public EFDataSet getDataSet(String key) {

		return null;
	}

	@Override
	public List<String> getDOMetaData(String column) {
		return null;
	}

	public String getUserInfo() {
		// Reads the mineInfo property, or an empty string when it is unset.
		return EnvironmentVariable.getProperty("mineInfo", "");
	}

	public String getBillDataSetID() {
		return billDataSetID;
	}


	public void setBillDataSetID(String billDataSetID) {
		this.billDataSetID = billDataSetID;
	}

	@Override
	public Map getScriptObject() {
		return scriptObject;
	}

	@Override
	public void setScriptObject(Map scriptObject) {
		this.scriptObject = scriptObject;
	}

	@Override
	public String getEventScript(String type) {
		// Returns null when no script is stored for the type.
		return (String) scriptObject.get(type);
	}

	@Override
	public void setEventScript(String type, String script) {
		scriptObject.put(type, script);
	}

	@Override
	public Map getScriptContext() {
		return scriptContext;
	}

	@Override
	public void setScriptContext(Map scriptContext) {
		this.scriptContext = scriptContext;
	}


	//在表头存在某个字段控制另一个字段的id2Name随其变化的情况下，
	// 若表头此字段发生变化，则继续进行请求相应字典并从中获取到id2Name进行填充
	public void setJDBZWithRJJE(final String jdbzKey,final String dictTable,final String colId,final double je, final EFRowSet rowSet){
		// Queries a fixed dictionary and picks the entry whose F_QJ_ST to F_QJ_EN range contains
		// je. It writes that entry's F_BH under jdbzKey and its F_MC as the id-to-name text for
		// dictTable and colId on rowSet.
		JSONObject  regMapParamRoot = new JSONObject();
		try {
			regMapParamRoot.put("DCT_ID","CSBXJDBZZD");
			regMapParamRoot.put("FKEY_DATASET_LOAD","0");
			regMapParamRoot.put("BSUSER_MDMSelfOrder","F_QJ_EN");
			regMapParamRoot.put("filterDCTCond","");
			regMapParamRoot.put("UserName","9999");
			regMapParamRoot.put("F_ZGBH","9999");
			regMapParamRoot.put("IS_LEVEL","0");
			JSONObject allParams = new JSONObject();
			allParams.put("ParamRoot",regMapParamRoot);
			final ModelContainer modelContainer= (ModelContainer) dataContainer;
			//如传入了serviceUrl,则不取properties中定义的地址
			String url=(String) modelContainer.getValue("serviceUrl","");
			if(StringUtils.isEmpty(url)){
				url=EnvironmentVariable.getProperty("csBZCreateBillServerUrl") + "/rest/dict/querydict2";
			}else{
				url=url + "/rest/dict/querydict2";
			}
			TCommonRequestManager
					.getInstance(AppContext
							.getInstance())
					.requestPostByAsyncWithJSON(
							AppContext.getCurrentActivity().getClass().getSimpleName(),
							url,
							allParams.toString(),
							new BaseRequestManager.ReqCallBack<String>() {

								@Override
								public void onReqSuccess(String result) {
									try {
										JSONObject jsonObject=new JSONObject(result);
										if(jsonObject.optString("code").equals("0")){
											JSONObject jsonObjectData=jsonObject.optJSONObject("data");
											JSONArray array = jsonObjectData.optJSONArray("DATA");
											// An empty or missing DATA array leaves rowSet
											// untouched.
											if (array == null || array.length() == 0){
												return;
											}
                                            String str_id = "";
                                            String str_name = "";
											// Stops at the first entry whose range contains je.
											// With ranges [0,100] and [101,500], je=250 stops at
											// the second entry, while je=900 never breaks and the
											// last entry's values are written anyway. The bounds
											// are read with optInt, so a missing bound counts as
											// 0.
											for(int i = 0;i<array.length();i++){
												JSONObject jsonObjectS= array.optJSONObject(i);
                                                str_id = jsonObjectS.optString("F_BH");
                                                str_name = jsonObjectS.optString("F_MC");
												if(je >= jsonObjectS.optInt("F_QJ_ST") && je <=jsonObjectS.optInt("F_QJ_EN") ){
													break;
												}
											}


											//把是否为境地标准的正确值设置到表头，并给id2name赋值
                                            rowSet.setID2Name(dictTable,colId,str_name);
                                            rowSet.putString(jdbzKey,str_id);
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onReqFailed(String errorMsg) {
									ToastUtils
											.showShort(ResStringUtil
													.getString(R.string.common_text_http_request_fail_abnormal));

								}
							});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//几个表关联查询,逗号分隔sql
	public void setValueWithMultiTableQuery(final String sqlNo,final String sqlParams,final String keys,final String fromKeys,final String id2Name,final EFRowSet rowSet){
		// Runs the server query sqlNo with sqlParams and copies fields from the first result row
		// into rowSet. keys and fromKeys are parallel comma lists, so target i receives source
		// field i.
		com.alibaba.fastjson.JSONObject regMapParamRoot = new com.alibaba.fastjson.JSONObject();
		try {
			regMapParamRoot.put("TableName","AAA");
			regMapParamRoot.put("MDL_ID","");
			regMapParamRoot.put("BIZ_QUERY","1");
			regMapParamRoot.put("SQLNo",sqlNo);
			regMapParamRoot.put("SQLParams",sqlParams);

			com.alibaba.fastjson.JSONObject allParams = new com.alibaba.fastjson.JSONObject();
			allParams.put("ParamRoot",regMapParamRoot);
			final ModelContainer modelContainer= (ModelContainer) dataContainer;
			//如传入了serviceUrl,则不取properties中定义的地址
			String url=(String) modelContainer.getValue("serviceUrl","");
			if(StringUtils.isEmpty(url)){
				url=EnvironmentVariable.getProperty("csBZCreateBillServerUrl") + "/rest/dict/querycommon";
			}else{
				url=url + "/rest/dict/querycommon";
			}
			TCommonRequestManager
					.getInstance(AppContext
							.getInstance())
					.requestPostByAsyncWithJSON(
							AppContext.getCurrentActivity().getClass().getSimpleName(),
							url,
							allParams.toString(),
							new BaseRequestManager.ReqCallBack<String>() {

								@Override
								public void onReqSuccess(String result) {
									try {
										com.alibaba.fastjson.JSONObject jsonObject=com.alibaba.fastjson.JSONObject.parseObject(result);
										String code = jsonObject.getString("code");
										if(code!=null&&code.equals("0")){
											String[] mKeys = null;
											if(keys!=null){
												mKeys = keys.split(",");
											}else{
												return;
											}
											// fromKeys must be non-null, since split on null
											// throws and is caught below. If the counts differ,
											// nothing is written: keys "A,B" with fromKeys "X"
											// returns, while keys "A,B" with fromKeys "X,Y" sets A
											// from X and B from Y.
											String[] mFromKeys = fromKeys.split(",");

											if(!(mKeys.length==mFromKeys.length)){
												return;
											}

											com.alibaba.fastjson.JSONObject jsonObjectData=jsonObject.getJSONObject("data");
											if(jsonObjectData==null){
												return;
											}

											com.alibaba.fastjson.JSONArray array = jsonObjectData.getJSONArray("DATA");
											if (array == null || array.size() == 0){
												return;
											}

											// Only the first result row is used; any further rows
											// are ignored.
											com.alibaba.fastjson.JSONObject dataObj = array.getJSONObject(0);

											if(!StringUtils.isEmpty(id2Name)){
												String[] mId2Names = id2Name.split(",");
												for(String temp:mId2Names){
													// The dot is escaped because split takes a regex.
													// "T.C.F" calls setID2Name("T","C", value of F);
													// entries with fewer than three parts are skipped,
													// and extra parts are ignored.
													String[] ids = temp.split("\\.");
													if(ids.length<3)continue;
													rowSet.setID2Name(ids[0],ids[1],dataObj.getString(ids[2]));
												}
											}
											//把从dataObj中获取到的数据值设置到表头
											for(int i=0;i<mKeys.length;i++){
												// fastjson's getString returns null for a missing
												// source field, and that null is what gets stored.
												rowSet.putString(mKeys[i],dataObj.getString(mFromKeys[i]));
											}
										}
									} catch (Exception e) {
										e.printStackTrace();

									}
								}

								@Override
								public void onReqFailed(String errorMsg) {
									ToastUtils
											.showShort(ResStringUtil
													.getString(R.string.common_text_http_request_fail_abnormal));

								}
							});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
