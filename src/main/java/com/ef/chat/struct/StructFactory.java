/*
 * Builds outgoing chat packets of type IMStruct002, with one factory method per kind of content.
 * Each method builds a JSON payload from its arguments and stores it either as body bytes or as
 * the message string. It then stamps the current time, a target type and a numeric child type.
 * Several builders return null instead of a packet when their key argument (url or fileId) is null
 * or empty, so callers must check the result. Builders that set the sender read the numeric
 * "chatUserId" property from EnvironmentVariable at call time. setMessageNotifyParams is a
 * separate step that runs on an already built packet to add push routing data.
 */
package com.ef.chat.struct;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.utils.FileUtil;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.EnvSupportManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 包结构对象工厂类
 */
public class StructFactory {

	/**
	 * These are the values passed as toUserType. createConversationNotifyParam compares the chat
	 * type with the literal 1, which matches TO_USER_TYPE_GROUP below.
	 */
	public static final byte TO_USER_TYPE_PERSONAL = 0;    //发给用户
	public static final byte TO_USER_TYPE_GROUP = 1;   //发送群消息
	public static final byte TO_USER_TYPE_OFFICIAL_ACCOUNT = 2; //发送到公众号
	
	/**
	 * The shared instance is created lazily. The factory keeps no other state, so each result
	 * depends only on the arguments, the clock and environment properties.
	 */
	private static StructFactory factory = null;
	
	private StructFactory(){}
	
	/**
	 * The first call creates the instance, and later calls return that same object.
	 */
	public static StructFactory getInstance(){
		if (factory == null) {
			factory = new StructFactory();
		}
		return factory;
	}

	/**
	 * 创建文本对象
	 * @param msg
	 * @return
	 */
	public IMStruct002 createTextStruct(String msg,byte toUserType){
		// Wraps the text as {"type":"text","content":msg}, so the receiver gets a small JSON
		// object rather than raw text.
		IMStruct002 text = new IMStruct002();
		long now = System.currentTimeMillis();
		JSONObject json = new JSONObject();
		json.put("type", "text");
		json.put("content", msg);

		// getBytes() with no charset uses the platform default encoding, unlike createFormStruct
		// and createCommonStruct, which force UTF-8.
		text.setBody(json.toString().getBytes());
		text.setTime(now);
		text.setToUserType(toUserType);
		// Child type 11 is shared with createJsonTextStruct, so the child type alone does not show
		// whether the body was wrapped here or passed in pre-built.
		text.setMessageChildType((short) 11);
		return text;
	}

	/**
	 * 设置消息发出去后推送给对方的参数，主要用于区分是群聊、个人聊天、
	 * @param text
	 * @param chatType
	 * @param userId
	 */
	public void setMessageNotifyParams(IMStruct002 text, byte chatType, int userId){
		// The packet is left untouched unless push forwarding is switched on in EnvSupportManager.
		if (EnvSupportManager.isOpenSendPushForwardMessage()){   //表示开启推送
			String message = text.getMessage();   //原消息
			try {
				// Only messages that parse as a JSON object get the parameter. For plain text, the
				// parse throws and the empty catch leaves the message unchanged.
				JSONObject jsonObject = JSON.parseObject(message);//原消息如果是json格式，转为json对象
				// An existing notifyParam is kept, so a second call does not overwrite the routing
				// data added by the first.
				if (!jsonObject.containsKey("notifyParam")){ //如果没有notifyParam，添加
					JSONObject notifyParam = createConversationNotifyParam(chatType, userId); //创建会话的通知参数
					jsonObject.put("notifyParam",notifyParam);//给原消息添加字段
					text.setMessage(jsonObject.toString());//重新设置消息内容
				}
			}catch (Exception e){
				//不处理，不是json格式的消息，不添加通知参数
			}
		}
	}
	/**
	 *
	 * 创建json文本对象
	 * @param msg
	 * @return
	 */
	public IMStruct002 createJsonTextStruct(String msg,byte toUserType){
		IMStruct002 text = new IMStruct002();
		long now = System.currentTimeMillis();
		// The caller's string is sent unchanged, so it must already be the JSON the receiver
		// expects. No {"type","content"} wrapper is added, and the default charset is used.
		byte[] bytes=msg.getBytes();
		text.setBody(bytes);
		text.setTime(now);
		text.setToUserType(toUserType);
		text.setMessageChildType((short) 11);
		return text;
	}
	/**
	 * 创建图片对象
	 * scale: 宽高比
	 * @param url
	 * @param scale
	 * @return
	 */
	public IMStruct002 createImageStruct(String url,String path,String scale,byte toUserType){
		// The JSON is built before the url check, so its work is discarded when url is empty.
		JSONObject json = new JSONObject();
		json.put("url", url);
		json.put("path", path);
		json.put("scale", scale);

		String message = json.toString();
		long now = System.currentTimeMillis();

		IMStruct002 imageStruct = null;
		// A null or empty url produces no packet; the method returns null and the caller must
		// check before sending.
		if (url != null && !"".equals(url)){
			imageStruct = new IMStruct002();
			imageStruct.setMessage(message);
			imageStruct.setTime(now);
			imageStruct.setToUserType(toUserType);
			// Integer.valueOf throws NumberFormatException when the chatUserId property is missing
			// or not numeric, so the current user's id must be set before this runs.
			imageStruct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
			imageStruct.setMessageChildType((short) 1);
		}

		return imageStruct;
	}
	/**
	 * 创建地图对象
	 * @param url
	 * @return
	 */
	@Deprecated
	public IMStruct002 createMapStruct(String  url,byte toUserType){
		// The body here is the raw url bytes, not JSON, yet it uses child type 55, the same as
		// createLocationStruct, which sends a JSON message instead.
		long now = System.currentTimeMillis();

		IMStruct002 imageStruct = null;
		if (url != null && !"".equals(url)){
			imageStruct = new IMStruct002();
			imageStruct.setBody(url.getBytes());
			imageStruct.setTime(now);
			imageStruct.setToUserType(toUserType);
			imageStruct.setMessageChildType((short) 55);
		}

		return imageStruct;
	}

	/**
	 * 创建地图对象
	 * @param url
	 * @return
	 */
	@Deprecated
	public IMStruct002 createMapStruct1(String url){

		long now = System.currentTimeMillis();

		IMStruct002 imageStruct = null;
		if (url != null && !"".equals(url)){
			imageStruct = new IMStruct002();
			imageStruct.setBody(("file://"+url+".pic").getBytes());
			imageStruct.setTime(now);
			imageStruct.setToUserType(TO_USER_TYPE_PERSONAL);
			imageStruct.setMessageChildType((short) 55);
		}

		return imageStruct;
	}
	
	/**
	 * 创建语音对象
	 * 
	 * @param url
	 *            网络路径
	 * @param path
	 *            本地路径
	 * @param time
	 *            语音持续时间（秒）
	 * @return
	 */
	public IMStruct002 createVoiceStruct(String url,String path,String time,byte toUserType){
		long now = System.currentTimeMillis();

		// LinkedHashMap keeps insertion order, so the voice JSON is built from url, path, time,
		// device in that order. Null url or path values are put in as they are.
		Map json=new LinkedHashMap();
		json.put("url",url);
		json.put("path", path);
		json.put("time", time);
		json.put("device","android" );

        // The fully qualified json-lib class is used because the simple name JSONObject already
        // refers to the imported fastjson type.
        String jsonVoce=net.sf.json.JSONObject.fromObject(json).toString();
		IMStruct002 struct = new IMStruct002();
		struct.setMessage(jsonVoce);
		struct.setTime(now);
		struct.setToUserType(toUserType);
		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		struct.setMessageChildType((short) 2);      // 2 代表为语音格式
		return struct;
	}

	/**
	 * 创建公众号图文消息
	 * @param url
	 * @return
	 */
	public IMStruct002 createOfficialAccountStruct(String url){
		// Only null is rejected. An empty url still produces a packet with an empty body.
		if (url == null) {
			return null;
		}
		IMStruct002 officialAccountStruct = new IMStruct002();
		officialAccountStruct.setBody(url.getBytes());
		long now = System.currentTimeMillis();
		officialAccountStruct.setTime(now);
		// The target type is fixed to official account, and the method has no parameter to change
		// it.
		officialAccountStruct.setToUserType(TO_USER_TYPE_OFFICIAL_ACCOUNT);
		officialAccountStruct.setMessageChildType((short) 41);      // 41 代表为公众号消息
		return officialAccountStruct;
	}
	
	/**
	 * 创建视频对象
	 * @param url 网络文件路径
	 * @param path 本地路径
	 * @param time 视频持续时间（秒）
	 * @return
	 */
	public IMStruct002 createVideoStruct(String url,String path,String time,byte toUserType){
		long now = System.currentTimeMillis();
		
		// time is a string stored verbatim, for example "15" for fifteen seconds. The JSON is
		// built even when url is empty and is then dropped.
		JSONObject json = new JSONObject();
		json.put("url", url);
		json.put("path", path);
		json.put("time", time);
		
		String message = json.toString();
		
		IMStruct002 struct = null;
		// A missing url yields null rather than a packet.
		if (url != null && !"".equals(url)){
			struct = new IMStruct002();
			struct.setMessage(message);
			struct.setTime(now);
			struct.setToUserType(toUserType);
			struct.setMessageChildType((short) 3);
		}
		return struct;
	}
	
	/**
	 * 构建表单对象
	 * @param formJson
	 * @return
	 */
	public IMStruct002 createFormStruct(String formJson){
		// formJson must not be null, because the getBytes call below would throw
		// NullPointerException.
		IMStruct002 form = new IMStruct002();
		try {
			// The catch exists because getBytes(String) declares a checked exception. UTF-8 is a
			// charset every Java platform must support.
			form.setBody(formJson.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			LogUtils.e(e);
		}
		form.setTime(System.currentTimeMillis());
		form.setToUserType(TO_USER_TYPE_PERSONAL);
		form.setMessageChildType((short) 31);
		return form;
	}
	
	/**
	 * 构建暂不支持的类型
	 * @param stubObj
	 * @param toUserType
	 * @return
	 */
	public IMStruct002 createCommonStruct(StubObject stubObj,byte toUserType){
		// Starts from default card fields, overrides title, content and systemName according to
		// viewType, then copies optional keys from the stub's table.
		Map map = new HashMap();
		// The table must contain viewType. The checks below call equals on its value, so a missing
		// key throws NullPointerException. Any viewType other than webView, native or reactNative
		// keeps the default title and content.
		Hashtable result = stubObj.getStubTable();
		map.put("title", "这是标题");
		map.put("image", "http://files.example:9692/files/3df20c10-4f0a-4ae6-ac8d-7b5299c92f1d/download");//文章显示的图片小图标
		map.put("smallIcon", "http://files.example:9692/files/3df20c10-4f0a-4ae6-ac8d-7b5299c92f1d/download");
		map.put("time", "2017.06.23");
		map.put("content", "第一“革”，实质上革的是政府的“越位权力”。这种审批发证的权力，直接从高度集中的计划经济年代承继而来。原来政府搞计划下指标，现在大多数计划取消了，但很多审批事项并未相应取消，“越位”的管理体制和权力仍保留着。更关键的是，如李克强一再指出，一些政府部门的观念并未相应转变，仍停留在“重审批、轻监管、弱服务”的阶段。");
		map.put("systemName", "QQ浏览器");
		
		// 根据 viewType 设置显示的标题和内容
		if(result.get("viewType").equals("webView")){
			
			map.put("title", "《变形金刚5：最后的骑士》预告片");
			map.put("content", "独家预告片");
			
		}
		if(result.get("viewType").equals("native")){
			
			map.put("title", "这是标题");
			map.put("content", "这是内容详情，这是内容详情，这是内容详情..");
			map.put("systemName", "原生页面");
			
		}
		if(result.get("viewType").equals("reactNative")){
			
			map.put("title", "点击打开RN页面");
			map.put("content", "这是内容详情，这是内容详情，这是内容详情..");
			map.put("systemName", "RN页面");
		}
		
		// 直传viewType
		map.put("viewType", result.get("viewType"));
		
		// Each optional key is copied only when present, so absent keys are left out of the JSON.
		// The stub's "state" is renamed to "urlState" on the way.
		if ( result.containsKey("url")) {
			
			map.put("url", result.get("url"));
			
		}
		if (result.containsKey("state")) {
			
			map.put("urlState", result.get("state"));
			
		}
		if (result.containsKey("tcms")) {
			
			map.put("tcms", result.get("tcms"));
		}
		
		if (result.containsKey("show")) {
			
			map.put("show", result.get("show"));//用于的显示原生页面的class类型
		}
		
		if (result.containsKey("width")) {
			
			map.put("width", result.get("width"));//android用于WebView设定宽高
			
		}

		if(result.containsKey("height")){
			
			map.put("height", result.get("width"));//备注:height默认传的是width值
		}
		
		if (result.containsKey("tcms")) {
						
		map.put("tcms", result.get("tcms"));
		}
		
		// The map is serialized with org.json, the third JSON library in this class, before being
		// encoded as UTF-8 body bytes.
		org.json.JSONObject json = new org.json.JSONObject(map);
		String messageStruct = json.toString();
		
		IMStruct002 struct = new IMStruct002();
		try {
			struct.setBody(messageStruct.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			LogUtils.e(e);
		}
		struct.setTime(System.currentTimeMillis());
		struct.setToUserType(toUserType);
		// Child type 62 is also used by createShareGoodsStruct and createShareNameCardStruct,
		// which send the same card fields: title, image, smallIcon, content, systemName and
		// viewType.
		struct.setMessageChildType((short) 62);
		
		return struct;
	}
	
	/**
	 * 创建文件对象
	 * @param urlpathjson
	 * @param fileId
	 * @param localPath
	 * @param length
	 * @return
	 */
	public IMStruct002 createFileStruct(String urlpathjson,String fileId,String localPath,String length,byte toUserType){
		// The file name is the text after the last "/". For example, "/sdcard/docs/report.pdf"
		// gives "report.pdf". With no slash, lastIndexOf returns -1, plus 1 gives 0, so the whole
		// path is kept. A null localPath throws.
		String fileName = localPath.substring(localPath.lastIndexOf("/")+1,localPath.length());
		String fileType = "";
		// fileName cannot be null at this point. The type is the text after the last dot, so
		// "archive.tar.gz" gives "gz", and a name with no dot gives "".
		if(fileName!=null && fileName.contains(".")){
			fileType = fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
		}
		long now = System.currentTimeMillis();
		Map json = new LinkedHashMap();
		JSONObject jsonObject = new JSONObject();
		// The capitalized keys (FileId, FileSize, FileName and so on) are the names receivers
		// read. length is passed through as the caller formatted it.
		jsonObject.put("FileId",fileId);
        jsonObject.put("url",urlpathjson);
        jsonObject.put("FileLocalPath",localPath);
        jsonObject.put("FileSize",length);
		jsonObject.put("FileName",fileName);
		jsonObject.put("FileType",fileType);
        
        String message = jsonObject.toString();

		IMStruct002 imageStruct = null;
		// Only fileId decides whether a packet is built; an empty url is still accepted.
		if (fileId != null && !"".equals(fileId)) {
			imageStruct = new IMStruct002();
			imageStruct.setMessage(message);
			imageStruct.setTime(now);
			imageStruct.setToUserType(toUserType);
			imageStruct.setMessageChildType((short) 5);
		}
		return imageStruct;
	}
	/**
	 * 创建地图对象
	 * @param url
	 * @return
	 */
	public IMStruct002 createLocationStruct(String url, String localPath, String location,byte toUserType){
		// location must be a JSON object string, or fromObject throws. url and localPath are added
		// on top of it and replace any keys with the same names.
		net.sf.json.JSONObject json= net.sf.json.JSONObject.fromObject(location);
		json.put("url", url);
		json.put("localPath", localPath);

        IMStruct002 imageStruct = new IMStruct002();
			imageStruct.setMessage(json.toString());
			imageStruct.setTime(System.currentTimeMillis());
			imageStruct.setToUserType(toUserType);
			imageStruct.setMessageChildType((short) 55);

		return imageStruct;
	}

	/**
	 * 创建晃一晃  界面是特效
	 */
	public IMStruct002 createShakeImstruct002(String name){//gold
		// Only the name "gold" is accepted. Any other name, including null, returns null.
		if(!"gold".equals(name)){
			return null;
		}
		IMStruct002 shakeIMStruct = new IMStruct002();
		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
		json.put("type","animation");
		json.put("no","00001");
		json.put("name",name);
		json.put("duration","2.000000");
		json.put("repeat","1");
		try {
			shakeIMStruct.setBody(json.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			LogUtils.e(e);
		}
		shakeIMStruct.setTime(System.currentTimeMillis());
		// Unlike most builders, this one sets no target type, target id or sender id.
		shakeIMStruct.setMessageChildType((short) 7);
		return shakeIMStruct;
	}
	/**
	 * 创建私密图片对象
	 * @param url
	 * @param scale json格式的附加参数
	 * @return
	 */
	public IMStruct002 createSecretImgImstrct002(String url,String path,String scale,byte toUserType){

		// scale carries extra fields as a JSON object string. url and path are merged into it and
		// replace keys with the same names, before the url check runs.
		net.sf.json.JSONObject json= net.sf.json.JSONObject.fromObject(scale);
		json.put("url", url);
		json.put("path", path);
		String message = json.toString();
		long now = System.currentTimeMillis();
		IMStruct002 scImgStruct = null;
		if (url != null && !"".equals(url)){
			scImgStruct = new IMStruct002();
			scImgStruct.setMessage(message);
			scImgStruct.setTime(now);
			scImgStruct.setToUserType(toUserType);
			scImgStruct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
			// Child type 21 separates private images from ordinary ones (child type 1), although
			// the url, path and sender handling is the same.
			scImgStruct.setMessageChildType((short) 21);
		}
		return scImgStruct;
	}
	
	/**
	 * 创建文件对象  - 私密文件
	 * @param url
	 * @param localPath
	 * @param location json格式的附加参数
	 * @return
	 */
	public IMStruct002 createSecretFileImstrct002(String url,String localPath,String location,byte toUserType){
		// The file name is taken the same way as in createFileStruct, so a null localPath throws.
		String fileName = localPath.substring(localPath.lastIndexOf("/")+1,localPath.length());
		// replace removes every ".bin" in the name, not only a trailing one. For example,
		// "/data/enc/photo.jpg.bin" gives "photo.jpg", so the type becomes "jpg".
		fileName = fileName.replace(".bin","");//去掉.bin
		String fileType = "";
		if(fileName!=null && fileName.contains(".")){
			fileType = fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
		}

		net.sf.json.JSONObject json= net.sf.json.JSONObject.fromObject(location);
		json.put("url", url);
		json.put("FileLocalPath", localPath);
		// Unlike createFileStruct, the size and edit time are read from the file at localPath
		// itself. The size is formatted by ConvertUtils with two decimal places.
		json.put("FileSize", ConvertUtils.byte2FitMemorySize(FileUtils.getLength(localPath), 2));
		json.put("FileName", fileName);
		json.put("FileType", fileType);
		json.put("FileTime", FileUtil.getFileEditTime(localPath));
		String message = json.toString();
		long now = System.currentTimeMillis();
		IMStruct002 fileStruct = null;
		// The packet depends only on url. The file fields above are computed even when url is
		// empty.
		if (url != null && !"".equals(url)){
			fileStruct = new IMStruct002();
			fileStruct.setMessage(message);
			fileStruct.setTime(now);
			fileStruct.setToUserType(toUserType);
			fileStruct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
			fileStruct.setMessageChildType((short) 22);
		}
		return fileStruct;
	}
	/**
	 * 分享外链的URL格式
	 * @param url
	 * @param imgUrl
	 * @param subject
	 * @param text
	 * @return
	 */
	public IMStruct002 createShareWebStruct(String url,String imgUrl, String subject,String text,byte toUserType){
        // Insertion order is kept, so the JSON lists url, imgUrl, subject, text in that order.
        Map json=new LinkedHashMap();
        json.put("url",url);
        json.put("imgUrl",imgUrl);
        json.put("subject",subject);
        json.put("text",text);
        String jsonVoce=net.sf.json.JSONObject.fromObject(json).toString();
        IMStruct002 struct = new IMStruct002();
        struct.setMessage(jsonVoce);
		struct.setTime(System.currentTimeMillis());
		struct.setToUserType(toUserType);
		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		// Child type 24 is the only value here for shared web links. The sender id is read from
		// the environment, as for images.
		struct.setMessageChildType((short) 24);
		return struct;
	}

	/**
	 * 撤回
	 * @param str
	 * @return
	 */
	public IMStruct002 createRecallMessage(String str,int toUserId,byte chatType){
		// The recall command names the message id to withdraw and the chat type. The same chatType
		// value also becomes the packet's target type.
		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
		json.put("CMD","recallMessage");
		json.put("messageID",str);//要撤回的消息ID
		json.put("chatType",chatType);
		String jsonVoice=json.toString();
		IMStruct002 struct = new IMStruct002();
		struct.setMessage(jsonVoice);
		struct.setTime(System.currentTimeMillis());
		struct.setToUserType(chatType);//消息类型，0：用户，1：群组
		struct.setToUserId(toUserId);

		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		struct.setMessageChildType((short) 103);//透传消息
		return struct;
	}

    /**
     * 红包
     * @param str
     * @return
     */
    public IMStruct002 createRedPackageMessage(String str,int toUserId,byte toUserType){
		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
        IMStruct002 struct = new IMStruct002();
        // str is sent unchanged as the message, so the caller supplies the complete payload. Only
        // the header fields are filled in here.
        struct.setMessage(str);
        struct.setTime(System.currentTimeMillis());
        struct.setToUserType(toUserType);//消息类型，0：用户，1：群组
        struct.setToUserId(toUserId);
        struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        struct.setMessageChildType((short) 9);
        return struct;
    }
	/**
	 * 创建speechRecgonition对象
	 * @param url
	 * @param scale json格式的附加参数
	 * @return
	 */
	public IMStruct002 createSpeechRecgonitionImstrct002(String url,String path,String scale,byte toUserType){

		// Uses the same merge pattern as the private image builder, but there is no url check, so
		// a packet is always returned. scale must parse as a JSON object.
		net.sf.json.JSONObject json= net.sf.json.JSONObject.fromObject(scale);
		json.put("url", url);
		json.put("path", path);
		json.put("device","android");

		IMStruct002 speechStruct = new IMStruct002();
			speechStruct.setMessage(json.toString());
			speechStruct.setTime(System.currentTimeMillis());
			speechStruct.setToUserType(toUserType);

			// Child type 10 is used only by this builder. Unlike voice, no sender id is set.
			speechStruct.setMessageChildType((short) 10);

		return speechStruct;
	}

    /**
     * 创建 ’通知‘ 对象
     * @param type
     * @param content
     * @return
     */
    public IMStruct002 createCommonNotificationImstruct002(String type,String content,String title,byte toUserType){
        // title is tried as a JSON object of extra fields. A non-JSON title throws, and the catch
        // falls through to an empty object.
        net.sf.json.JSONObject json = null;
        try {
            json = net.sf.json.JSONObject.fromObject(title);
        }catch (Exception e){
            //不是json格式，下面新建
        }
        // The isNullObject check also catches json-lib's null object, which fromObject gives for a
        // null title. A plain-text title is therefore not kept, and the result holds only type and
        // content.
        if(json == null || json.isNullObject()){
            json = new net.sf.json.JSONObject();
        }

        // type and content replace any keys with the same names that came from the title JSON.
        json.put("type", type);
        json.put("content", content);

        IMStruct002 struct = new IMStruct002();
        struct.setMessage(json.toString());
        struct.setTime(System.currentTimeMillis());
        struct.setToUserType(toUserType);

        struct.setMessageChildType((short) 97);

        return struct;
    }

	/**
	 * 创建分享商品消息
	 * @param id
	 * @param uriImage
	 * @param title
	 * @return
	 */
	public IMStruct002 createShareGoodsStruct(String id,String uriImage,String title,String content,byte toUserType){
		// A goods card uses the same card fields as createCommonStruct. It adds AndroidShow and
		// show as the detail screens to open, plus goodId. time is left empty.
		IMStruct002 goodStruct = new IMStruct002();
		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
		json.put("title", title);
		json.put("image", uriImage);
		// The icon url and the system name come from the app's string resources through
		// ResStringUtil.
		json.put("smallIcon", ResStringUtil.getString(R.string.wechatview_app_icon_url));
		json.put("time", "");
		json.put("content", content);
		json.put("systemName", ResStringUtil.getString(R.string.wrchatview_star_mall));
		json.put("AndroidShow", "com.ef.activity.ProductDetailsActivity");
		json.put("show", "EShopGoodsDetailsController");
		json.put("viewType", "display");
		json.put("goodId",id);

		goodStruct.setMessage(json.toString());
		goodStruct.setTime(System.currentTimeMillis());
		goodStruct.setToUserType(toUserType);

		goodStruct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		goodStruct.setMessageChildType((short) 62);

		return goodStruct;
	}

	/**
	 * 创建分享用户名片
	 * @param id
	 * @param uriImage
	 * @param userId
	 * @param isUser
	 * @return
	 */
	public IMStruct002 createShareNameCardStruct(String id, String uriImage, int userId,boolean isUser){
		// A user or group card. title carries id, content carries a resource prefix followed by
		// userId, and isUser selects the detail screens and default avatar.
		IMStruct002 goodStruct = new IMStruct002();
		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
		json.put("title", id);
		json.put("smallIcon", ResStringUtil.getString(R.string.wechatview_app_icon_url));
		json.put("time", "");
		if(isUser){
			json.put("AndroidShow", "com.ef.chat.activity.UserInfoActivity");
			json.put("show", "EFUserDetailViewController");
			json.put("userType", "user");
			json.put("systemName", ResStringUtil.getString(R.string.wechatview_person_name_card));
			json.put("content", ResStringUtil.getString(com.ef.mobilecomps.R.string.im_chat_number)+":"+userId);
			// Only an image starting with "http" is used as is. A local path such as
			// "/sdcard/a.png" falls back to the default avatar from resources. A null uriImage
			// throws.
			if(uriImage.startsWith("http")){
				json.put("image", uriImage);
			}else{
				json.put("image", ResStringUtil.getString(R.string.wechatview_default_user_avatar_url));
			}
		}else{
			json.put("AndroidShow", "com.ef.chat.activity.AddGroupUserInfoActivity");
			json.put("show", "GroupApplicantViewController");
			json.put("userType", "group");
			json.put("systemName", ResStringUtil.getString(R.string.wechatview_group_card));
			json.put("content", ResStringUtil.getString(R.string.chatgroupsettingactivity_qh)+userId);
			if(uriImage.startsWith("http")){
				json.put("image", uriImage);
			}else{
				json.put("image", ResStringUtil.getString(R.string.wechatview_default_group_avatar_url));
			}
		}
		json.put("viewType", "display");
		json.put("id",userId);

		// No target type or target id is set here, unlike the goods card.
		goodStruct.setMessage(json.toString());
		goodStruct.setTime(System.currentTimeMillis());
		goodStruct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		goodStruct.setMessageChildType((short) 62);

		return goodStruct;
	}
	/**
	 * 是否正在输入
	 * @param isInput
	 * @return
	 */
	public IMStruct002 createWhetherBeInputtingImStruct(int toId,boolean isInput){
		net.sf.json.JSONObject json= new net.sf.json.JSONObject();
		json.put("CMD","inputting");//正在输入的标识
		// true is sent as 1 and false as 0. The sender id appears both in the JSON and in the
		// packet header.
		json.put("isInput",isInput? 1 : 0);//是否正在输入 0 没有输入 1 正在输入
		json.put("fromUserId",Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));//发送人ID
		String message = json.toString();
		long now = System.currentTimeMillis();
		IMStruct002 struct = new IMStruct002();
		struct.setMessage(message);
		struct.setTime(now);
		// Typing state is always addressed to one user, never to a group.
		struct.setToUserType(TO_USER_TYPE_PERSONAL);
		struct.setToUserId(toId);
		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		struct.setMessageChildType((short) 103);//透传消息
		return struct;
	}
	/**
	 * 扫码成功发送给对方信息
	 * @param toId
	 * @param status
	 * @param amount
	 * @return
	 */
	public IMStruct002 createQrCodeTransferImStruct(int toId,int status,String amount){
		net.sf.json.JSONObject json= new net.sf.json.JSONObject();
		json.put("CMD","qrCodeTransfer");//扫码转账的标识
		// status is passed through as an int and amount as a string, with no checks on either.
		json.put("status",status);
		json.put("amount",amount);
		json.put("fromUserId",Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));//发送人ID
		String message = json.toString();
		long now = System.currentTimeMillis();
		IMStruct002 struct = new IMStruct002();
		struct.setMessage(message);
		struct.setTime(now);
		struct.setToUserType(TO_USER_TYPE_PERSONAL);
		struct.setToUserId(toId);
		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		struct.setMessageChildType((short) 103);//透传消息
		return struct;
	}


	/**
	 * 创建虚拟现实对象
	 * @param url
	 * @param scale 时间
	 * @return
	 */
	public IMStruct002 createVirtualStruct(String url,String path,String scale,byte toUserType,String sceneUniqNum,String sceneImageURL,String modelUniqNum,String modelImageURL){

		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
		json.put("url", url);
		json.put("localPath", path);
		// The value passed as scale is stored under the key "time".
		json.put("time", scale);
		json.put("device","android" );
		json.put("sceneUniqNum",sceneUniqNum);
		json.put("modelUniqNum",modelUniqNum);
		json.put("modelImageURL",modelImageURL);
		json.put("sceneImageURL",sceneImageURL);

		IMStruct002 struct = new IMStruct002();
		struct.setMessage(json.toString());
		struct.setTime(System.currentTimeMillis());
		struct.setToUserType(toUserType);

		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		struct.setMessageChildType((short) 79);

		return struct;
	}

	/**
	 * 测试代码  询证函区块链消息
	 * @param
	 * @param
	 * @return
	 */
	public IMStruct002 createTest89Message(int toId,byte toUserType){
		// A fixed JSON template for child type 89 that includes view class names and field
		// descriptions.
		String msgStr = "{\"androidView\":\"com.ef.chat.item.BlockChainMessageItem\",\"iOSView\":\"BlockChainMessageItem\",\"msgTypeName\":\"[xx提醒]\",\"blockChainData\":{\"confirmationNo\":\"询证函编号\",\"state\":\"询证函状态（0:编辑中1:事务所待签章2:企业待签章3:银行待回复4:银行已回复）\",\"auditorBlockAddress\":\"事务所区块链地址\",\"enterpriseBlockAddress\":\"企业区块链地址\",\"bankBlockAddress\":\"银行区块链地址\",\"auditorConfirmTime\":\"审计机构确认时间\",\"auditorConfirmTX\":\"审计机构确认对应的交易id\",\"auditorConfirmTXState\":\"审计机构确认对应的交易id状态\",\"auditorConfirmTXBlockNo\":\"审计机构确认对应的交易id所在区块高度\",\"enterpriseConfirmTime\":\"企业确认时间\",\"enterpriseConfirmTX\":\"企业确认对应的交易id\",\"enterpriseConfirmTXState\":\"企业确认对应的交易id状态\",\"enterpriseConfirmTXBlockNo\":\"企业确认对应的交易id所在区块高度\",\"bankReplyTime\":\"银行回复时间\",\"bankReplyTX\":\"银行回复对应的交易id\",\"bankReplyTXState\":\"银行回复对应的交易id状态\",\"bankReplyTXBlockNo\":\"银行回复对应的交易id所在区块高度\",},\"confirmation\":{\"head\":{\"confirmationNo\":\"询证函编号\",\"auditorId\":\"事务所社会信用代码编号(必输)\",\"auditorName\":\"事务所名称\",\"enterpriseId\":\"企业社会信用代码编号(必输)\",\"enterpriseName\":\"企业名称(必输)\",\"bankId\":\"银行社会信用代码编号(必输)\",\"bankName\":\"银行名称\",\"auditYear\":\"审计年度(可选)\",\"periodBeginDate\":\"期间开始值(可选),格式YYYY-MM-DD\",\"periodEndDate\":\"期间结束值(可选),格式YYYY-MM-DD\",\"returnMenName\":\"回函联系人(可选)\",\"returnMenPhone\":\"回函联系电话(可选)\",\"returnMenFax\":\"回函传真(可选)\",\"returnMenEmail\":\"回函邮箱(可选)\",\"endDate\":\"截止时间(可选),格式YYYY-MM-DD\",\"confirmType\":\"询证方式(必输)(0:事务所填写询证的每一项，由银行来确认;1:事务所只填写账户等基本信息，由银行回复余额等信息)\",\"payAccount\":\"企业网银授权账户(用于银行扣款账户，需要人民币账户)\",\"submitter\":\"事务所提交人\"}}}";
		IMStruct002 struct = new IMStruct002();
		// The literal is parsed and re-serialized with fastjson before use, so editing it into
		// text fastjson cannot parse makes this call throw.
		struct.setMessage(JSON.parseObject(msgStr).toString());
		struct.setTime(System.currentTimeMillis());
		struct.setToUserType(toUserType);

		struct.setToUserId(toId);
		struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));

		struct.setMessageChildType((short) 89);
		return struct;
	}


	/**
	 * 创建会话参数  用于推送时用来判断
	 * 群聊要求使用群ID  个人聊天使用当前用户的chatUserId
	 */
	private static JSONObject createConversationNotifyParam(byte type, int otherUserId){
		// For a group chat (type 1), chatUserId is the group id passed in. For any other type, it
		// is the current user's id and otherUserId is ignored. For example, type 1 with id 500
		// gives {"type":"conversation","chatUserId":500,"chatType":1}.
		JSONObject notifyParam = new JSONObject();
		notifyParam.put("type","conversation");
		if (type == 1){//群聊
			notifyParam.put("chatUserId",otherUserId);//表示群ID
		}
		else{//个人聊天   使用当前用户的ID
			notifyParam.put("chatUserId",EnvironmentVariable.getChatUserId("0"));
		}
		notifyParam.put("chatType",type);
		return notifyParam;
	}
}
