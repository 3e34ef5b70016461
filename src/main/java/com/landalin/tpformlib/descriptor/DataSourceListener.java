package com.landalin.tpformlib.descriptor;

import java.util.List;

/**
 * Receives the choices a row's data source loaded.
 */
public interface DataSourceListener {

    void onDataSourceLoaded(List list);
}
