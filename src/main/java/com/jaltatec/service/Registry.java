/*
 * Keeps two static in-memory tables of StubObject entries built from every .xml file in a
 * configuration directory. init clears both tables, checks the directory, records its path in
 * EnvironmentVariable and releases the format utility. It then runs one parse task per file on a
 * thread pool and blocks on a latch until all of them finish. The parse tasks fill the tables by
 * calling regStubObjectList (many entries per group name) and regStubObject (one entry per id).
 * The two getters rerun init from the recorded directory whenever their table is empty.
 */
package com.jaltatec.service;

import android.util.Log;

import com.core.xml.StubObject;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.ReflectUtils;
import com.jaltatec.service.util.RegistryUtil;
import com.jaltatec.util.JFThreadPoolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * 注册服务工具类
 */
public class Registry {

	/**
	 * 日志TAG
	 */
	private static final String LOG_TAG = "Registry";

	/**
	 * 注册服务表，id为key，List<StubObject>为value
	 */
	public static Map<String, List<StubObject>> registryStore = new ConcurrentHashMap<String, List<StubObject>>();
	/**
	 * 注册服务表，id为key，StubObject只有一个为value
	 */
	public static Map<String, StubObject> registryNodeStore = new ConcurrentHashMap<String, StubObject>();

	/**
	 * 通过反射调用格式化工具的 release 方法
	 */
	private static void releaseFmtFormatUtil() {
		try {
			// If getFmtFormatUil returns null, the call below throws, and the catch swallows it
			// like any other reflection failure.
			ReflectUtils reflectUtils = RegistryUtil.getFmtFormatUil();
			reflectUtils.method("release");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析xml文件
	 * @param absolutePath xml文件所在路径
	 */
	private static void parseXmlFile(String absolutePath) {
		RegistryUtil.startParseXmlFile(absolutePath);
	}


	/**
	 * 清空注册表
	 */
	public static void clearRegistry() {
		registryStore.clear();
		registryNodeStore.clear();
	}

	/**
	 * 获取单个物件注册信息
	 *
	 * @param id
	 * @return 注册信息对象
	 */
	public static StubObject getRegEntry(String id) {
		// Lazy load from the directory saved by the last init that passed its checks; a load that
		// produced no entries makes every later call parse again.
		if (registryNodeStore.size() == 0) {
			String dirName = EnvironmentVariable
					.getProperty(Registry.class.getName() + ":"
							+ "dirName");
			init(dirName);
		}
		// The null check is needed because ConcurrentHashMap.get(null) throws a
		// NullPointerException.
		if (id == null)
			return null;
		return registryNodeStore.get(id);
	}

	/**
	 * 获取{格式：[{},{}]}多个物件注册信息
	 *
	 * @param id
	 * @return 多个注册信息对象
	 */
	public static List<StubObject> getRegEntryList(String id) {
		// Checks only registryStore, so this table can trigger a reload independently of the
		// single-entry table.
		if (registryStore.size() == 0) {
			String dirName = EnvironmentVariable
					.getProperty(Registry.class.getName() + ":"
							+ "dirName");
			init(dirName);
		}
		if (id == null)
			return null;
		return registryStore.get(id);
	}



	/**
	 * 初始化函数，将regEntry,RegistryList表填充
	 *
	 * @param dir 配置文件所在目录
	 * @return 是否初始化成功
	 */
	public static boolean init(String dir) {
		// 清除原有注册信息
		clearRegistry();
		File dirFile = new File(dir); //传入的配置文件所在的目录
		if (!dirFile.exists()) { //如果配置文件所在的目录不存在，则返回false
			Log.e(LOG_TAG, "配置文件所在的文件夹不存在!dirName=" + dir);
			return false;
		}
		if (!dirFile.isDirectory()) { //如果传入的路径不是文件夹,则返回false
			Log.e(LOG_TAG, "传入的路径不是文件夹：" + dir);
			return false;
		}
		// Saved only after the directory checks pass, so later lazy reloads always reuse a
		// directory that existed.
		EnvironmentVariable.setProperty(Registry.class.getName() + ":"
				+ "dirName", dir);
		File[] pluginXmlFiles = dirFile.listFiles(); //获取目录下所有的文件
		// listFiles returns null on an I/O error; both cases end the load with the tables already
		// cleared.
		if (pluginXmlFiles == null || pluginXmlFiles.length == 0) {
			Log.e(LOG_TAG, "配置文件所在的目录不存在任何文件!dirName=" + dir);
			return false;
		}
		releaseFmtFormatUtil();
		long s = System.currentTimeMillis();
		// Counts every file, including non-.xml ones, so each task must count down once whatever
		// it does.
		final CountDownLatch latch = new CountDownLatch(pluginXmlFiles.length); //计算的总个数为配置文件的个数
		for (final File f : pluginXmlFiles) {
			JFThreadPoolUtils.execute(new Runnable() { //创建解析数据的任务
				@Override
				public void run() {
					try {
						if (f.getName().toLowerCase().endsWith(".xml")) { //如果文件以 .xml 结尾，则开始解析
							parseXmlFile(f.getAbsolutePath());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Sits outside the try so that skipped or failing files still release the
					// latch; otherwise await would block forever.
					latch.countDown();
				}
			});
		}
		try {
			// If this thread is interrupted, the exception is swallowed and init returns while
			// tasks may still be running.
			latch.await();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long e = System.currentTimeMillis();
		Log.i(LOG_TAG, "parseResTime:" + (e - s));
		// Returns true even when individual files failed to parse, because their errors are caught
		// inside the tasks.
		return true;
	}

	/**
	 * 注册服务对象
	 *
	 * @param id     对象id
	 * @param object 对象
	 */
	public static void regStubObject(String id, StubObject object) {
		// One entry per id, where a later put replaces an earlier one; with files parsed in
		// parallel, which duplicate wins is not fixed.
		registryNodeStore.put(id, object);
	}

	/**
	 * 注册服务对象List
	 *
	 * @param id     对象id
	 * @param object StubObjectList
	 */
	public static synchronized void regStubObjectList(String id, StubObject object) {
		// The method is synchronized, so the get, create and add steps happen as one unit across
		// parse threads sharing each ArrayList.
		List<StubObject> objectList = registryStore.get(id);
		if (objectList == null) {
			objectList = new ArrayList<StubObject>();
			registryStore.put(id, objectList);
		}
		objectList.add(object);
	}
}
