package com.Ralneno.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The payment gateway's request hash: SHA-512, as lower-case hex, of the hash string it hands over
 * followed by the merchant salt.
 */
public class HashGenerationUtils {

    public static String generateHashFromSDK(String hashData, String salt) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        byte[] hash = digest.digest((hashData + salt).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
