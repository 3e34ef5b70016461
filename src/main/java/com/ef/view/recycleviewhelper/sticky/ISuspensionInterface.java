package com.ef.view.recycleviewhelper.sticky;

/**
 * An item of a list with sticky section headers: whether it starts a section and the section's
 * title.
 */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
