package com.jaltatec.constant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data sources that EnvironmentVariable asks before its stored settings; the one added last
 * is asked first.
 */
public class EnvironmentDataSourceManager {

    private static final EnvironmentDataSourceManager INSTANCE = new EnvironmentDataSourceManager();

    private final List<IEnvironmentDataSource> dataSources = new CopyOnWriteArrayList<>();

    public static EnvironmentDataSourceManager getInstance() {
        return INSTANCE;
    }

    public void addDataSource(IEnvironmentDataSource dataSource) {
        dataSources.add(0, dataSource);
    }

    /**
     * The first non-empty value a source gives for key, or null.
     */
    String get(String key) {
        for (IEnvironmentDataSource dataSource : dataSources) {
            String value;
            try {
                value = dataSource.get(key);
            } catch (RuntimeException e) {
                value = null;
            }
            if (value != null && !value.trim().isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
