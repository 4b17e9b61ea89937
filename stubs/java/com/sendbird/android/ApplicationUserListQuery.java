/* Stand-in of SendBird v3's ApplicationUserListQuery: all users of the application. */
package com.sendbird.android;

public class ApplicationUserListQuery extends UserListQuery {
    ApplicationUserListQuery() {
    }
}
