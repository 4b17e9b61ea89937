/*
 * Hashes a password with SHA-256 into a 64-character lowercase hex string, or returns null if
 * hashing throws.
 */
package com.nornetro.dukkubitwo.etc;

import java.security.MessageDigest;

public class PasswordHash {

    public static String passwordHash(String password){
        String SHA = "";
        try {
            MessageDigest sh = MessageDigest.getInstance("SHA-256");
            sh.update(password.getBytes());

            byte[] byteData = sh.digest();
            StringBuffer sb = new StringBuffer();

            for(int i = 0; i < byteData.length; i++) {
                // Adding 0x100 forces two digits: byte 0x0a becomes 266, which prints as "10a" and
                // is cut to "0a".
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }

            SHA = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            SHA = null;
        }
        return SHA;
    }
}
