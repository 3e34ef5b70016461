package com.jaltatec.bz.flow.drive;

/**
 * The object that drives a flow run. It names the flow, node, bill type and EAI server, gives the
 * bill's identifying fields, and carries the task data set.
 */
public interface FlowDriveDataObject
{
	/**
	 * 
	 * 返回 FLOW_ID 节点所在的工作流
	 * @return
	 */
	public String getFLOW_ID();


	/**
	 * 
	 * 返回流程的单据类型
	 * @return the MDL_ID
	 */
	public String getMDL_ID();

	/**
	 * 
	 * 返回EAI服务器
	 * @return the EAIServer
	 */
	public String getEAIServer();
	
	/**
	 * 
	 * 返回 NODE_ID 节点
	 * @return the NODE_ID
	 */
	public String getNODE_ID();
	
	/**
	 * 
	 * FLOW_ID 节点所在的工作流
	 * @param fLOW_ID the fLOW_ID to set
	 */
	public void setFLOW_ID(String fLOW_ID);
	
	/**
	 * 
	 * NODE_ID 节点
	 * @param nODE_ID the nODE_ID to set
	 */
	public void setNODE_ID(String nODE_ID);
	
	
	/**
	 * 
	 * 获取单据唯一标识
	 * @return
	 */
	public String getDataObjectGuid();
	
	/**
	 * 
	 * 获取单据所属单位
	 * @return
	 */
	public String getDataObjectBizUnit();
	
	/**
	 * 
	 * 获取单据业务日期
	 * @return
	 */
	public String getDataObjectBizDate();
	
	
	
	/**
	 * 
	 * 获取单据编号
	 * @return
	 */
	public String getDataObjectBizDjbh();
	
	

	
	
	/**
	 * 
	 * 返回本次流程流转可以配置的需求对象
	 * @return the nodeTaskDataSet
	 */
	public NodeTaskDataSet getNodeTaskDataSet();
	
	
	/**
	 * @param nodeTaskDataSet the nodeTaskDataSet to set
	 */
	public void setNodeTaskDataSet(NodeTaskDataSet nodeTaskDataSet);

	
	
	
	
	
}
