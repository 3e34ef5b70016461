/*
 * Keeps one static, process-wide map from message id to a list of IMStruct002. putMessage appends
 * entries, so a repeated id keeps every message in insertion order.
 */
package com.ef.chat.struct;

import com.ef.imsdklib.message.core.struct.IMStruct002;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageMap {
  private static Map<String, List<IMStruct002>> messageMap = new HashMap<>();

  public static void putMessage(String messageId, IMStruct002 message) {
    if (messageMap.containsKey(messageId)) {
      messageMap.get(messageId).add(message);
    } else {
      List<IMStruct002> list = new ArrayList<>();
      list.add(message);
      messageMap.put(messageId, list);
    }
  }

  /**
   * Returns the stored list itself, so changes to it change the map; for an unknown id it returns
   * a new empty list that is not stored.
   */
  public static List<IMStruct002> getMessage(String messageId) {
    List<IMStruct002> list = messageMap.get(messageId);
    if (list == null) {
      list = new ArrayList<>();
    }
    return list;
  }

  public static void removeMessage(){

  }
}
