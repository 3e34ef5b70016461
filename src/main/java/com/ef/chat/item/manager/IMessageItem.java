package com.ef.chat.item.manager;

import android.view.View;

import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.frame.ViewSize;

public interface IMessageItem {

	/**
	 * 标记这个messageitem正在使用中 当你想要重用这个messageitem的时候，通过这个方法如果他为true，那么这个messageitem就不能重用了。通常你在
	 * 复用之前应该调用这个方法判断messageitem是否被用过了。
	 * 
	 * @return 返回true这个messageitem正在被使用， 返回false这个messageitem没有被使用
	 */

	boolean getIsInUse();

	/**
	 * The manager calls this with true on every item it hands out.
	 */
	void setIsInUse(boolean isInUse);

	/**
	 * 给这个view准备复用，重置存储的所有数据等不重要的值
	 */
	public void prepareForReuse();

	/**
	 * 获取messageitem的view实体
	 * 
	 * @return 返回瓦片对应的view实体
	 */
	public View messageView();

	/**
	 * 获取messageitem的view实体长宽
	 * 
	 * @return 返回瓦片的长宽
	 */
	public ViewSize messageViewSize();

	/**
	 * 将该条消息结构体set到messageItem中
	 * 
	 * @param message 聊天消息
	 */
	void setIMStruct002(IMStruct002 message);

}
