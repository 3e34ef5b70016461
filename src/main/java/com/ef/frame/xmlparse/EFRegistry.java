/*
 * Static registry of StubObjects filled by EFRegistryUtil. registryStore groups nodes by their
 * parent's tag name, allRegistryStore indexes nodes by id, and fragmentPositionStore maps ids to
 * tab positions. Both getters reload from the app-frame XML file when their store is empty.
 * clearRegistry leaves fragmentPositionStore alone, so positions from earlier loads stay until an
 * id is written again.
 */
package com.ef.frame.xmlparse;

import android.util.Log;

import com.core.xml.StubObject;
import com.ef.frame.utils.EFAppAccountUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EFRegistry {
	private static Map<String, Object> registryStore = new HashMap<String, Object>();
	private static Map<String, Object> allRegistryStore = new HashMap<String, Object>();
	private static Map<String, int[]> fragmentPositionStore = new HashMap<>();
	
	public static void clearRegistry() {
		registryStore.clear();
		allRegistryStore.clear();
	}

	/**
	 * Get-or-create: the first registration under a category makes its list.
	 */
	private static ArrayList<Object> createEntryList(String key) {
		if (registryStore.get(key) == null) {
			ArrayList<Object> objList = new ArrayList<Object>();
			registryStore.put(key, objList);
		}
		return (ArrayList<Object>) registryStore.get(key);
	}
	
	public static void regObject(String category, StubObject obj) {
		ArrayList<Object> objList = createEntryList(category);
		objList.add(obj);
	}
	
	/**
	 * Returns the live stored list, or null for an unknown category.
	 */
	public static List<StubObject> getRegEntryList(String category) {
		if (registryStore.size() == 0) {
			// 当前注册表为空，重新读取
			EFRegistryUtil.initRegistry(new File(EFAppAccountUtils.getAppAccountAppFramePath()));
		}
		if (registryStore.get(category) != null) {
			return (ArrayList<StubObject>) registryStore.get(category);
		}
		return null;
	}

	/**
	 * A later node with the same id replaces the earlier one.
	 */
	public static void regNode(String pathID, StubObject obj) {
		allRegistryStore.put(pathID, obj);
	}
	
	public static StubObject getRegNode(String pathID) {
		if (allRegistryStore.size() == 0) {
			// 当前注册表为空，重新读取
			EFRegistryUtil.initRegistry(new File(EFAppAccountUtils.getAppAccountAppFramePath()));
		}
		return (StubObject) allRegistryStore.get(pathID);
	}

	public static Map<String, Object> getRegistryStore() {
		return registryStore;
	}

	public static Map<String, Object> getAllRegistryStore() {
		return allRegistryStore;
	}

	public static void setRegistryStore(Map<String, Object> registryStore) {
		EFRegistry.registryStore = registryStore;
	}

	public static void setAllRegistryStore(Map<String, Object> allRegistryStore) {
		EFRegistry.allRegistryStore = allRegistryStore;
	}

	/**
	 * Returns null for an unknown id, so callers must check. Index 0 is the position among
	 * menuRoot entries and index 1 is the inner position.
	 */
	public static int[] getFragmentPositions(String id) {

		int[] position = fragmentPositionStore.get(id);
		if (position == null) {
			Log.e("--","Tab_Menu.xml中没有找到id="+id+"的配置信息，请检查配置文件");
		}
		return position;
	}

	/**
	 * Example: the second menuRoot entry with id "x" and initPosition 3 maps to {1,3}, and its
	 * third child "y" maps to {1,2}. Entries without an id share the "" key. This expects the
	 * registry to have a "menuRoot" category.
	 */
	protected static void initFragmentPositionStore() {
		List<StubObject> regEntryList = EFRegistry.getRegEntryList("menuRoot");
		for (int i = 0; i < regEntryList.size(); i++) {
			int[] oprtPosition = new int[2];//保存外层和内层的position
			oprtPosition[0] = i;
			StubObject stubObject = regEntryList.get(i);
			String id = stubObject.getString("id","");

			oprtPosition[1] = stubObject.getInt("initPosition",0);
			fragmentPositionStore.put(id,oprtPosition);
			List<StubObject> regCNodeList = EFRegistry.getRegEntryList(id);
			for (int j = 0; regCNodeList != null && j < regCNodeList.size(); j++) {
				String subFragmentId = regCNodeList.get(j).getString("id","");
				oprtPosition = new int[]{i, j};
				fragmentPositionStore.put(subFragmentId,oprtPosition);
			}

		}
	}


}
