/* Stand-in of SendBird v3's Member: a user as a member of a group channel (the same User object). */
package com.sendbird.android;

public class Member extends User {
    Member(String userId) {
        super(userId);
    }
}
