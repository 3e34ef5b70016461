/*
 * Base node of the data-model tree. It holds an id, the current and next data set ids, a data set,
 * the shared DataContainer, and parent and child links. XML2Forms.parseModel builds the tree with
 * insertChild and sets the container. The IComponent and DataSetComponent methods here do nothing
 * or return null, and subclasses may override them.
 */
package com.jaltatec.form.base;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;

import java.util.ArrayList;
import java.util.List;

public class DataComponent implements IComponent, DataSetComponent {

    /**
     * 组件id
     */
    private String _id;

    private String dataSetID = "";
    /**
     * 下一个数据集id
     */
    private String nextDataSetID = "";

    private EFDataSet dataSet;

    /**
     * 父组件
     */
    private DataComponent parent = null;
    /**
     * 子组件
     */
    private List<DataComponent> children = new ArrayList<DataComponent>();

    /**
     * Protected, so subclasses reach the shared container directly; XML2Forms sets it to the
     * current ModelContainer on every model node that is not itself a ModelContainer.
     */
    protected DataContainer dataContainer = null;

    @Override
    public String getID() {
        return _id;
    }

    @Override
    public void setID(String compId) {
        this._id = compId;
    }

    @Override
    public void creationComplete() {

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
    public List<String> getDOMetaData(String key) {
        return null;
    }

    @Override
    public void removeDMComponent(DMComponent mComp) {

    }

    @Override
    public void insertDMComponent(DMComponent mComp) {

    }

    @Override
    public List<DMComponent> getDmCompList() {
        return null;
    }

    @Override
    public void setDmCompList(List<DMComponent> dmCompList) {

    }

    public String getDataSetID() {
        return dataSetID;
    }

    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
    }

    public String getNextDataSetID() {
        return nextDataSetID;
    }

    public void setNextDataSetID(String nextDataSetID) {
        this.nextDataSetID = nextDataSetID;
    }

    @Override
    public Object loadByParam(Object data1, Object data2) {
        return null;
    }

    public EFDataSet getDataSet() {
        return dataSet;
    }

    public void setDataSet(EFDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public DataComponent getParent() {
        return parent;
    }

    public List<DataComponent> getChildren() {
        return children;
    }

    /**
     * An index of -1 appends; any other index goes to List.add(index, child), which throws
     * IndexOutOfBoundsException outside 0..size. The parent link is set only after the add
     * succeeds, and a child inserted twice is listed twice.
     */
    public void insertChildAt(DataComponent child, int index) {
        if (this.getChildren() == null) {
            children = new ArrayList<DataComponent>();
        }
        if (index == -1) {
            children.add(child);
        } else {
            children.add(index, child);
        }
        child.parent = this;

    }

    public void insertChild(DataComponent child) {
        insertChildAt(child, -1);
    }

    /**
     * Removes only the first occurrence and leaves the child's parent link pointing at this node.
     */
    public void removeChild(DataComponent child) {
        if (this.getChildren() == null) return;
        int index = children.indexOf(child);
        if (index == -1) return;
        children.remove(index);
    }

    /**
     * Clears the list but does not reset the removed children's parent links.
     */
    public void removeAllChild() {
        if (this.getChildren() == null) return;
        children.clear();
    }

    public DataContainer getDataContainer() {
        return dataContainer;
    }

    public void setDataContainer(DataContainer dataContainer) {
        this.dataContainer = dataContainer;
    }
}
