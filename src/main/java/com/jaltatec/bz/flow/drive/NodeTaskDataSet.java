package com.jaltatec.bz.flow.drive;

import com.jaltatec.builder.base.data.EFDataSet;

/**
 * The task rows a flow run may configure for its nodes, carried by a FlowDriveDataObject and
 * handed back in a FlowResult.
 */
public class NodeTaskDataSet extends EFDataSet {
}
