package com.nornetro.dukkubitwo.sendbirdUtils;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/** Texts of the chat: a channel's title and the names of the cache files. */
public class TextUtils {

    /**
     * The nicknames of the channel's members other than the connected user, joined by ", ";
     * empty when no other member is left.
     */
    public static String getGroupChannelTitle(GroupChannel channel) {
        List<Member> members = channel.getMembers();
        String me = SendBird.getCurrentUser() == null ? null : SendBird.getCurrentUser().getUserId();
        StringBuilder title = new StringBuilder();
        for (Member member : members) {
            if (member.getUserId().equals(me)) continue;
            if (title.length() > 0) title.append(", ");
            title.append(member.getNickname());
        }
        return title.toString();
    }

    /** The MD5 digest of the text in lower-case hex. */
    public static String generateMD5(String data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }
}
