/*
 * Holds one chat message: sender and receiver IDs, local and server times, a counter, the target
 * type, a subtype, a body, and an optional reference to an included message. toByteArray writes
 * these in a fixed big-endian order that IMStructFactory.getIMStruct002 reads back, and
 * getMsgLength sizes the buffer from the body and the reference. messageID, userID and bodyString
 * are derived on first use and cached. State, read state, flags, integral fields and extMap live
 * only in the object and are not written to the frame.
 */
package com.ef.imsdklib.message.core.struct;

import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.utils.JSONUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMStruct002 extends BaseIMStructAdapter implements Serializable {

	private static final long serialVersionUID = 1L;
    /**
     * 消息已存入本地数据库，可供用户查询到，待发送消息
     */
    public static final int MESSAGE_STATE_WAITSEND = 0;
    /**
     * 消息正在发送中
     */
    public static final int MESSAGE_STATE_PRESEND = 1;
    /**
     * 消息发送中
     */
    public static final int MESSAGE_STATE_SENDING = 2;
    /**
     * 消息发送失败,即消息已经发送，但未在限定时间内收到转发回执
     */
    public static final int MESSAGE_STATE_DELIVER = 5;
    /**
     * 消息发送失败
     */
    public static final int MESSAGE_STATE_FAILURE = 10;
    /**
     * 消息已发送，收到网络层服务器回执
     */
    public static final int MESSAGE_STATE_SEND = 15;
    /**
     * 对方已收到消息，即消息已到达对方手机上
     */
    public static final int MESSAGE_STATE_RECEIVE = 20;
    /**
     * 对方已阅读消息
     */
    public static final int MESSAGE_STATE_READ = 25;
    /**
     *消息未被阅读
     */
    public static final int MESSAGE_STATE_UNREAD = 30;
    /**
     *消息从数据库删除
     */
    public static final int MESSAGE_STATE_DELETE = 35;
	
	/**
	 * 	发送者的用户id
	 */
	private Integer fromUserId;
	
	/**
	 * 接收者的用户id
	 */
	private Integer toUserId;
	
	/**
	 *  消息的本地时间戳
	 */
	private Long time;
	
	/**
	 * Defaults to 0 so toByteArray can unbox it even when no server time was set; the other header
	 * fields have no default and must be set before serializing or calling getMessageID.
	 */
	private Long serverTime = 0L;

	/**
	 * 消息的一部分
	 */
	private Integer msgId;
	
	/**
	 *  消息在对象 组或者公众号
	 */
	private Byte toUserType;
	
	/**
	 *  消息子类型
	 */
	private Short messageChildType;

    /**
     * integralType, integralSubtype and integral are filled only from the optional trailing bytes
     * parsed by IMStructFactory, and toByteArray does not write them.
     */
    private byte integralType;

    private byte integralSubtype;

    private short integral;

	//消息状态
	private Integer state;

    //0：未读，1：已读
    private Integer readState = state = -1;
	public final static byte TO_USER_TYPE_PERSONAL = 0;
	public final static byte TO_USER_TYPE_GROUP = 1;

    // 公众号
    public final static byte TO_USER_TYPE_OFFICIAL_ACCOUNT = 2;
	


	/**
	 * 	消息的msgId
	 */
	private String messageID;

	private Boolean enable = true;
	
	private String userID = null;

    /**
     * 离线消息标志  保存到本地时判断
     */
    private byte offline = 0;

	/**
	 * Holds local-only extension values; setExtra replaces the whole map, while putExtra adds
	 * single entries.
	 */
	private HashMap<String, Object> extMap = new HashMap<String, Object>();      //扩展字段


	/**
	 * 版本号
	 */
	private Short version = 0;

	/**
	 * 表示是否有 pid   0 没有  1 有
	 */
	private byte isHavePMsgId = 0;

	/**
	 * 被include 消息的id
	 */
	private String pMsgId;

	/**
	 * 被include 消息的 fromUserID
	 */
	private Integer pUserId = 0;

	private byte[] body;

    private String bodyString;

	private Boolean isRecall = false;

	private Byte mark = 0;

	public Integer getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(Integer fromUserId) {
		this.fromUserId = fromUserId;
	}

	public Integer getToUserId() {
		return toUserId;
	}

	public void setToUserId(Integer toUserId) {
		this.toUserId = toUserId;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public Long getServerTime() {
		return serverTime;
	}

	public void setServerTime(Long serverTime) {
		this.serverTime = serverTime;
	}

	public Integer getMsgId() {
		return msgId;
	}

	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}

	public Byte getToUserType() {
		return toUserType;
	}

	public void setToUserType(Byte toUserType) {
		this.toUserType = toUserType;
	}

	public Short getMessageChildType() {
		return messageChildType;
	}

	public void setMessageChildType(Short messageChildType) {
		this.messageChildType = messageChildType;
	}

	public byte[] getBody() {
		return body;
	}

	/**
	 * Also decodes the bytes as UTF-8 into bodyString, so getMessage and toString see the new
	 * text; the array is stored by reference.
	 */
	public void setBody(byte[] body) {
        this.body = body;
        try {
            bodyString = new String(body, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Short getVersion() {
		return version;
	}

	public void setVersion(Short version) {
		this.version = version;
	}

	public byte getIsHavePMsgId() {
		return isHavePMsgId;
	}

	public void setIsHavePMsgId(byte isHavePMsgId) {
		this.isHavePMsgId = isHavePMsgId;
	}

	public String getPMsgId() {
		return pMsgId;
	}

	/**
	 * Keeps isHavePMsgId in step with the id: 1 for non-null, 0 for null. toByteArray itself
	 * checks getPMsgId() rather than the flag when deciding whether to append the 42-byte
	 * reference block.
	 */
	public void setPMsgId(String pMsgId) {
		if (null == pMsgId) {
			isHavePMsgId = 0;
		} else {
			isHavePMsgId = 1;
		}

		this.pMsgId = pMsgId;
	}

	public Integer getPUserId() {
		return pUserId;
	}

	public void setPUserId(Integer pUserId) {
		this.pUserId = pUserId;
	}

	public String getMessageID() {
        // Built once from fromUserId, toUserId, time, msgId and toUserType, then cached; later
        // changes to those fields do not refresh it unless messageID is first set back to null.
        if (messageID == null) {
            messageID = IMStructUtil.getMsgId(this);
        }
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	/**
	 * Returns the conversation key, cached after first use. For a personal message it is the other
	 * party: toUserId when the sender is the configured IM user, otherwise fromUserId. For any
	 * other target type it is toUserId. Example with own ID 7: personal 7 to 9 gives uID 9 and
	 * "09", and personal 9 to 7 also gives "09".
	 */
	public String getUserID() {
		if (null == userID) {
			int uID;
			if (toUserType == TO_USER_TYPE_PERSONAL) {
				if (fromUserId == Integer.parseInt(IMContext.getInstance().getImConfig().getImUserId())) {
					uID  = toUserId;				//自己的消息  userID = 对方的id
				} else {
					uID  = fromUserId;
				}
			} else {
				uID  = toUserId;
			}

			userID = IMStructUtil.getUserID(toUserType, uID);
		}

		return userID;
	}

	@Override
	public IMStruct copy() {
		// Copies the client IDs, user IDs, time, msgId, target type, subtype and body; serverTime,
		// version, the included-message reference, state and extMap keep their defaults, and the
		// body array is shared with this message.
		IMStruct002 struct = new IMStruct002();
		struct.setFromClientId(this.getFromClientId());
		struct.setToClientId(this.getToClientId());
		struct.setFromUserId(this.getFromUserId());
		struct.setToUserId(this.getToUserId());
		struct.setTime(this.getTime());
		struct.setMsgId(this.getMsgId());
		struct.setToUserType(this.getToUserType());
		struct.setMessageChildType(this.getMessageChildType());
		struct.setBody(this.getBody());
		return struct;
	}
	
	/**
	 * Frame layout, all big-endian: type byte, length int, version short, fromUserId int, toUserId
	 * int, time long, serverTime long, msgId int, toUserType byte, messageChildType short, body
	 * length int, body, a flag byte with an optional 42-byte reference id, then pUserId int. The
	 * buffer is getMsgLength plus 5 bytes for the type and length prefix, so the two methods must
	 * change together.
	 */
	@Override
	public byte[] toByteArray() {
		/*
		 * 全部拼接在一起
		 */
    	int length = getMsgLength();
        byte[] buf = new byte[length+1+4];
		ByteBuffer bb = ByteBuffer.wrap(buf);
		bb.put(getMessageType());
		bb.putInt(length);
        bb.putShort(getVersion());

		bb.putInt(getFromUserId());
		bb.putInt(getToUserId());

		bb.putLong(getTime());
        bb.putLong(getServerTime());

		bb.putInt(getMsgId());
		bb.put(getToUserType());
		bb.putShort(getMessageChildType());
		bb.putInt(getBody().length);
		bb.put(getBody());

        if (getPMsgId() != null) {
            bb.put((byte)1);  //  有 pmsgId
            // The id is copied with the platform default charset into a zero-filled 42-byte block;
            // a shorter id leaves trailing zeros, and one longer than 42 bytes makes put throw
            // BufferOverflowException.
            byte[] pMsgId = new byte[42];
            ByteBuffer.wrap(pMsgId).put(getPMsgId().getBytes());
            bb.put(pMsgId);
        } else {
            bb.put((byte)0);  //  没有 PMsgId
        }

        bb.putInt(getPUserId());

		return buf;
	}
	
	/**
	 * 获取全部数据的长度字段
	 * @return 长度
	 */
	public int getMsgLength() {
        int length;
        // Counts the bytes after the type and length prefix. The 33 header bytes, 4 for the body
        // length and 1 for the flag make 38; a reference id adds 42 to give 80; then the body is
        // added; the final 4 is pUserId. Example: a 10-byte body without a reference gives 52, so
        // toByteArray allocates 57. The value is recomputed on each call and ignores any length
        // stored through setMsgLength.
        if (getPMsgId() == null) {
            length = 38 + getBody().length;
        } else {
            length = 80 + getBody().length;
        }
        length += 4;

		return length;
	}

	@Override
	public byte getMessageType() {
		return 2;
	}

	@Override
	public String toString() {
		
		return "IMStruct002{" +
                "fromUserId=" + fromUserId +
                ", toUserId=" + toUserId +
                ", time=" + time +
                ", serverTime=" + serverTime +
                ", msgId=" + msgId +
                ", toUserType=" + toUserType +
                ", messageChildType=" + messageChildType +
                ", integralType=" + integralType +
                ", integral=" + integral +
                ", state=" + state +
                ", readState=" + readState +
                ", messageID='" + messageID + '\'' +
                ", userID='" + userID + '\'' +
                ", message='" + getMessage() + '\'' +
                ", enable=" + enable +
                ", offline=" + offline +
                ", extMap=" + extMap +
                ", version=" + version +
                ", isHavePMsgId=" + isHavePMsgId +
                ", pMsgId='" + pMsgId + '\'' +
                ", pUserId=" + pUserId +
                ", bodyString='" + bodyString + '\'' +
                ", isRecall=" + isRecall +
                '}';
	}
	
	public Map<String, Object> bodyToMap() {
	    // Decodes the raw body as UTF-8 and hands the text to JSONUtil to parse into a map;
	    // bodyString is neither read nor updated.
	    String chatJson = null;
        try {
            chatJson = new String(body, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return JSONUtil.toMap(JSONUtil.parseJson(chatJson));
	}


    public void putExtra(String key, Object value) {
        extMap.put(key, value);
    }

    public Object getExtra(String key) {
        return extMap.get(key);
    }

    public Integer getReadState() {
        return readState;
    }

    public void setReadState(Integer readState) {
        this.readState = readState;
    }

    public Boolean isEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(Long localTime) {
        this.localTime = localTime;
    }

    private Long localTime;


    public byte getOffline() {
        return offline;
    }

    public void setOffline(byte offline) {
        this.offline = offline;
    }

    public Byte getIntegralType() {
        return integralType;
    }

    public void setIntegralType(Byte integralType) {
        this.integralType = integralType;
    }

    public byte getIntegralSubtype() {
        return integralSubtype;
    }

    public void setIntegralSubtype(byte integralSubtype) {
        this.integralSubtype = integralSubtype;
    }

    public short getIntegral() {
        return integral;
    }

    public void setIntegral(short integral) {
        this.integral = integral;
    }

    public Map<String, Object> getExtMap() {
        return extMap;
    }

    public void setExtMap(HashMap<String, Object> extMap) {
        this.extMap = extMap;
    }

    public String getBodyString() {
        return bodyString;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }


    public String getMessage() {
        // Decodes the body as UTF-8 only while bodyString is still null, then reuses the cached
        // text.
        if (bodyString == null) {
            try {
                bodyString = new String(body, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bodyString;
    }

    public void setMessage(String bodyString) {
        // Encodes with the platform default charset, while setBody and getMessage decode as UTF-8;
        // both fields are set together, so no later decode happens.
        this.body = bodyString.getBytes();
        this.bodyString = bodyString;
    }

    public Boolean isRecall() {
        return isRecall;
    }

    public void setRecall(Boolean recall) {
        isRecall = recall;
    }

    private String extra;

    public Byte getMark() {
        return mark;
    }

    public void setMark(Byte mark) {
        this.mark = mark;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        // The raw string is always kept; null, empty and "{}" return before any parsing and leave
        // extMap as it was.
        this.extra = extra;
        if (extra == null || "".equals(extra) || "{}".equals(extra)) {
            return;
        }
        try {
            // Top-level keys are copied into a new map: nested objects and arrays as their JSON
            // text, other values as parsed. Example: {"a":1,"b":[2]} gives a to 1 and b to "[2]".
            // The new map replaces extMap only after every key is read, so a parse error leaves
            // extMap unchanged.
            Map<String, Object> extMap = new HashMap<>();
            JSONObject jObject = new JSONObject(extra);
            Iterator<String> it = jObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (jObject.get(key) instanceof JSONObject || jObject.get(key) instanceof JSONArray) {
                    extMap.put(key, jObject.get(key).toString());
                } else {
                    extMap.put(key, jObject.get(key));
                }
            }
            setExtMap((HashMap<String, Object>) extMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
