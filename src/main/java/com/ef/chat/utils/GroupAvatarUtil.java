package com.ef.chat.utils;

/**
 * Where a group avatar comes from: a URL set on the server, or a local picture composed from the
 * members' avatars (GroupAvatarHelper).
 */
public class GroupAvatarUtil {

    /** Whether the avatar is a server address (such avatars are not composed locally). */
    public static boolean isServerAvatar(String avatar) {
        return avatar != null && (avatar.startsWith("http://") || avatar.startsWith("https://"));
    }

    /** The avatar to load for a group: its URL or local path, "" when it has none. */
    public static String getAvatar(String avatar) {
        return avatar == null ? "" : avatar.trim();
    }
}
