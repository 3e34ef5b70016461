/*
 * Queues, sends and tracks chat messages over a TCP or P2P transport, caches each conversation in
 * a MessageModel and reports every change to registered listeners. Outgoing messages go into
 * messageQueue, and a background thread sends only its head on each pass. It waits up to one
 * second on waitObj between passes, or less when messageDeliver, messageDeliverFailure or
 * receiptReceive removes the head and wakes it. Read receipts flow the same way through
 * readMessageQueue. Incoming messages pass through messageReceive, which acknowledges them, drops
 * duplicates by ID using messageKeyMap, updates the caches and posts listener callbacks to the
 * main thread. States change only through changeMessageState, which moves a state forward and can
 * also write it to the database.
 */
package com.ef.imsdklib.message.core.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.common.IMLog;
import com.ef.imsdklib.message.core.db.MessageDBManager;
import com.ef.imsdklib.message.core.db.MessageModelDBManager;
import com.ef.imsdklib.message.core.socket.JFSocketManager;
import com.ef.imsdklib.message.core.socket.udp.JFDatagramSocketManager;
import com.ef.imsdklib.message.core.struct.IMStruct;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.core.struct.IMStruct003;
import com.ef.imsdklib.message.core.struct.IMStructUtil;
import com.ef.imsdklib.message.model.MessageModel;
import com.ef.imsdklib.message.utils.DateUtil;
import com.ef.imsdklib.message.utils.JFThreadPoolUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class JFMessageManager {

  private static final String TAG = "JFMessageManager";

  /**
   * sendStruct and isChannelActived compare this with socketTypeTCP and socketTypeP2P only; with
   * any other value, such as socketTypeUDP, nothing is sent and the channel counts as inactive.
   */
  public static String socketType = "TCP";
  public static String socketTypeP2P = "P2P";
  public static String socketTypeTCP = "TCP";
  public static String socketTypeUDP = "UDP";

  /**
   * This is the limit on how long one message may sit at the head of messageQueue, measured from
   * when sendMessageQueue first saw it. It is compared with the value DateUtil.diffSecond returns.
   */
  private static long TIMEOUT = 60;

  public static long sessionTime;

  private SendMessageThread sendMessageThread;

  /**
   * This is reassigned on every getInstance call and set to null by release. Only messageReceive
   * checks it for null; the other methods call it directly.
   */
  public static MessageDBManager dbManager;//数据库管理

  /**
   * currentMessage and currentDate record which object is at the head of the queue and when it got
   * there, so a new head can be detected and its timeout clock started.
   */
  private IMStruct002 currentMessage;//当前发送的消息
  private Date currentDate;//发送时间

  /**
   * release clears this flag, and the send loop then exits after its current wait.
   */
  private boolean isSendMessageThreadRunning = true;

  private List<JFMessageListener> jfMessageListeners = new ArrayList<>();

  /**
   * Outgoing messages in order. The head is resent on each pass until a receipt, a failure
   * callback or the timeout removes it.
   */
  private BlockingQueue<IMStruct> messageQueue = new LinkedBlockingQueue<>();//消息队列

  /**
   * Holds the receipts built by sendReadMessage. The head is resent on each pass, while the
   * channel is active, until messageDeliver or receiptReceive matches its ID.
   */
  private BlockingQueue<IMStruct> readMessageQueue = new LinkedBlockingQueue<>(); //已读消息队列

  /**
   * Maps a conversation key to its cached MessageModel. getMessageModel fills it lazily.
   */
  private Map<String, MessageModel> messageMap = new HashMap<>();

  /**
   * This is the monitor the send thread waits on. The receipt handlers call notifyAll on it so the
   * next queued item goes out without waiting the full second.
   */
  private Object waitObj = new Object();

  /**
   * Posts every listener callback to the main thread's looper.
   */
  private Handler messageDispatchHandler = new Handler(Looper.getMainLooper());

  private MessageModelDBManager messageModelDBManager = new MessageModelDBManager();

  private static volatile JFMessageManager jfMessageManager;

  /**
   * Maps a message ID to the in-memory message object. It is used to drop duplicate incoming
   * messages and to find the exact object a receipt refers to, so the state change lands on the
   * same instance the caches hold.
   */
  private Map<String, IMStruct002> messageKeyMap = new HashMap<>();

  /**
   * Uses double-checked locking on the volatile field. dbManager is set on every call, so a call
   * after release builds a new instance with its own send thread and attaches the database again.
   */
  public static JFMessageManager getInstance () {
    if (jfMessageManager == null) {
      synchronized (JFMessageManager.class){
        if (jfMessageManager == null) {
          jfMessageManager = new JFMessageManager();
        }
      }
    }
    dbManager = MessageDBManager.getInstance();
    return jfMessageManager;
  }

  /**
   * The send thread starts here, so each construction runs its own send loop.
   */
  public JFMessageManager() {
    sendMessageThread = new SendMessageThread();
    sendMessageThread.setName("sendMessageThread");
    sendMessageThread.start();
  }

  public MessageModelDBManager getMessageModelDBManager() {
    return messageModelDBManager;
  }

  /**
   * 发送消息队列里的数据
   */
  private void sendMessageQueue () {
    // peek leaves the message in the queue, so it stays at the head until something removes it.
    // The cast relies on this class only ever offering IMStruct002 objects.
    IMStruct002 message = (IMStruct002) messageQueue.peek();
    if (message == null) {
      return;
    }

    // The comparison is by reference. A new head starts its timeout clock and is marked SENDING
    // once; later passes over the same head skip this block.
    if (currentMessage == null || currentMessage != message) {
      currentDate = new Date();
      currentMessage = message;
      changeMessageState(IMStruct002.MESSAGE_STATE_SENDING, message);
    }

    // Example: message A becomes the head at t=0 and is resent about once a second. When
    // diffSecond goes above 60, A is marked FAILURE and removed, and on the next pass message B
    // becomes the head with a fresh clock.
    if (DateUtil.diffSecond(System.currentTimeMillis(), currentDate.getTime()) > TIMEOUT) {
      //超时失败
      changeMessageState(IMStruct002.MESSAGE_STATE_FAILURE, message);
      messageQueue.remove(message);
      currentMessage = null;
    } else if (message.getState() == IMStruct002.MESSAGE_STATE_DELETE) {
      messageQueue.remove(message);
      currentMessage = null;
    } else {
      IMLog.d(TAG, "发送消息：" + message.getMessageID() + " " + message.getMessage());
      // This runs on every pass while the message is the head, so the same ID can go out several
      // times before a receipt arrives.
      sendStruct(message, message.getMessageID());
    }
  }

  /**
   * 发送已读消息队列里的数据
   */
  private void sendReadMessageQueue () {
    // Read receipts wait for an active channel. Ordinary messages are sent regardless and rely on
    // the timeout instead.
    if (!isChannelActived()) {
      return;
    }
    IMStruct002 message = (IMStruct002) readMessageQueue.peek();
    if (message == null) {
      return;
    }

    sendStruct(message, message.getMessageID());
  }

  /**
   * 发送消息队列线程
   */
  private class SendMessageThread extends Thread {

    @Override
    public void run() {
      super.run();
      // Each pass sends the ordinary head first, then the read-receipt head, then waits. An
      // interrupt only restores the thread's interrupt flag; the loop ends only when
      // isSendMessageThreadRunning is false.
      while (isSendMessageThreadRunning) {
        try {
          sendMessageQueue(); //普通消息
          sendReadMessageQueue(); //已读
          synchronized (waitObj) {
            waitObj.wait(1000);
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  /**
   * 添加聊天页面消息监听
   * @param userID
   * @param jfMessageListener
   */
  public void addMessageListener(String userID, JFMessageListener jfMessageListener) {
    // Duplicates are rejected by equals. The userID argument plays no part in registering or
    // removing a listener.
    if (!jfMessageListeners.contains(jfMessageListener)) {
      jfMessageListeners.add(jfMessageListener);
    }
  }

  /**
   * 移除聊天页面消息监听
   * @param userID
   * @param jFMessageListener
   */
  public void removeMessageListener(String userID, JFMessageListener jFMessageListener){
    jfMessageListeners.remove(jFMessageListener);
  }

  /**
   * Builds the conversation key from the type and ID, then returns the cached model's list. The
   * model is loaded from MessageModelDBManager or created empty when missing.
   */
  public List<IMStruct002> getMessageList(int toUserId, byte toUserType) {
    String userID = IMStructUtil.getUserID(toUserType, toUserId);
    return getMessageModel(userID, toUserType).getList();
  }

  /**
   * 拉取更多聊天消息
   *
   * @param loginUserId
   * @param userId
   * @param messageID   表示拉取该条messageId之前的消息
   * @param num         拉取多少条
   * @return
   */
  public List<IMStruct002> getPersonalHistoryMessage(int loginUserId, final int userId, final String messageID, final int num, final BaseJFMessageHandler jfMessageHandler) {
    // Loads up to num personal messages older than messageID. A probe message with type 0 supplies
    // the conversation key for the model.
    final List<IMStruct002> list = dbManager.queryPersonalLessThan(loginUserId, userId, messageID, num);
    IMStruct002 message = new IMStruct002();
    message.setToUserId(userId);
    message.setFromUserId(loginUserId);
    message.setToUserType((byte) 0);
    MessageModel messageModel = getMessageModel(message);

    // When the query returns null, the method returns null, but the model has already been created
    // and cached by this point.
    if (list == null) {
      return null;
    }

    // Each message is inserted at index i, so the batch keeps its query order in front of the
    // messages already there. Example: a batch [m1, m2] and an existing list [m3] give [m1, m2,
    // m3].
    for (int i = 0; i < list.size(); i++) {
      IMStruct002 tempMessage = list.get(i);
      messageModel.getList().add(i, tempMessage);
      messageModel.getMap().put(tempMessage.getMessageID(), tempMessage);
      messageKeyMap.put(tempMessage.getMessageID(), tempMessage);

      //把未发送和发送中的消息发送出去
      if ((tempMessage.getState() == IMStruct002.MESSAGE_STATE_SENDING || tempMessage.getState() == IMStruct002.MESSAGE_STATE_WAITSEND)
          && tempMessage.getFromUserId() == IMContext.getInstance().getLoginUserId()) {
        messageQueue.offer(tempMessage);
      }
    }
    return list;
  }

  public List<IMStruct002> getGroupHistoryMessage(int groupId, String messageID, int num, BaseJFMessageHandler jfMessageHandler) {
    List<IMStruct002> list = dbManager.queryGroupLessThan(groupId, messageID, num);

    // Group history works like personal history, but the conversation key uses type 1 and the
    // group ID.
    MessageModel messageModel = getMessageModel(IMStructUtil.getUserID((byte) 1, groupId), (byte) 1);

    if (list == null) {
      return null;
    }

    for (int i = 0; i < list.size(); i++) {
      IMStruct002 message = list.get(i);
      messageModel.getList().add(i, message);
      messageModel.getMap().put(message.getMessageID(), message);
      messageKeyMap.put(message.getMessageID(), message);

      //把未发送和发送中的消息发送出去
      if ((message.getState() == IMStruct002.MESSAGE_STATE_SENDING || message.getState() == IMStruct002.MESSAGE_STATE_WAITSEND)
          && message.getFromUserId() == IMContext.getInstance().getLoginUserId()) {
        messageQueue.offer(message);
      }
    }
    return list;
  }
  /**
   * 预发送消息
   * @param message
   * @return
   */
  public boolean preSendMessage(IMStruct002 message) {
    // Picks a random msgId from 1 to 10000. The message is cached and marked PRESEND without a
    // database write, and is then inserted, so the inserted object already holds PRESEND. It is
    // not queued until sendPreMessage is called.
    int maxMsgId = (int) (Math.random() * 10000 + 1);
    message.setMsgId(maxMsgId);
    message.setLocalTime(System.currentTimeMillis());

    MessageModel messageModel = getMessageModel(message);
    messageModel.add(message);
    messageKeyMap.put(message.getMessageID(), message);

    changeMessageState(IMStruct002.MESSAGE_STATE_PRESEND, message, false);

    dbManager.insert(message);

    return true;
  }

  /**
   * Only queues the message. The caching and storage are expected to have been done by
   * preSendMessage.
   */
  public boolean sendPreMessage(final IMStruct002 message) {
    messageQueue.offer(message);
    return true;
  }

  /**
   * 放入消息发送队列，并写入到数据库。
   *
   * @param message
   * @return
   */
  public boolean sendMessage(final IMStruct002 message) {

    int maxMsgId = (int) (Math.random() * 10000 + 1);
    message.setMsgId(maxMsgId);
    message.setServerTime(0L);
    message.setLocalTime(System.currentTimeMillis());
    message.getMessageID();

    // Child type 103 skips the queue. It is sent once on a pool thread, with no caching, state
    // change or storage.
    if (message.getMessageChildType() == 103) {
      sendNoQueueMessage(message);
      return true;
    }

    // Child types of 100 and above are kept out of the conversation model. They are still keyed,
    // queued and stored.
    if (!(message.getMessageChildType() >= 100)) {
      MessageModel messageModel = getMessageModel(message);
      messageModel.add(message);
    }

    messageKeyMap.put(message.getMessageID(), message);

    messageQueue.offer(message);

    // This runs after the offer, so the send thread may already have set SENDING. When that
    // state's code is larger than WAITSEND's, changeMessageState ignores this call.
    changeMessageState(IMStruct002.MESSAGE_STATE_WAITSEND, message);

    dbManager.insert(message); //插入数据库

    return true;
  }

  /**
   * A one-shot send on JFThreadPoolUtils. It has no retry, no timeout, no state change and no
   * database write.
   */
  public boolean sendNoQueueMessage(final IMStruct002 message) {
    message.getMessageID();
    int maxMsgId = (int) (Math.random() * 10000 + 1);
    message.setMsgId(maxMsgId);
    message.setServerTime(0L);

    message.setLocalTime(System.currentTimeMillis());
    JFThreadPoolUtils.execute(new Runnable() {
      @Override
      public void run() {
        sendStruct(message, message.getMessageID());
      }
    });

    return true;
  }

  public boolean sendFormMessage(final int userId, String message) {
    // An rUserId of -1 fails the rUserId >= 0 check below, so PUserId is left unset.
    return sendFormMessage( userId, -1, message);
  }

  public boolean sendFormMessage(final int userId, int rUserId , String message) {
    // Builds a personal message with child type 31. Its body comes from String.getBytes in the
    // platform default charset, and sendMessage then assigns its msgId and local time.
    IMStruct002 iMStruct002 = new IMStruct002();
    iMStruct002.setFromUserId(IMContext.getInstance().getLoginUserId());
    iMStruct002.setToUserId(userId);
    iMStruct002.setTime(System.currentTimeMillis());
    iMStruct002.setServerTime(0L);
    iMStruct002.setBody(message.getBytes());
    iMStruct002.setToUserType((byte) 0);
    iMStruct002.setMessageChildType((short) 31);
    if(rUserId >= 0) {
      iMStruct002.setPUserId(rUserId);
    }
    sendMessage(iMStruct002);
    return true;
  }

  /**
   * 重发消息
   * @param message
   * @return
   */
  public boolean reSendMessage(IMStruct002 message) {
    // The old entry is removed from the key map, the model and the database under the old ID. The
    // ID is then cleared before the object is re-added under whatever getMessageID returns next.
    messageKeyMap.remove(message.getMessageID());

    MessageModel messageModel = getMessageModel(message);
    messageModel.getList().remove(message);
    messageModel.getMap().remove(message.getMessageID());

    IMStruct002 old = message;
    dbManager.delete(old);

    message.setMessageID(null);
    // setState is called directly, which skips the forward-only check. This lets a FAILURE message
    // move back to WAITSEND before it is marked SENDING.
    message.setState(IMStruct002.MESSAGE_STATE_WAITSEND);

    message.setTime(System.currentTimeMillis());

    messageModel.add(message);

    messageKeyMap.put(message.getMessageID(), message);

    messageQueue.offer(message);

    changeMessageState(IMStruct002.MESSAGE_STATE_SENDING, message);

    dbManager.insert(message); //插入数据库

    return true;
  }

  /**
   * 发送一条红点消息
   *
   * @param message
   * @return
   */
  public boolean sendReadMessage(IMStruct002 message) {
    // Only messages from other users in personal chats (type 0) get a read receipt; anything else
    // returns false.
    if (message.getFromUserId() != IMContext.getInstance().getLoginUserId() && message.getToUserType() == 0) {
      message.setReadState(25);

      MessageModel messageModel = getMessageModel(message);
      messageModel.messageRead(message);

      // The receipt's body is the original message's ID. Sender and receiver are swapped, msgId
      // and serverTime are copied, and the child type is 102.
      IMStruct002 readReceipt = new IMStruct002();
      readReceipt.setBody(message.getMessageID().getBytes());
      readReceipt.setMsgLength(42);
      readReceipt.setMessageChildType((short) 102);
      readReceipt.setFromUserId(message.getToUserId());
      readReceipt.setToUserId(message.getFromUserId());
      readReceipt.setToUserType((byte) 0);
      readReceipt.setMsgId(message.getMsgId());
      readReceipt.setServerTime(message.getServerTime());
      readReceipt.setTime(System.currentTimeMillis());

      // The send thread resends this receipt until messageDeliver or receiptReceive matches the
      // receipt's own message ID.
      readMessageQueue.offer(readReceipt);

      dbManager.update(message);
    } else {
      return false;
    }
    return true;
  }

  /**
   * 移除消息
   *
   * @param message
   * @return
   */
  public boolean removeMessage(IMStruct002 message) {
    // getMessageModel creates a model when one is missing, so the null check always passes.
    MessageModel messageModel = getMessageModel(message);
    if (messageModel != null) {
      messageModel.remove(message);
    }
    // A message held in memory gets the DELETE state, so sendMessageQueue drops it if it is still
    // queued. Otherwise only the database row is updated, with code 35.
    IMStruct002 targetMessage = messageKeyMap.get(message.getMessageID());
    if (targetMessage == null) {
      message.setEnable(false);
      dbManager.updateMessageState(message.getMessageID(), 35);
    } else {
      targetMessage.setEnable(false);
      changeMessageState(IMStruct002.MESSAGE_STATE_DELETE, targetMessage);
    }
    return true;
  }

  public boolean updateMessage(IMStruct002 message) {

    // Writes to the database first, then makes this message the model's last message.
    dbManager.update(message);

    MessageModel messageModel = getMessageModel(message);
    if (messageModel != null) {
      messageModel.setLastMessage(message);
    }
    return true;
  }

  /**
   * 查询消息，优先返回缓存中的对象
   * @param messageID
   * @return
   */
  public IMStruct002 queryMessage(String messageID) {

    // The database is read first to get the conversation key. The cached instance with the same ID
    // wins when it exists, so callers receive the object that later state changes will update.
    IMStruct002 message = dbManager.queryForID(messageID);

    if (message == null) {
      return null;
    }
    MessageModel messageModel = getMessageModel(message);
    IMStruct002 cachedMessage = null;
    if (messageModel != null) {
      cachedMessage = messageModel.get(message.getMessageID());
      if (cachedMessage == null) {
        return message;
      }
    }

    return cachedMessage;
  }

  /**
   * 通过scoket或者udp发送消息
   * @param message
   * @return
   */
  public boolean sendStruct(IMStruct message) {
    // TCP sends the serialized bytes; P2P passes the struct with a null first argument. The method
    // returns true even when no transport matched.
    if (socketType.equals(socketTypeTCP)) {
      JFSocketManager.sendMessage(message.toByteArray());
    } else if (socketType.equals(socketTypeP2P)) {
      Log.d(TAG, "发送udp消息->msg="+message.toString()+"msgType: " + message.getMessageType());
      JFDatagramSocketManager.sendMessage(null, message);
    }
    return true;
  }
  /**
   * 通过sock发送消息
   *
   * @param message
   * @param messageID
   * @return
   */
  public boolean sendStruct(IMStruct message, String messageID) {
    // Only the TCP path passes messageID along with the bytes. The P2P path is the same as the
    // single-argument overload.
    if (socketType.equals(socketTypeTCP)) {
      JFSocketManager.sendMessage(message.toByteArray(), messageID);
    } else if (socketType.equals(socketTypeP2P)) {
      Log.d(TAG, "发送udp消息->msg="+message.toString()+"msgType: " + message.getMessageType());
      JFDatagramSocketManager.sendMessage(null, message);
    }
    return true;
  }

  /**
   * 通过scoket或者udp发送回执
   * @param message
   */
  public void sendReceipt(IMStruct002 message) {
    // Acknowledges an incoming message with ack type 0 and the msgId from IMStructUtil.getMsgId.
    // The receipt is sent once and not queued, so it is never retried.
    IMStruct003 receipt = new IMStruct003();
    receipt.setAckType((byte) 0);
    receipt.setTime(System.currentTimeMillis());
    receipt.setMsgId(IMStructUtil.getMsgId(message));

    IMLog.d(TAG, "收到消息发送回执：" + message.getMessageID() + " " + message.getMessageChildType());
    sendStruct(receipt);
  }

  /**
   * 获取本地消息对象，无则创建
   * @param message
   * @return
   */
  private MessageModel getMessageModel(IMStruct002 message) {
    return getMessageModel(message.getUserID(), message.getToUserType());
  }

  /**
   * 获取本地消息对象，无则创建
   *
   * @param toUserType
   * @return
   */
  private MessageModel getMessageModel(String UserID, byte toUserType) {
    // Looks in messageMap first, then MessageModelDBManager, then creates a new model. Example:
    // for an unseen key both lookups miss, null is stored briefly, and a new model with the given
    // key and type replaces it.
    MessageModel messageModel = messageMap.get(UserID);
    if (null == messageModel) {
      messageModel = messageModelDBManager.query(UserID);
      messageMap.put(UserID, messageModel);
    }
    if (messageModel == null) {
      messageModel = new MessageModel();
      messageModel.setUserID(UserID);
      messageModel.setUserType(toUserType);
      messageMap.put(messageModel.getUserID(), messageModel);
    }
    return messageModel;
  }

  public IMStruct002 getLastMessage(int userID, byte toUserType) {
    String key = IMStructUtil.getUserID(toUserType, userID);
    return getMessageModel(key, toUserType).getLastMessage();
  }

  /**
   * 处理收到的各种消息
   *
   * @param message
   */
  public void messageReceive(final IMStruct002 message) {
    //自动处理回执
    sendReceipt(message);

    // Every incoming message, duplicates included, has already been acknowledged at this point.
    // For child types 101 and 102, getMessage holds the ID of an earlier outgoing message, which
    // matches the body sendReadMessage builds.
    if (message.getMessageChildType() == 101) {
      IMStruct002 oldMessage = messageKeyMap.get(message.getMessage());
      // The lookup falls back to the database. If neither source has the message, the method
      // returns before the insert, so the notice is not stored.
      if (oldMessage == null) {
        oldMessage = dbManager.queryForID(message.getMessage());
        if (oldMessage == null) {
          return;
        }
      }
      JFChatIntegralManager.handleIntegralMessage(oldMessage, message);
      changeMessageState(IMStruct002.MESSAGE_STATE_RECEIVE, oldMessage);
    } else if (message.getMessageChildType() == 102) {
      IMStruct002 oldMessage = messageKeyMap.get(message.getMessage());
      if(oldMessage == null) {
        oldMessage = dbManager.queryForID(message.getMessage());
        if (oldMessage == null) {
          return;
        }
      }
      JFChatIntegralManager.handleIntegralMessage(oldMessage, message);
      changeMessageState(IMStruct002.MESSAGE_STATE_READ, oldMessage);
    } else if (message.getMessageChildType() >= 100) {//系统消息

      // Other types of 100 and above are dropped if their ID was seen before. They are keyed and
      // passed to listeners but not added to a conversation model.
      IMStruct002 msgold = messageKeyMap.get(message.getMessageID());
      if (msgold != null) {
        Log.d(TAG, "系统消息去重："+message.getMessageID());
        return;
      }
      messageKeyMap.put(message.getMessageID(), message);

      messageDispatchHandler.post(new Runnable() {

        @Override
        public void run() {
          for (int i = 0; i < jfMessageListeners.size(); i++) {
            JFMessageListener jfMessageListener = jfMessageListeners.get(i);
            jfMessageListener.onReceive(message);
          }
        }
      });
    } else {

      // Ordinary messages are dropped if their ID was seen before, then stamped with the local
      // time and cached. Caching happens before the login check, so a message that arrives with
      // login user 0 stays in the model but is neither dispatched nor stored.
      IMStruct002 msgold = messageKeyMap.get(message.getMessageID());
      if (msgold != null) {
        Log.d(TAG, "非系统消息去重"+message.getMessageID());
        return;
      }

      long time = System.currentTimeMillis();
      message.setLocalTime((time));
      JFChatIntegralManager.handleIntegralMessage(message, message);

      MessageModel messageModel = getMessageModel(message);
      messageModel.add(message);
      messageKeyMap.put(message.getMessageID(), message);

      if (IMContext.getInstance().getLoginUserId() == 0) {
        Log.e(TAG, "getChatUserId为空，用户可能已经退出登录，不处理收到的消息");
        return;
      }

      IMLog.d(TAG, "收到新消息：" + message.getMessage());
      messageDispatchHandler.post(new Runnable() {
        @Override
        public void run() {
          for (int i = 0; i < jfMessageListeners.size(); i++) {
            JFMessageListener jfMessageListener = jfMessageListeners.get(i);
            jfMessageListener.onReceive(message);
          }
        }
      });
    }
    // release sets dbManager to null, and this check covers messages that arrive after that.
    if (dbManager == null) {
      Log.e(TAG, "无法保存收到的新消息，数据库已关闭");
      return;
    }
    dbManager.insert(message);
  }


  /**
   * 收到服务器逻辑回执
   * @param messageID
   */
  public void messageDeliver(String messageID) {
    // Only the queue heads are compared, so an ID that matches neither head is ignored. A matching
    // outgoing message is marked DELIVER, and a matching read receipt is simply dropped.
    if (messageID == null || "".equals(messageID)) {
      return;
    }

    IMStruct002 headMessage = (IMStruct002) messageQueue.peek();
    IMStruct002 headReadMessage = (IMStruct002)readMessageQueue.peek();
    if (headMessage != null && headMessage.getMessageID().equals(messageID)) {
      IMStruct002 oldMessage = messageKeyMap.get(messageID);
      messageQueue.remove(headMessage);
      synchronized (waitObj) {
        waitObj.notifyAll();
      }
      if (null != oldMessage) {
        markedAsDliver(oldMessage);
      }
    } else if (headReadMessage != null && headReadMessage.getMessageID().equals(messageID)) {
      readMessageQueue.poll();
      synchronized (waitObj) {
        waitObj.notifyAll();
      }
    }

  }

  /**
   * 逻辑回执超时
   * @param messageID
   */
  public void messageDeliverFailure(String messageID) {
    // Only the head of messageQueue is checked. On a match it is removed, the sender is woken and
    // the message is marked FAILURE.
    if (messageID == null || "".equals(messageID)) {
      return;
    }
    IMStruct002 headMessage = (IMStruct002) messageQueue.peek();
    if (headMessage != null && headMessage.getMessageID().equals(messageID)) {
      IMStruct002 oldMessage = messageKeyMap.get(messageID);
      messageQueue.remove(headMessage);
      synchronized (waitObj) {
        waitObj.notifyAll();
      }
      if (null != oldMessage) {
        changeMessageState(IMStruct002.MESSAGE_STATE_FAILURE, oldMessage);
      }
    }
  }

  /**
   * 收到回执
   * @param receipt
   */
  public void receiptReceive(IMStruct003 receipt) {
    String msgId = receipt.getMsgId();
    if (msgId == null || "".equals(msgId)) {
      return;
    }

    // The read-receipt head is checked first. A match there does not stop the check against
    // messageQueue's head below.
    IMStruct002 headReadMessage = (IMStruct002)readMessageQueue.peek();

    if (headReadMessage != null && headReadMessage.getMessageID().equals(msgId)) {
      readMessageQueue.poll();
      synchronized (waitObj) {
        waitObj.notifyAll();
      }
    }

    IMStruct002 headMessage = (IMStruct002) messageQueue.peek();
    if (headMessage == null) {
      return;
    }
    if (headMessage.getMessageID().equals(msgId)) {
      messageQueue.remove(headMessage);
      synchronized (waitObj) {
        waitObj.notifyAll();
      }
    }
    if (!headMessage.getMessageID().equals(msgId)) {
      return;
    }

    // An outgoing message of child type 102 is marked read. Anything else is marked sent, which
    // also calls MessageModel.messageRead.
    if (headMessage.getMessageChildType() == 102) {
      markedAsRead(headMessage);
    } else {
      markedAsSend(headMessage);
    }
  }

  public int getAtMessageIndex(int userID, byte toUserType) {
    // Setting both sender and receiver to userID gives the same conversation key whichever field
    // getUserID reads.
    IMStruct002 message = new IMStruct002();
    message.setToUserId(userID);
    message.setFromUserId(userID);
    message.setToUserType(toUserType);
    return getMessageModel(message).getAtMessageIndex();
  }

  public boolean getHasAtMeMessage(int userID, byte toUserType) {
    String atMessageID = "";
    IMStruct002 message = new IMStruct002();
    message.setToUserId(userID);
    message.setFromUserId(userID);
    message.setToUserType(toUserType);

    MessageModel messageModel = getMessageModel(message);
    // Returns true unless the model's at-message ID is the empty string.
    atMessageID = messageModel.getAtMessageID();
    return !"".equals(atMessageID);
  }

  public void clearAtMe(int userID, byte toUserType) {
    IMStruct002 message = new IMStruct002();
    message.setToUserId(userID);
    message.setFromUserId(userID);
    message.setToUserType(toUserType);
    MessageModel messageModel = getMessageModel(message);
    messageModel.clearAtMe();
  }

  public int getUnReadCount(int userID, byte toUserType) {
    IMStruct002 message = new IMStruct002();
    message.setToUserId(userID);
    message.setFromUserId(userID);
    message.setToUserType(toUserType);
    return getMessageModel(message).getUnReadCount();
  }

  public void unreadZero(int userID, byte toUserType) {
    IMStruct002 message = new IMStruct002();
    message.setToUserId(userID);
    message.setFromUserId(userID);
    message.setToUserType(toUserType);
    getMessageModel(message).unreadZero();
  }

  /**
   * 标记为未读
   * @param message
   */
  public void markedAsUnread(IMStruct002 message) {
    // Returns early if the message is already UNREAD. Otherwise the model's unread bookkeeping
    // runs before the state change.
    if (message.getState() == IMStruct002.MESSAGE_STATE_UNREAD) {
      return;
    } else {
      MessageModel messageModel = getMessageModel(message);
      messageModel.messageUnread(message);
    }

    changeMessageState(IMStruct002.MESSAGE_STATE_UNREAD, message);
  }

  /**
   * 标记为已读
   * @param message
   */
  public void markedAsRead(IMStruct002 message) {
    // The read state is set before the early return, so it is applied even to a message that is
    // already READ.
    message.setReadState(25);
    if (message.getState() == IMStruct002.MESSAGE_STATE_READ) {
      return;
    } else {
      MessageModel messageModel = getMessageModel(message);
      messageModel.messageRead(message);
    }
    changeMessageState(IMStruct002.MESSAGE_STATE_READ, message);
  }


  /**
   * 标记已收到
   * @param message
   */
  public void markedAsDliver(IMStruct002 message) {
    if (message.getState() == IMStruct002.MESSAGE_STATE_DELIVER) {
      return;
    }
    // Called only so the conversation model is loaded or created; the return value is not used.
    getMessageModel(message);
    changeMessageState(IMStruct002.MESSAGE_STATE_DELIVER, message);
  }

  /**
   * 标记已发送
   * @param message
   */
  public void markedAsSend(IMStruct002 message) {
    if (message.getState() != IMStruct002.MESSAGE_STATE_SEND) {
      MessageModel messageModel = getMessageModel(message);
      messageModel.messageRead(message);
      changeMessageState(IMStruct002.MESSAGE_STATE_SEND, message);
    }
  }

  private void changeMessageState(int code, IMStruct002 message) {
    changeMessageState(code, message, true);
  }

  /**
    * 修改消息状态，会影响到字级别的状态
   * isUpdateDB: 是否需要更新状态
  */
  private void changeMessageState(final int code, final IMStruct002 message, boolean isUpdateDB) {
    // The state moves only when the new code is greater than or equal to the current one. If the
    // current code is larger, nothing happens: no callback and no database write. An equal code
    // notifies listeners and writes again. Callbacks run later on the main thread with the code
    // captured here.
    if (message.getState() <= code) {//保证状态只能往一个方向改变,即不能重发了还变成发送中,或着发送成功了还变成发送中
      message.setState(code);
      messageDispatchHandler.post(new Runnable() {

        @Override
        public void run() {
          for (int i = 0; i < jfMessageListeners.size(); i++) {
            JFMessageListener jfMessageListener = jfMessageListeners.get(i);
            jfMessageListener.onUpdate(code, message);
          }
        }
      });
      if(isUpdateDB){
        dbManager.update(message);
      }


    }
  }

  public void setMessageToRecall(String messageID) {
    // Marks the message as recalled by default.
    setMessageToRecall(messageID, true);
  }

  public void setMessageToRecall(String messageID, boolean isRecall) {
    // A message held in memory gets the recall flag and goes through markedAsRead, which notifies
    // listeners. The database is updated in every case through MessageDBManager.getInstance rather
    // than the dbManager field.
    IMStruct002 message = messageKeyMap.get(messageID);
    if (message != null) {
      message.setRecall(isRecall);
      markedAsRead(message);
    }

    MessageDBManager.getInstance().updateMessage2Recall(messageID, isRecall);
  }

  public static boolean isChannelActived() {
    // The channel counts as active only for the TCP and P2P transports; any other socketType
    // returns false.
    if (socketType.equals(socketTypeTCP)) {
      return JFSocketManager.isChannelActived();
    } else if (socketType.equals(socketTypeP2P)) {
      return JFDatagramSocketManager.isChannelActived();
    }
    return false;
  }

  /**
   * 释放资源
   */
  public static void release() {
    // Stops the send loop, which exits after its current wait of at most one second, clears both
    // queues and sets both static fields to null. The next getInstance call then builds a fresh
    // instance.
    Log.i(TAG, "释放JFMessageManager");
    if (jfMessageManager != null) {
      jfMessageManager.isSendMessageThreadRunning = false;
      jfMessageManager.messageQueue.clear();
      jfMessageManager.readMessageQueue.clear();
    }
    dbManager = null;
    jfMessageManager = null;
  }
}
