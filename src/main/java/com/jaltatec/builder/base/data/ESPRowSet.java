/*
 * Defines the contract for one row of data, read and written by string key through typed put and
 * get methods whose getters each take a default value. Rows link to neighbouring rows through next
 * and prior links, and each row carries a status code, a level and formulas set per column or for
 * the whole row. A row can also hold further data sets and rows keyed by string, a map of
 * extension properties, and lookups from an id and a type to a row or a name.
 */
package com.jaltatec.builder.base.data;

import com.jaltatec.eai.data.KeyValue;
import com.jaltatec.object.ChildLinkParentKey;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public interface ESPRowSet extends Serializable, ChildLinkParentKey, KeyValue {
  int DATA_STATUS_NORMAL = 0; //正常记录状态
  int DATA_STATUS_UPDATE = 1; //更新记录状态
  int DATA_STATUS_INSERT = 2; //插入记录状态
  int DATA_STATUS_CHILD = 4; //当前记录为关联子集的状态

  String DEPEND_DCT_ITEM = "_dependDCT_ITEM_";
  String DEPEND_MDCT_ITEM_ = "_dependMDCT_ITEM_";

  void setDataStatus(int dataStatus);

  int getDataStatus();

  ESPRowSet getNext();

  ESPRowSet getPrior();

  ESPRowSet getFirst();

  ESPRowSet getLast();

  /**
   * The next and prior links are set by separate calls, so relinking a row takes one call for each
   * direction.
   */
  void setNext(ESPRowSet mNext);

  void setPrior(ESPRowSet mPrior);

  void putObject(String key, Object value);

  void putObject(String key, Object value, boolean defaultInsert);

  Object getObject(String key, Object defaultValue);

  void putString(String key, String value);

  void putString(String key, String value, boolean defaultInsert);

  String getString(String key, String defaultValue);

  String getStringByTrim(String key, String defaultValue);

  void putNumber(String key, Number value);

  Number getNumber(String key, Number defaultValue);

  void putDate(String key, Date value);

  Date getDate(String key, Date defaultValue);

  void putBoolean(String key, Boolean value);

  Boolean getBoolean(String key, Boolean defaultValue);

  void setLevel(int level);

  int getLevel();

  EFDataSet getDataSet();

  String getRowColFormula(String col);

  void setRowColFormula(String col, String formula);

  void setRowFormula(String formula);

  void setMasterKey(Object masterKey);


  /**
   * This overload sets the data set that getDataSet() returns, while the keyed overload below
   * stores data sets that getDataSet(String) and removeDataSet read back.
   */
  void setDataSet(EFDataSet dataSet);

  void removeDataSetManager(EFDataSet dataSet);

  void insertDataSetManager(EFDataSet dataSet);

  void setDataSet(String key, EFDataSet dataSet);

  EFDataSet getDataSet(String key);

  EFDataSet removeDataSet(String key);

  void setExtRowSet(String key, ESPRowSet eRowSet);

  ESPRowSet getExtRowSet(String key, ESPRowSet defaultValue);

  Object getExtProperty(Object key, Object defaultValue);

  void setExtProperty(Object key, Object value);

  Map getExtPropertys();

  void setExtPropertys(Map ep);

  String[] getDSTypes();


  ESPRowSet getID2RowSet(String id, String type);


  void setID2RowSet(String id, String type, ESPRowSet eRowSet);

  void setID2RowSetFront(String id, String type, ESPRowSet eRowSet);


  /**
   * Besides the id and type that setID2Name stores under, this getter takes an extra aboutType
   * argument.
   */
  String getID2Name(String id, String type, String aboutType);

  void setID2Name(String id, String type, String name);

  //起源类型appType
  void setRowSetAppType(int appType);

  /**
   * The app type is a plain int, and no constants for it are declared here.
   */
  int getRowSetAppType();
}
