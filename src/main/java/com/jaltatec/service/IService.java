package com.jaltatec.service;

import com.jaltatec.eai.data.JParamObject;

/**
 * 服务接口，所有的服务必须实现这个接口
 */
public interface IService {

	/**
	 * 执行服务化操作
	 * @param json 信息包
	 * @param PO json中的PO字段
	 * @param BO json中的BO字段
	 * @param context 上下文对象
	 * @param proxy 调起此服务的代理对象
	 * @return json 信息包里面返回值字段
	 */
	Object executeService(JParamObject json, Object PO, Object BO, Object context, Object proxy);

}
