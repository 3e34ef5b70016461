/*
 * Converts EFDataSet and EFRowSet trees to JSON text with json-lib and parses such text back into
 * them. A row that owns sub DataSets is encoded as a map whose "_Self_RowSet" entry holds the
 * row's own data map and whose other entries map each sub DataSet name to a list of encoded rows.
 * DataSet2JSONList and RowSet2JSONMap call each other to build that nesting, and JSON2RowSet
 * reverses it. All conversions except getMapFromJson share one lazily built JsonConfig.
 */
package com.jaltatec.builder.base.json;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;
import net.sf.json.JsonConfig;
import net.sf.json.processors.DefaultValueProcessor;
import net.sf.json.util.CycleDetectionStrategy;

/**
 * JSONTools Utility Class
 * 
 * 
 */
public class JSONUtil {
	/**
	 * Key that marks a row as nested when encoding, and that JSON2RowSet checks to choose between
	 * a flat row and a row with sub DataSets.
	 */
	public static final String SELF_ROW_SET = "_Self_RowSet";
	/**
	 * Built on the first getJsonConfig call and reused afterwards; only touched inside that
	 * synchronized method.
	 */
	private static JsonConfig jsonConfig;

	/**
	 * EFDataSet to JSON
	 * 
	 * @param dataSet
	 * @return
	 */
	public static String DataSet2JSON(EFDataSet dataSet) {
		return DataSet2JSON(dataSet, false);
	}

	/**
	 * RowSet to JSON
	 * 
	 * @param rowSet
	 * @return
	 */
	public static String RowSet2JSON(EFRowSet rowSet) {

		return RowSet2JSON(rowSet, false);
	}

	/**
	 * EFDataSet to JSON
	 * 
	 * @param dataSet
	 * @param recursion
	 *            whether recursive inclusion sub DataSet, false will sub DataSet
	 *            of reference form of encapsulation
	 * @return
	 */
	public static String DataSet2JSON(EFDataSet dataSet, boolean recursion) {
		List jsonList = new ArrayList();
		if (recursion) {
			jsonList = DataSet2JSONList(dataSet, recursion);
		} else {
			// Non-recursive path: only each row's own data map is serialized, so sub DataSets are
			// left out, and a missing row list yields an empty string.
			List rowsets = dataSet.getRowSetArray();
			if (rowsets == null)
				return "";
			EFRowSet efRowSet;
			for (Object rowset : rowsets) {
				efRowSet = (EFRowSet) rowset;
				jsonList.add(efRowSet.getDataMap());
			}
		}
		String result = bean2JSON(jsonList);

		return result;
	}

	/**
	 * RowSet to JSON
	 * 
	 * @param rowSet
	 * @param recursion
	 * @return
	 */
	public static String RowSet2JSON(EFRowSet rowSet, boolean recursion) {
		// Rows without sub DataSets come back as their plain data map, so the JSON has no
		// "_Self_RowSet" key.
		Map jsonMap = RowSet2JSONMap(rowSet, recursion);

		String result = bean2JSON(jsonMap);

		return result;
	}

	protected JSONUtil() {

	}

	/**
	 * EFDataSet转为List
	 * 
	 * @param dataSet
	 * @param recursion
	 * @return
	 */
	public static List DataSet2JSONList(EFDataSet dataSet, boolean recursion) {
		List jsonList = new ArrayList();
		// A null row list returns null instead of an empty list; RowSet2JSONMap relies on this to
		// skip that sub DataSet.
		List rowsets = dataSet.getRowSetArray();
		if (rowsets == null)
			return null;
		EFRowSet efRowSet;
		for (Object rowset : rowsets) {
			efRowSet = (EFRowSet) rowset;
			// 删除可能是添加过的_Self_RowSet
			efRowSet.getDataMap().remove(SELF_ROW_SET);
			// The row's data map is changed in place: a "_Self_RowSet" entry left from an earlier
			// encoding is removed first, so it is not serialized as ordinary row data.
			String[] subDataSetName = efRowSet.getDSTypes();
			// 有子DataSet的行总是递归转换
			if (subDataSetName != null && subDataSetName.length != 0) {
				// Rows with sub DataSets are always encoded recursively (true), whatever recursion
				// flag the caller passed.
				Map jsonMap = RowSet2JSONMap(efRowSet, true);
				if (jsonMap == null)
					continue;
				jsonList.add(jsonMap);
			} else {
				jsonList.add(efRowSet.getDataMap());
			}
		}
		return jsonList;
	}

	/**
	 * JSON转为JSONArray
	 * 
	 * @param json
	 * @return
	 */
	public static JSONArray JSON2Array(String json) {

		return JSONArray.fromObject(json, getJsonConfig());
	}

	/**
	 * JSON 转为 DataSet
	 * 
	 * @param json
	 * @return
	 */
	public static EFDataSet JSON2DataSet(String json) {
		// Each array element is turned back into text and parsed again by JSON2RowSet, so nested
		// rows are rebuilt too; the DataSet is named "json".
		EFDataSet dataSet = EFDataSet.getInstance("json");

		JSONArray jsonArray = JSON2Array(json);
		for (int i = 0; i < jsonArray.size(); i++) {
			dataSet.addRowSet(JSON2RowSet(jsonArray.get(i).toString()));
		}
		return dataSet;
	}

	/**
	 * JSON转为JSONObject
	 * 
	 * @param json
	 * @return
	 */
	public static JSONObject JSON2Object(String json) {

		return JSONObject.fromObject(json, getJsonConfig());
	}

	/**
	 * JSON 转为 RowSet
	 * 
	 * @param json
	 *            string
	 * @return
	 */
	public static EFRowSet JSON2RowSet(String json) {
		EFRowSet rowSet = EFRowSet.getInstance();
		JSONObject jsonObject = JSON2Object(json);
		// No marker means a flat row, and every top-level key is copied as a field; for example
		// {"a":1} gives a row with a=1.
		if (jsonObject.get(JSONUtil.SELF_ROW_SET) == null) {
			@SuppressWarnings("unchecked")
			Iterator<String> keyIterator = jsonObject.keys();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next();
				rowSet.put(key, jsonObject.get(key));
			}
		} else {
			// Marked row: the marker value rebuilds the row's own fields, and each remaining key
			// is read as an array of rows for a sub DataSet of that name. For example,
			// {"_Self_RowSet":{"a":1},"items":[{"b":2}]} gives row a=1 with sub DataSet "items"
			// holding one row b=2.
			rowSet = JSON2RowSet(jsonObject.getString(JSONUtil.SELF_ROW_SET));

			// 删除jsonObject中的_Self_RowSet
			jsonObject.remove(JSONUtil.SELF_ROW_SET);

			@SuppressWarnings("unchecked")
			Iterator<String> keyIterator = jsonObject.keys();

			while (keyIterator.hasNext()) {
				String key = keyIterator.next();

				EFDataSet dataSet = EFDataSet.getInstance(key);
				rowSet.setDataSet(key, dataSet);
				JSONArray jsonArray = jsonObject.getJSONArray(key);
				for (int i = 0; i < jsonArray.size(); i++) {
					dataSet.addRowSet(JSON2RowSet(jsonArray.get(i).toString()));
				}

			}
		}

		return rowSet;
	}

	/**
	 * JSON 转为javaBean
	 * 
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static Object Json2Bean(String json, Class clazz) {
		JSONObject jsonObject = JSONObject.fromObject(json, getJsonConfig());

		return JSONObject.toBean(jsonObject, clazz);
	}

	/**
	 * Map to JSON
	 * 
	 * @param map
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static String Map2JSON(Map map) {
		String name;
		Object value;
		Set<String> keySet = map.keySet();
		for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
			name = it.next();
			value = map.get(name);
			// Replaces EFRowSet and EFDataSet values in the caller's map with nested maps and
			// lists. Only existing keys are overwritten, so the key set being iterated keeps its
			// size.
			if (value instanceof EFRowSet) {
				map.put(name, RowSet2JSONMap((EFRowSet) value, true));
				continue;
			}
			if (value instanceof EFDataSet) {
				map.put(name, DataSet2JSONList((EFDataSet) value, true));
				continue;
			}
		}

		return JSONUtil.bean2JSON(map);
	}

	/**
	 * RowSet转为JSONMap
	 * 
	 * @param rowSet
	 * @param recursion
	 * @return
	 */
	public static Map RowSet2JSONMap(EFRowSet rowSet, boolean recursion) {

		Map jsonMap = new HashMap();
		// Clears a stale marker before the data map is nested under the marker, so the row's own
		// fields hold no copy of it.
		rowSet.getDataMap().remove(SELF_ROW_SET);
		jsonMap.put(SELF_ROW_SET, rowSet.getDataMap());
		String[] subDataSetName = rowSet.getDSTypes();

		// No sub DataSets: the plain data map is returned and the wrapper map built above is
		// discarded.
		if (subDataSetName == null || subDataSetName.length == 0) {
			return rowSet.getDataMap();
		}
		for (int i = 0; i < subDataSetName.length; i++) {
			List jsonArray = DataSet2JSONList(
					rowSet.getDataSet(subDataSetName[i]), recursion);
			// The sub DataSet has no row list, so its name is left out of the output.
			if (jsonArray == null)
				continue;
			jsonMap.put(subDataSetName[i], jsonArray);
		}
		return jsonMap;
	}

	/**
	 * javaBean to JSON
	 * 
	 * @param object
	 * @return
	 */
	public static String bean2JSON(Object object) {
		// The object may be a Map, a List or a bean; toJSON picks an object or array form to
		// match.
		Object jsonObject = JSONSerializer.toJSON(object, getJsonConfig());

		return jsonObject.toString();
	}

	/**
	 * 获取JsonConfig配置
	 * 
	 * @return
	 */
	public static synchronized JsonConfig getJsonConfig() {
		if (jsonConfig == null) {
			jsonConfig = new JsonConfig();
			// Keeps json-lib's default excluded properties out of serialized beans.
			jsonConfig.setIgnoreDefaultExcludes(false);
			// With LENIENT, a reference cycle does not throw an exception during serialization.
			jsonConfig.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);
		}
		// These processors are registered again on every call, not only on first creation. They
		// make null Integer, Double and Long values serialize as null instead of a default value
		// from the library.
		jsonConfig.registerDefaultValueProcessor(Integer.class,
				new DefaultValueProcessor() {
					@Override
					public Object getDefaultValue(Class type) {
						return null;
					}
				});
		jsonConfig.registerDefaultValueProcessor(Double.class,
				new DefaultValueProcessor() {
					@Override
					public Object getDefaultValue(Class type) {
						return null;
					}
				});
		jsonConfig.registerDefaultValueProcessor(Long.class,
				new DefaultValueProcessor() {
					@Override
					public Object getDefaultValue(Class type) {
						return null;
					}
                });
		return jsonConfig;
	}
	/**
	 * Copies only the top-level keys, so nested values stay JSONObject or JSONArray. It parses
	 * without the shared JsonConfig.
	 */
	public static Map getMapFromJson(String jsonStr){  
		JSONObject jsonObject = JSONObject.fromObject(jsonStr);  
		Map map = new HashMap();   
		for(@SuppressWarnings("unchecked")	
		Iterator<String> iter = jsonObject.keys();iter.hasNext();){   
		    String key = iter.next();   
		    Object value = jsonObject.get(key);   
		    map.put(key, value);   
		}   
		return map;   
		} 

}
