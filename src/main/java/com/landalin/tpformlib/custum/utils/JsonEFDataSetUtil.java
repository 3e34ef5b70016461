/*
 * Converts between a nested JSON layout and EFDataSet trees, in both directions, using only static
 * methods and local state. json2EFDataSet parses text and takes the billDataSet object from the
 * root, or finds it by a depth-first search of nested objects. It then builds a data set from that
 * object's tableName and rowSetArray, turning each row's dataMap into fields and each dataSetMap
 * entry into a child data set by recursion. efDataSet2JSONObject walks an EFDataSet the other way
 * and writes the same layout under a root billDataSet key. getTestEfdataset and main run a sample
 * document through both directions.
 */
package com.landalin.tpformlib.custum.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

import java.util.HashMap;
import java.util.List;

/**
 * json格式转EFDataSet
 */
@Deprecated
public class JsonEFDataSetUtil {

    /**
     * Key shared by both directions. The reader looks for it at the root or inside nested objects,
     * and the writer puts the converted data set under it at the root of its result. Changing it
     * changes both the accepted input and the produced output. JSON written by
     * efDataSet2JSONObject stays readable by json2EFDataSet only while both sides use this one
     * constant.
     */
    private final static String KEY_BILLDATASET = "billDataSet";


    /**
     * Entry point for reading. It returns null when the parse gives null or an empty object, when
     * no billDataSet object is found, or when the value found yields null. Otherwise it returns a
     * new EFDataSet built from that object's tableName and rowSetArray. For example,
     * {"billDataSet":{"tableName":"T","rowSetArray":[{"dataMap":{"A":1}}]}} gives a data set named
     * T with one row holding field A, found at the root without any search.
     */
    public static EFDataSet json2EFDataSet(String jsonString){
        // The parse result is cast straight to JSONObject, so the text must hold a JSON object at
        // its top level. A top-level array is a JSONArray, not a JSONObject, and the cast throws
        // ClassCastException before any lookup.
        JSONObject jsb = (JSONObject) JSONObject.parse(jsonString);
        // An empty object such as {} is treated like no input. There is nothing to search, so null
        // comes back before any key is looked up.
        if(jsb == null || jsb.isEmpty())return null;
        // Holds the object whose tableName and rowSetArray become the result, whichever of the two
        // lookups below finds it.
        JSONObject billDataSet;
        // The root is checked first, so a billDataSet key directly at the root wins over any
        // deeper one. The recursive search runs only when the root lacks the key.
        if(jsb.containsKey(KEY_BILLDATASET)){
            // Taken as the direct value of the root key, with no further checks on its contents at
            // this point.
            billDataSet = jsb.getJSONObject(KEY_BILLDATASET);
        }else{
            // For a wrapped response such as
            // {"code":"0","data":{"responseObject":{"billDataSet":{...}}}}, the root has no such
            // key. The search skips the string under code, enters data, then responseObject, and
            // returns the object found there.
            billDataSet = queryBillDataSet(jsb);
        }
        // Covers two cases: a search that found nothing, and a key whose value gives no object.
        // Because of this check, transitionToEFDataSet is only reached with a real object.
        if(billDataSet==null)return null;
        // Only the found object's tableName and rowSetArray are read into the result. Other keys
        // beside them, such as rowCount, play no part in the conversion.
        return transitionToEFDataSet(billDataSet);
    }

    /**
     * Builds the top-level data set: it sets the name and then lets completeEFDataSet add the
     * rows. If tableName is absent, getString returns null, and that null is passed to
     * setTableName as it is. Nested data sets only set a name when the key exists.
     */
    private static EFDataSet transitionToEFDataSet(JSONObject billObject) {
        // Starts empty. Its name and rows come only from billObject.
        EFDataSet efDataSet=new EFDataSet();
        //构建rowSetArray
        JSONArray rowSetArray=billObject.getJSONArray("rowSetArray");
        //构建tableName
        String tableName=billObject.getString("tableName");
        efDataSet.setTableName(tableName);

        // completeEFDataSet reads rowSetArray.size() without a null test, so the top-level object
        // must carry a rowSetArray. Nested data sets, by contrast, are only filled when that key
        // is present.
        completeEFDataSet(rowSetArray, efDataSet);

        // A fresh object is built on every call; nothing is cached between calls.
        return efDataSet;
    }

    /**
     * Appends one EFRowSet to efDataSet for each qualifying element of rowSetArray, in array
     * order. It recurses for each child data set found in a row's dataSetMap, so recursion depth
     * equals the number of nested dataSetMap levels in the JSON. The target data set is filled in
     * place and nothing is returned. Each element must be a JSON object, since its dataMap and
     * dataSetMap are looked up without a null test on the element itself.
     */
    private static void completeEFDataSet(JSONArray rowSetArray, EFDataSet efDataSet) {
        // The index-based loop keeps the JSON order. Skipped rows shift later ones down: the
        // elements [{"dataMap":{}}, {"dataMap":{"A":1}}] give exactly one row, holding A, at
        // position 0.
        for (int i = 0; i < rowSetArray.size(); i++) {
            // Each element is fetched as an object. A missing dataMap or dataSetMap below simply
            // reads as null, and both tests handle that case.
            JSONObject rowSet = rowSetArray.getJSONObject(i);

            //构建datamap
            JSONObject dataMapObject = rowSet.getJSONObject("dataMap");
            //构建dataSetMap
            JSONObject datasetMap = rowSet.getJSONObject("dataSetMap");

            // A row object is created for every element, even one that is later not added to
            // efDataSet; such a row is just dropped at the end of the iteration.
            EFRowSet efRowSet=new EFRowSet();
            // A row is added when its dataMap has at least one entry or its dataSetMap holds at
            // least one child data set. A row with neither is not added to efDataSet. For example,
            // {"dataMap":{},"dataSetMap":{"A":{"tableName":"A"}}} adds a row with child A.
            if(dataMapObject!=null&&!dataMapObject.isEmpty()){
                // Each field is copied under its own key with the value as parsed. Strings stay
                // strings and numbers stay the parser's number objects, because this method does
                // no conversion to column types.
                for (String key: dataMapObject.keySet()) {
                    // The value is read as a plain Object, so nested objects or arrays inside
                    // dataMap are carried over as parsed JSON values, not converted into rows.
                    Object value = dataMapObject.get(key);
                    // A JSON object keeps one entry per key after parsing, so a key repeated in
                    // the source text gives a single field here.
                    efRowSet.put(key, value);
                }
            }
            // The same emptiness tests are repeated here rather than stored in a variable. A row
            // with fields, a row with children, or a row with both is added exactly once.
            if((dataMapObject!=null&&!dataMapObject.isEmpty())||(datasetMap!=null&&!datasetMap.isEmpty())){
                // Rows are appended in the order they pass the check. The child map for this row
                // is attached after this call, further down in the same iteration.
                efDataSet.addRowSet(efRowSet);
            }


            // This check is independent of the dataMap check above, so it runs even for a row with
            // no fields. An absent or empty dataSetMap leaves the row's child map as a new
            // EFRowSet has it, rather than setting an empty map.
            if(datasetMap!=null&&!datasetMap.isEmpty()){
                // A fresh HashMap for each row, so two rows never share a child map. HashMap keeps
                // no order, so the child order may differ from the order in the JSON text.
                HashMap<String, EFDataSet> map=new HashMap<>();
                // Each key becomes one child data set, including children that carry only a name.
                // For example, {"CSBXCBSX":{"tableName":"CSBXCBSX"}} gives an empty child data set
                // with that name and no rows.
                for (String key: datasetMap.keySet()) {
                    // A new child data set for each key; nothing is reused between keys or rows.
                    EFDataSet efDataSet1=new EFDataSet();
                    // Each value must be an object, because containsKey is called on it directly
                    // with no null test.
                    JSONObject dataSet=datasetMap.getJSONObject(key);

                    // Without a tableName key, the child's name stays as a new EFDataSet has it.
                    // At the top level, a missing name is still passed to setTableName as null.
                    if(dataSet.containsKey("tableName")){
                        // The name is taken from inside the child object; the map key it sits
                        // under is handled separately below.
                        efDataSet1.setTableName(dataSet.getString("tableName"));
                    }

                    // A child without rowSetArray keeps zero rows. This key test lets such
                    // name-only children through, since completeEFDataSet reads the array's size
                    // without a null test.
                    if(dataSet.containsKey("rowSetArray")){
                        // Read as an array under the same name the top level uses, so every
                        // nesting level has one layout.
                        JSONArray dataSetArray=dataSet.getJSONArray("rowSetArray");
                        // The recursive call fills the child under the same rules as the top
                        // level, so rows inside the child that have their own dataSetMap get
                        // grandchildren in turn.
                        completeEFDataSet(dataSetArray,efDataSet1);
                    }
                    // The child is stored under the dataSetMap key, not under its tableName; the
                    // two can differ. efDataSet2JSONObject writes this key back, so a round trip
                    // keeps it unchanged.
                    map.put(key, efDataSet1);
                }
                // Called only when dataSetMap had entries, and only after every child has been
                // built, so the whole map is assigned in a single step.
                efRowSet.setDataSetMap(map);
            }
        }
    }

    /**
     * Depth-first search for the first nested object that holds a billDataSet key. Only values
     * that are JSON objects are entered, so a billDataSet inside an array element is never
     * reached. When several matches exist, the one returned follows the key iteration order of the
     * parsed objects. It returns null when nothing matches. The object passed in is not tested for
     * the key itself; json2EFDataSet does that test at the root before calling.
     */
    private static JSONObject queryBillDataSet(JSONObject jsb) {
        // Stays null unless a match is found. That is also the result for an object with no nested
        // objects at all.
        JSONObject billObject = null;

        // Visits every key of this level unless a match ends the loop early, so when no match
        // exists the whole object tree is walked.
        for (String key: jsb.keySet()) {
            // Reading the value as a plain Object first lets the type test below run without any
            // conversion.
            Object jsonObject = jsb.get(key);
            // This type test keeps arrays and scalars out of the recursion. For example,
            // "code":"0" and "rowSetArray":[...] are both passed over.
            if(!(jsonObject instanceof JSONObject))continue;
            // Fetched again, this time as a JSONObject; the test above has already made sure the
            // value is one.
            JSONObject httpVoNameObject=jsb.getJSONObject(key);
            // An empty object can hold neither the key nor anything nested, so it is skipped
            // without a recursive call.
            if(httpVoNameObject.isEmpty())continue;
            // A child holding billDataSet directly ends the search before any of that child's own
            // nested objects are looked at.
            if(httpVoNameObject.containsKey(KEY_BILLDATASET)){
                // The search stops here even if the value under billDataSet yields no object. In
                // that case null is returned, and sibling keys are not tried.
                billObject=httpVoNameObject.getJSONObject(KEY_BILLDATASET);
                // Ends this level's loop; the method then returns what was just found.
                break;
            }else {
                // Otherwise the search goes down into the child. A non-null result from any depth
                // is passed straight up, so the first match ends every enclosing loop in turn.
                billObject=queryBillDataSet(httpVoNameObject);
                // A null result lets the loop move on to the next sibling key at this level.
                if(billObject!=null)break;
            }
        }
        // For the sample in getTestEfdataset, this returns the object at
        // data.responseObject.billDataSet whatever the iteration order, since no other branch of
        // that sample holds the key.
        return billObject;
    }


    /**
     *转换JsonObject
     */
    public static JSONObject efDataSet2JSONObject(EFDataSet efDataSet) {
        // A null data set gives null rather than an empty root, matching json2EFDataSet, which
        // also returns null when there is no data.
        if(efDataSet==null)return null;
        // The root holds only the billDataSet key. Its output can therefore be passed back to
        // json2EFDataSet, which finds that key at the root without searching.
        JSONObject rootObject=new JSONObject();

        //根据efds构建rowSetArray
        JSONObject billDataSetJsonObject=new JSONObject();
        //添加tableName
        billDataSetJsonObject.put("tableName",efDataSet.getTableName());
        //添加rowSetArray
        completeBillJsonObject(billDataSetJsonObject,efDataSet.getRowSetArray());
        // The result has the shape {"billDataSet":{"tableName":...,"rowSetArray":[...]}}.
        // rowSetArray is missing when getRowSetArray() returns null, because
        // completeBillJsonObject then adds nothing.
        rootObject.put(KEY_BILLDATASET, billDataSetJsonObject);
        // Every call writes the whole JSON text to standard output. For a large data set this text
        // is long, and the serialization runs even when the caller only needs the returned object.
        System.out.println(rootObject.toJSONString());
        // A new JSON tree is built on every call.
        return rootObject;
    }

    /**
     * 根据EFRowSet拼装rowSetArray，dataSetMap中的子数据集递归处理
     */
    private static void completeBillJsonObject(JSONObject billDataSetJsonObject,
                                               List<EFRowSet> rowSetArrayList) {

        // A null row list leaves the target without a rowSetArray key. An empty list still writes
        // "rowSetArray":[], which reads back as zero rows.
        if(rowSetArrayList==null)return;

        //构建一个rowSetArray
        JSONArray rowSetArray= new JSONArray();
        //完善rowSetArray
        for (int i = 0; i < rowSetArrayList.size(); i++) {
            // Rows are read by index, so the list's own order decides the order in the array.
            EFRowSet efRowSet=rowSetArrayList.get(i);
            // Each row becomes an object with exactly two keys, dataMap and dataSetMap, the same
            // two keys completeEFDataSet reads.
            JSONObject rowSet=new JSONObject();

            // Created empty for every row, so the key is present even when the row has no fields.
            JSONObject dataMap=new JSONObject();
            // Created empty for every row, so the key is present even when the row has no child
            // data sets.
            JSONObject dataSetMap=new JSONObject();

            // The guard tests getDataMap(), while the keys are then taken from efRowSet.keySet()
            // and not from that map.
            if(efRowSet.getDataMap()!=null){
                for (Object key:efRowSet.keySet()) {
                    // Values are read through getValue with an empty string as its second
                    // argument. Each field name is written as key.toString(), so keys that are not
                    // strings still become JSON string keys.
                    Object value =efRowSet.getValue(key.toString(), "");
                    // Values are placed as getValue returns them. The JSON library serializes them
                    // later according to their runtime types.
                    dataMap.put(key.toString(), value);
                }
            }
            // Children are written only when the row has a data set map. Their order in the output
            // follows that map's key order.
            if(efRowSet.getDataSetMap()!=null){
                // Written with the fully qualified name because java.util.Map is not imported in
                // this file; both keys and values are read through this reference.
                java.util.Map<String,EFDataSet> efDataSetHashMap=efRowSet.getDataSetMap();
                // Each entry becomes {"tableName":...,"rowSetArray":[...]} under its own key, the
                // layout the reader turns back into a child data set.
                for (String key: efDataSetHashMap.keySet()) {
                    // One fresh JSON object per child. It is only added to dataSetMap when the
                    // child is non-null.
                    JSONObject dateSetJson=new JSONObject();
                    EFDataSet efDataSet=efDataSetHashMap.get(key);
                    // A null child is skipped, so its key is absent from the output and the reread
                    // row has one child fewer.
                    if(efDataSet!=null){
                        // By default fastjson leaves keys with null values out of toJSONString
                        // output. A child without a table name is therefore printed without
                        // tableName, and the reader then leaves the name unset.
                        dateSetJson.put("tableName",efDataSet.getTableName());
                        // The recursive call writes the child's rows under the same rules, so
                        // nesting depth in the output equals the depth of the EFDataSet tree.
                        completeBillJsonObject(dateSetJson,efDataSet.getRowSetArray());
                        // Stored under the same key the row's map uses; the reader takes this key
                        // as the child key on the way back.
                        dataSetMap.put(key,dateSetJson);
                    }
                }
            }
            // Both keys are written for every row, as empty objects when there is nothing to put
            // in them. json2EFDataSet treats an empty dataMap with an empty dataSetMap as "no
            // row". So a row with no fields and no children that is written here is not restored
            // when the JSON is read back. A row with children is restored along with them.
            rowSet.put("dataMap",dataMap);
            rowSet.put("dataSetMap",dataSetMap);

            // Appended in list order, so row i of the list becomes element i of the array.
            rowSetArray.add(rowSet);
        }
        // Attached after the loop, once the array holds every row of this level.
        billDataSetJsonObject.put("rowSetArray", rowSetArray);

    }



    /**
     * Returns the data set that json2EFDataSet builds from an embedded sample response. The sample
     * has no billDataSet at its root, so it exercises the nested search as well as the nested
     * child data sets.
     */
    public static EFDataSet getTestEfdataset() {
        // The sample root holds code and data; data holds FLOW_TASK_LIST, responseObject and
        // osplicense. Only responseObject contains billDataSet. It names table CSBXTTXX and has
        // one row whose dataSetMap holds child data sets, some with rows and some with only a
        // tableName. The FLOW_TASK_LIST branch, with its nested maps and $ref entries, is searched
        // but yields no match.
        String jsonStr="{\"code\":\"0\",\"data\":{\"FLOW_TASK_LIST\":{\"bIZ_DATE\":\"20190411\",\"bIZ_DJBH\":\"CBX2031201904000009\",\"bIZ_UNIT\":\"1000200020310001\",\"dataSetPool\":false,\"dataSetType\":2,\"fLOW_ID\":\"ZT_FLOW_FYBX_CLF\",\"finishNode\":false,\"flowNode\":{\"attrMap\":{\"MergeNode\":\"0\"}},\"loopNode\":false,\"nODE_ID\":\"start\",\"nOutEdges\":{\"R_1\":{\"attrMap\":{\"allowIntoTargetNodeExp\":\"CSBXTTXX.F_XMBH!=\\\"\\\"\"}," +
                "\"edgeID\":\"R_1\",\"edgeScriptMap\":{\"getTaskActionName\":\"beforeSubmit（import com.jaltatec.bz.flow.drive.FlowServiceContext;\\nimport com.jaltatec.eai.EAI;\\nimport com.jaltatec.eai.data.JResponseObject;\\nimport com.jaltatec.eai.data.JParamObject;\\n\\nJParamObject PO=flowServiceContext.getParamObject\\u0028\\u0029;\\n\\ntry {            \\n    PO.SetValueByParamName\\u0028\\\"isAutoSubmitInChildStart\\\",\\\"1\\\"\\u0029;\\n    \\n   \\n} catch \\u0028Exception e\\u0029 {\\n    e.printStackTrace\\u0028\\u0029;\\n}\"}," +
                "\"inNodeID\":\"start\",\"inNodeName\":\"业务人员\",\"isSourceisStart\":false,\"isTargetisEnd\":false,\"outNodeID\":\"S_1\",\"outNodeName\":\"任务\"}},\"oBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\"," +
                "\"oP_ID\":\"1554984373655\",\"outEdges\":[\"R_1\"],\"rowCount\":1,\"rowSetArray\":[{\"dataMap\":{\"UNIT_ID\":\"1000\",\"EXT_STR10\":\"\"," +
                "\"TAKE_TASK_USER\":\"\",\"NODE_TAG\":\"start\",\"TASK_TYPE\":\"0\",\"PROCESS_FORM\":\"FMFYCLBX\",\"EXT_STR07\":\"LD00100001\",\"EXT_STR08\":\"\",\"EXT_STR05\":\"示例单位项目\",\"EXT_STR06\":\"ZZ00000131\",\"EXT_STR09\":\"\",\"OP_SUBMIT_IMUSER\":\"10005\",\"EXT_STR03\":\"移动项目组出差\",\"EXT_STR04\":\"1004\",\"EXT_STR01\":\"虚拟部门\\u0028示例单位\\u0029\",\"GROUP_ID\":\"\",\"EXT_STR02\":\"差旅费报销\",\"LOOP_ID\":\"0\",\"OP_USER_NAME\":\"管理员\",\"OP_RESULT_STATUS\":\"1\",\"NODE_TAG_NAME\":\"业务人员\"," +
                "\"MDL_ID\":\"MDFYBX\",\"TASK_STATUS\":\"processing\",\"TASK_JSSJ\":\"\",\"OP_ID\":\"1554984373655\",\"EXT_DAT10\":1554912000000,\"PHONE_PROCESS_FORM\":\"FMFYCLBX\",\"PREVIEW_SUBMIT\":\"0\",\"RESR_IN_CAUSE\":\"create\",\"TASK_TO_UNIT_NAME\":\"示例单位\",\"BIZ_SUBMIT_USER\":\"9999\",\"FLEX_PROCESS_FORM\":\"FMFYCLBX\",\"TASK_UNIT\":\"1000200020310001\",\"OP_ORDER\":0.0,\"EXT_DAT09\":1554912000000,\"EXT_DAT07\":1554912000000," +
                "\"EXT_DAT08\":1554912000000,\"OP_SUBMIT_NAME\":\"管理员\",\"OP_RULE\":\"\",\"TASK_VIRTUAL\":\"0\",\"POP_PROC_NOTE\":\"\",\"GROUP_GUID\":\"\",\"PAD_PROCESS_FORM\":\"FMFYCLBX\",\"TASK_SJYS\":\"0\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"TASK_TO_UNIT\":\"1000200020310001\",\"FLOW_NAME\":\"费用报销审批流程-差旅费\",\"TAKE_TASK_USER_NAME\":\"\",\"OP_TIME\":1.554984373655E12,\"OP_USER\":\"9999\",\"EXT_DAT05\":1554912000000,\"EXT_DAT06\":1554912000000,\"EXT_DAT03\":1554912000000,\"OP_SUBMIT_USER\":\"9999\",\"EXT_DAT04\":1554912000000,\"EXT_DAT01\":1554912000000,\"TASK_NAME\":\"业务人员\",\"EXT_DAT02\":1554912000000,\"NODE_SRC\":\"\",\"OP_MODE\":\"manual\",\"TAKE_TIME\":\"\",\"EXT_NUM10\":0.0,\"GWT_PROCESS_FORM\":\"FMFYCLBX.form1\",\"TASK_UNIT_NAME\":\"示例单位\",\"BIZ_DJBH\":\"CBX2031201904000009\",\"AUTO_TIME\":0.0,\"FORM_SERVER\":\"CWZT\",\"EXT_NUM08\":0.0,\"EXT_NUM09\":0.0,\"NODE_TYPE\":\"START\",\"TASK_YWSJ\":\"\"," +
                "\"OP_GUID\":\"1554984373655\",\"TASK_TO_USER\":\"\",\"RESR_STATUS\":\"pending\",\"TASK_SHOW\":\"1\",\"EXT_NUM04\":0.0,\"BIZ_DATE\":\"20190411\",\"EXT_NUM05\":0.0,\"EXT_NUM06\":0.0,\"EXT_NUM07\":0.0,\"EXT_NUM01\":1600.0,\"EXT_NUM02\":0.0,\"TASK_WEIGHT\":\"0\",\"EXT_NUM03\":0.0,\"NODE_SRC_NAME\":\"\",\"OP_GNBH\":\"\",\"OP_PROC_TIME\":\"0\",\"FLOW_ID\":\"ZT_FLOW_FYBX_CLF\",\"BIZ_SUBMIT_UNIT\":\"1000200020310001\",\"TASK_CBSJ\":\"\",\"TASK_DIS_MODE\":\"\",\"OP_IMUSER\":\"10005\",\"TASK_EDYS\":\"0\",\"PFLOW_ID\":\"\",\"CHILD_TASK_TO_GW\":\"\",\"BIZ_UNIT\":\"1000200020310001\",\"TASK_TO_USER_LIST\":\"1554984373655@ZT_FLOW_FYBX_CLF@G6BC0E13BAAD49B79EB1146FFB64BEDB@start@1000200020310001@1554984373655\"}}],\"rowSetList\":[{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.rowSetArray[0]\"}],\"startDataPool\":false,\"startNode\":true,\"taskAddDataSet\":{\"dataSetPool\":false," +
                "\"dataSetType\":2,\"fLOW_ID\":\"ZT_FLOW_FYBX_CLF\",\"oBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"primeKey\":[\"TASK_ADD_KEY\"],\"primeKeyKeyMap\":{\"TASK_ADD_KEY\":{\"CSBXTTXX.PRCTR\":" +
                "[\"CSBXTTXX.PRCTR\"],\"CSBXTTXX.F_FKJHXM\":[\"CSBXTTXX.F_FKJHXM\"],\"CSBXTTXX.ZTHX\":[\"CSBXTTXX.ZTHX\"],\"F_TABN\":[\"F_TABN\"],\"CSBXTTXX.F_TABN\":[\"CSBXTTXX.F_TABN\"],\"CSBXTTXX.F_ZZJG\":[\"CSBXTTXX.F_ZZJG\"],\"F_ZZJG\":[\"F_ZZJG\"],\"CSBXTTXX.YSFL_JE\":[\"CSBXTTXX.YSFL_JE\"],\"CSBXTTXX.F_HKJE\":[\"CSBXTTXX.F_HKJE\"],\"CSBXTTXX.F_BXFYSX\":[\"CSBXTTXX.F_BXFYSX\"],\"CSBXTTXX.F_ZDZZJG\":[\"CSBXTTXX.F_ZDZZJG\"]," +
                "\"CSBXFYFT.F_ZXYSSX\":[\"CSBXFYFT.F_ZXYSSX\"],\"CSBXTTXX.F_PZCLLX\":[\"CSBXTTXX.F_PZCLLX\"],\"CSBXTTXX.rowSetKey\":[\"CSBXTTXX.rowSetKey\"],\"CSBXTTXX.F_UNITID\":[\"CSBXTTXX.F_UNITID\"]," +
                "\"CSBXTTXX.F_JE\":[\"CSBXTTXX.F_JE\"],\"CSBXFYFT@Count\":[\"CSBXFYFT@Count\"],\"CSBXTTXX.F_ZDRMC\":[\"CSBXTTXX.F_ZDRMC\"],\"CSBXTTXX.F_DJBH\":[\"CSBXTTXX.F_DJBH\"],\"CSBXFYFT.F_YSYE\":[\"CSBXFYFT.F_YSYE\"]," +
                "\"CSBXTTXX.F_DJZT\":[\"CSBXTTXX.F_DJZT\"],\"YSFL_TABN\":[\"YSFL_TABN\"],\"CSBXTTXX.F_MENUID\":[\"CSBXTTXX.F_MENUID\"],\"F_GUID\":[\"F_GUID\"],\"CSBXTTXX.F_DFXMBH\":[\"CSBXTTXX.F_DFXMBH\"],\"PRCTR\":[\"PRCTR\"],\"CSBXTTXX.F_TABTT\":[\"CSBXTTXX.F_TABTT\"],\"CSBXTTXX.F_SQSX\":[\"CSBXTTXX.F_SQSX\"],\"CSBXTTXX.F_CHDATE\":[\"CSBXTTXX.F_CHDATE\"],\"CSBXTTXX.F_ZZJGMC\":[\"CSBXTTXX.F_ZZJGMC\"]," +
                "\"CSBXTTXX.F_XMMC\":[\"CSBXTTXX.F_XMMC\"],\"CSBXTTXX.F_BKBH\":[\"CSBXTTXX.F_BKBH\"],\"MDL_ID\":[\"MDL_ID\"],\"CSBXTTXX.F_FKZZJG\":[\"CSBXTTXX.F_FKZZJG\"],\"ZJJH_LC_CODE\":[\"ZJJH_LC_CODE\"]," +
                "\"CSBXTTXX.MDL_ID\":[\"CSBXTTXX.MDL_ID\"],\"CSBXTTXX.F_BMMC\":[\"CSBXTTXX.F_BMMC\"],\"F_CRDATE\":[\"F_CRDATE\"],\"BUKRS\":[\"BUKRS\"],\"CSBXTTXX.F_FORMID\":[\"CSBXTTXX.F_FORMID\"]," +
                "\"CSBXTTXX.F_BXSX\":[\"CSBXTTXX.F_BXSX\"],\"CSBXTTXX.F_YWLX\":[\"CSBXTTXX.F_YWLX\"],\"CSBXTTXX.BIZ_STATUS\":[\"CSBXTTXX.BIZ_STATUS\"],\"CSBXTTXX.F_SFDF\":[\"CSBXTTXX.F_SFDF\"]," +
                "\"CSBXTTXX.F_YSLB\":[\"CSBXTTXX.F_YSLB\"],\"CSBXFYFT.F_ZXYSLB\":[\"CSBXFYFT.F_ZXYSLB\"],\"CSBXTTXX.F_SAPPZLX\":[\"CSBXTTXX.F_SAPPZLX\"],\"F_DJBH\":[\"F_DJBH\"],\"CSBXTTXX.F_SFQYYS\":[\"CSBXTTXX.F_SFQYYS\"],\"CSBXTTXX.F_ZDSJ\":[\"CSBXTTXX.F_ZDSJ\"],\"F_BXFYSX\":[\"F_BXFYSX\"],\"CSBXTTXX.F_ZDBMMC\":[\"CSBXTTXX.F_ZDBMMC\"],\"CSBXTTXX.F_ZFFSMC\":[\"CSBXTTXX.F_ZFFSMC\"],\"CSBXTTXX.F_SFCB\":[\"CSBXTTXX.F_SFCB\"],\"CSBXTTXX.F_ZDBM\":[\"CSBXTTXX.F_ZDBM\"],\"CSBXTTXX.F_XMBH\":[\"CSBXTTXX.F_XMBH\"],\"CSBXTTXX.ZJJH_LC_CODE\":[\"CSBXTTXX.ZJJH_LC_CODE\"],\"CSBXTTXX.F_FTZJE\":[\"CSBXTTXX.F_FTZJE\"],\"CSBXTTXX.F_ZFFS\":[\"CSBXTTXX.F_ZFFS\"],\"CSBXTTXX.YSFL_TABN\":[\"CSBXTTXX.YSFL_TABN\"],\"CSBXTTXX.F_NUM08\":[\"CSBXTTXX.F_NUM08\"],\"CSBXTTXX.F_FJZS\":[\"CSBXTTXX.F_FJZS\"],\"CSBXTTXX.F_NUM09\":[\"CSBXTTXX.F_NUM09\"],\"CSBXTTXX.DFPRCTR\":[\"CSBXTTXX.DFPRCTR\"],\"CSBXJTFY.F_BMBH\":[\"CSBXJTFY.F_BMBH\"],\"rowSetKey\":[\"rowSetKey\"],\"CSBXTTXX.F_FKDJE\":[\"CSBXTTXX.F_FKDJE\"],\"CSBXTTXX.BUKRS\":[\"CSBXTTXX.BUKRS\"],\"CSBXTTXX.F_CRDATE\":[\"CSBXTTXX.F_CRDATE\"],\"F_FKJHXM\":[\"F_FKJHXM\"],\"CSBXTTXX.F_FKZZJGMC\":[\"CSBXTTXX.F_FKZZJGMC\"],\"F_TABTT\":[\"F_TABTT\"],\"CSBXTTXX.F_BMBH\":[\"CSBXTTXX.F_BMBH\"],\"CSBXTTXX.F_NUM10\":[\"CSBXTTXX.F_NUM10\"],\"CSBXTTXX.F_SFZFDBZ\":[\"CSBXTTXX.F_SFZFDBZ\"],\"CSBXTTXX.F_SKTYPE\":[\"CSBXTTXX.F_SKTYPE\"]," +
                "\"CSBXFYFT.F_YWBMBH@0\":[\"CSBXFYFT.F_YWBMBH@0\"],\"CSBXTTXX.F_SY\":[\"CSBXTTXX.F_SY\"],\"F_CHDATE\":[\"F_CHDATE\"],\"CSBXTTXX.F_DATE\":[\"CSBXTTXX.F_DATE\"],\"F_XJBH\":[\"F_XJBH\"]," +
                "\"CSBXTTXX.F_BKMC\":[\"CSBXTTXX.F_BKMC\"],\"F_DATE\":[\"F_DATE\"],\"CSBXTTXX.F_XJBH\":[\"CSBXTTXX.F_XJBH\"],\"YSFL_JE\":[\"YSFL_JE\"]," +
                "\"CSBXTTXX.DFBUKRS\":[\"CSBXTTXX.DFBUKRS\"],\"CSBXTTXX.F_ZDR\":[\"CSBXTTXX.F_ZDR\"],\"CSBXTTXX.F_KJQJ\":[\"CSBXTTXX.F_KJQJ\"],\"CSBXFYFT.F_CDJE\":[\"CSBXFYFT.F_CDJE\"]," +
                "\"ZTHX\":[\"ZTHX\"],\"CSBXFYFT.F_BXFYSX\":[\"CSBXFYFT.F_BXFYSX\"],\"CSBXTTXX.F_BWB\":[\"CSBXTTXX.F_BWB\"],\"CSBXTTXX.F_CXBZ\":[\"CSBXTTXX.F_CXBZ\"],\"CSBXTTXX.F_JJ\":[\"CSBXTTXX.F_JJ\"]," +
                "\"CSBXTTXX.F_GUID\":[\"CSBXTTXX.F_GUID\"],\"CSBXTTXX.F_ZFBZ\":[\"CSBXTTXX.F_ZFBZ\"],\"CSBXTTXX.F_EJDWBM\":[\"CSBXTTXX.F_EJDWBM\"],\"CSBXTTXX.F_MDMGSBM\":[\"CSBXTTXX.F_MDMGSBM\"]," +
                "\"CSBXTTXX.F_SQZJE\":[\"CSBXTTXX.F_SQZJE\"],\"CSBXTTXX.F_DJLX\":[\"CSBXTTXX.F_DJLX\"],\"CSBXTTXX.F_JNJW\":[\"CSBXTTXX.F_JNJW\"],\"CSBXTTXX.F_DQBH\":[\"CSBXTTXX.F_DQBH\"]}}," +
                "\"primeKeyRowSetMap\":{" +
                "\"CSBXTTXX.PRCTR\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.PRCTR\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"LD00100001\"}}," +
                "\"CSBXTTXX.F_FKJHXM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKJHXM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"003000700030\"}}," +
                "\"CSBXTTXX.ZTHX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.ZTHX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"8003\"}}," +
                "\"F_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXTTXX\"}}," +
                "\"CSBXTTXX.F_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXTTXX\"}}," +
                "\"CSBXTTXX.F_ZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZZJG\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\"}}," +
                "\"F_ZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_ZZJG\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\"}}," +
                "\"CSBXTTXX.YSFL_JE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.YSFL_JE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"F_YSBHSJE\"}}," +
                "\"CSBXTTXX.F_HKJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_HKJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_BXFYSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BXFYSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"007000200020\"}}," +
                "\"CSBXTTXX.F_ZDZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDZZJG\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\"}}," +
                "\"CSBXFYFT.F_ZXYSSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_ZXYSSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_PZCLLX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_PZCLLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"C\"}}," +
                "\"CSBXTTXX.rowSetKey\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.rowSetKey\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"G01092E6B2F242C18B4BEB9C955A933B\"}}," +
                "\"CSBXTTXX.F_UNITID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_UNITID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000\"}}," +
                "\"CSBXTTXX.F_JE\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_JE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXFYFT@Count\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT@Count\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1\"}}," +
                "\"CSBXTTXX.F_ZDRMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDRMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"管理员\"}}," +
                "\"CSBXTTXX.F_DJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DJBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CBX2031201904000009\"}}," +
                "\"CSBXFYFT.F_YSYE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXFYFT.F_YSYE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_DJZT\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DJZT\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}}," +
                "\"YSFL_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":\"YSFL_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXFYFT\"}}," +
                "\"CSBXTTXX.F_MENUID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_MENUID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"MHZX00010003000300040001\"}}," +
                "\"F_GUID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_GUID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\"}}," +
                "\"CSBXTTXX.F_DFXMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DFXMBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"ZZ00000131\"}}," +
                "\"PRCTR\":{\"dataMap\":{\"TASK_ADD_KEY\":\"PRCTR\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"LD00100001\"}}," +
                "\"CSBXTTXX.F_TABTT\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_TABTT\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"差旅费报销\"}}," +
                "\"CSBXTTXX.F_SQSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SQSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_CHDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554990937000,\"TASK_ADD_KEY\":\"CSBXTTXX.F_CHDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_ZZJGMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZZJGMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"示例单位\"}}," +
                "\"CSBXTTXX.F_XMMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_XMMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"示例单位项目\"}}," +
                "\"CSBXTTXX.F_BKBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BKBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"040806\"}}," +
                "\"MDL_ID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"MDL_ID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"MDFYBX\"}}," +
                "\"CSBXTTXX.F_FKZZJG\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKZZJG\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1000200020310001\"}}," +
                "\"ZJJH_LC_CODE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"ZJJH_LC_CODE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"C002\"}}," +
                "\"CSBXTTXX.MDL_ID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.MDL_ID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"MDFYBX\"}}," +
                "\"CSBXTTXX.F_BMMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BMMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"虚拟部门\\u0028示例单位\\u0029\"}}," +
                "\"F_CRDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554984326000,\"TASK_ADD_KEY\":\"F_CRDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"BUKRS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"BUKRS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"D001\"}}," +
                "\"CSBXTTXX.F_FORMID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FORMID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"FMFYCLBX\"}}," +
                "\"CSBXTTXX.F_BXSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BXSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0070\"}}," +
                "\"CSBXTTXX.F_YWLX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_YWLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1004\"}}," +
                "\"CSBXTTXX.BIZ_STATUS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.BIZ_STATUS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"01\"}}," +
                "\"CSBXTTXX.F_SFDF\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFDF\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}}," +
                "\"CSBXTTXX.F_YSLB\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_YSLB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXFYFT.F_ZXYSLB\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_ZXYSLB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_SAPPZLX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SAPPZLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"Z1\"}}," +
                "\"F_DJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_DJBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CBX2031201904000009\"}}," +
                "\"CSBXTTXX.F_SFQYYS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFQYYS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1\"}}," +
                "\"CSBXTTXX.F_ZDSJ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDSJ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"20190411200336\"}}," +
                "\"F_BXFYSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_BXFYSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"007000200020\"}}," +
                "\"CSBXTTXX.F_ZDBMMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDBMMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"虚拟部门\\u0028示例单位\\u0029\"}}," +
                "\"CSBXTTXX.F_ZFFSMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZFFSMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"银行存款\"}}," +
                "\"CSBXTTXX.F_SFCB\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFCB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}}," +
                "\"CSBXTTXX.F_ZDBM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDBM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"XN01048265\"}}," +
                "\"CSBXTTXX.F_XMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_XMBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"ZZ00000131\"}}," +
                "\"CSBXTTXX.ZJJH_LC_CODE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.ZJJH_LC_CODE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"C002\"}}," +
                "\"CSBXTTXX.F_FTZJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_FTZJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_ZFFS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZFFS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"02\"}}," +
                "\"CSBXTTXX.YSFL_TABN\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.YSFL_TABN\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXFYFT\"}}," +
                "\"CSBXTTXX.F_NUM08\":{\"dataMap\":{\"TASK_ADD_NDATA\":1123.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_NUM08\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_FJZS\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_FJZS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_NUM09\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_NUM09\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.DFPRCTR\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.DFPRCTR\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"LD00100001\"}}," +
                "\"CSBXJTFY.F_BMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXJTFY.F_BMBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"XN01048265\"}}," +
                "\"rowSetKey\":{\"dataMap\":{\"TASK_ADD_KEY\":\"rowSetKey\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"G01092E6B2F242C18B4BEB9C955A933B\"}}," +
                "\"CSBXTTXX.F_FKDJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKDJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.BUKRS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.BUKRS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"D001\"}}," +
                "\"CSBXTTXX.F_CRDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554990904000,\"TASK_ADD_KEY\":\"CSBXTTXX.F_CRDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"F_FKJHXM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_FKJHXM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"003000700030\"}}," +
                "\"CSBXTTXX.F_FKZZJGMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_FKZZJGMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"示例单位\"}}," +
                "\"F_TABTT\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_TABTT\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CSBXTTXX\"}}," +
                "\"CSBXTTXX.F_BMBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BMBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"XN01048265\"}}," +
                "\"CSBXTTXX.F_NUM10\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_NUM10\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_SFZFDBZ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SFZFDBZ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}}," +
                "\"CSBXTTXX.F_SKTYPE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SKTYPE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"DS\"}}," +
                "\"CSBXFYFT.F_YWBMBH@0\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_YWBMBH@0\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"XN01048265\"}}," +
                "\"CSBXTTXX.F_SY\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_SY\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"移动项目组出差\"}}," +
                "\"F_CHDATE\":{\"dataMap\":{\"TASK_ADD_DATE\":1554990937000,\"TASK_ADD_KEY\":\"F_CHDATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_DATE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"20190411\"}}," +
                "\"F_XJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_XJBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"112408\"}}," +
                "\"CSBXTTXX.F_BKMC\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BKMC\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"码头与岸壁工程\"}}," +
                "\"F_DATE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"F_DATE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"20190411\"}}," +
                "\"CSBXTTXX.F_XJBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_XJBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"112408\"}}," +
                "\"YSFL_JE\":{\"dataMap\":{\"TASK_ADD_KEY\":\"YSFL_JE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"F_CDJE\"}}," +
                "\"CSBXTTXX.DFBUKRS\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.DFBUKRS\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"D001\"}}," +
                "\"CSBXTTXX.F_ZDR\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZDR\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"9999\"}}," +
                "\"CSBXTTXX.F_KJQJ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_KJQJ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"201904\"}}," +
                "\"CSBXFYFT.F_CDJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":1600.0,\"TASK_ADD_KEY\":\"CSBXFYFT.F_CDJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"ZTHX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"ZTHX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"8003\"}}," +
                "\"CSBXFYFT.F_BXFYSX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXFYFT.F_BXFYSX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"007000200020\"}}," +
                "\"CSBXTTXX.F_BWB\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_BWB\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CNY\"}}," +
                "\"CSBXTTXX.F_CXBZ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_CXBZ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}}," +
                "\"CSBXTTXX.F_JJ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_JJ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"0\"}}," +
                "\"CSBXTTXX.F_GUID\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_GUID\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\"}}," +
                "\"CSBXTTXX.F_ZFBZ\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_ZFBZ\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"CNY\"}}," +
                "\"CSBXTTXX.F_EJDWBM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_EJDWBM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"2031\"}}," +
                "\"CSBXTTXX.F_MDMGSBM\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_MDMGSBM\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"1048265\"}}," +
                "\"CSBXTTXX.F_SQZJE\":{\"dataMap\":{\"TASK_ADD_NDATA\":0.0,\"TASK_ADD_KEY\":\"CSBXTTXX.F_SQZJE\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\"}}," +
                "\"CSBXTTXX.F_DJLX\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DJLX\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"10010004\"}}," +
                "\"CSBXTTXX.F_JNJW\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_JNJW\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"JN\"}}," +
                "\"CSBXTTXX.F_DQBH\":{\"dataMap\":{\"TASK_ADD_KEY\":\"CSBXTTXX.F_DQBH\",\"FLOW_ID\":\"####\",\"OBJ_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"OP_GUID\":\"####\",\"TASK_ADD_CDATA\":\"370203\"}}}," +
                "\"rowCount\":102,\"rowSetArray\":[" +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_CRDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CRDATE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFSMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFCB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKJHXM\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMBH\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FTZJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM08\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FJZS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_HKJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM09\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFPRCTR\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_PZCLLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_UNITID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.rowSetKey\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.rowSetKey\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDRMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.BUKRS\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_FKJHXM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJZT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_TABN\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MENUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJGMC\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DFXMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_TABTT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJGMC\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM10\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKBH\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFZFDBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SKTYPE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SY\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.MDL\\\\_ID\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.MDL\\\\_ID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.ZJJH\\\\_LC\\\\_CODE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.ZJJH\\\\_LC\\\\_CODE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_XJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMMC\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.BUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_JE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_JE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFBUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FORMID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDR\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_KJQJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YWLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.BIZ\\\\_STATUS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.ZTHX\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.ZTHX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BWB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFDF\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CXBZ\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SAPPZLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_DJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJBH\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFQYYS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDSJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_EJDWBM\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MDMGSBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JNJW\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_BXFYSX\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DQBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_BXFYSX\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YSLB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_CDJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSLB\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YSYE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXJTFY\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_TABTT\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\@Count\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YWBMBH\\\\@0\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKDJE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQZJE\"}]," +
                "\"rowSetList\":[" +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CHDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_CRDATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CRDATE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFSMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFCB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKJHXM\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMBH\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FTZJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFFS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM08\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FJZS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_HKJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM09\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFPRCTR\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_PZCLLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_UNITID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.rowSetKey\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.rowSetKey\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDRMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.BUKRS\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_FKJHXM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJZT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_TABN\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_TABN\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MENUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_GUID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJGMC\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DFXMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.PRCTR\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_TABTT\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZZJGMC\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_NUM10\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKBH\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFZFDBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SKTYPE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SY\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.MDL\\\\_ID\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.MDL\\\\_ID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.ZJJH\\\\_LC\\\\_CODE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.ZJJH\\\\_LC\\\\_CODE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_XJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_XJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BMMC\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BKMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.BUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.YSFL\\\\_JE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.YSFL\\\\_JE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.DFBUKRS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FORMID\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDR\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_KJQJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YWLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.BIZ\\\\_STATUS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.ZTHX\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.ZTHX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BWB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFDF\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_CXBZ\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SAPPZLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_DJBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJBH\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZFBZ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SFQYYS\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDSJ\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_EJDWBM\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_MDMGSBM\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DJLX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_JNJW\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_BXFYSX\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_BXFYSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_ZDBMMC\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_DQBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_BXFYSX\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_YSLB\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_CDJE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSLB\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YSYE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_ZXYSSX\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXJTFY\\\\.F\\\\_BMBH\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_TABTT\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\@Count\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXFYFT\\\\.F\\\\_YWBMBH\\\\@0\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_ZZJG\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_FKDJE\"}," +
                "{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.F\\\\_DATE\"},{\"$ref\":\"$.data.FLOW\\\\_TASK\\\\_LIST.taskAddDataSet.primeKeyRowSetMap.CSBXTTXX\\\\.F\\\\_SQZJE\"}]," +
                "\"startDataPool\":false}}," +
                "\"responseObject\":{\"billDataSet\":{\"rowSetArray\":[{\"dataMap\":{\"CSBXTTXX.F_SFCB\":\"0\",\"CSBXTTXX.PRCTR\":\"LD00100001\",\"CSBXTTXX.F_FKJHXM\":\"003000700030\",\"CSBXTTXX.F_ZDBM\":\"XN01048265\",\"CSBXTTXX.F_XMBH\":\"ZZ00000131\",\"CSBXTTXX.F_FTZJE\":1600.0,\"F_ZZJG\":\"1000200020310001\",\"CSBXTTXX.F_ZFFS\":\"02\",\"CSBXTTXX.F_NUM08\":1123.0,\"CSBXTTXX.F_FJZS\":0.0,\"CSBXTTXX.F_HKJE\":0.0,\"CSBXTTXX.F_NUM09\":1600.0,\"CSBXTTXX.DFPRCTR\":\"LD00100001\",\"CSBXTTXX.F_ZDZZJG\":\"1000200020310001\",\"CSBXTTXX.F_PZCLLX\":\"C\",\"CSBXTTXX.F_UNITID\":\"1000\",\"CSBXTTXX.F_JE\":1600.0,\"CSBXTTXX.F_FKDJE\":0.0,\"CSBXTTXX.F_ZDRMC\":\"管理员\",\"CSBXTTXX.BUKRS\":\"D001\",\"CSBXTTXX.F_CRDATE\":1554997102616,\"CSBXTTXX.F_DJZT\":\"0\",\"CSBXTTXX.F_MENUID\":\"MHZX00010003000300040001\",\"CSBXTTXX.F_DFXMBH\":\"ZZ00000131\",\"CSBXTTXX.F_TABTT\":\"差旅费报销\",\"CSBXTTXX.F_ZZJGMC\":\"示例单位\",\"CSBXTTXX.F_BMBH\":\"XN01048265\",\"CSBXTTXX.F_XMMC\":\"示例单位项目\",\"CSBXTTXX.F_CHDATE\":1554997102614,\"CSBXTTXX.F_NUM10\":0.0,\"CSBXTTXX.F_BKBH\":\"040806\",\"CSBXTTXX.F_SFZFDBZ\":\"0\",\"CSBXTTXX.F_SKTYPE\":\"DS\",\"CSBXTTXX.F_SY\":\"移动项目组出差\",\"CSBXTTXX.F_FKZZJG\":\"1000200020310001\",\"CSBXTTXX.F_BMMC\":\"虚拟部门\\u0028示例单位\\u0029\",\"F_DATE\":\"20190411\",\"CSBXTTXX.F_BKMC\":\"码头与岸壁工程\",\"CSBXTTXX.F_XJBH\":\"112408\",\"CSBXTTXX.DFBUKRS\":\"D001\",\"CSBXTTXX.F_FORMID\":\"FMFYCLBX\",\"CSBXTTXX.F_BXSX\":\"0070\",\"CSBXTTXX.F_ZDR\":\"9999\",\"CSBXTTXX.F_KJQJ\":\"201904\",\"CSBXTTXX.F_YWLX\":\"1004\",\"CSBXTTXX.BIZ_STATUS\":\"01\",\"CSBXTTXX.F_BWB\":\"CNY\",\"CSBXTTXX.F_SFDF\":\"0\",\"CSBXTTXX.F_CXBZ\":\"0\",\"CSBXTTXX.F_JJ\":\"0\",\"CSBXTTXX.F_SAPPZLX\":\"Z1\",\"CSBXTTXX.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"F_DJBH\":\"CBX2031201904000009\",\"CSBXTTXX.F_ZFBZ\":\"CNY\",\"CSBXTTXX.F_SFQYYS\":\"1\",\"CSBXTTXX.F_MDMGSBM\":\"1048265\",\"CSBXTTXX.F_ZDSJ\":\"20190411200336\",\"CSBXTTXX.F_EJDWBM\":\"2031\",\"CSBXTTXX.F_SQZJE\":0.0,\"CSBXTTXX.F_DJLX\":\"10010004\",\"CSBXTTXX.F_JNJW\":\"JN\",\"CSBXTTXX.F_ZDBMMC\":\"虚拟部门\\u0028示例单位\\u0029\",\"CSBXTTXX.F_DQBH\":\"370203\"}," +
                "\"dataSetMap\":{\"CSBXCBSX\":{\"tableName\":\"CSBXCBSX\"}," +
                "\"CSTYSKZH\":{\"rowSetArray\":[{\"dataMap\":{\"CSTYSKZH.BUKRS\":\"D001\",\"CSTYSKZH.F_ZFHL\":1.0,\"CSTYSKZH.F_SQZJDWMC\":\"示例单位\",\"CSTYSKZH.F_FKMDMGS\":\"1048265\",\"F_ZZJG\":\"1000200020310001\",\"CSTYSKZH.F_YWLX\":\"1004\",\"CSTYSKZH.F_SKKHHHH\":\"Y100040006642\",\"CSTYSKZH.F_FKZZJG\":\"1000200020310001\",\"CSTYSKZH.F_SKTYPE\":\"DS\",\"CSTYSKZH.F_CHDATE\":1554997102614,\"CSTYSKZH.F_SFDF\":\"0\",\"CSTYSKZH.F_SFCFZF\":\"0\",\"CSTYSKZH.F_TABTT\":\"差旅费报销\",\"CSTYSKZH.F_ZFBZJE\":1100.0,\"CSTYSKZH.PRCTR\":\"LD00100001\",\"F_FLBH\":\"0001\",\"CSTYSKZH.F_SKKHHHHMC\":\"中国农业银行青岛市四方区支行人民路分理处\",\"CSTYSKZH.F_XMMC\":\"示例单位项目\",\"CSTYSKZH.F_BMBH\":\"XN01048265\",\"CSTYSKZH.F_SQZJDW\":\"1000200020310001\",\"CSTYSKZH.F_MDMGSBM\":\"1048265\",\"CSTYSKZH.F_ZFFSMC\":\"银行存款\",\"CSTYSKZH.F_DFZT\":\"1\",\"CSTYSKZH.F_FKZZJGMC\":\"示例单位\",\"CSTYSKZH.F_FORMID\":\"FMFYCLBX\",\"CSTYSKZH.F_XJBH\":\"112408\",\"CSTYSKZH.F_SKDWBH\":\"10022984\",\"CSTYSKZH.F_ZJJHZF\":\"0010\",\"CSTYSKZH.F_BCSQZF\":0.0,\"CSTYSKZH.F_DFPRCTR\":\"LD00100001\",\"F_DATE\":\"20190411\",\"CSTYSKZH.F_SKDWMC\":\"张三\",\"CSTYSKZH.F_FKZJDW\":\"1000200020310001\",\"CSTYSKZH.F_FKJHXM\":\"003000700030\",\"CSTYSKZH.F_ZJJHJE\":0.0,\"CSTYSKZH.F_DFXMBH\":\"ZZ00000131\",\"CSTYSKZH.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSTYSKZH.F_SKZH\":\"6200000000000000001\",\"F_DJBH\":\"CBX2031201904000009\",\"CSTYSKZH.F_SKJE\":1100.0,\"CSTYSKZH.F_ZFBZ\":\"CNY\",\"CSTYSKZH.F_DJLX\":\"10010004\",\"CSTYSKZH.F_MENUID\":\"MHZX00010003000300040001\",\"CSTYSKZH.F_CRDATE\":1554997102675,\"CSTYSKZH.F_UNITID\":\"1000\",\"CSTYSKZH.F_XMBH\":\"ZZ00000131\",\"CSTYSKZH.F_BWB\":\"CNY\",\"CSTYSKZH.F_ZFFS\":\"02\",\"CSTYSKZH.F_DFBUKRS\":\"D001\"}}," +
                "{\"dataMap\":{\"CSTYSKZH.BUKRS\":\"D001\",\"CSTYSKZH.F_ZFHL\":1.0,\"CSTYSKZH.F_SQZJDWMC\":\"示例单位\",\"CSTYSKZH.F_FKMDMGS\":\"1048265\",\"F_ZZJG\":\"1000200020310001\",\"CSTYSKZH.F_YWLX\":\"1004\",\"CSTYSKZH.F_SKKHHHH\":\"Y100040006642\",\"CSTYSKZH.F_FKZZJG\":\"1000200020310001\",\"CSTYSKZH.F_SKTYPE\":\"DS\",\"CSTYSKZH.F_CHDATE\":1554997102614,\"CSTYSKZH.F_SFDF\":\"0\",\"CSTYSKZH.F_SFCFZF\":\"0\",\"CSTYSKZH.F_TABTT\":\"差旅费报销\",\"CSTYSKZH.F_ZFBZJE\":23.0,\"CSTYSKZH.PRCTR\":\"LD00100001\",\"F_FLBH\":\"0002\",\"CSTYSKZH.F_SKKHHHHMC\":\"中国农业银行青岛市四方区支行人民路分理处\",\"CSTYSKZH.F_XMMC\":\"示例单位项目\",\"CSTYSKZH.F_BMBH\":\"XN01048265\",\"CSTYSKZH.F_SQZJDW\":\"1000200020310001\",\"CSTYSKZH.F_MDMGSBM\":\"1048265\",\"CSTYSKZH.F_ZFFSMC\":\"银行存款\",\"CSTYSKZH.F_DFZT\":\"1\",\"CSTYSKZH.F_FKZZJGMC\":\"示例单位\",\"CSTYSKZH.F_FORMID\":\"FMFYCLBX\",\"CSTYSKZH.F_XJBH\":\"112408\",\"CSTYSKZH.F_SKDWBH\":\"10022985\",\"CSTYSKZH.F_ZJJHZF\":\"0010\",\"CSTYSKZH.F_BCSQZF\":0.0,\"CSTYSKZH.F_DFPRCTR\":\"LD00100001\",\"F_DATE\":\"20190411\",\"CSTYSKZH.F_SKDWMC\":\"李四\",\"CSTYSKZH.F_FKZJDW\":\"1000200020310001\",\"CSTYSKZH.F_FKJHXM\":\"003000700030\",\"CSTYSKZH.F_ZJJHJE\":0.0,\"CSTYSKZH.F_DFXMBH\":\"ZZ00000131\",\"CSTYSKZH.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSTYSKZH.F_SKZH\":\"6200000000000000002\",\"F_DJBH\":\"CBX2031201904000009\",\"CSTYSKZH.F_SKJE\":23.0,\"CSTYSKZH.F_ZFBZ\":\"CNY\",\"CSTYSKZH.F_DJLX\":\"10010004\",\"CSTYSKZH.F_MENUID\":\"MHZX00010003000300040001\",\"CSTYSKZH.F_CRDATE\":1554997102720,\"CSTYSKZH.F_UNITID\":\"1000\",\"CSTYSKZH.F_XMBH\":\"ZZ00000131\",\"CSTYSKZH.F_BWB\":\"CNY\",\"CSTYSKZH.F_ZFFS\":\"02\",\"CSTYSKZH.F_DFBUKRS\":\"D001\"}}],\"tableName\":\"CSTYSKZH\"}," +
                "\"CSBXFYFT\":{\"rowSetArray\":[{\"dataMap\":{\"CSBXFYFT.F_YSXM\":\"66020502\",\"CSBXFYFT.F_YSHSJE\":0.0,\"F_DATE\":\"20190411\",\"CSBXFYFT.F_BKBH\":\"040806\",\"CSBXFYFT.F_FTJE\":1600.0,\"F_ZZJG\":\"1000200020310001\",\"CSBXFYFT.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXFYFT.F_CRDATE\":1554997102764,\"CSBXFYFT.F_UNITID\":\"1000\",\"CSBXFYFT.F_AQCCF\":0.0,\"CSBXFYFT.F_BMBH\":\"XN01048265\",\"CSBXFYFT.F_CHDATE\":1554997102614,\"CSBXFYFT.F_DJLX\":\"10010004\",\"CSBXFYFT.F_CDJE\":1600.0,\"CSBXFYFT.F_BXFYSX\":\"007000200020\",\"CSBXFYFT.F_KYJF\":0.0,\"CSBXFYFT.F_YWLX\":\"1004\",\"CSBXFYFT.F_CDBHSJE\":0.0,\"F_DJBH\":\"CBX2031201904000009\",\"CSBXFYFT.F_YSYE\":0.0,\"F_FLBH\":\"0001\",\"CSBXFYFT.F_YSBHSJE\":1600.0,\"CSBXFYFT.F_CDHSJE\":0.0,\"CSBXFYFT.F_YSSX\":\" \",\"CSBXFYFT.F_YWBMBH\":\"XN01048265\",\"CSBXFYFT.F_XMBH\":\"ZZ00000131\",\"CSBXFYFT.F_FTSX\":\"移动项目组出差\",\"CSBXFYFT.F_BXSX\":\"0070\",\"CSBXFYFT.F_ZJJHXM\":\"003000700030\",\"CSBXFYFT.F_YWXMBH\":\"ZZ00000131\"}}],\"tableName\":\"CSBXFYFT\"}," +
                "\"CSYFAQSCF\":{\"tableName\":\"CSYFAQSCF\"},\"CSBXZJHK\":{\"tableName\":\"CSBXZJHK\"}," +
                "\"CSBXJTFY\":{\"rowSetArray\":[{\"dataMap\":{\"CSBXJTFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXJTFY.F_HL\":0.0,\"CSBXJTFY.F_DDDD\":\"CN11\",\"F_DATE\":\"20190411\",\"CSBXJTFY.F_JTFS\":\"1010\",\"F_ZZJG\":\"1000200020310001\",\"CSBXJTFY.F_HJJE\":0.0,\"CSBXJTFY.F_YWBMBH\":\"1048265021\",\"CSBXJTFY.F_FHSJ\":\" \",\"CSBXJTFY.F_CHDATE\":1554997102614,\"CSBXJTFY.F_ZWLX\":\" \",\"CSBXJTFY.F_DDSJ\":\"20190411\",\"CSBXJTFY.F_WLCZJE\":0.0,\"CSBXJTFY.F_BMBH\":\"XN01048265\",\"CSBXJTFY.F_DJLX\":\"10010004\",\"CSBXJTFY.F_SBJE\":110.0,\"CSBXJTFY.F_BKBH\":\"040806\",\"CSBXJTFY.F_JYJE\":0.0,\"CSBXJTFY.F_NUM04\":0.0,\"CSBXJTFY.F_NUM05\":0.0,\"CSBXJTFY.F_SFCB\":\"0\",\"CSBXJTFY.F_NUM02\":0.0,\"CSBXJTFY.F_NUM03\":0.0,\"CSBXJTFY.F_NUM01\":0.0,\"F_DJBH\":\"CBX2031201904000009\",\"CSBXJTFY.F_XMBH\":\"ZZ00000131\",\"CSBXJTFY.F_CFDD\":\"CN1401\",\"F_FLBH\":\"0001\",\"CSBXJTFY.F_CCTS\":0.0,\"CSBXJTFY.F_ZGBH\":\"10022984\",\"CSBXJTFY.F_PMJE\":1100.0,\"CSBXJTFY.F_CRDATE\":1554997102794,\"CSBXJTFY.F_UNITID\":\"1000\",\"CSBXJTFY.F_CFSJ\":\"20190410\",\"CSBXJTFY.F_YWZZJG\":\"1000200020310001\",\"CSBXJTFY.F_YWXMBH\":\"ZZ00000131\",\"CSBXJTFY.F_YWLX\":\"1004\",\"CSBXJTFY.F_JE\":1100.0}}," +
                "{\"dataMap\":{\"CSBXJTFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXJTFY.F_HL\":0.0,\"CSBXJTFY.F_DDDD\":\"CN6301\",\"F_DATE\":\"20190411\",\"CSBXJTFY.F_JTFS\":\"1030\",\"F_ZZJG\":\"1000200020310001\",\"CSBXJTFY.F_HJJE\":0.0,\"CSBXJTFY.F_YWBMBH\":\"1048265033\",\"CSBXJTFY.F_FHSJ\":\" \",\"CSBXJTFY.F_CHDATE\":1554997102614,\"CSBXJTFY.F_ZWLX\":\" \",\"CSBXJTFY.F_DDSJ\":\"20190411\",\"CSBXJTFY.F_WLCZJE\":0.0,\"CSBXJTFY.F_BMBH\":\"XN01048265\",\"CSBXJTFY.F_DJLX\":\"10010004\",\"CSBXJTFY.F_SBJE\":99.0,\"CSBXJTFY.F_BKBH\":\"040806\",\"CSBXJTFY.F_JYJE\":0.0,\"CSBXJTFY.F_NUM04\":0.0,\"CSBXJTFY.F_NUM05\":0.0,\"CSBXJTFY.F_SFCB\":\"0\",\"CSBXJTFY.F_NUM02\":0.0,\"CSBXJTFY.F_NUM03\":0.0,\"CSBXJTFY.F_NUM01\":0.0,\"F_DJBH\":\"CBX2031201904000009\",\"CSBXJTFY.F_XMBH\":\"ZZ00000131\",\"CSBXJTFY.F_CFDD\":\"CN6401\",\"F_FLBH\":\"0002\",\"CSBXJTFY.F_CCTS\":0.0,\"CSBXJTFY.F_ZGBH\":\"10022985\",\"CSBXJTFY.F_PMJE\":500.0,\"CSBXJTFY.F_CRDATE\":1554997102822,\"CSBXJTFY.F_UNITID\":\"1000\",\"CSBXJTFY.F_CFSJ\":\"20190410\",\"CSBXJTFY.F_YWZZJG\":\"1000200020310001\",\"CSBXJTFY.F_YWXMBH\":\"ZZ00000131\",\"CSBXJTFY.F_YWLX\":\"1004\",\"CSBXJTFY.F_JE\":500.0}}],\"tableName\":\"CSBXJTFY\"}," +
                "\"CSBXQTFY\":{\"tableName\":\"CSBXQTFY\"},\"CSTYFPXX\":{\"tableName\":\"CSTYFPXX\"}," +
                "\"CSBXHJFY\":{\"rowSetArray\":[{\"dataMap\":{\"CSBXHJFY.F_ZSFJE\":0.0,\"CSBXHJFY.F_ZFJE\":1100.0,\"F_DATE\":\"20190411\",\"F_ZZJG\":\"1000200020310001\",\"CSBXHJFY.F_KKJE\":0.0,\"CSBXHJFY.F_ZGBH\":\"10022984\",\"CSBXHJFY.F_JTFJE\":1100.0,\"CSBXHJFY.F_BZFJE\":0.0,\"CSBXHJFY.F_YWBMBH\":\"1048265021\",\"CSBXHJFY.F_YWXMBH\":\" \",\"CSBXHJFY.F_CHDATE\":1554997102614,\"CSBXHJFY.F_YWLX\":\"1004\",\"CSBXHJFY.F_HJJE\":0.0,\"CSBXHJFY.F_HKJE\":0.0,\"F_DJBH\":\"CBX2031201904000009\",\"CSBXHJFY.F_XMBH\":\"ZZ00000131\",\"F_FLBH\":\"0001\",\"CSBXHJFY.F_JE\":1100.0,\"CSBXHJFY.F_QTFJE\":0.0,\"CSBXHJFY.F_UNITID\":\"1000\",\"CSBXHJFY.F_CRDATE\":1554997102852,\"CSBXHJFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXHJFY.F_BMBH\":\"XN01048265\",\"CSBXHJFY.F_DJLX\":\"10010004\",\"CSBXHJFY.F_BKBH\":\"040806\"}}," +
                "{\"dataMap\":{\"CSBXHJFY.F_ZSFJE\":0.0,\"CSBXHJFY.F_ZFJE\":23.0,\"F_DATE\":\"20190411\",\"F_ZZJG\":\"1000200020310001\",\"CSBXHJFY.F_KKJE\":0.0,\"CSBXHJFY.F_ZGBH\":\"10022985\",\"CSBXHJFY.F_JTFJE\":23.0,\"CSBXHJFY.F_BZFJE\":0.0,\"CSBXHJFY.F_YWBMBH\":\"1048265033\",\"CSBXHJFY.F_YWXMBH\":\" \",\"CSBXHJFY.F_CHDATE\":1554997102614,\"CSBXHJFY.F_YWLX\":\"1004\",\"CSBXHJFY.F_HJJE\":0.0,\"CSBXHJFY.F_HKJE\":0.0,\"F_DJBH\":\"CBX2031201904000009\",\"CSBXHJFY.F_XMBH\":\"ZZ00000131\",\"F_FLBH\":\"0002\",\"CSBXHJFY.F_JE\":23.0,\"CSBXHJFY.F_QTFJE\":0.0,\"CSBXHJFY.F_UNITID\":\"1000\",\"CSBXHJFY.F_CRDATE\":1554997102869,\"CSBXHJFY.F_GUID\":\"G6BC0E13BAAD49B79EB1146FFB64BEDB\",\"CSBXHJFY.F_BMBH\":\"XN01048265\",\"CSBXHJFY.F_DJLX\":\"10010004\",\"CSBXHJFY.F_BKBH\":\"040806\"}}],\"tableName\":\"CSBXHJFY\"}," +
                "\"CSYFKYJF\":{\"tableName\":\"CSYFKYJF\"},\"CSTYFKZH\":{\"tableName\":\"CSTYFKZH\"},\"CSBXBZFY\":{\"tableName\":\"CSBXBZFY\"},\"CSYFBQJSMX\":{\"tableName\":\"CSYFBQJSMX\"},\"CSBXMDFY\":{\"tableName\":\"CSBXMDFY\"}}}],\"tableName\":\"CSBXTTXX\"}}," +
                "\"osplicense\":\"FALSE\"}}";
        // Trace: the root lacks billDataSet, so queryBillDataSet runs, skips code as a string,
        // enters data, and returns responseObject.billDataSet. The top row has a non-empty dataMap
        // and is added. CSTYSKZH, CSBXJTFY and CSBXHJFY each get two rows, CSBXFYFT gets one, and
        // name-only entries such as CSBXCBSX get none.
        EFDataSet efDataSet = json2EFDataSet(jsonStr);
        // Null is possible only when the search finds nothing, which this sample rules out.
        return efDataSet;
    }

    /**
     * Runs the sample through both directions: it parses it into an EFDataSet, converts that back
     * to JSON, and lets efDataSet2JSONObject print the result. The printed text holds only the
     * billDataSet part of the sample; FLOW_TASK_LIST and the other root keys are not carried over.
     */
    public static void main(String[] args) {
        // The returned object is discarded; the only visible effect is the text printed inside the
        // conversion.
        efDataSet2JSONObject(getTestEfdataset());
    }

}
