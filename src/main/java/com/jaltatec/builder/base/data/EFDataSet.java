/*
 * Holds an ordered list of row objects for one table, with a movable cursor, key indexes and
 * change notifications to registered listeners. Inserting a row places it in the list, gives it
 * the current master object, indexes it by its composite key and by each key column, fires an
 * insert event, then registers this set with the row. Removing a row undoes those index entries,
 * fires a delete event and detaches the row. Lookups by key read the two indexes, which stay in
 * step with the list only through the insert and remove methods or a rebuild via
 * buildPrimeKeyIndex(). Named side sets (filters, grouped sets, related tables) are kept in
 * separate maps.
 */
package com.jaltatec.builder.base.data;

import com.jaltatec.object.ChildLinkParentKey;
import com.jaltatec.pub.util.StringFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Its fields marked transient (cursor, listeners, filter sets, child rows) are not serialized, so
 * after deserialization the cursor is 0 and the listener list is null.
 */
public class EFDataSet implements Serializable,ChildLinkParentKey{
	static final long serialVersionUID = 1L;
	
	/**
	 * 数据源是由数据库关系生成的
	 */
	public  static final int DATA_SET_MAP =0;
	
	/**
	 * 数据源是由数据库视图生成的
	 */
	public static final int DATA_SET_VIEW_=1;
	
	/**
	 *  数据源是由数据库进行组合生成的
	 */
	public static final int DATA_SET_CONT_ =2;
	
	private String tableName=null;


	/**
	 * 本数据表对应的父数据表名称
	 */
	private String parentTableName=null;
	/**
	 * Passed to every row through setMasterKey on insert and whenever this value changes, so all
	 * rows share one master reference.
	 */
	protected Object master = null;
	/**
	 *本数据表的父数据 
	 */
	protected EFRowSet parentRowSet=null;
	
	
	
	/**
	 * Names of the key columns. Their values, joined with "-", form each row's composite key, e.g.
	 * key columns {A,B} with A=1, B=x give "1-x".
	 */
	protected String[] primeKey=null;

	protected int dataSetType=DATA_SET_MAP;

	/**
	 * Index of the current row. -1 means no current row, and the insert helpers then append.
	 */
	protected transient int currentRowIndex=0;
	/**
	 * 记录行列表
	 */
	private Vector<ESPRowSet> rowSetList=null;

	/**
	 *主键与Rowset 记录的索引表
	 */
	protected Map<String, ESPRowSet> primeKeyRowSetMap=null;

	protected transient List<DataSetListener> listenerList=null;
	
	/**
	 * 存放过滤DataSet
	 */
	protected transient Map filterDataSetMap = null;
	
	/**
	 * 存放主键与各个列对应的主键列表集
	 */
	protected Map<String,Map> primeKeyKeyMap=null;
	/**
	 * 
	 * 所有存放子ROWSET
	 */
	protected transient List childRowSet=null;

	
	protected EFDataSet hierarchyDataSet=null;

	/**
	 * 删除的数据行
	 */
	protected Map<String,EFRowSet> deletedRowsMap=null;
	/**
	 * 通过表名来获取数据集
	 */
	private Map<String,EFDataSet> dataSetMap=null;

	
	/**
	 * 根据表名获得一个DataSet的实例
	 * @param isTableName
	 * @return
	 */
	public static EFDataSet getInstance(String isTableName){
		return getInstance(isTableName,DATA_SET_MAP);
	}
	
	/**
	 * Runs nothing when there are no rows or no key columns.
	 */
	public void buildPrimeKeyIndex(){
		if(rowSetList==null||primeKey==null){
			return;
		}
		ESPRowSet tempRowSet=null;
		// The row-key index is rebuilt from scratch, and a later row with the same composite key
		// replaces an earlier one. primeKeyKeyMap is not cleared here.
		primeKeyRowSetMap = new ConcurrentHashMap<String, ESPRowSet>();
		for(int i=0;i<rowSetList.size();i++){
			tempRowSet=rowSetList.get(i);
			String primeKey=getPrimeKeyValue(tempRowSet);
			if(primeKey!=null) primeKeyRowSetMap.put(primeKey,tempRowSet);
			buildPrimeKeyKeyIndex(tempRowSet);
		}
	}
	
	
	/**
	 * 根据传入的键值，返回相应的DataSet记录集。
	 * 
	 * @param isKey
	 * @param isKeyValue
	 * @return
	 */
	public EFDataSet getDataSetByKey(String isKey, String isKeyValue) {
		// The result is a DATA_SET_VIEW_ set sharing the same row objects. Each inserted row is
		// also registered with the new set and has it set as its data set.
		EFDataSet tmpDataSet = EFDataSet
				.getInstance(getTableName(), EFDataSet.DATA_SET_VIEW_);
		tmpDataSet.setPrimeKey(getPrimeKey());
		List lispKey = getPrimeKeyByKey(isKey, isKeyValue);
		for (int i = 0; lispKey != null && i < lispKey.size(); i++) {
			tmpDataSet.insertRowSet(this.getRowSet((String) lispKey.get(i)));
		}
		return tmpDataSet;
	}
	/**
	 * Looks up one key column's value index. The inner map is created empty on first use, so an
	 * unknown column or value yields null, not an error. The returned list is the stored index
	 * list itself.
	 */
	public List<String> getPrimeKeyByKey(String isKey,String isKeyValue){
		Map keyMap = getPrimeKeyKeyMap(isKey);
		return (List<String>)keyMap.get(isKeyValue);
	}
	
	public Map<String,Map> getPrimeKeyKeyMap(){
		return this.primeKeyKeyMap;
	}
	/**
	 * 获得主键值
	 * @param rowSet
	 * @return
	 */
	public String getPrimeKeyValue(ESPRowSet rowSet){
		// Every key column is read with "" as the default, so a missing column still yields a key.
		// Columns {A,B} with only B=x give "-x".
		if(primeKey==null||primeKey.length==0) return null;
		String keyValue="";
		for(int i=0;i<primeKey.length;i++){
			keyValue+=(i==0?"":"-")+rowSet.getString(primeKey[i],"");
		}
		return keyValue;
	}
	
	public EFRowSet getRowSet(){
		EFRowSet tmpRowSet=null;
		if(rowSetList ==null||rowSetList.isEmpty())return null;
		if(currentRowIndex<0||currentRowIndex>=rowSetList.size())return null;
		tmpRowSet=(EFRowSet)rowSetList.get(currentRowIndex);
		return tmpRowSet;
	}

	/**
	 * 根据所给索引号进行定位DataSet中当前的位置 返回值为定位后的currentIndex值 如果索引之不位于 0 与 rowSet.size()之间 则返回
	 * -1
	 * 
	 * @param currentRowIndex
	 *            所要定位的记录行
	 * @return
	 */
	public int goToRow(int currentRowIndex){
		// The cursor event fires only when the index actually changes. Moving to the row that is
		// already current returns its index silently.
		if(rowSetList ==null||rowSetList.isEmpty())return -1;
		if(currentRowIndex<0||currentRowIndex>=rowSetList.size())return -1;
		if(this.currentRowIndex != currentRowIndex){
			int oldCursor=this.currentRowIndex;
			this.currentRowIndex=currentRowIndex;
			fireCursorChange(oldCursor,currentRowIndex);
		}
		return this.currentRowIndex;
	}
	
	/**
	 * 不触发CursorEvent
	 * @param currentRowIndex
	 * @return
	 */
	public int goToRowNoWithCursorEvent(int currentRowIndex){
		// Same bounds checks as goToRow. Listeners are not told, so they may still show the old
		// row.
		if(rowSetList ==null||rowSetList.isEmpty())return -1;
		if(currentRowIndex<0||currentRowIndex>=rowSetList.size())return -1;
		if(this.currentRowIndex != currentRowIndex){
			this.currentRowIndex=currentRowIndex;
		}
		return this.currentRowIndex;
	}

	public void insertRowSet(int rowIndex,ESPRowSet rowSet){
		insertRowSet( rowIndex,rowSet,false);
	}
	
	/**
	 * Returns null for -1 or an index past the end, which is what removeRowSet(ESPRowSet) passes
	 * for a row not in the list.
	 */
	public ESPRowSet removeRowSet(int rowIndex){
		if(rowIndex==-1||rowIndex>=rowSetList.size())return null;
		
		ESPRowSet tmpRowSet = rowSetList.remove(rowIndex);
		if (tmpRowSet != null) {
			String primeKey=getPrimeKeyValue(tmpRowSet);
			if(primeKeyRowSetMap!=null) primeKeyRowSetMap.remove(primeKey);
			// Drops the row's composite key from the list kept under each key column's value, so
			// getPrimeKeyByKey no longer reports it.
			for(int i=0;primeKeyKeyMap!=null&&this.primeKey!=null&&i<this.primeKey.length;i++){
				Map pkMap=primeKeyKeyMap.get(this.primeKey[i]);
				List list=pkMap==null?null:(List)pkMap.get(tmpRowSet.getString(this.primeKey[i],""));
				if(list!=null) list.remove(primeKey);
			}
			fireTableRowsDeleted(rowIndex, rowIndex, tmpRowSet);
			tmpRowSet.removeDataSetManager(this);
		}
		// Pulls the cursor back to the new last row when the removed row was at or past it. On an
		// emptied list goToRow returns -1 and leaves the cursor unchanged.
		if (currentRowIndex >= rowSetList.size()) {
			goToRow(rowSetList.size() - 1);
		}
		return tmpRowSet;
		
	}
	/**
	 * 根据所给的表名和数据集的类型构造一个新的数据集
	 * 
	 * @param isTableName
	 * @param iDataSetType
	 * @return
	 */
	public static EFDataSet getInstance(String isTableName,int iDataSetType){
		EFDataSet dataSet = new EFDataSet();
		dataSet.dataSetType = iDataSetType;
		dataSet.tableName = isTableName;
		return dataSet;
	}
	

	
	/**
	 * Adds one row to both indexes without clearing anything. With an empty key-column array,
	 * getPrimeKeyValue returns null and only the per-column index is touched.
	 */
	public void buildPrimeKeyIndex(ESPRowSet rowSet){
		if(primeKey==null||rowSet==null){
			return ;
		}
		if(primeKeyRowSetMap==null){
			primeKeyRowSetMap=new ConcurrentHashMap<String, ESPRowSet>();
		}
		String primeKey=getPrimeKeyValue(rowSet);
		if(primeKey!=null)primeKeyRowSetMap.put(primeKey,rowSet);
		buildPrimeKeyKeyIndex(rowSet);
		
	}
	/**
	 * 获取多主键的DataSet
	 * @param keyNames
	 * @param keyValues
	 * @return
	 */

	public EFDataSet getDataSetByKey(String[] keyNames, String[] keyValues) {

		EFDataSet tmpDataSet = EFDataSet
				.getInstance(getTableName(), EFDataSet.DATA_SET_VIEW_);
		tmpDataSet.setPrimeKey(getPrimeKey());

		List lispKey = getPrimeKeyByKey(keyNames, keyValues);

		for (int i = 0; lispKey != null && i < lispKey.size(); i++) {

			tmpDataSet.insertRowSet(this.getRowSet((String) lispKey.get(i)));

		}

		return tmpDataSet;

	}

	/**
	 * 多个字段组成主键,值组成多个主键值,由keyNames,keyValues字段组成的主键
	 * 
	 * @param keyNames
	 * @param keyValues
	 * @return
	 */
	public List<String> getPrimeKeyByKey(String[] keyNames, String[] keyValues) {
		
		// Mismatched or null arrays give null. So does any column/value pair with no matching
		// rows, since that pair has no list.
		if (keyNames != null && keyValues != null
				&& keyNames.length == keyValues.length) {
			List newPrimeValue = null;
			for (int i = 0; i < keyNames.length; i++) {

				List<String> keys = getPrimeKeyByKey(keyNames[i], keyValues[i]);
				if (keys == null)
					return null;
				if (newPrimeValue == null)
					newPrimeValue = new ArrayList(keys);
				else
					newPrimeValue.retainAll(keys);

			}
			return newPrimeValue;
				}
		return null;
	}

	/**
	 * 根据主键名称，获得主键和索引的HashMap
	 * 
	 * @param isKey
	 *            主键名称
	 * @return
	 */
	public Map getPrimeKeyKeyMap(String isKey){
		if(primeKeyKeyMap==null){
			primeKeyKeyMap=new ConcurrentHashMap<String, Map>();
		}
		if(primeKeyKeyMap.get(isKey)==null){
			ConcurrentHashMap keyMap=new ConcurrentHashMap();
			primeKeyKeyMap.put(isKey,keyMap);
		}
		return  primeKeyKeyMap.get(isKey);
	}
	
	
	/**
	 * Joins the given values with "-", turning null elements into "". {"1",null} gives "1-",
	 * matching how getPrimeKeyValue(ESPRowSet) builds keys.
	 */
	protected String getPrimeKeyValue(String[] primeKeyValue){
	String keyValue="";
	for(int i=0;i<primeKeyValue.length;i++){
		keyValue+=(i==0?"":"-")+(primeKeyValue[i]==null?"":primeKeyValue[i]);
	}
	return keyValue;
}
	
	public EFRowSet getRowSet(int rowIndex){
		EFRowSet tmpRowSet=null;
		if(rowSetList==null||rowSetList.isEmpty())return null;
		if(rowIndex<0||rowIndex>=rowSetList.size())return null;
		tmpRowSet=(EFRowSet)rowSetList.get(rowIndex);
		return tmpRowSet;
	}
	
	
	/**
	 * Locates the row by list position (equals-based indexOf), then moves there through goToRow,
	 * so a cursor event may fire.
	 */
	public int goToRow(ESPRowSet rowSet){
		if(rowSetList==null||rowSetList.isEmpty())return -1;
		int index=rowSetList.indexOf(rowSet);
		if(index!=-1){
			return goToRow(index );
		}
		return -1;
	}
	
	

		/**
		 * 插入记录，skipExisting 为 true 时若主键已存在则不插入
		 */
		public void insertRowSet(int rowIndex,ESPRowSet rowSet,boolean skipExisting){
			if(rowSetList==null){
				rowSetList=new Vector<ESPRowSet>();
			}
			// Skips only when the row's composite key is already indexed. With no key columns
			// containsKey is false, so every row is inserted.
			if (skipExisting&&containsKey(getPrimeKeyValue(rowSet))) {
				return;
			}
			// The index is treated as one-based: 1 inserts at position 0 and 3 at position 2. 0
			// also inserts at position 0. Any value past the size appends.
			if(rowIndex<=rowSetList.size() ){
				rowIndex=rowIndex>0?rowIndex-1:rowIndex;
				rowSetList.insertElementAt(rowSet,rowIndex);
			}else {
				rowSetList.add(rowSet);
			}
			rowSet.setMasterKey(master);
			// Indexing happens before listeners are told, so a listener handling the insert event
			// can already find the row by key.
			buildPrimeKeyIndex(rowSet);
			fireTableRowsInserted(rowIndex,rowIndex,rowSet);
			rowSet.insertDataSetManager(this);
			rowSet.setDataSet(this);
		}
	
	
	public ESPRowSet removeRowSet(ESPRowSet rowSet){
		if(rowSetList==null){
			return null;
		}
		return removeRowSet(rowSetList.indexOf(rowSet));
	}
		

	
	/**
	 * Commas separate key parts here and are rejoined with "-", so "1,x" finds the row keyed
	 * "1-x".
	 */
	public ESPRowSet getRowSet(String primeKey){
		return getRowSet(primeKey.split(","));
	}
	
	public void insertRowSet(ESPRowSet rowSet){
		if(rowSetList==null){
			rowSetList=new Vector<ESPRowSet>();
		}
		rowSet.setMasterKey(master);
		// Adds one to the cursor and relies on the one-based insert rule, so the new row goes in
		// at the current cursor position. With no current row (-1) it is appended.
		int index=currentRowIndex==-1?rowSetList.size():currentRowIndex;
		index++;
		insertRowSet(index,rowSet);
	}

	/**
	 * 根据所给的主键数组字符串获取 rowSet 记录
	 * 
	 * @param primeKeyValue
	 *            主键的字符串
	 * @return
	 */
	public ESPRowSet getRowSet(String[] primeKeyValue){
		// Reads only the composite-key index, so rows added by setRowSetList or setRowSetArray are
		// found only after buildPrimeKeyIndex().
		if(primeKeyRowSetMap==null) return null;
		return primeKeyRowSetMap.get( getPrimeKeyValue(primeKeyValue));
		
	}
	
public void insertRowSet(ESPRowSet rowSet,boolean skipExisting){
		if(rowSetList==null){
			rowSetList=new Vector<ESPRowSet>();
		}
		rowSet.setMasterKey(master);
		int index=currentRowIndex==-1?rowSetList.size():currentRowIndex;
		index++;
		insertRowSet(index,rowSet, skipExisting);
	}
	
	private void setChildMasterKey(){
		for(int i=0;rowSetList!=null&&i<rowSetList.size();i++){
			rowSetList.get(i).setMasterKey(master);
		}
	}
	
	
	/**
	 * Sets the named value to null in every row rather than deleting the column.
	 */
	public void RemoveObject(String isKey){
		for(int i=0,size=getRowCount();i<size;i++){
			getRowSet(i).putObject(isKey,null);
		}
	}
	
	public void activeDataSet(){
		// With a current row, the event reports the same old and new index so listeners can
		// refresh without the cursor moving.
		if(currentRowIndex==-1){
			this.first();
		}else{
			fireCursorChange(currentRowIndex,currentRowIndex);
		}
	}
	
	
	public void addAll(EFDataSet dataSet){
		// Each added row is already indexed by addRowSet. The full rebuild afterwards only runs
		// when rows were actually added and key columns exist.
		boolean flag=dataSet!=null&&dataSet.getRowCount()>0;
		for(int i=0;(dataSet!=null)&&i<dataSet.getRowCount();i++){
			this.addRowSet(dataSet.getRowSet(i));
		}
		if(flag&&getPrimeKey()!=null){
			buildPrimeKeyIndex();
		}
	}
	
	
	public void addDataSetListener(DataSetListener listener){
		if(listenerList==null){
			listenerList=new ArrayList<DataSetListener>();
		}
		listenerList.add(listener);
	}

	
	public void addRowSet(ESPRowSet rowSet){
		// Size plus one is past the end under the one-based insert rule, so the row is appended.
		// On a null list 0 inserts into the new empty list.
		int count=rowSetList==null?0:rowSetList.size()+1;
		insertRowSet(count,rowSet);
	}
	

	public void appendRowSet(ESPRowSet rowSet) {
		int count = (rowSetList == null) ? 0 : rowSetList.size() + 1;
		this.insertRowSet(count, rowSet);
	}
	
	/**
	 * 当前指针是否指在第一条记录上
	 * 
	 * @return
	 */
	public final boolean atFirst() {
		return (currentRowIndex == 0);
	}
	
	
	public final boolean atLast() {// 当前指针是否指在最后一条记录上
		// An empty or absent list counts as being at the last row.
		return ((rowSetList == null) || rowSetList.isEmpty() ? true
				: (currentRowIndex == rowSetList.size() - 1));
	}
	

/**
 * Example: key columns {A,B}, row A=1, B=x adds "1-x" under A→"1" and under B→"x". The contains
 * check keeps re-indexing a row from adding duplicates.
 */
public void buildPrimeKeyKeyIndex(ESPRowSet rowSet){
	String primeKey[]=getPrimeKey();
	for(int i=0;primeKey!=null&&i<primeKey.length;i++){
		Map pkMap=getPrimeKeyKeyMap(primeKey[i]);
		String key=rowSet.getString(primeKey[i],"");
		String rowKey=getPrimeKeyValue(rowSet);
		if(pkMap!=null&&rowKey!=null){
			List list=(List)pkMap.get(key);
			if(list==null){
				list=new ArrayList();
				pkMap.put(key,list);
			}
			if(!list.contains(rowKey)){
				list.add(rowKey);
			}
		}
	}
}
	
	/**
	 * 判断是否包含关键字
	 * 
	 * @param key
	 * @return
	 */
	public boolean containsKey(String key) {
		if (primeKey == null || key == null || primeKeyRowSetMap == null)
			return false;
		return primeKeyRowSetMap.containsKey(key);
	}
	
	protected void fireCursorChange(int oldCursor, int newCursor) {
		DataSetEvent event=new DataSetEvent(this,DataSetEvent.CURSOR);
		
		event.setOldCursor(oldCursor);
		event.setNewCursor(newCursor);
		event.setEventRowSet(this.getRowSet(newCursor));
		fireDataSetEvent(event);
	}
	
	public void fireDataSetEvent(DataSetEvent event){
		if(listenerList==null)return;
		// A new cursor of -1 makes the row range come from the event row's current list position.
		// That is -1 if the row is no longer in the list.
		if(event.getNewCursor()==-1){
			event.firstRow=rowSetList.indexOf(event.getEventRowSet());
			event.lastRow=event.firstRow;
		}
		for(int i=0;i<listenerList.size();i++){
			listenerList.get(i).dataSetChanged(event);
		}
		
	}
	
	
	public void fireTableRowsDeleted(int firstRow, int lastRow,ESPRowSet rowSet) {
		DataSetEvent event=new DataSetEvent(this,firstRow, lastRow,DataSetEvent.ALL_COLUMNS,DataSetEvent.DELETE);
		event.setEventRowSet(rowSet);
		// Deleting at 0 sets no new cursor. Deleting at 4 suggests 3 as the new cursor.
		if(firstRow>0){
			event.setNewCursor(firstRow-1);
		}
		fireDataSetEvent( event);	
	}
	
	public void fireTableRowsInserted(int firstRow, int lastRow,ESPRowSet rowSet) {
		DataSetEvent event=new DataSetEvent(this,firstRow, lastRow,DataSetEvent.ALL_COLUMNS,DataSetEvent.INSERT);
		event.setEventRowSet(rowSet);
		fireDataSetEvent( event);	
	}
	
	public final int first() {
		if (rowSetList != null && !rowSetList.isEmpty()) {
			return goToRow(0);
		}
		return -1;
	}


public int getCurrentRowIndex(){
	return currentRowIndex;
}

	public EFRowSet getCurrentRowSet(){
		return this.getRowSet0();
	}

	
	/**
	 * 根据名称获取关联的数据集
	 * @param filterName
	 * @return
	 */
public EFDataSet getDataSet(String filterName){
	if(dataSetMap==null) return null;
	return dataSetMap.get(filterName);
}

/**
 * 获取数据集集合
 * @return
 */
public Map<String,EFDataSet> getDataSetMap(){
	return this.dataSetMap;
}

public int getDataSetType(){
	return this.dataSetType;
}

public Map<String,EFRowSet> getDeletedRowsMap(){
	return this.deletedRowsMap;
}

	
	/**
	 * 根据过滤数据集名称获取过滤数据集
	 * @param filterName
	 * @return
	 */
	public EFDataSet getFilterDataSet(String filterName){
		if (filterDataSetMap==null)
			return null;
		return (EFDataSet)filterDataSetMap.get(filterName);
	}

public EFDataSet getHierarchyDataSet(){
	return  this.hierarchyDataSet;
}
/**
 * 根据分组索引号获取分组数据集
 * @param level
 * @return
 */
public EFDataSet getLimitDataSet(int level){
	// Grouped sets live in the related-set map under "F_G" plus the level (level 2 → "F_G2"), so
	// setDataSet with that name replaces them.
	return getDataSet("F_G"+level);
}

public <T extends EventListener> T[] getListeners(Class<T> listenerType) {

	return null;
}

		
@Override
public Object getMasterKey(){
	return master;	
}

public EFRowSet getParentRowSet(){
	return parentRowSet;
}
public String getParentTableName(){
	return parentTableName;
}

public String[] getPrimeKey(){
	return primeKey;
}

public int getPrimeKeyIndex(String primeName){
	if(getPrimeKey()==null)return -1;
	// Position of the column within the key-column array, or -1 when absent or no key columns are
	// set.
	return Arrays.asList(getPrimeKey()).indexOf(primeName);
}
public Map<String, ESPRowSet> getPrimeKeyRowSetMap(){
	return primeKeyRowSetMap;
}



		public int getRowCount(){
			return rowSetList==null?0:rowSetList.size();
		}// 共有多少记录

		


	public EFRowSet getRowSet0(){
		EFRowSet tmpRowSet=null;
		if(rowSetList==null||rowSetList.isEmpty())return null;
		if(currentRowIndex<0||currentRowIndex>=rowSetList.size())return null;
		tmpRowSet=(EFRowSet)rowSetList.get(currentRowIndex);
		return tmpRowSet;
	}


/**
 * A fresh copy of the rows, or null rather than an empty list when there are none.
 */
public List getRowSetArray(){
	if (rowSetList == null || rowSetList.isEmpty())
		return null;

	List list = new ArrayList();
	list.addAll(rowSetList);
	return list;
}

	/**
	 * 获得存放数据集对应的Vector对象
	 * 
	 * @return
	 */
	public List<ESPRowSet> getRowSetList() {
		// The live list itself. Changes made through it bypass the indexes and listeners.
		return rowSetList;
	}
	
	/**
	 * 获得当前数据集包含的选中数据集
	 * @return
	 */

public EFDataSet getSelectedDataSet(){
	
	// Returns null when no row is selected. Otherwise a new DATA_SET_MAP set holds the selected
	// rows, each also registered with that set.
	if(rowSetList==null||rowSetList.isEmpty())return null;
	
	EFDataSet tmpDataSet=null;
	for(int i=0;i<rowSetList.size();i++){
		EFRowSet tmpRowSet=(EFRowSet)rowSetList.get(i);
		if(tmpRowSet.isRowSelected()){
			if(tmpDataSet==null) tmpDataSet= EFDataSet.getInstance(this.getTableName(), EFDataSet.DATA_SET_MAP);
			tmpDataSet.addRowSet(tmpRowSet);
		}
	}		
	return tmpDataSet;
}
public DataSetListener[] getTableModelListeners(){
	return null;
	
}
		public String getTableName(){
			return tableName;
		}

		/**
		 * 登记子rowSet记录
		 * 

		 */
		protected void insertChildRowSet(EFRowSet rowSet){
			if(childRowSet==null){
				childRowSet=new ArrayList();
			}
			// Stores each child row once.
			if(childRowSet.indexOf(rowSet)==-1){
				childRowSet.add(rowSet);
			}
		}
		
	public final int last() {
		if (rowSetList != null && !rowSetList.isEmpty()) {
			return goToRow(rowSetList.size() - 1);
		}
		return -1;
	}

	/**
	 * 多个主键字段的多个组合列表,多个主键字段的值列表
	 * 
	 * @param keyNames
	 * @return
	 */
	public List<String[]> listPrimeValByKey(String[] keyNames) {
		// Returns null if any requested column is not a key column.
		if (primeKey != null && keyNames != null) {
			List<String> tmpKey = Arrays.asList(primeKey);
			for (int i = 0; i < keyNames.length; i++) {
				if (!tmpKey.contains(keyNames[i]))
					return null;
			}
			if (primeKeyRowSetMap == null)
				primeKeyRowSetMap = new ConcurrentHashMap<String, ESPRowSet>();
			List<String[]> newKeyValue = new ArrayList<String[]>();
			List<String> selPrimeVal = new ArrayList<String>();
			Object[] allPrimeVal = primeKeyRowSetMap.keySet().toArray();
			for (int i = 0; i < allPrimeVal.length; i++) {
				// Each stored composite key is split on "-", and the values at the requested
				// columns' key positions are picked out.
				String[] primeVal = StringFunction.split((String) allPrimeVal[i], "-");
				String[] values = new String[keyNames.length];
				String selPrimeName = "";
				for (int j = 0; j < keyNames.length; j++) {
					int index = tmpKey.indexOf(keyNames[j]);
					if (index >= 0 && index < primeVal.length) {
						values[j] = primeVal[index];
						if (j > 0) {
							selPrimeName += "-";
						}
						selPrimeName += primeVal[index];
					}
				}
				// Keeps one entry per distinct combination. Keys "1-x" and "1-y" with keyNames {A}
				// give a single ["1"].
				if (!selPrimeVal.contains(selPrimeName)) {
					selPrimeVal.add(selPrimeName);
					newKeyValue.add(values);
				}
			}
			return newKeyValue;
		}
		return null;

	}
	
	public final int next(){
		if((rowSetList!=null && !rowSetList.isEmpty())){
			// Returns -1 at the last row or on an empty list, leaving the cursor where it was.
			if(currentRowIndex+1<rowSetList.size()){
				return goToRow(currentRowIndex+1);
			}
		}
		return -1;
	}

public final int prior(){
	// Returns -1 at the first row. goToRow still rejects an index past an emptied list.
	if(currentRowIndex-1 >=0){
		return goToRow(currentRowIndex-1);
	}
	return -1;
}

	/**
	 * 添加过滤数据集
	 * @param filterName
	 * @param filterDataSet
	 */
public void putFilterDataSet(String filterName,EFDataSet filterDataSet){
	if(filterDataSetMap==null){
		filterDataSetMap=new ConcurrentHashMap();
	}
	filterDataSetMap.put(filterName,filterDataSet);
}	/**
	* 移除子rowSet记录
	* @param rowSet
	*/
protected EFRowSet removeChildRowSet(EFRowSet rowSet){
	if(childRowSet==null){
		return null;
	}
	if(childRowSet.remove(rowSet)){
		return rowSet;
	}
	return null;
}

public void removeDataSetListener(DataSetListener listener){
	if(listenerList==null)return;
	listenerList.remove( listener);
}


/**
 * 通过表名来关联数据集
 * @param tableName
 * @param dataSet
 */
public void setDataSet(String tableName,EFDataSet dataSet){
	if(dataSetMap==null){
		dataSetMap=new HashMap();
	}
	dataSetMap.put(tableName,dataSet);  
}

public void setDataSetMap(Map<String,EFDataSet> dataSetMap){
	this.dataSetMap=dataSetMap;
}

public void setDataSetType(int dataSetType){
	this.dataSetType=dataSetType;
}

public void setDeletedRowsMap(Map<String,EFRowSet> deletedRowsMap){
	this.deletedRowsMap=deletedRowsMap;
}

public void setHierarchyDataSet(EFDataSet hierarchyDataSet){
	this.hierarchyDataSet=hierarchyDataSet;
}

/**
 * 设置分组数据集
 * @param level
 * @param limitDataSet
 */
public void setLimitDataSet(int level,EFDataSet limitDataSet){
	setDataSet("F_G"+level,limitDataSet);
}
public void setMasterKey(Object master){
	// Rows are updated only when a different master object is set; setting the same reference
	// again does nothing.
	if(this.master !=master){
		this.master=master;
		setChildMasterKey();
	}
	
}

public void setParentRowSet(EFRowSet parentRowSet){
	this.parentRowSet=parentRowSet;
}

public void setParentTableName(String parentTableName){
	this.parentTableName=parentTableName;
}

public void setPrimeKey(String[] primeKey){
	this.primeKey=primeKey;
}
public void setPrimeKeyKeyMap(Map<String,Map> primeKeyKeyMap){
	this.primeKeyKeyMap=primeKeyKeyMap;
}
	
	/**
	 * 根据主键值存放数据集对应的HashMap对象
	 * 
	 * @param primeKeyRowSetMap
	 */
	public void setPrimeKeyRowSetMap(Map<String, ESPRowSet> primeKeyRowSetMap) {
		this.primeKeyRowSetMap = primeKeyRowSetMap;
	}
	
	/**
	 * 数据源集合
	 * @param rowSetArray
	 */
public void setRowSetArray(List rowSetArray){
	if (rowSetArray != null && !rowSetArray.isEmpty()) {

		// Copies the given list into a new Vector. No master key, index or event is applied to the
		// rows.
		rowSetList = new Vector();
		rowSetList.addAll(rowSetArray);
	} else
		rowSetList = null;
		}

	/**
	 * 数据源集合
	 * @param rowSetList
	 */
public void setRowSetList(Vector<ESPRowSet> rowSetList){
	// Keeps the given Vector itself and pushes the master object to its rows. Key lookups need
	// buildPrimeKeyIndex() afterwards.
	this.rowSetList=rowSetList;
	setChildMasterKey();
}

public void setTableName(String tableName){
	this.tableName=tableName;
}	public  void swapEFRowSet(int fromIndex,int toIndex){
	// Swaps list positions directly. No events fire and the cursor index is unchanged, so it may
	// now point at the other row. Key indexes are unaffected because they map keys, not positions.
	EFRowSet fromDataSet = this.getRowSet(fromIndex);
	EFRowSet toDataSet = this.getRowSet(toIndex);
	this.getRowSetList().set(fromIndex,toDataSet);
	this.getRowSetList().set(toIndex,fromDataSet);
	
}
@Override
public String toString(){
	return "";
}

}
