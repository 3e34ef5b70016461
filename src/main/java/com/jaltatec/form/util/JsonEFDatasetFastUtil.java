/*
 * Converts between fastjson JSON trees and the EFDataSet/EFRowSet table model, in both directions.
 * Reading goes from json2EFDataSet to either a direct top-level lookup or the depth-first search
 * in queryBillDataSet, then to transitionToEFDataSet and completeEFDataSet, which recurses once
 * for each level of nested sub-tables. Writing goes from efDataSet2JSONObject to
 * completeBillJsonObject, which mirrors that recursion and emits the same tableName, rowSetArray,
 * dataMap and dataSetMap layout under a billDataSet key. The writer renames keys containing
 * F_GUID, blanks keys containing F_CHDATE or F_CRDATE, and never emits backID2NameMap, so writing
 * and then reading does not give back identical data. All methods are static and share only the
 * key constant; getTestEfdataset and main run the reader and then the writer over an embedded
 * sample.
 */
package com.jaltatec.form.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The class holds only static methods and one constant, so it keeps no per-call state and its
 * methods can be used from any thread without shared mutation here. The deprecation marker makes
 * the compiler warn wherever the class is used from code that is not itself deprecated; it does
 * not change how any method behaves.
 */
@Deprecated
public class JsonEFDatasetFastUtil {
    /**
     * Key that marks the table payload in all three places it appears: json2EFDataSet looks for it
     * at the top level, queryBillDataSet looks for it at each nesting level below that, and
     * efDataSet2JSONObject writes it as the single top-level key. Because both directions use this
     * one constant, output from the writer is found by the reader's direct lookup without any
     * search.
     */
    private static final String KEY_BILLDATASET = "billDataSet";

    /**
     * json转EFDataSet
     */
    public static EFDataSet json2EFDataSet(String json) {
        //json转jsonObject
        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
        // There are three ways to get null back: the parsed root is null, the root has no keys, or
        // no billDataSet object is found at any depth. Text whose root is a JSON array parses to a
        // JSONArray, so the cast above throws ClassCastException before this check runs, and
        // malformed text fails inside fastjson's parser. On success the located object goes to
        // transitionToEFDataSet, which builds the whole tree, nested sub-tables included.
        if (jsonObject == null || jsonObject.isEmpty()) {
            // An empty object such as {} stops here, before any lookup or search, so callers get
            // the same null for it as for text that has no table anywhere in it.
            return null;
        }
        // Assigned only from transitionToEFDataSet further down; every early exit before that
        // point returns the literal null instead of this variable.
        EFDataSet efDataSet = null;

        // Will hold the object that carries tableName and rowSetArray. Everything after the lookup
        // reads only this object, so any wrapper fields around it in the response, such as status
        // codes or other payloads, are ignored entirely.
        JSONObject billObject = null;
        //直接取key为billDataSet的对象,没有则递归寻找
        if (jsonObject.containsKey(KEY_BILLDATASET)){
            // When the key exists at the top level its value is taken as it is, even when that
            // value is JSON null, and the recursive search is skipped. A top-level billDataSet
            // holding null therefore ends in a null result at the next check, even if a usable
            // billDataSet sits deeper in the tree.
            billObject = jsonObject.getJSONObject(KEY_BILLDATASET);
        }else {
            // Example with the embedded sample: the root holds only code and data, neither named
            // billDataSet, so the search skips the string code, descends into data, passes over
            // its non-object entries, finds nothing under FLOW_TASK_LIST, and returns the object
            // stored at data.responseObject.billDataSet.
            billObject = queryBillDataSet(jsonObject);
        }
        // Reached when the search found nothing, or when the matched key held JSON null; the
        // caller receives null rather than an empty data set and has to test for it before using
        // the result.
        if (billObject == null) {
            // This also covers the case of a top-level key whose value is null, because the direct
            // branch above has no fallback to the recursive search.
            return null;
        }

        //jsonObject转EFDataSet
        efDataSet = transitionToEFDataSet(billObject);
        // Never null on this path: transitionToEFDataSet always constructs and returns a new
        // instance, which can still have no rows and a null table name.
        return efDataSet;
    }

    /**
     * jsonObject转EFDataSet
     */
    private static EFDataSet transitionToEFDataSet(JSONObject billObject){
        // Builds the root level only. A fresh EFDataSet receives the table name, then the row
        // array is handed to completeEFDataSet, which appends rows in array order and recurses for
        // sub-tables. A missing tableName makes getString return null, which is passed to
        // setTableName unchanged; a missing rowSetArray gives null and the data set comes back
        // with no rows at all.
        EFDataSet efDataSet = new EFDataSet();
        // Only the rowSetArray key supplies rows; any other key beside it, such as a row count, is
        // never read, so the number of rows comes solely from this array's elements and the add
        // rule applied to each.
        JSONArray rowSetArray = billObject.getJSONArray("rowSetArray");
        // Example: {"tableName":"T","rowSetArray":[]} yields a data set named T with zero rows,
        // and the same object without tableName yields one with a null name and zero rows.
        efDataSet.setTableName(billObject.getString("tableName"));

        //组装efDataSet
        completeEFDataSet(rowSetArray,efDataSet);

        return efDataSet;
    }

    /**
     * 通过jsonArray组装EFDataSet
     */
    private static void completeEFDataSet(JSONArray rowSetArray,EFDataSet efDataSet){
        // Shared by the root and by every nested sub-table: each call appends rows to the
        // efDataSet it is given and recurses once for each sub-table entry of each row, so the
        // recursion depth equals how deeply dataSetMap objects nest in the JSON. Each array
        // element is read as a row object with three optional parts: dataMap for column values,
        // dataSetMap for named sub-tables, and backID2NameMap. Rows are appended in array order,
        // but skipped empty elements shift later rows forward.
        if (rowSetArray == null){
            // Null means the key was absent or held JSON null; the target data set keeps whatever
            // rows it already had, which for a freshly created EFDataSet means none.
            return;
        }
        //循环遍历JSONArray, 循环 JSONObject  组装EFDataSet
        for (int i = 0; i < rowSetArray.size(); i++) {
            // Each element is expected to be a JSON object; getJSONObject(i) returns it as a
            // JSONObject for the three lookups that follow.
            JSONObject rowSetObject = rowSetArray.getJSONObject(i);
            // Column values of the row. An absent key and an empty object {} are treated the same
            // way by the add rule below: both count as having no columns.
            JSONObject dataMapObject = rowSetObject.getJSONObject("dataMap");
            // Maps each sub-table name to an object with the same shape as billObject, that is a
            // tableName plus a rowSetArray, which is what allows the plain recursive call further
            // down.
            JSONObject subDataSetObject = rowSetObject.getJSONObject("dataSetMap");
            // Read under the exact key backID2NameMap with a capital ID. The writer in this class
            // never produces that key, so data that has passed through efDataSet2JSONObject comes
            // back with null here.
            JSONObject backId2NameMap = rowSetObject.getJSONObject("backID2NameMap");

            // A new row object is created for every element, including one the add rule below then
            // drops. A dropped row has no sub-tables either, because the sub-table block uses the
            // same emptiness test on dataSetMap, so nothing built for it is kept.
            EFRowSet efRowSet = new EFRowSet();
            // fastjson's JSONObject implements java.util.Map, so this raw cast succeeds for any
            // parsed object and simply passes null through when the key is absent. The raw type
            // bypasses generic checks, so the map's value types are whatever fastjson produced
            // while parsing.
            efRowSet.setBackID2NameMap((java.util.Map) backId2NameMap);
            //遍历dataMap,将其存到rowSet中
            if (dataMapObject != null && !dataMapObject.isEmpty()) {
                // Keys are copied one at a time through put, so every column lands in the row,
                // including ones whose JSON value is null. Nested objects or arrays inside dataMap
                // are passed to put as fastjson JSONObject or JSONArray values; no conversion to
                // EF types happens here.
                Set<String> set = dataMapObject.keySet();
                for (String key : set) {
                    // Values keep the types fastjson's default parsing gives them: an integer
                    // literal arrives as Integer or, when too large, as Long, and a decimal such
                    // as 1600.0 arrives as BigDecimal, so code reading these rows should not
                    // assume Double.
                    efRowSet.put(key, dataMapObject.get(key));
                }
            }
            // A row with no columns is still added when it carries sub-tables.
            if ((dataMapObject != null && !dataMapObject.isEmpty()) || (subDataSetObject != null && !subDataSetObject.isEmpty())) {
                // Example: an element {"dataMap":{},"dataSetMap":{"T":{"tableName":"T"}}} is added
                // with no columns and one empty sub-table named T, while an element {"dataMap":{}}
                // on its own is skipped, and the next element takes the position it would have had
                // in the row list.
                efDataSet.addRowSet(efRowSet);
            }

            //遍历子表,将子表存到subDataSetMap中
            if (subDataSetObject != null && !subDataSetObject.isEmpty()){
                // A fresh HashMap for each row, so later iteration over a row's sub-tables follows
                // hash order rather than the order the keys had in the JSON; the writer walks this
                // same map and so reproduces that hash order in its output.
                HashMap<String,EFDataSet> subDataSetMap = new HashMap<>();
                Set<String> set = subDataSetObject.keySet();
                // Every key becomes an entry, even when its object holds only a tableName. In the
                // embedded sample the single top row has 14 sub-table keys and 10 of them carry
                // only tableName, so those become named EFDataSets with no rows instead of being
                // left out.
                for (String key : set) {
                    // A separate EFDataSet for each sub-table key is passed down as the target of
                    // the recursive call, so rows of a nested table are never appended to the
                    // parent's data set.
                    EFDataSet tempDataSet = new EFDataSet();
                    // Each value is expected to be a JSON object with the billObject shape,
                    // holding tableName and optionally rowSetArray.
                    JSONObject dataObject = subDataSetObject.getJSONObject(key);
                    // Unlike the root, where a missing tableName is passed to setTableName as
                    // null, here setTableName is not called at all when the key is absent, so the
                    // sub-table's name is simply never assigned.
                    if (dataObject.containsKey("tableName")) {
                        tempDataSet.setTableName(dataObject.getString("tableName"));
                    }
                    // Without rowSetArray the sub-table keeps zero rows. With it, the same add
                    // rule applies at this level, so rows that are empty inside sub-tables are
                    // skipped in exactly the way they are at the root.
                    if (dataObject.containsKey("rowSetArray")) {
                        // A rowSetArray key holding JSON null gives null here, which the first
                        // check of the recursive call turns into a no-op.
                        JSONArray subRowSetArray = dataObject.getJSONArray("rowSetArray");
                        //组装子表,直接递归
                        completeEFDataSet(subRowSetArray,tempDataSet);
                    }
                    // Keyed by the dataSetMap key, not by the sub-table's own tableName; the two
                    // are equal throughout the sample, but nothing here compares them. After
                    // parsing, each JSON key appears once, so no entry in this map is overwritten
                    // within one row.
                    subDataSetMap.put(key,tempDataSet);
                }
                // The row was handed to addRowSet above, before this point; the sub-table map is
                // attached to that same efRowSet object afterwards.
                efRowSet.setDataSetMap(subDataSetMap);
            }
        }
    }

    /**
     * 递归获取JSONObject中的billDataSet
     */
    static private JSONObject queryBillDataSet(JSONObject jsonObject){
        // Depth-first search. For each entry whose value is a non-empty JSONObject, the child is
        // first tested for a billDataSet key, and only if it lacks one does the search descend
        // into the child's own entries before moving on to the next sibling. The object passed in
        // is never tested itself, which is why json2EFDataSet checks the top level first. Values
        // that are arrays, strings, numbers or null are skipped, so a billDataSet held inside an
        // array element is never reached. Returns null when no child at any depth has the key.
        JSONObject billObject = null;

        // Iteration follows the order of the JSONObject's backing map, so when two branches each
        // contain a billDataSet, whichever one that order reaches first is the one returned.
        Set<String> set = jsonObject.keySet();
        // The label lets the break statements leave the key loop; with only one loop involved they
        // behave the same as a plain break.
        out:
        for (String key : set) {

            // instanceof is false for null, so entries with a null value are skipped here as well;
            // a JSONArray is not a JSONObject, so arrays, together with every object they contain,
            // are never searched.
            if (!(jsonObject.get(key) instanceof JSONObject)){
                continue;
            }

            // The type test above means this lookup returns the stored JSONObject instance itself
            // rather than a converted copy.
            JSONObject object = jsonObject.getJSONObject(key);
            // An empty object can neither hold the key nor contain deeper matches, so skipping it
            // changes no result and only avoids a pointless recursive call.
            if (object.isEmpty()){
                continue;
            }

            // The presence of the key ends the search even when its value is JSON null: billObject
            // becomes null and the loop exits, so later siblings that may hold a usable
            // billDataSet are not examined at this level.
            if (object.containsKey(KEY_BILLDATASET)){
                // Nothing checks that the returned object has tableName or rowSetArray, so a
                // billDataSet lacking both still ends the search and later produces a data set
                // with no rows and a null name.
                billObject = object.getJSONObject(KEY_BILLDATASET);
                break out;
            } else {
                // Recursion depth follows the JSON nesting depth, with each level repeating the
                // same scan over the child's keys; deeply nested input uses one stack frame per
                // level.
                billObject = queryBillDataSet(object);
                // Null from the recursive call means nothing usable was found beneath this child,
                // so the scan goes on to the next sibling; a non-null result is returned straight
                // up through every enclosing level without further searching.
                if (billObject != null) {
                    break out;
                }
            }
        }
        // Null if the loop finished without any match, or if the first matching key found at this
        // level held JSON null.
        return billObject;
    }

    /**
     * efDataSet转JSONObject
     */
    public static JSONObject efDataSet2JSONObject(EFDataSet dataSet) {
        // Produces {"billDataSet":{"tableName":...,"rowSetArray":[...]}}, the exact envelope
        // json2EFDataSet looks for first, so its output is read back without any search. The row
        // content is built by completeBillJsonObject.
        if (dataSet == null){
            // Nothing is printed for a null input, since the print below is only reached after
            // this check has passed.
            return null;
        }
        // Outer wrapper; it receives exactly one entry, billDataSet, after the inner object has
        // been filled.
        JSONObject rsp = new JSONObject();
        // Inner object, filled in place by completeBillJsonObject; the same helper fills sub-table
        // objects at every deeper level.
        JSONObject billDataSet = new JSONObject();
        // Put even when the name is null. fastjson's default toJSONString leaves out keys whose
        // value is null, so a null table name does not appear in the printed text and reads back
        // as null.
        billDataSet.put("tableName", dataSet.getTableName());

        //组装jsonObject
        completeBillJsonObject(billDataSet, dataSet.getRowSetArray());
        // Written under KEY_BILLDATASET, so the reader finds it at the top level.
        rsp.put(KEY_BILLDATASET, billDataSet);
        // Every non-null call serializes the whole tree to a single string and writes it to
        // standard output, so the time and output size grow with the number of rows and
        // sub-tables, once per call.
        System.out.println(rsp.toJSONString());
        // The returned object is the same tree that was just printed; changes the caller makes to
        // it afterwards do not affect the text already written.
        return rsp;
    }

    /**
     * 通过list<EFRowSet>组装billDataSet
     */
    private static void completeBillJsonObject(JSONObject billDataSet, List<EFRowSet> rowSetArray) {
        // Writes one level of the table. For each EFRowSet in list order it builds
        // {"dataMap":{...},"dataSetMap":{...}} and appends it to a new array, recursing into every
        // non-null sub-table with that sub-table's JSON object as the new target. The array is put
        // on billDataSet under rowSetArray only after every row is built, matching what
        // completeEFDataSet reads on the way back in.
        if (rowSetArray == null){
            // A null list leaves billDataSet with no rowSetArray key at all, which the reader
            // handles the same way as an empty table; an empty list instead writes rowSetArray as
            // [].
            return;
        }
        // Collects the row objects of this level only; each nested level builds its own array
        // inside its recursive call.
        JSONArray rowSetList = new JSONArray();//存放EFRowSet
        // Index-based loop over the List: for an ArrayList each get(i) is direct, while for a
        // LinkedList each get(i) walks from an end of the list.
        for (int i = 0; i < rowSetArray.size(); i++) {
            // Each element is used without a null test, so the list is expected to hold no null
            // rows.
            EFRowSet efRowSet = rowSetArray.get(i);
            // Three fresh objects for each row; dataMap and dataSetMap start empty and stay empty
            // when the row has no columns or no sub-tables, yet both are written in every case.
            JSONObject rowSet = new JSONObject();//存放EFRowSet里面的数据
            JSONObject dataMap = new JSONObject();//存放dataMap
            JSONObject dataSetMap = new JSONObject();//存放dataSetMap

            // The test is on getDataMap(), while the keys iterated come from efRowSet.keySet();
            // columns are written only when this data map is not null.
            if (efRowSet.getDataMap() != null) {
                //json的dataMap
                for (String key : efRowSet.keySet()) {
                    // key0 is the name used in the output. It starts as the row's own key and only
                    // the F_GUID rule changes it, while the value is always read with the original
                    // key.
                    String key0 = key;
                    // Substring match: any key containing F_GUID, such as a table-prefixed
                    // CSBXTTXX.F_GUID, is written as plain F_GUID. When a row holds several such
                    // keys, all of them map to the same output name and the one iterated last
                    // overwrites the rest, so F_GUID and CSBXTTXX.F_GUID collapse into a single
                    // entry.
                    if (key.contains("F_GUID")) {
                        key0 = "F_GUID";
                    }
                    // Substring match again: any key containing F_CHDATE is written under its
                    // unchanged name with an empty string in place of its value. For example,
                    // CSBXTTXX.F_CHDATE holding a number becomes "CSBXTTXX.F_CHDATE":"" in the
                    // output, and reading that back stores "" in the row rather than the number.
                    if(key.contains("F_CHDATE")){
                        dataMap.put(key, "");
                        // continue skips the general put below, which would otherwise replace the
                        // empty string with the real value.
                        continue;
                    }
                    // Same treatment for keys containing F_CRDATE: the original name is kept and
                    // the value becomes an empty string. These two checks test the original key
                    // and write under key rather than key0, so a key matching both a date rule and
                    // the F_GUID rule keeps its own name.
                    if(key.contains("F_CRDATE")){
                        dataMap.put(key, "");
                        continue;
                    }
                    // The value is read under the original key through getValue with null as its
                    // second argument and stored as it is under key0; fastjson decides its text
                    // form only when the tree is serialized.
                    dataMap.put(key0, efRowSet.getValue(key, null));
                }
            }

            // Sub-tables are written only when the row's map is not null; a null map and an empty
            // map both produce an empty dataSetMap object in the output.
            if (efRowSet.getDataSetMap() != null) {
                //json的dataSetMap
                java.util.Map<String, EFDataSet> subDataSetMap = efRowSet.getDataSetMap();
                // Iterates the row's own map, so output order follows that map's iteration order;
                // for a row built by completeEFDataSet that is HashMap order.
                Set<String> set = subDataSetMap.keySet();
                for (String key : set) {
                    JSONObject subDataSet = new JSONObject();
                    // The key comes from this map's own key set, so get returns the stored entry,
                    // which may itself be null.
                    EFDataSet tempDataSet = subDataSetMap.get(key);
                    // A null sub-table entry is skipped completely, so its key does not appear in
                    // the output and a reader will not see that sub-table at all.
                    if (tempDataSet != null) {
                        //tableName
                        subDataSet.put("tableName", tempDataSet.getTableName());
                        //递归装rowSetArray
                        completeBillJsonObject(subDataSet, tempDataSet.getRowSetArray());
                        // Added after the recursive call returns, so subDataSet already contains
                        // its nested rows. A sub-table whose row list is null is written with
                        // tableName only, which is the same shape as the empty sub-tables in the
                        // sample.
                        dataSetMap.put(key, subDataSet);
                    }
                }
            }

            // dataMap and dataSetMap are always written, even when they are empty. On the way back
            // in, completeEFDataSet adds a row only when its dataMap or its dataSetMap has entries.
            // A row with neither columns nor sub-tables therefore does not survive a
            // write-then-read round trip.
            rowSet.put("dataMap", dataMap);
            // Only these two keys are written for each row; backID2NameMap is not, so that map is
            // lost when data is written and then read back.
            rowSet.put("dataSetMap", dataSetMap);
            // Appended in list order, so element i of the output rowSetArray corresponds to the
            // i-th EFRowSet in the list.
            rowSetList.add(rowSet);
        }
        // Set only after the loop; in a sub-table call this fills the subDataSet object that the
        // caller then stores under its key.
        billDataSet.put("rowSetArray", rowSetList);
    }


    /**
     * Builds an EFDataSet from a fixed embedded response text. The text has no billDataSet at its
     * root, so the recursive search runs and matches data.responseObject.billDataSet, which gives
     * a table with one row whose dataMap holds the header columns and whose dataSetMap holds 14
     * named sub-tables; four of those have rows, three with two rows each and one with a single
     * row.
     */
    public static EFDataSet getTestEfdataset(){
        // Java escaping doubles up inside this literal: \\\" in the source becomes \" in the JSON
        // text. The $ref entries sit inside arrays, which the search never enters, so they play no
        // part in the result; the FLOW_TASK_LIST branch is searched but holds no billDataSet key.
        String efJsonString = "{\"code\":\"0\",\"data\":{\"FLOW_TASK_LIST\":{\"bIZ_DATE\":\"20190411\","
                + "\"bIZ_DJBH\":\"CBX2031201904000009\",\"bIZ_UNIT\":\"1000200020310001\",\"dataSetPool\":false,"
                + "\"dataSetType\":2,\"fLOW_ID\":\"ZT_FLOW_FYBX_CLF\",\"finishNode\":false,\"flowNode\":{\"attrMap\":"
                + "{\"MergeNode\":\"0\"}},\"loopNode\":false,\"nODE_ID\":\"start\",\"nOutEdges\":{\"R_1\":{\"attrMap\":{"
                + "\"allowIntoTargetNodeExp\":\"CSBXTTXX.F_XMBH!=\\\"\\\"\"},\"edgeID\":\"R_1\",\"edgeScriptMap\":{"
                + "\"getTaskActionName\":\"beforeSubmit（import com.jaltatec.bz.flow.drive.FlowServiceContext;"
                + "\\nimport com.jaltatec.eai.EAI;\\nimport com.jaltatec.eai.data.JResponseObject;"
                + "\\nimport com.jaltatec.eai.data.JParamObject;\\n\\nJParamObject PO=flowServiceContext."
                + "getParamObject\\u0028\\u0029;\\n\\ntry {            \\n    PO.SetValueByParamName\\u0028"
                + "\\\"isAutoSubmitInChildStart\\\",\\\"1\\\"\\u0029;\\n    \\n   \\n} catch \\u0028Exception "
                + "e\\u0029 {\\n    e.printStackTrace\\u0028\\u0029;\\n}\"},\"inNodeID\":\"start\",\"inNodeName\":"
                + "\"业务人员\",\"isSourceisStart\":false,\"isTargetisEnd\":false,\"outNodeID\":\"S_1\",\"outNodeName\":"
                + "\"任务\"}},\"oBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"oP_ID\":\"1554984373655\",\"outEdges\":["
                + "\"R_1\"],\"rowCount\":1,\"rowSetArray\":[{\"dataMap\":{\"UNIT_ID\":\"1000\",\"EXT_STR10\":\"\","
                + "\"TAKE_TASK_USER\":\"\",\"NODE_TAG\":\"start\",\"TASK_TYPE\":\"0\",\"PROCESS_FORM\":\"FMFYCLBX\","
                + "\"EXT_STR07\":\"LD00100001\",\"EXT_STR08\":\"\",\"EXT_STR05\":\"示例控股-本部项目"
                + "\",\"EXT_STR06\":\"ZZ00000131\",\"EXT_STR09\":\"\",\"OP_SUBMIT_IMUSER\":\"10005\",\"EXT_STR03\":"
                + "\"移动项目组出差\",\"EXT_STR04\":\"1004\",\"EXT_STR01\":\"虚拟部门\\u0028示例控股-"
                + "本部\\u0029\",\"GROUP_ID\":\"\",\"EXT_STR02\":\"差旅费报销\",\"LOOP_ID\":\"0\",\"OP_USER_NAME\":\"管"
                + "理员\",\"OP_RESULT_STATUS\":\"1\",\"NODE_TAG_NAME\":\"业务人员\",\"MDL_ID\":\"MDFYBX\","
                + "\"TASK_STATUS\":\"processing\",\"TASK_JSSJ\":\"\",\"OP_ID\":\"1554984373655\",\"EXT_DAT10\":"
                + "1554912000000,\"PHONE_PROCESS_FORM\":\"FMFYCLBX\",\"PREVIEW_SUBMIT\":\"0\",\"RESR_IN_CAUSE\":"
                + "\"create\",\"TASK_TO_UNIT_NAME\":\"示例控股-本部\",\"BIZ_SUBMIT_USER\":\"9999\","
                + "\"FLEX_PROCESS_FORM\":\"FMFYCLBX\",\"TASK_UNIT\":\"1000200020310001\",\"OP_ORDER\":0.0,"
                + "\"EXT_DAT09\":1554912000000,\"EXT_DAT07\":1554912000000,\"EXT_DAT08\":1554912000000,"
                + "\"OP_SUBMIT_NAME\":\"管理员\",\"OP_RULE\":\"\",\"TASK_VIRTUAL\":\"0\",\"POP_PROC_NOTE\":"
                + "\"\",\"GROUP_GUID\":\"\",\"PAD_PROCESS_FORM\":\"FMFYCLBX\",\"TASK_SJYS\":\"0\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"TASK_TO_UNIT\":\"1000200020310001\","
                + "\"FLOW_NAME\":\"费用报销审批流程-差旅费\",\"TAKE_TASK_USER_NAME\":\"\",\"OP_TIME\":1.554984373655E12,"
                + "\"OP_USER\":\"9999\",\"EXT_DAT05\":1554912000000,\"EXT_DAT06\":1554912000000,\"EXT_DAT03\":"
                + "1554912000000,\"OP_SUBMIT_USER\":\"9999\",\"EXT_DAT04\":1554912000000,\"EXT_DAT01\":"
                + "1554912000000,\"TASK_NAME\":\"业务人员\",\"EXT_DAT02\":1554912000000,\"NODE_SRC\":\"\",\"OP_MODE\":"
                + "\"manual\",\"TAKE_TIME\":\"\",\"EXT_NUM10\":0.0,\"GWT_PROCESS_FORM\":\"FMFYCLBX.form1\","
                + "\"TASK_UNIT_NAME\":\"示例控股-本部\",\"BIZ_DJBH\":\"CBX2031201904000009\",\"AUTO_TIME"
                + "\":0.0,\"FORM_SERVER\":\"CWZT\",\"EXT_NUM08\":0.0,\"EXT_NUM09\":0.0,\"NODE_TYPE\":\"START\","
                + "\"TASK_YWSJ\":\"\",\"OP_GUID\":\"1554984373655\",\"TASK_TO_USER\":\"\",\"RESR_STATUS\":"
                + "\"pending\",\"TASK_SHOW\":\"1\",\"EXT_NUM04\":0.0,\"BIZ_DATE\":\"20190411\",\"EXT_NUM05\":0.0,"
                + "\"EXT_NUM06\":0.0,\"EXT_NUM07\":0.0,\"EXT_NUM01\":1600.0,\"EXT_NUM02\":0.0,\"TASK_WEIGHT\":\"0\","
                + "\"EXT_NUM03\":0.0,\"NODE_SRC_NAME\":\"\",\"OP_GNBH\":\"\",\"OP_PROC_TIME\":\"0\","
                + "\"FLOW_ID\":\"ZT_FLOW_FYBX_CLF\",\"BIZ_SUBMIT_UNIT\":\"1000200020310001\",\"TASK_CBSJ\":\"\","
                + "\"TASK_DIS_MODE\":\"\",\"OP_IMUSER\":\"10005\",\"TASK_EDYS\":\"0\",\"PFLOW_ID\":\"\","
                + "\"CHILD_TASK_TO_GW\":\"\",\"BIZ_UNIT\":\"1000200020310001\",\"TASK_TO_USER_LIST\":"
                + "\"1554984373655@ZT_FLOW_FYBX_CLF@G6BC0E13BAAD49B79EB1146FFB64BEDB@start@1000200020310001@"
                + "1554984373655\"}}],\"rowSetList\":[{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.rowSetArray[0]\"}],"
                + "\"startDataPool\":false,\"startNode\":true,\"taskAddDataSet\":{\"dataSetPool\":false,"
                + "\"dataSetType\":2,\"fLOW_ID\":\"ZT_FLOW_FYBX_CLF\",\"oBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"primeKey\":[\"TASK_ADD_KEY\"],\"primeKeyKeyMap\":{\"TASK_ADD_KEY\":{\"CSBXTTXX.PRCTR\":"
                + "[\"CSBXTTXX.PRCTR\"],\"CSBXTTXX.F_FKJHXM\":[\"CSBXTTXX.F_FKJHXM\"],\"CSBXTTXX.ZTHX\":["
                + "\"CSBXTTXX.ZTHX\"],\"F_TABN\":[\"F_TABN\"],\"CSBXTTXX.F_TABN\":[\"CSBXTTXX.F_TABN\"],"
                + "\"CSBXTTXX.F_ZZJG\":[\"CSBXTTXX.F_ZZJG\"],\"F_ZZJG\":[\"F_ZZJG\"],\"CSBXTTXX.YSFL_JE\":["
                + "\"CSBXTTXX.YSFL_JE\"],\"CSBXTTXX.F_HKJE\":[\"CSBXTTXX.F_HKJE\"],\"CSBXTTXX.F_BXFYSX\":["
                + "\"CSBXTTXX.F_BXFYSX\"],\"CSBXTTXX.F_ZDZZJG\":[\"CSBXTTXX.F_ZDZZJG\"],\"CSBXFYFT.F_ZXYSSX\":["
                + "\"CSBXFYFT.F_ZXYSSX\"],\"CSBXTTXX.F_PZCLLX\":[\"CSBXTTXX.F_PZCLLX\"],\"CSBXTTXX.rowSetKey\":["
                + "\"CSBXTTXX.rowSetKey\"],\"CSBXTTXX.F_UNITID\":[\"CSBXTTXX.F_UNITID\"],\"CSBXTTXX.F_JE\":["
                + "\"CSBXTTXX.F_JE\"],\"CSBXFYFT@Count\":[\"CSBXFYFT@Count\"],\"CSBXTTXX.F_ZDRMC\":["
                + "\"CSBXTTXX.F_ZDRMC\"],\"CSBXTTXX.F_DJBH\":[\"CSBXTTXX.F_DJBH\"],\"CSBXFYFT.F_YSYE\":["
                + "\"CSBXFYFT.F_YSYE\"],\"CSBXTTXX.F_DJZT\":[\"CSBXTTXX.F_DJZT\"],\"YSFL_TABN\":["
                + "\"YSFL_TABN\"],\"CSBXTTXX.F_MENUID\":[\"CSBXTTXX.F_MENUID\"],\"F_GUID\":[\"F_GUID\"],"
                + "\"CSBXTTXX.F_DFXMBH\":[\"CSBXTTXX.F_DFXMBH\"],\"PRCTR\":[\"PRCTR\"],\"CSBXTTXX.F_TABTT\":"
                + "[\"CSBXTTXX.F_TABTT\"],\"CSBXTTXX.F_SQSX\":[\"CSBXTTXX.F_SQSX\"],\"CSBXTTXX.F_CHDATE\":"
                + "[\"CSBXTTXX.F_CHDATE\"],\"CSBXTTXX.F_ZZJGMC\":[\"CSBXTTXX.F_ZZJGMC\"],\"CSBXTTXX.F_XMMC\":"
                + "[\"CSBXTTXX.F_XMMC\"],\"CSBXTTXX.F_BKBH\":[\"CSBXTTXX.F_BKBH\"],\"MDL_ID\":[\"MDL_ID\"],"
                + "\"CSBXTTXX.F_FKZZJG\":[\"CSBXTTXX.F_FKZZJG\"],\"ZJJH_LC_CODE\":[\"ZJJH_LC_CODE\"],"
                + "\"CSBXTTXX.MDL_ID\":[\"CSBXTTXX.MDL_ID\"],\"CSBXTTXX.F_BMMC\":[\"CSBXTTXX.F_BMMC\"],"
                + "\"F_CRDATE\":[\"F_CRDATE\"],\"BUKRS\":[\"BUKRS\"],\"CSBXTTXX.F_FORMID\":[\"CSBXTTXX.F_FORMID\"],"
                + "\"CSBXTTXX.F_BXSX\":[\"CSBXTTXX.F_BXSX\"],\"CSBXTTXX.F_YWLX\":[\"CSBXTTXX.F_YWLX\"],"
                + "\"CSBXTTXX.BIZ_STATUS\":[\"CSBXTTXX.BIZ_STATUS\"],\"CSBXTTXX.F_SFDF\":[\"CSBXTTXX.F_SFDF\"],"
                + "\"CSBXTTXX.F_YSLB\":[\"CSBXTTXX.F_YSLB\"],\"CSBXFYFT.F_ZXYSLB\":[\"CSBXFYFT.F_ZXYSLB\"],"
                + "\"CSBXTTXX.F_SAPPZLX\":[\"CSBXTTXX.F_SAPPZLX\"],\"F_DJBH\":[\"F_DJBH\"],\"CSBXTTXX.F_SFQYYS\":["
                + "\"CSBXTTXX.F_SFQYYS\"],\"CSBXTTXX.F_ZDSJ\":[\"CSBXTTXX.F_ZDSJ\"],\"F_BXFYSX\":[\"F_BXFYSX\"],"
                + "\"CSBXTTXX.F_ZDBMMC\":[\"CSBXTTXX.F_ZDBMMC\"],\"CSBXTTXX.F_ZFFSMC\":[\"CSBXTTXX.F_ZFFSMC\"],"
                + "\"CSBXTTXX.F_SFCB\":[\"CSBXTTXX.F_SFCB\"],\"CSBXTTXX.F_ZDBM\":[\"CSBXTTXX.F_ZDBM\"],"
                + "\"CSBXTTXX.F_XMBH\":[\"CSBXTTXX.F_XMBH\"],\"CSBXTTXX.ZJJH_LC_CODE\":[\"CSBXTTXX.ZJJH_LC_CODE\"],"
                + "\"CSBXTTXX.F_FTZJE\":[\"CSBXTTXX.F_FTZJE\"],\"CSBXTTXX.F_ZFFS\":[\"CSBXTTXX.F_ZFFS\"],"
                + "\"CSBXTTXX.YSFL_TABN\":[\"CSBXTTXX.YSFL_TABN\"],\"CSBXTTXX.F_NUM08\":[\"CSBXTTXX.F_NUM08\"],"
                + "\"CSBXTTXX.F_FJZS\":[\"CSBXTTXX.F_FJZS\"],\"CSBXTTXX.F_NUM09\":[\"CSBXTTXX.F_NUM09\"],"
                + "\"CSBXTTXX.DFPRCTR\":[\"CSBXTTXX.DFPRCTR\"],\"CSBXJTFY.F_BMBH\":[\"CSBXJTFY.F_BMBH\"],"
                + "\"rowSetKey\":[\"rowSetKey\"],\"CSBXTTXX.F_FKDJE\":[\"CSBXTTXX.F_FKDJE\"],\"CSBXTTXX.BUKRS\":["
                + "\"CSBXTTXX.BUKRS\"],\"CSBXTTXX.F_CRDATE\":[\"CSBXTTXX.F_CRDATE\"],\"F_FKJHXM\":[\"F_FKJHXM\"],"
                + "\"CSBXTTXX.F_FKZZJGMC\":[\"CSBXTTXX.F_FKZZJGMC\"],\"F_TABTT\":[\"F_TABTT\"],\"CSBXTTXX.F_BMBH\":"
                + "[\"CSBXTTXX.F_BMBH\"],\"CSBXTTXX.F_NUM10\":[\"CSBXTTXX.F_NUM10\"],\"CSBXTTXX.F_SFZFDBZ\":["
                + "\"CSBXTTXX.F_SFZFDBZ\"],\"CSBXTTXX.F_SKTYPE\":[\"CSBXTTXX.F_SKTYPE\"],\"CSBXFYFT.F_YWBMBH@0\":"
                + "[\"CSBXFYFT.F_YWBMBH@0\"],\"CSBXTTXX.F_SY\":[\"CSBXTTXX.F_SY\"],\"F_CHDATE\":[\"F_CHDATE\"],"
                + "\"CSBXTTXX.F_DATE\":[\"CSBXTTXX.F_DATE\"],\"F_XJBH\":[\"F_XJBH\"],\"CSBXTTXX.F_BKMC\":["
                + "\"CSBXTTXX.F_BKMC\"],\"F_DATE\":[\"F_DATE\"],\"CSBXTTXX.F_XJBH\":[\"CSBXTTXX.F_XJBH\"],"
                + "\"YSFL_JE\":[\"YSFL_JE\"],\"CSBXTTXX.DFBUKRS\":[\"CSBXTTXX.DFBUKRS\"],\"CSBXTTXX.F_ZDR\":["
                + "\"CSBXTTXX.F_ZDR\"],\"CSBXTTXX.F_KJQJ\":[\"CSBXTTXX.F_KJQJ\"],\"CSBXFYFT.F_CDJE\":["
                + "\"CSBXFYFT.F_CDJE\"],\"ZTHX\":[\"ZTHX\"],\"CSBXFYFT.F_BXFYSX\":[\"CSBXFYFT.F_BXFYSX\"],"
                + "\"CSBXTTXX.F_BWB\":[\"CSBXTTXX.F_BWB\"],\"CSBXTTXX.F_CXBZ\":[\"CSBXTTXX.F_CXBZ\"],"
                + "\"CSBXTTXX.F_JJ\":[\"CSBXTTXX.F_JJ\"],\"CSBXTTXX.F_GUID\":[\"CSBXTTXX.F_GUID\"],"
                + "\"CSBXTTXX.F_ZFBZ\":[\"CSBXTTXX.F_ZFBZ\"],\"CSBXTTXX.F_EJDWBM\":[\"CSBXTTXX.F_EJDWBM\"],"
                + "\"CSBXTTXX.F_MDMGSBM\":[\"CSBXTTXX.F_MDMGSBM\"],\"CSBXTTXX.F_SQZJE\":[\"CSBXTTXX.F_SQZJE\"],"
                + "\"CSBXTTXX.F_DJLX\":[\"CSBXTTXX.F_DJLX\"],\"CSBXTTXX.F_JNJW\":[\"CSBXTTXX.F_JNJW\"],"
                + "\"CSBXTTXX.F_DQBH\":[\"CSBXTTXX.F_DQBH\"]}},\"primeKeyRowSetMap\":{\"CSBXTTXX.PRCTR\":{"
                + "\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.PRCTR\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"LD00100001\""
                + "}},\"CSBXTTXX.F_FKJHXM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKJHXM\",\"FLOW_ID\":"
                + "\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"003000700030\"}},\"CSBXTTXX.ZTHX\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.ZTHX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"8003\"}},\"F_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"F_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":"
                + "\"####\",\"TASK_ADD_CDATA\":\"CSBXTTXX\"}},\"CSBXTTXX.F_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":"
                + "\"####\",\"TASK_ADD_CDATA\":\"CSBXTTXX\"}},\"CSBXTTXX.F_ZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_ZZJG\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":"
                + "\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\"}},\"F_ZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_ZZJG\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_"
                + "CDATA\":\"1000200020310001\"}},\"CSBXTTXX.YSFL_JE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.YSFL_JE\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_"
                + "CDATA\":\"F_YSBHSJE\"}},\"CSBXTTXX.F_HKJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_HKJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":"
                + "\"####\"}},\"CSBXTTXX.F_BXFYSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BXFYSX\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"007000200020\""
                + "}},\"CSBXTTXX.F_ZDZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDZZJG\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\""
                + "}},\"CSBXFYFT.F_ZXYSSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_ZXYSSX\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_PZCLLX\":{\"dataMap\":{"
                + "\"TASK_ADD_KEY\":\"CSBXTTXX.F_PZCLLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"C\"}},\"CSBXTTXX.rowSetKey\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.rowSetKey\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":"
                + "\"####\",\"TASK_ADD_CDATA\":\"G01092E6B2F242C18B4BEB9C955A933B\"}},\"CSBXTTXX.F_UNITID\":{\"dataMap\":{"
                + "\"TASK_ADD_KEY\":\"CSBXTTXX.F_UNITID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000\"}},\"CSBXTTXX.F_JE\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,"
                + "\"TASK_ADD_KEY\":\"CSBXTTXX.F_JE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"CSBXFYFT@Count\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT@Count\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"1\"}},\"CSBXTTXX.F_ZDRMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDRMC\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"管理员\"}},\"CSBXTTXX.F_DJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DJBH\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"CBX2031201904000009\"}},\"CSBXFYFT.F_YSYE\":{\"dataMap\":{\"TASK_ADD_NDATA\":"
                + "0.0,\"TASK_ADD_KEY\":\"CSBXFYFT.F_YSYE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_DJZT\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DJZT\",\"FLOW_ID\":"
                + "\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}},"
                + "\"YSFL_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":\"YSFL_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXFYFT\"}},"
                + "\"CSBXTTXX.F_MENUID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_MENUID\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"MHZX00010003000300040001\"}},\"F_GUID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_GUID\",\"FLOW_ID\":"
                + "\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\"}},\"CSBXTTXX.F_DFXMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_DFXMBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"ZZ00000131\"}},\"PRCTR\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"PRCTR\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"LD00100001\"}},\"CSBXTTXX.F_TABTT\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_TABTT\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"差旅费报销\"}},\"CSBXTTXX.F_SQSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SQSX\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_CHDATE\":{\"dataMap\":"
                + "{\"TASK_ADD_DATE\":1554990937000,\"TASK_ADD_KEY\":\"CSBXTTXX.F_CHDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_ZZJGMC\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_ZZJGMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"示例控股-本部\"}},\"CSBXTTXX.F_XMMC\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_XMMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"示例控股-本部项目\"}},\"CSBXTTXX.F_BKBH\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_BKBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"040806\"}},\"MDL_ID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"MDL_ID\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"MDFYBX\"}},"
                + "\"CSBXTTXX.F_FKZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKZZJG\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\"}},\"ZJJH_LC_CODE\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"ZJJH_LC_CODE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"C002\"}},\"CSBXTTXX.MDL_ID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.MDL_ID\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"MDFYBX\"}},\"CSBXTTXX.F_BMMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BMMC\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"虚拟部门\\u0028示例控股"
                + "-本部\\u0029\"}},\"F_CRDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554984326000,\"TASK_ADD_KEY\":"
                + "\"F_CRDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},"
                + "\"BUKRS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"BUKRS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"D001\"}},\"CSBXTTXX.F_FORMID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FORMID\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"FMFYCLBX\"}},"
                + "\"CSBXTTXX.F_BXSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BXSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0070\"}},\"CSBXTTXX.F_YWLX\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_YWLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1004\"}},\"CSBXTTXX.BIZ_STATUS\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.BIZ_STATUS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"01\"}},\"CSBXTTXX.F_SFDF\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFDF\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}},\"CSBXTTXX.F_YSLB\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_YSLB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"CSBXFYFT.F_ZXYSLB\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_ZXYSLB\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_SAPPZLX\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_SAPPZLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"Z1\"}},\"F_DJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_DJBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CBX2031201904000009\"}},\"CSBXTTXX.F_SFQYYS\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_SFQYYS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"1\"}},\"CSBXTTXX.F_ZDSJ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDSJ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"20190411200336\"}},\"F_BXFYSX\":{\"dataMap\":"
                + "{\"TASK_ADD_KEY\":\"F_BXFYSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"007000200020\"}},\"CSBXTTXX.F_ZDBMMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDBMMC\",\"FLOW_ID\":"
                + "\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"虚拟部门\\u0028示例控股"
                + "-本部\\u0029\"}},\"CSBXTTXX.F_ZFFSMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZFFSMC\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"银行存款\"}},\"CSBXTTXX.F_SFCB\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFCB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}},\"CSBXTTXX.F_ZDBM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDBM\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"XN01048265\""
                + "}},\"CSBXTTXX.F_XMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_XMBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"ZZ00000131\"}},\"CSBXTTXX.ZJJH_LC_CODE\":{\"dataMap\":"
                + "{\"TASK_ADD_KEY\":\"CSBXTTXX.ZJJH_LC_CODE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":"
                + "\"####\",\"TASK_ADD_CDATA\":\"C002\"}},\"CSBXTTXX.F_FTZJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_FTZJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},"
                + "\"CSBXTTXX.F_ZFFS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZFFS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"02\"}},\"CSBXTTXX.YSFL_TABN\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.YSFL_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXFYFT\"}},\"CSBXTTXX.F_NUM08\":{\"dataMap\":{\"TASK_ADD_NDATA\":1123.0,"
                + "\"TASK_ADD_KEY\":\"CSBXTTXX.F_NUM08\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_FJZS\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX."
                + "F_FJZS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},"
                + "\"CSBXTTXX.F_NUM09\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_NUM09\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},"
                + "\"CSBXTTXX.DFPRCTR\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.DFPRCTR\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"LD00100001\""
                + "}},\"CSBXJTFY.F_BMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXJTFY.F_BMBH\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"XN01048265\"}},\"rowSetKey\":{\"dataMap\":{\"TASK_ADD_KEY\":\"rowSetKey\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"G01092E6B2F242C18B4BEB9C955A933B\"}},\"CSBXTTXX.F_FKDJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,"
                + "\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKDJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"CSBXTTXX.BUKRS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.BUKRS\",\"FLOW_ID\":"
                + "\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"D001\"}},\"CSBXTTXX.F_CRDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554990904000,\"TASK_ADD_KEY\":"
                + "\"CSBXTTXX.F_CRDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"F_FKJHXM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_FKJHXM\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"003000700030\"}},\"CSBXTTXX.F_FKZZJGMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKZZJGMC\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"示例控股-本部\"}},\"F_TABTT\":{\"dataMap\":{\"TASK_ADD_KEY\":"
                + "\"F_TABTT\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"CSBXTTXX\"}},\"CSBXTTXX.F_BMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BMBH\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"XN01048265\"}},\"CSBXTTXX.F_NUM10\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,"
                + "\"TASK_ADD_KEY\":\"CSBXTTXX.F_NUM10\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_SFZFDBZ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFZFDBZ\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\","
                + "\"TASK_ADD_CDATA\":\"0\"}},\"CSBXTTXX.F_SKTYPE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SKTYPE\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"DS\"}},\"CSBXFYFT.F_YWBMBH@0\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_YWBMBH@0\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"XN01048265\"}},"
                + "\"CSBXTTXX.F_SY\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SY\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"移动项目组出差\"}},"
                + "\"F_CHDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554990937000,\"TASK_ADD_KEY\":\"F_CHDATE\",\"FLOW_ID\":"
                + "\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_DATE\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"20190411\"}},"
                + "\"F_XJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_XJBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"112408\"}},"
                + "\"CSBXTTXX.F_BKMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BKMC\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"码头与岸壁工程\"}},\"F_DATE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_DATE\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"20190411\""
                + "}},\"CSBXTTXX.F_XJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_XJBH\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"112408\"}},\"YSFL_JE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"YSFL_JE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"F_CDJE\"}},"
                + "\"CSBXTTXX.DFBUKRS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.DFBUKRS\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"D001\"}},"
                + "\"CSBXTTXX.F_ZDR\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDR\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"9999\"}},"
                + "\"CSBXTTXX.F_KJQJ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_KJQJ\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"201904\""
                + "}},\"CSBXFYFT.F_CDJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":\"CSBXFYFT.F_CDJE\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},"
                + "\"ZTHX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"ZTHX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"8003\"}},"
                + "\"CSBXFYFT.F_BXFYSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_BXFYSX\",\"FLOW_ID\":\"####\","
                + "\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"007000200020\""
                + "}},\"CSBXTTXX.F_BWB\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BWB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CNY\"}},\"CSBXTTXX.F_CXBZ\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_CXBZ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}},\"CSBXTTXX.F_JJ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_JJ\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}},"
                + "\"CSBXTTXX.F_GUID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_GUID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\"}},"
                + "\"CSBXTTXX.F_ZFBZ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZFBZ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CNY\"}},\"CSBXTTXX.F_EJDWBM\":{\"dataMap\":"
                + "{\"TASK_ADD_KEY\":\"CSBXTTXX.F_EJDWBM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"2031\"}},\"CSBXTTXX.F_MDMGSBM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX."
                + "F_MDMGSBM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":"
                + "\"1048265\"}},\"CSBXTTXX.F_SQZJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_SQZJE\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}},\"CSBXTTXX.F_DJLX\":"
                + "{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DJLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"10010004\"}},\"CSBXTTXX.F_JNJW\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_JNJW\","
                + "\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"JN\"}},"
                + "\"CSBXTTXX.F_DQBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DQBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"370203\"}}},\"rowCount\":102,\"rowSetArray\":[{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_CRDATE\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CRDATE\"},{\"$ref\":\"$."
                + "data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFSMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFCB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_FKJHXM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\."
                + "F\\\\_ZDBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_TABN\"},{\"$ref\":\"$."
                + "data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FTZJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap"
                + ".CSBXTTXX\\\\.F\\\\_ZFFS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\"
                + "_NUM08\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FJZS\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_HKJE\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM09\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddD"
                + "ataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFPRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX"
                + "\\\\.F\\\\_ZDZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_PZC"
                + "LLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_UNITID\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK"
                + "\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.rowSetKey\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRow"
                + "SetMap.CSBXTTXX\\\\.rowSetKey\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX"
                + "\\\\.F\\\\_ZDRMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.BUKRS\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_FKJHXM\"},{\"$ref\":\"$.data.FLOW"
                + "\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJZT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\"
                + "_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_MENUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\."
                + "F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJGMC\"},{\"$ref\":\"$."
                + "data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DFXMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\."
                + "F\\\\_TABTT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJGMC\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\."
                + "F\\\\_NUM10\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKBH\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFZFDBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddD"
                + "ataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SKTYPE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_SY\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.MDL\\\\_ID\"},{\"$ref\":\"$.data"
                + ".FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.MDL\\\\_ID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST"
                + ".taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.ZJJH\\\\_LC\\\\_CODE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.ZJJH\\\\_LC\\\\_CODE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_XJBH\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XJBH\"},{\"$ref\":\"$."
                + "data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "BUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_JE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST"
                + ".taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_JE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFBUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FORMID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXSX\""
                + "},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDR\"},{\"$ref\":\"$.data"
                + ".FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_KJQJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YWLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap"
                + ".CSBXTTXX\\\\.BIZ\\\\_STATUS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.ZTHX\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.ZTHX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_BWB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFDF\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CXBZ\"},{\"$ref\":\"$.da"
                + "ta.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST"
                + ".taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SAPPZLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.pri"
                + "meKeyRowSetMap.F\\\\_DJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJ"
                + "BH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFBZ\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFQYYS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDSJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F"
                + "\\\\_EJDWBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MDMGSBM\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST"
                + ".taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JNJW\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXFYSX\"},{\"$ref\":\"$"
                + ".data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DQBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXFYFT\\\\.F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YSLB\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_CDJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXFYFT\\\\.F\\\\_ZXYSLB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YSYE\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSSX\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXJTFY\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.F\\\\_TABTT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\@Count\""
                + "},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YWBMBH\\\\@0\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKDJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQZJE\"}],\"rowSetList\":"
                + "[{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.F\\\\_CRDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRow"
                + "SetMap.CSBXTTXX\\\\.F\\\\_CRDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\."
                + "PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFSMC\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFCB\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKJHXM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\"
                + ".F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMBH\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FTZJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataS"
                + "et.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM08\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FJZS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\"
                + "_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_HKJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX"
                + "\\\\.F\\\\_NUM09\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFPRCTR\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK"
                + "\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_PZCLLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_UNITID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_JE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.rowSetKey\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.rowSetKey\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDRMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.BUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.F\\\\_FKJHXM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_DJZT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_TABN\""
                + "},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_TABN\"},{\"$ref\":\"$.data"
                + ".FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MENUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST"
                + ".taskAddDataSet.primeKeyRowSetMap.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap"
                + ".CSBXTTXX\\\\.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\."
                + "F\\\\_FKZZJGMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DFXMBH\""
                + "},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK"
                + "\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_TABTT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJGMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap"
                + ".CSBXTTXX\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\"
                + "_XMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM10\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKBH\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFZFDBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SKTYPE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SY\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "MDL\\\\_ID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.MDL\\\\_ID\"},{\"$ref\":\"$.data"
                + ".FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST"
                + ".taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.ZJJH\\\\_LC\\\\_CODE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap"
                + ".CSBXTTXX\\\\.ZJJH\\\\_LC\\\\_CODE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_XJBH\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XJBH\"},{\"$ref\":\"$.data"
                + ".FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.BUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_JE\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_JE\"},{\"$ref\":\"$."
                + "data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFBUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST."
                + "taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FORMID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_BXSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDR\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_KJQJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YWLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.BIZ\\\\_STATUS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.ZTHX\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.ZTHX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BWB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.pri"
                + "meKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFDF\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_CXBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_JJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_SAPPZLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_DJBH\""
                + "},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJBH\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK"
                + "\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFQYYS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet"
                + ".primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDSJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_EJDWBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MDMGSBM\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJLX\"},{\"$ref\":\"$.data."
                + "FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JNJW\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_"
                + "LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DQBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YSLB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "CSBXTTXX\\\\.F\\\\_SQSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\"
                + "_CDJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSLB\"},{\"$ref\":"
                + "\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YSYE\"},{\"$ref\":\"$.data.FLOW\\\\_"
                + "TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet."
                + "primeKeyRowSetMap.CSBXJTFY\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap."
                + "F\\\\_TABTT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\@Count\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YWBMBH\\\\@0\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_ZZJG\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKDJE\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_DATE\"},"
                + "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQZJE\"}],"
                + "\"startDataPool\":false}},\"responseObject\":{\"billDataSet\":{\"rowSetArray\":[{\"dataMap\":"
                + "{\"CSBXTTXX.F_SFCB\":\"0\",\"CSBXTTXX.PRCTR\":\"LD00100001\",\"CSBXTTXX.F_FKJHXM\":\"003000700030\","
                + "\"CSBXTTXX.F_ZDBM\":\"XN01048265\",\"CSBXTTXX.F_XMBH\":\"ZZ00000131\",\"CSBXTTXX.F_FTZJE\":1600.0,"
                + "\"F_ZZJG\":\"1000200020310001\",\"CSBXTTXX.F_ZFFS\":\"02\",\"CSBXTTXX.F_NUM08\":1123.0,"
                + "\"CSBXTTXX.F_FJZS\":0.0,\"CSBXTTXX.F_HKJE\":0.0,\"CSBXTTXX.F_NUM09\":1600.0,"
                + "\"CSBXTTXX.DFPRCTR\":\"LD00100001\",\"CSBXTTXX.F_ZDZZJG\":\"1000200020310001\","
                + "\"CSBXTTXX.F_PZCLLX\":\"C\",\"CSBXTTXX.F_UNITID\":\"1000\",\"CSBXTTXX.F_JE\":1600.0,"
                + "\"CSBXTTXX.F_FKDJE\":0.0,\"CSBXTTXX.F_ZDRMC\":\"管理员\",\"CSBXTTXX.BUKRS\":\"D001\","
                + "\"CSBXTTXX.F_CRDATE\":1554997102616,\"CSBXTTXX.F_DJZT\":\"0\",\"CSBXTTXX.F_MENUID\":"
                + "\"MHZX00010003000300040001\",\"CSBXTTXX.F_DFXMBH\":\"ZZ00000131\",\"CSBXTTXX.F_TABTT\":"
                + "\"差旅费报销\",\"CSBXTTXX.F_ZZJGMC\":\"示例控股-本部\",\"CSBXTTXX.F_BMBH\":"
                + "\"XN01048265\",\"CSBXTTXX.F_XMMC\":\"示例控股-本部项目\",\"CSBXTTXX.F_CHDATE\":"
                + "1554997102614,\"CSBXTTXX.F_NUM10\":0.0,\"CSBXTTXX.F_BKBH\":\"040806\",\"CSBXTTXX.F_SFZFDBZ\":"
                + "\"0\",\"CSBXTTXX.F_SKTYPE\":\"DS\",\"CSBXTTXX.F_SY\":\"移动项目组出差\",\"CSBXTTXX.F_FKZZJG\":"
                + "\"1000200020310001\",\"CSBXTTXX.F_BMMC\":\"虚拟部门\\u0028示例控股-本部\\u0029\","
                + "\"F_DATE\":\"20190411\",\"CSBXTTXX.F_BKMC\":\"码头与岸壁工程\",\"CSBXTTXX.F_XJBH\":\"112408\","
                + "\"CSBXTTXX.DFBUKRS\":\"D001\",\"CSBXTTXX.F_FORMID\":\"FMFYCLBX\",\"CSBXTTXX.F_BXSX\":\"0070\","
                + "\"CSBXTTXX.F_ZDR\":\"9999\",\"CSBXTTXX.F_KJQJ\":\"201904\",\"CSBXTTXX.F_YWLX\":\"1004\","
                + "\"CSBXTTXX.BIZ_STATUS\":\"01\",\"CSBXTTXX.F_BWB\":\"CNY\",\"CSBXTTXX.F_SFDF\":\"0\","
                + "\"CSBXTTXX.F_CXBZ\":\"0\",\"CSBXTTXX.F_JJ\":\"0\",\"CSBXTTXX.F_SAPPZLX\":\"Z1\","
                + "\"CSBXTTXX.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"F_DJBH\":\"CBX2031201904000009\","
                + "\"CSBXTTXX.F_ZFBZ\":\"CNY\",\"CSBXTTXX.F_SFQYYS\":\"1\",\"CSBXTTXX.F_MDMGSBM\":\"1048265\","
                + "\"CSBXTTXX.F_ZDSJ\":\"20190411200336\",\"CSBXTTXX.F_EJDWBM\":\"2031\",\"CSBXTTXX.F_SQZJE\":0.0,"
                + "\"CSBXTTXX.F_DJLX\":\"10010004\",\"CSBXTTXX.F_JNJW\":\"JN\","
                + "\"CSBXTTXX.F_ZDBMMC\":\"虚拟部门\\u0028示例控股-本部\\u0029\","
                + "\"CSBXTTXX.F_DQBH\":\"370203\"},\"dataSetMap\":{\"CSBXCBSX\":{\"tableName\":\"CSBXCBSX\"},"
                + "\"CSTYSKZH\":{\"rowSetArray\":[{\"dataMap\":{\"CSTYSKZH.BUKRS\":\"D001\",\"CSTYSKZH.F_ZFHL\":"
                + "1.0,\"CSTYSKZH.F_SQZJDWMC\":\"示例控股-本部\",\"CSTYSKZH.F_FKMDMGS\":\"1048265\","
                + "\"F_ZZJG\":\"1000200020310001\",\"CSTYSKZH.F_YWLX\":\"1004\",\"CSTYSKZH.F_SKKHHHH\":"
                + "\"Y100040006642\",\"CSTYSKZH.F_FKZZJG\":\"1000200020310001\","
                + "\"CSTYSKZH.F_SKTYPE\":\"DS\",\"CSTYSKZH.F_CHDATE\":1554997102614,"
                + "\"CSTYSKZH.F_SFDF\":\"0\",\"CSTYSKZH.F_SFCFZF\":\"0\",\"CSTYSKZH.F_TABTT\":\"差旅费报销\","
                + "\"CSTYSKZH.F_ZFBZJE\":1100.0,\"CSTYSKZH.PRCTR\":\"LD00100001\","
                + "\"F_FLBH\":\"0001\",\"CSTYSKZH.F_SKKHHHHMC\":\"中国农业银行青岛市四方区支行人民路分理处\","
                + "\"CSTYSKZH.F_XMMC\":\"示例控股-本部项目\",\"CSTYSKZH.F_BMBH\":\"XN01048265\","
                + "\"CSTYSKZH.F_SQZJDW\":\"1000200020310001\",\"CSTYSKZH.F_MDMGSBM\":\"1048265\","
                + "\"CSTYSKZH.F_ZFFSMC\":\"银行存款\","
                + "\"CSTYSKZH.F_DFZT\":\"1\",\"CSTYSKZH.F_FKZZJGMC\":\"示例控股-本部\","
                + "\"CSTYSKZH.F_FORMID\":\"FMFYCLBX\","
                + "\"CSTYSKZH.F_XJBH\":\"112408\",\"CSTYSKZH.F_SKDWBH\":\"10022984\","
                + "\"CSTYSKZH.F_ZJJHZF\":\"0010\","
                + "\"CSTYSKZH.F_BCSQZF\":0.0,\"CSTYSKZH.F_DFPRCTR\":\"LD00100001\",\"F_DATE\":\"20190411\","
                + "\"CSTYSKZH.F_SKDWMC\":\"张三\",\"CSTYSKZH.F_FKZJDW\":\"1000200020310001\","
                + "\"CSTYSKZH.F_FKJHXM\":\"003000700030\",\"CSTYSKZH.F_ZJJHJE\":0.0,"
                + "\"CSTYSKZH.F_DFXMBH\":\"ZZ00000131\",\"CSTYSKZH.F_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSTYSKZH.F_SKZH\":\"6200000000000000001\","
                + "\"F_DJBH\":\"CBX2031201904000009\",\"CSTYSKZH.F_SKJE\":1100.0,\"CSTYSKZH.F_ZFBZ\":\"CNY\","
                + "\"CSTYSKZH.F_DJLX\":\"10010004\",\"CSTYSKZH.F_MENUID\":\"MHZX00010003000300040001\","
                + "\"CSTYSKZH.F_CRDATE\":1554997102675,\"CSTYSKZH.F_UNITID\":\"1000\","
                + "\"CSTYSKZH.F_XMBH\":\"ZZ00000131\",\"CSTYSKZH.F_BWB\":\"CNY\",\"CSTYSKZH.F_ZFFS\":\"02\","
                + "\"CSTYSKZH.F_DFBUKRS\":\"D001\"}},{\"dataMap\":{\"CSTYSKZH.BUKRS\":\"D001\","
                + "\"CSTYSKZH.F_ZFHL\":1.0,\"CSTYSKZH.F_SQZJDWMC\":\"示例控股-本部\","
                + "\"CSTYSKZH.F_FKMDMGS\":\"1048265\",\"F_ZZJG\":\"1000200020310001\","
                + "\"CSTYSKZH.F_YWLX\":\"1004\",\"CSTYSKZH.F_SKKHHHH\":\"Y100040006642\","
                + "\"CSTYSKZH.F_FKZZJG\":\"1000200020310001\",\"CSTYSKZH.F_SKTYPE\":\"DS\","
                + "\"CSTYSKZH.F_CHDATE\":1554997102614,\"CSTYSKZH.F_SFDF\":\"0\","
                + "\"CSTYSKZH.F_SFCFZF\":\"0\",\"CSTYSKZH.F_TABTT\":\"差旅费报销\",\"CSTYSKZH.F_ZFBZJE\":23.0,"
                + "\"CSTYSKZH.PRCTR\":\"LD00100001\",\"F_FLBH\":\"0002\","
                + "\"CSTYSKZH.F_SKKHHHHMC\":\"中国农业银行青岛市四方区支行人民路分理处\","
                + "\"CSTYSKZH.F_XMMC\":\"示例控股-本部项目\",\"CSTYSKZH.F_BMBH\":\"XN01048265\","
                + "\"CSTYSKZH.F_SQZJDW\":\"1000200020310001\",\"CSTYSKZH.F_MDMGSBM\":\"1048265\","
                + "\"CSTYSKZH.F_ZFFSMC\":\"银行存款\",\"CSTYSKZH.F_DFZT\":\"1\","
                + "\"CSTYSKZH.F_FKZZJGMC\":\"示例控股-本部\","
                + "\"CSTYSKZH.F_FORMID\":\"FMFYCLBX\",\"CSTYSKZH.F_XJBH\":\"112408\","
                + "\"CSTYSKZH.F_SKDWBH\":\"10022985\",\"CSTYSKZH.F_ZJJHZF\":\"0010\","
                + "\"CSTYSKZH.F_BCSQZF\":0.0,\"CSTYSKZH.F_DFPRCTR\":\"LD00100001\",\"F_DATE\":\"20190411\","
                + "\"CSTYSKZH.F_SKDWMC\":\"李四\",\"CSTYSKZH.F_FKZJDW\":\"1000200020310001\","
                + "\"CSTYSKZH.F_FKJHXM\":\"003000700030\",\"CSTYSKZH.F_ZJJHJE\":0.0,"
                + "\"CSTYSKZH.F_DFXMBH\":\"ZZ00000131\",\"CSTYSKZH.F_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSTYSKZH.F_SKZH\":\"6200000000000000002\","
                + "\"F_DJBH\":\"CBX2031201904000009\",\"CSTYSKZH.F_SKJE\":23.0,\"CSTYSKZH.F_ZFBZ\":\"CNY\","
                + "\"CSTYSKZH.F_DJLX\":\"10010004\",\"CSTYSKZH.F_MENUID\":\"MHZX00010003000300040001\","
                + "\"CSTYSKZH.F_CRDATE\":1554997102720,\"CSTYSKZH.F_UNITID\":\"1000\","
                + "\"CSTYSKZH.F_XMBH\":\"ZZ00000131\",\"CSTYSKZH.F_BWB\":\"CNY\",\"CSTYSKZH.F_ZFFS\":\"02\","
                + "\"CSTYSKZH.F_DFBUKRS\":\"D001\"}}],\"tableName\":\"CSTYSKZH\"},\"CSBXFYFT\":"
                + "{\"rowSetArray\":[{\"dataMap\":{\"CSBXFYFT.F_YSXM\":\"66020502\",\"CSBXFYFT.F_YSHSJE\":"
                + "0.0,\"F_DATE\":\"20190411\",\"CSBXFYFT.F_BKBH\":\"040806\",\"CSBXFYFT.F_FTJE\":1600.0,"
                + "\"F_ZZJG\":\"1000200020310001\",\"CSBXFYFT.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"CSBXFYFT.F_CRDATE\":1554997102764,\"CSBXFYFT.F_UNITID\":\"1000\","
                + "\"CSBXFYFT.F_AQCCF\":0.0,\"CSBXFYFT.F_BMBH\":\"XN01048265\","
                + "\"CSBXFYFT.F_CHDATE\":1554997102614,\"CSBXFYFT.F_DJLX\":\"10010004\","
                + "\"CSBXFYFT.F_CDJE\":1600.0,\"CSBXFYFT.F_BXFYSX\":\"007000200020\","
                + "\"CSBXFYFT.F_KYJF\":0.0,\"CSBXFYFT.F_YWLX\":\"1004\",\"CSBXFYFT.F_CDBHSJE\":0.0,"
                + "\"F_DJBH\":\"CBX2031201904000009\",\"CSBXFYFT.F_YSYE\":0.0,\"F_FLBH\":\"0001\","
                + "\"CSBXFYFT.F_YSBHSJE\":1600.0,\"CSBXFYFT.F_CDHSJE\":0.0,\"CSBXFYFT.F_YSSX\":\" \","
                + "\"CSBXFYFT.F_YWBMBH\":\"XN01048265\",\"CSBXFYFT.F_XMBH\":\"ZZ00000131\","
                + "\"CSBXFYFT.F_FTSX\":\"移动项目组出差\",\"CSBXFYFT.F_BXSX\":\"0070\","
                + "\"CSBXFYFT.F_ZJJHXM\":\"003000700030\",\"CSBXFYFT.F_YWXMBH\":\"ZZ00000131\"}}],"
                + "\"tableName\":\"CSBXFYFT\"},\"CSYFAQSCF\":{\"tableName\":\"CSYFAQSCF\"},"
                + "\"CSBXZJHK\":{\"tableName\":\"CSBXZJHK\"},\"CSBXJTFY\":{\"rowSetArray\":"
                + "[{\"dataMap\":{\"CSBXJTFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\","
                + "\"CSBXJTFY.F_HL\":0.0,\"CSBXJTFY.F_DDDD\":\"CN11\",\"F_DATE\":\"20190411\","
                + "\"CSBXJTFY.F_JTFS\":\"1010\",\"F_ZZJG\":\"1000200020310001\",\"CSBXJTFY.F_HJJE\":"
                + "0.0,\"CSBXJTFY.F_YWBMBH\":\"1048265021\",\"CSBXJTFY.F_FHSJ\":\" \","
                + "\"CSBXJTFY.F_CHDATE\":1554997102614,\"CSBXJTFY.F_ZWLX\":\" \","
                + "\"CSBXJTFY.F_DDSJ\":\"20190411\",\"CSBXJTFY.F_WLCZJE\":0.0,"
                + "\"CSBXJTFY.F_BMBH\":\"XN01048265\",\"CSBXJTFY.F_DJLX\":\"10010004\","
                + "\"CSBXJTFY.F_SBJE\":110.0,\"CSBXJTFY.F_BKBH\":\"040806\",\"CSBXJTFY.F_JYJE\":0.0,"
                + "\"CSBXJTFY.F_NUM04\":0.0,\"CSBXJTFY.F_NUM05\":0.0,\"CSBXJTFY.F_SFCB\":\"0\","
                + "\"CSBXJTFY.F_NUM02\":0.0,\"CSBXJTFY.F_NUM03\":0.0,\"CSBXJTFY.F_NUM01\":0.0,"
                + "\"F_DJBH\":\"CBX2031201904000009\",\"CSBXJTFY.F_XMBH\":\"ZZ00000131\","
                + "\"CSBXJTFY.F_CFDD\":\"CN1401\",\"F_FLBH\":\"0001\",\"CSBXJTFY.F_CCTS\":0.0,"
                + "\"CSBXJTFY.F_ZGBH\":\"10022984\",\"CSBXJTFY.F_PMJE\":1100.0,"
                + "\"CSBXJTFY.F_CRDATE\":1554997102794,\"CSBXJTFY.F_UNITID\":\"1000\","
                + "\"CSBXJTFY.F_CFSJ\":\"20190410\",\"CSBXJTFY.F_YWZZJG\":\"1000200020310001\","
                + "\"CSBXJTFY.F_YWXMBH\":\"ZZ00000131\",\"CSBXJTFY.F_YWLX\":\"1004\","
                + "\"CSBXJTFY.F_JE\":1100.0}},{\"dataMap\":{\"CSBXJTFY.F_GUID\":"
                + "\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXJTFY.F_HL\":0.0,"
                + "\"CSBXJTFY.F_DDDD\":\"CN6301\",\"F_DATE\":\"20190411\",\"CSBXJTFY.F_JTFS\":\"1030\","
                + "\"F_ZZJG\":\"1000200020310001\",\"CSBXJTFY.F_HJJE\":0.0,"
                + "\"CSBXJTFY.F_YWBMBH\":\"1048265033\",\"CSBXJTFY.F_FHSJ\":\" \","
                + "\"CSBXJTFY.F_CHDATE\":1554997102614,\"CSBXJTFY.F_ZWLX\":\" \","
                + "\"CSBXJTFY.F_DDSJ\":\"20190411\",\"CSBXJTFY.F_WLCZJE\":0.0,"
                + "\"CSBXJTFY.F_BMBH\":\"XN01048265\",\"CSBXJTFY.F_DJLX\":\"10010004\","
                + "\"CSBXJTFY.F_SBJE\":99.0,\"CSBXJTFY.F_BKBH\":\"040806\",\"CSBXJTFY.F_JYJE\":0.0,"
                + "\"CSBXJTFY.F_NUM04\":0.0,\"CSBXJTFY.F_NUM05\":0.0,\"CSBXJTFY.F_SFCB\":\"0\","
                + "\"CSBXJTFY.F_NUM02\":0.0,\"CSBXJTFY.F_NUM03\":0.0,\"CSBXJTFY.F_NUM01\":0.0,"
                + "\"F_DJBH\":\"CBX2031201904000009\",\"CSBXJTFY.F_XMBH\":\"ZZ00000131\","
                + "\"CSBXJTFY.F_CFDD\":\"CN6401\",\"F_FLBH\":\"0002\",\"CSBXJTFY.F_CCTS\":0.0,"
                + "\"CSBXJTFY.F_ZGBH\":\"10022985\",\"CSBXJTFY.F_PMJE\":500.0,"
                + "\"CSBXJTFY.F_CRDATE\":1554997102822,\"CSBXJTFY.F_UNITID\":\"1000\","
                + "\"CSBXJTFY.F_CFSJ\":\"20190410\",\"CSBXJTFY.F_YWZZJG\":\"1000200020310001\","
                + "\"CSBXJTFY.F_YWXMBH\":\"ZZ00000131\",\"CSBXJTFY.F_YWLX\":\"1004\","
                + "\"CSBXJTFY.F_JE\":500.0}}],\"tableName\":\"CSBXJTFY\"},\"CSBXQTFY\":{\"tableName\":"
                + "\"CSBXQTFY\"},\"CSTYFPXX\":{\"tableName\":\"CSTYFPXX\"},\"CSBXHJFY\":{\"rowSetArray\":"
                + "[{\"dataMap\":{\"CSBXHJFY.F_ZSFJE\":0.0,\"CSBXHJFY.F_ZFJE\":1100.0,\"F_DATE\":\""
                + "20190411\",\"F_ZZJG\":\"1000200020310001\",\"CSBXHJFY.F_KKJE\":0.0,"
                + "\"CSBXHJFY.F_ZGBH\":\"10022984\",\"CSBXHJFY.F_JTFJE\":1100.0,"
                + "\"CSBXHJFY.F_BZFJE\":0.0,\"CSBXHJFY.F_YWBMBH\":\"1048265021\",\"CSBXHJFY.F_YWXMBH"
                + "\":\" \",\"CSBXHJFY.F_CHDATE\":1554997102614,\"CSBXHJFY.F_YWLX\":\"1004\","
                + "\"CSBXHJFY.F_HJJE\":0.0,\"CSBXHJFY.F_HKJE\":0.0,\"F_DJBH\":"
                + "\"CBX2031201904000009\",\"CSBXHJFY.F_XMBH\":\"ZZ00000131\",\"F_FLBH\":\"0001\",\"C"
                + "SBXHJFY.F_JE\":1100.0,\"CSBXHJFY.F_QTFJE\":0.0,\"CSBXHJFY.F_UNITID\":\"1000\",\"CS"
                + "BXHJFY.F_CRDATE\":1554997102852,\"CSBXHJFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB6"
                + "4BEDB\",\"CSBXHJFY.F_BMBH\":\"XN01048265\",\"CSBXHJFY.F_DJLX\":\"10010004\",\"CSBX"
                + "HJFY.F_BKBH\":\"040806\"}},{\"dataMap\":{\"CSBXHJFY.F_ZSFJE\":0.0,\"CSBXHJFY.F_ZFJ"
                + "E\":23.0,\"F_DATE\":\"20190411\",\"F_ZZJG\":\"1000200020310001\",\"CSBXHJFY.F_KKJ"
                + "E\":0.0,\"CSBXHJFY.F_ZGBH\":\"10022985\",\"CSBXHJFY.F_JTFJE\":23.0,"
                + "\"CSBXHJFY.F_BZFJE\":0.0,\"CSBXHJFY.F_YWBMBH\":\"1048265033\",\"CSBXHJFY.F_YWXMBH"
                + "\":\" \",\"CSBXHJFY.F_CHDATE\":1554997102614,\"CSBXHJFY.F_YWLX\":\"1004\",\"CSBX"
                + "HJFY.F_HJJE\":0.0,\"CSBXHJFY.F_HKJE\":0.0,\"F_DJBH\":\"CBX2031201904000009\",\"CS"
                + "BXHJFY.F_XMBH\":\"ZZ00000131\",\"F_FLBH\":\"0002\",\"CSBXHJFY.F_JE\":23.0,"
                + "\"CSBXHJFY.F_QTFJE\":0.0,\"CSBXHJFY.F_UNITID\":\"1000\",\"CSBXHJFY.F_CRDATE\":155"
                + "4997102869,\"CSBXHJFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXHJFY.F_"
                + "BMBH\":\"XN01048265\",\"CSBXHJFY.F_DJLX\":\"10010004\",\"CSBXHJFY.F_BKBH\":"
                + "\"040806\"}}],\"tableName\":\"CSBXHJFY\"},\"CSYFKYJF\":{\"tableName\":\"CSYFKYJF\"},"
                + "\"CSTYFKZH\":{\"tableName\":\"CSTYFKZH\"},\"CSBXBZFY\":{\"tableName\":\"CSBXBZFY\"}"
                + ",\"CSYFBQJSMX\":{\"tableName\":\"CSYFBQJSMX\"},\"CSBXMDFY\":{\"tableName\":\""
                + "CSBXMDFY\"}}}],\"tableName\":\"CSBXTTXX\"}},\"osplicense\":\"FALSE\"}}";

        // Runs the full read path. Null would come back only if the root were empty or no
        // billDataSet were found, and for this text neither holds, as traced above.
        return json2EFDataSet(efJsonString);
    }

    /**
     * Round trip over the sample: read it with getTestEfdataset, then write it with
     * efDataSet2JSONObject, whose only visible effect here is the printed JSON. The printed text
     * differs from the sample: only the billDataSet part survives, keys containing F_GUID are
     * renamed, and values under keys containing F_CHDATE or F_CRDATE are printed as empty strings.
     */
    public static void main(String[] args) {

        // If the search ever returned null, datasethas would be null and the next call would
        // return null without printing anything.
        EFDataSet  datasethas = getTestEfdataset();
        // The return value is discarded; the output goes to standard output from inside the call
        // itself.
        efDataSet2JSONObject(datasethas);
    }




}
