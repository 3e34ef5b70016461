package com.ef.chat.model;

/**
 * A row of the share target list: "selectFriend", "selectGroup", "recent" or a "chat" with its id,
 * chat type (0 single, 1 group), name and avatar.
 */
public class ShareBean {
    private final String type;
    private final String name;
    private final int chatId;
    private final int chatType;
    private final String icon;

    private ShareBean(Builder builder) {
        type = builder.type;
        name = builder.name;
        chatId = builder.chatId;
        chatType = builder.chatType;
        icon = builder.icon;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public String getIcon() {
        return icon;
    }

    public static class Builder {
        private String type;
        private String name;
        private int chatId;
        private int chatType;
        private String icon;

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder chatId(int chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder chatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public ShareBean build() {
            return new ShareBean(this);
        }
    }
}
