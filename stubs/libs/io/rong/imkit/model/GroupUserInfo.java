/*
 * Replacement of the RongCloud chat kit (not served): a user's name inside one group. Only the
 * members the app and the replacement call.
 */
package io.rong.imkit.model;

/**
 * The nickname shown for a user in a group's conversation.
 */
public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
