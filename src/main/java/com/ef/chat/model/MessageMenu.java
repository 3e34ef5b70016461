package com.ef.chat.model;

import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * One item of a message's long-press menu: the message, the title shown and the action number
 * (0 copy, 1 delete, 2 save picture, 3 select, 4 recall, 5 file location, 6 QR code, 7 send to a
 * friend). otherResult carries the decoded QR text for action 6.
 */
public class MessageMenu {
    private final IMStruct002 imStruct002;
    private final String title;
    private final int menuType;
    private String otherResult;

    public MessageMenu(IMStruct002 imStruct002, String title, int menuType) {
        this.imStruct002 = imStruct002;
        this.title = title;
        this.menuType = menuType;
    }

    public MessageMenu(IMStruct002 imStruct002, String title, int menuType, String otherResult) {
        this(imStruct002, title, menuType);
        this.otherResult = otherResult;
    }

    public IMStruct002 getImStruct002() {
        return imStruct002;
    }

    public String getTitle() {
        return title;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getOtherResult() {
        return otherResult;
    }
}
