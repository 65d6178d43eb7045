/*
 * Encrypts UTF-8 text with AES in CBC mode and PKCS5 padding under one fixed key and IV, returning
 * Base64. A single lazily created instance is shared; getInstance is synchronized so two threads
 * cannot create two.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over UTF-8 text, Base64 (DEFAULT) on the wire.
 */
public class AesCBC {
    public static final String KEY = "yyjAesCbcKey2017";
    public static final String IV = "0123456789abcdef";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static AesCBC instance;

    private AesCBC() {
    }

    public static synchronized AesCBC getInstance() {
        if (instance == null)
            instance = new AesCBC();
        return instance;
    }

    public String encrypt(String plain) {
        byte[] out = doFinal(Cipher.ENCRYPT_MODE, plain.getBytes(UTF8));
        // DEFAULT Base64 inserts line breaks, unlike the NO_WRAP output of BitmapUtils.
        return Base64.encodeToString(out, Base64.DEFAULT);
    }

    private byte[] doFinal(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(UTF8), "AES"), new IvParameterSpec(IV.getBytes(UTF8)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Every cipher failure surfaces as an unchecked IllegalArgumentException with the
            // cause attached.
            throw new IllegalArgumentException("AES/CBC failed", e);
        }
    }
}
