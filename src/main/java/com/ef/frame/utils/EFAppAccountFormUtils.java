/*
 * Applies main-data updates, given as a semicolon-separated list of JSON objects, to per-table
 * JSON files in an account's mdm directory. Each object carries one table key holding an array of
 * rows, plus a _Self_RowSet whose Operation decides the action: overwrite the file, append rows,
 * delete matching rows or replace matching rows. Delete and update match rows by the
 * comma-separated field names in _Self_RowSet.key, comparing those fields in each row's own
 * _Self_RowSet. Every file path comes from getMainDataFilePath, and reads go through
 * getLocaMainData. Exceptions are printed and not rethrown.
 */
package com.ef.frame.utils;

import com.ef.utils.FileUtils;
import com.jaltatec.constant.EnvironmentVariable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 保存Mdm的工具类
 **/

public class EFAppAccountFormUtils {

    public static void saveMainData(String mainDataString, int user_id) {
        // Any exception, such as one piece failing to parse, ends the whole loop, so the pieces
        // after it are not applied.
        try {
            // Each ';'-separated piece must be a complete JSON object by itself.
            String[] split = mainDataString.split(";");
            for (int i = 0; i < split.length; i++) {
                String single = split[i];
                JSONObject singleObject = JSONObject.fromObject(single);
                Iterator<String> itt = singleObject.keys();
                String singleKey = null;
                // The table key is whatever key is not _Self_RowSet. If there are several, the
                // last one iterated is used.
                while (itt.hasNext()) {
                    String key = itt.next();
                    if (!"_Self_RowSet".equals(key)) {
                        //当前的表名
                        singleKey = key;
                    }
                }
                // A piece with only _Self_RowSet has no table key and is skipped.
                if (singleKey != null) {
                    JSONObject singleJO = singleObject.getJSONObject("_Self_RowSet");
                    String singlePeration = "";
                    // A missing Operation defaults to "0", a full overwrite. A value other than 0
                    // to 3 matches no case and does nothing.
                    if (singleJO.has("Operation")) {
                        singlePeration = singleJO.getString("Operation");
                    } else {
                        singlePeration = "0";
                    }
                    switch (singlePeration) {
                        case "0":
                            //保存到本地
                            FileUtils.writeTextFile(getMainDataFilePath(singleKey, user_id), single);
                            break;
                        case "1":
                            //新增
                            addMainData(singleKey, singleObject, user_id);
                            break;
                        case "2":
                            //删除
                            deleteMainData(singleKey, singleObject, user_id);
                            break;
                        case "3":
                            //更新
                            upateLocalMainData(singleKey, singleObject, user_id);
                            break;
                    }
                }
            }
            System.out.println("主数据======"+mainDataString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 本地没有则直接存入，否则追加到本地数据
     * @param tabKey
     * @param singleObject
     */
    private static void addMainData(String tabKey, JSONObject singleObject, int user_id) {
        try {
            // Throws if the table key does not hold an array; the catch below then skips the add.
            JSONArray addDatas = singleObject.getJSONArray(tabKey);

            JSONObject localMainData = getLocaMainData(tabKey, user_id);
            // With no readable local file, the whole incoming object becomes the new file,
            // _Self_RowSet included.
            if (localMainData == null){
                //没有直接存入
                FileUtils.writeTextFile(getMainDataFilePath(tabKey, user_id), singleObject.toString());
            }else {
                // An empty incoming array leaves an existing file untouched.
                if (addDatas == null || addDatas.size() <= 0){
                    return;
                }
                JSONArray localAddDatas = localMainData.getJSONArray(tabKey);

                // Rows are appended after the existing ones without any key comparison, so a row
                // sent twice is stored twice.
                localAddDatas.addAll(addDatas);
                // getLocaMainData drops an object-valued _Self_RowSet from localMainData, so the
                // rewritten file holds the table data only.
                FileUtils.writeTextFile(getMainDataFilePath(tabKey, user_id), localMainData.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地没有不进行删除
     * @param tabKey
     * @param singleObject
     */
    private static void deleteMainData(String tabKey, JSONObject singleObject, int user_id) {
        List keyDatas = new ArrayList();
        try {
            JSONArray deletes = singleObject.getJSONArray(tabKey);
            JSONObject rowSet = singleObject.getJSONObject("_Self_RowSet");

            // The key field lists the row fields to compare. For example, "ID,CODE" gives keys
            // [ID, CODE].
            String keyString = rowSet.getString("key");
            String[] keyStrings = keyString.split(",");

            List keys = Arrays.asList(keyStrings);

            JSONObject localMainData = getLocaMainData(tabKey, user_id);

            // With no local file, no table array or no rows, nothing is removed and the file is
            // not rewritten.
            if (localMainData == null) {
                System.out.println("本地为空，不删除");
                return;
            }
            JSONArray localDatas = localMainData.getJSONArray(tabKey);

            if (localDatas == null) {
                return;
            }
            if (localDatas.size() == 0) {
                return;
            }
            if (deletes != null && deletes.size() > 0) {
                for (int j = 0; j < deletes.size(); j++) {
                    JSONObject delData = deletes.getJSONObject(j);
                    JSONObject delRowSet = delData.getJSONObject("_Self_RowSet");
                    for (int k = 0; k < localDatas.size(); k++) {
                        JSONObject localData = localDatas.getJSONObject(k);
                        JSONObject localRowSet = localData.getJSONObject("_Self_RowSet");
                        // A local row matches when each key is either equal as a string in both
                        // row sets or absent from either one. A break on the first unequal key
                        // leaves keyEqual below keys.size(). Example: keys [ID, CODE], delete row
                        // {ID:5} and local row {ID:5, CODE:A}. ID is equal (1) and CODE is absent
                        // from the delete row (2), so 2 == 2 and the row is removed.
                        int keyEqual = 0;
                        //删除是否包含 rowSet的key
                        for (int l = 0; l < keys.size(); l++) {
                            String singleKey = (String) keys.get(l);
                            boolean addDataHas = delRowSet.has(singleKey);
                            boolean localDataHas = localRowSet.has(singleKey);
                            if (addDataHas && localDataHas) {
                                String addString = delRowSet.getString(singleKey);
                                String localString = localRowSet.getString(singleKey);
                                if (addString.equals(localString)) {
                                    keyEqual++;
                                } else {
                                    //不相等 结束循环
                                    break;
                                }
                            } else {
                                //缺少该key时不作比较
                                keyEqual++;
                            }

                        }
                        if (keyEqual==keys.size()) {
                            //存在包含的key相同的 则从本地删除
                            localDatas.remove(k);
                            // Stepping k back after a removal re-checks the row that shifted into
                            // index k, so every matching local row is removed, not only the first.
                            --k;
                        }

                    }

                }
                // Written once after all delete rows are processed, and only when the incoming
                // array is non-empty.
                FileUtils.writeTextFile(getMainDataFilePath(tabKey, user_id), localMainData.toString());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces local rows that match an update row, using the same key rules as deleteMainData. It
     * never adds rows, so an update row with no local match has no effect. The file is rewritten
     * only when a local file with rows exists and the update array is non-empty.
     */
    private static void upateLocalMainData(String tabKey, JSONObject singleObject, int user_id) {
        List keyDatas = new ArrayList();
        try {
            JSONArray updates = singleObject.getJSONArray(tabKey);
            JSONObject rowSet = singleObject.getJSONObject("_Self_RowSet");

            String keyString = rowSet.getString("key");
            String[] keyStrings = keyString.split(",");

            List keys = Arrays.asList(keyStrings);

            JSONObject localMainData = getLocaMainData(tabKey, user_id);
            if (localMainData == null) {
                System.out.println("本地为空，不进行更新操作");
                return;
            }
            JSONArray localDatas = localMainData.getJSONArray(tabKey);

            if (localDatas == null) {
                return;
            }
            if (localDatas.size() == 0) {
                return;
            }
            if (updates != null && updates.size() > 0) {
                for (int j = 0; j < updates.size(); j++) {
                    JSONObject updateData = updates.getJSONObject(j);
                    JSONObject uRowSet = updateData.getJSONObject("_Self_RowSet");
                    for (int k = 0; k < localDatas.size(); k++) {
                        JSONObject localData = localDatas.getJSONObject(k);
                        JSONObject localRowSet = localData.getJSONObject("_Self_RowSet");
                        //判断rowSet中 keys是否都相等
                        int keyEqual = 0;
                        for (int l = 0; l < keys.size(); l++) {
                            String singleKey = (String) keys.get(l);
                            boolean updateDataHas = uRowSet.has(singleKey);
                            boolean localDataHas = localRowSet.has(singleKey);
                            if (updateDataHas && localDataHas) {
                                String uString = uRowSet.getString(singleKey);
                                String localString = localRowSet.getString(singleKey);
                                if (uString.equals(localString)) {
                                    keyEqual++;
                                } else {
                                    break;
                                }
                            } else {
                                //缺少该key时不作比较
                                keyEqual++;
                            }

                        }
                        if (keyEqual ==keys.size()){
                            //若rowSet中的key都相等
                            localDatas.remove(k);
                            // Removing and then inserting at k swaps the row in place, so size and
                            // order are unchanged and k needs no adjustment. Every matching local
                            // row is replaced by the whole update row.
                            localDatas.add(k,updates.getJSONObject(j));
                        }

                    }

                }
                FileUtils.writeTextFile(getMainDataFilePath(tabKey, user_id), localMainData.toString());

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据key 获取本地MainData文件路径（限定在mdm目录内）
     * @param tabKey
     */
    private static String getMainDataFilePath(String tabKey, int user_id) throws IOException {
        // ProductMark defaults to empty. For example, ProductMark "P", table "ORG" and user_id 3
        // give <Apps>/3/mdm/mdm_PORG.json.
        String productMark = EnvironmentVariable.getProperty("ProductMark","");
        String baseDir = EFAppAccountUtils.getAppAccountMDMPath(user_id);
        String path = baseDir +"/"+"mdm_"+productMark+ tabKey + ".json";
        // Canonical paths resolve ".." and separators, so a table key such as "../x" that would
        // leave the mdm directory raises IOException. Every caller catches it and skips that
        // operation.
        String basePath = new File(baseDir).getCanonicalPath() + File.separator;
        if (!new File(path).getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid main data key: " + tabKey);
        }
        return path;
    }

    /**
     * 根据key 拿取本地存储的MainData
     * @param tabKey
     */
    private static JSONObject getLocaMainData(String tabKey, int user_id) {
        // If reading or parsing throws, the result stays null, which callers treat as no local
        // data.
        JSONObject localMainData = null;
        try{
            localMainData = JSONObject.fromObject(FileUtils.readTextFile(getMainDataFilePath(tabKey, user_id)));


            // optString gives "" when _Self_RowSet is absent, and the object is then returned as
            // parsed.
            String data = localMainData.optString("_Self_RowSet");
            if (data.equals("")){
                //为空
                return localMainData;
            }
            try{
                // getJSONObject throws if _Self_RowSet is not an object, and the value is then
                // kept. An object-valued one is removed, so callers see table data only.
                localMainData.getJSONObject("_Self_RowSet");
                localMainData.remove("_Self_RowSet");
            }catch (Exception e){
                return localMainData;
            }

        }catch (Exception e){
            e.printStackTrace();
            return localMainData;
        }finally {
            // This return in finally overrides the earlier returns and discards any pending
            // exception, so the result is always localMainData, either null or the parsed object.
            return localMainData;
        }
    }
}
