package com.jaltatec.bz.flow;

import com.core.xml.StubObject;
import com.jaltatec.bz.flow.drive.NodeTaskDataSet;

import java.util.Map;

/**
 * The outcome of a flow run: a result code and message, plus optional task data, a return object
 * and bill field values to update.
 */
public class FlowResult extends StubObject
{
	//===============================================【成员变量】
	/** 处理成功 */
	public static final int FLOW_RESULT_SUCESS_ = 0;
	//error
	public static final int FLOW_RESULT_ERROR_ = -1;
	
	//no error
	/** 没有出边 */
	public static final int FLOW_RESULT_NO_OUT_EDGE_ = 1;

	/** 已经没有可处理的工作流任务 */
	public static final int FLOW_RESULT_NO_PENDING_TASK = 2;

	/** 没有进入起始节点 */
	public static final int FLOW_RESULT_NOT_INTO_START_NODE = 3;

	/** 重新流转结束, 没有任务生成 */
	public static final int FLOW_RESULT_NOT_RETAKE_TASK = 4;
	
	/** 本次流转是到达工作流区域的流转  */
	public static final int RESR_IN_FLOW_NODE_ = 5;

	/** 数据不匹配流转条件, 流程未完结。 */
	public static final int FLOW_RESULT_NOT_FINISH_ = 6;
	
	/**
	 * 未运行工作流的结果. 也可以视为一种没有错误的流程执行结果
	 */
	public static final int FLOW_RESULT_NOT_RUN_ = 0x08000;
	
	/**
	 * This code is outside the 0 to 6 range used by the other outcome codes.
	 */
	public static final int FLOW_RESULT_DONT_ROLLBACK_TASK = 18;
	
	/**
	 * The default 0 equals FLOW_RESULT_SUCESS_. Negative codes mean an error, and the positive
	 * codes are outcomes that are not errors.
	 */
	protected int code = 0;
	
	protected String message = null;
	
	protected NodeTaskDataSet nodeTaskDataSet = null;
	
	protected Object returnObject = null;
	
	protected Map<String , Object > billUpdateFieldVaules = null;
	
	//===============================================【成员方法】
	
	public static FlowResult getInstance() {
		// Reports success with a null message.
		return getInstance(FLOW_RESULT_SUCESS_, null);
	}
		
	public static FlowResult getInstance(int code, String message) {
		// The code is not checked against the constants, so any int is accepted.
		FlowResult flowResult = new FlowResult();
		flowResult.code = code;
		flowResult.message = message;
		return flowResult;
	}
	
	/**
	 * @return the billUpdateFieldVaules
	 */
	public Map<String, Object> getBillUpdateFieldVaules() 
	{
		// Returns the stored map itself, which is null until it is set.
		return billUpdateFieldVaules;
	}

	/**
	 * @return the code
	 */
	public int getCode()
	{
		return code;
	}
	/**
	 * @return the message
	 */
	public String getMessage() 
	{
		return message;
	}
	/**
	 * @return the nodeTaskDataSet
	 */
	public NodeTaskDataSet getNodeTaskDataSet() 
	{
		return nodeTaskDataSet;
	}

	/**
	 * @return the returnObject
	 */
	public Object getReturnObject() {
		return returnObject;
	}


	/**
	 * @param billUpdateFieldVaules the billUpdateFieldVaules to set
	 */
	public void setBillUpdateFieldVaules(Map<String, Object> billUpdateFieldVaules) {
		this.billUpdateFieldVaules = billUpdateFieldVaules;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(int code) 
	{
		this.code = code;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param nodeTaskDataSet the nodeTaskDataSet to set
	 */
	public void setNodeTaskDataSet(NodeTaskDataSet nodeTaskDataSet) 
	{
		this.nodeTaskDataSet = nodeTaskDataSet;
	}

	/**
	 * @param returnObject the returnObject to set
	 */
	public void setReturnObject(Object returnObject) {
		this.returnObject = returnObject;
	}

}
