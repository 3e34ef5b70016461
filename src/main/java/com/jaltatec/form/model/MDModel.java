/*
 * Binds components to master data held in an EFMDMDataModel keyed by table. creationComplete
 * starts a background thread that first pushes the data set stored under DCT_ID. If a load service
 * is set, the thread then replaces the model's data set map with the returned row set's map and
 * pushes the first entry. Unlike JSONFormModel, every registered component receives the same data
 * set with no ID matching and no listener registration.
 */
package com.jaltatec.form.model;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.builder.base.json.JSONUtil;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.mdm.EFMDMDataModel;
import com.jaltatec.service.IService;
import com.jaltatec.util.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 主数据与组件关联的数据模型
 */

public class MDModel extends DataComponent implements IComponent,
		DataSetComponent {
	private String id;
	private String DCT_ID;// 主数据表ID
	// 与组件关联的数据源
	private List<DMComponent> dmCompList;
	private IService loadService;// 主数据加载数据的服务
	private IService saveService;// 主数据保存数据的服务

	private EFMDMDataModel mdmDataModel = new EFMDMDataModel();// 存储主数据的数据模型

	@Override
	public void creationComplete() {
		// Keeps the service call off the UI thread; component updates are posted back by
		// setActiveDataSet.
		new Thread() {
			@Override
			public void run() {
				super.run();
				// Pushes any data set already stored under DCT_ID before loading; a null set is
				// skipped.
				setActiveDataSet(mdmDataModel.getDataSet(DCT_ID));

				if (MDModel.this.loadService == null) {
					return;
				}
				// 在子线程中请求服务
				EFRowSet rowSet = (EFRowSet) loadService.executeService(null,
						null, null, null, null);
				if (rowSet == null) {
					return;
				}
				mdmDataModel.setDataSetMap(rowSet.getDataSetMap());
				java.util.Map<String, EFDataSet> dataSetMap = mdmDataModel.getDataSetMap();
				if (dataSetMap == null) {
					return;
				}
				// 默认获取第一个map,激活第一个map到dataset上
				Iterator<String> it = dataSetMap.keySet().iterator();
				if (it.hasNext()) {
					String name = it.next();
					setActiveDataSet(dataSetMap.get(name));
				}

			}
		}.start();
	}

	/*
	 * 激活指定数据集到组件上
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
							// Every component receives this set, whatever its own data set ID.
							comp.setDataSet(dataSet);
						}
					});
		}
	}

	public String convert2DataJSON() {
		return JSONUtil.RowSet2JSON(mdmDataModel,true);
	}

	public void toModel(String param1, String param2) {
		// Parses param1 into the DCT_ID slot, replacing what was there, and ignores param2.
		mdmDataModel.setDataSet(DCT_ID, JSONUtil.JSON2DataSet(param1));
		setActiveDataSet(mdmDataModel.getDataSet(DCT_ID));
	}

	@Override
	public List<DMComponent> getDmCompList() {
		return dmCompList;
	}

	@Override
	public void setDmCompList(List<DMComponent> dmCompList) {
		this.dmCompList = dmCompList;
	}

	@Override
	public void insertDMComponent(DMComponent dmComp) {
		// The list is created on first insert; duplicates are not filtered.
		if (this.dmCompList == null) {
			this.dmCompList = new ArrayList<DMComponent>();
		}
		this.dmCompList.add(dmComp);
	}

	@Override
	public void removeDMComponent(DMComponent dmComp) {

	}

	public String getDCT_ID() {
		return DCT_ID;
	}

	public void setDCT_ID(String dCT_ID) {
		DCT_ID = dCT_ID;
	}

	public EFMDMDataModel getMdmDataModel() {
		return mdmDataModel;
	}

	public void setMdmDataModel(EFMDMDataModel mdmDataModel) {
		this.mdmDataModel = mdmDataModel;
	}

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

	@Override
	public List<String> getDataSetKey() {
		return null;
	}

	@Override
	public EFDataSet getDataSet(String key) {
		return null;
	}

	@Override
	public Object loadByParam(Object param, Object key) {
		return null;
	}

	@Override
	public List<String> getDOMetaData(String column) {
		return null;
	}

}
