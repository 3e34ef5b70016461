package com.landalin.tpformlib.descriptor;

/**
 * Loads the choices of a selector row.
 */
public interface DataSource {

    void loadData(DataSourceListener listener);
}
