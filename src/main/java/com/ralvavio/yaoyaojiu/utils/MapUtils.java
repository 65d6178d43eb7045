/*
 * Each lookup reads the config from GlobalConfig on every call, so a config loaded later takes
 * effect at once. It scans the matching list in order and returns the first entry whose key equals
 * the argument exactly. Relation codes are ints in the config: lookups by name return them as
 * text, and lookups by code take an int.
 */
package com.ralvavio.yaoyaojiu.utils;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;

import java.util.List;

/**
 * Code/name lookups over the lists of the app config: banks (bankcode), guardian relations
 * (cmr_jhr), other contact relations (cmr_lxr) and loan purposes (jk_type). An unknown key, or no
 * config yet, gives "".
 */
public class MapUtils {
    private MapUtils() {
        throw new AssertionError();
    }

    private static AppConfig config() {
        AppConfig config = GlobalConfig.getAppConfig();
        // An empty AppConfig stands in when none is loaded, so the field reads in callers never
        // dereference null.
        return config != null ? config : new AppConfig();
    }

    public static String getBankName(String code) {
        List<AppConfig.Bank> banks = config().bankcode;
        if (banks != null) {
            for (AppConfig.Bank bank : banks) {
                // Entries with a null code are skipped, so a null argument matches nothing and
                // gives "".
                if (bank.code != null && bank.code.equals(code)) return bank.name;
            }
        }
        return "";
    }

    public static String getBankCode(String name) {
        List<AppConfig.Bank> banks = config().bankcode;
        if (banks != null) {
            for (AppConfig.Bank bank : banks) {
                if (bank.name != null && bank.name.equals(name)) return bank.code;
            }
        }
        return "";
    }

    /**
     * For example, a guardian relation whose name matches and whose code is 3 gives "3".
     */
    public static String getJSRelationCode(String name) {
        return contactCode(config().cmr_jhr, name);
    }

    public static String getPYRelationCode(String name) {
        return contactCode(config().cmr_lxr, name);
    }

    public static String getJSRelationName(int code) {
        return contactName(config().cmr_jhr, code);
    }

    public static String getPYRelationName(int code) {
        return contactName(config().cmr_lxr, code);
    }

    /**
     * Guardian relations first, then the other contact relations.
     */
    public static String getRelationName(int code) {
        AppConfig config = config();
        String name = contactName(config.cmr_jhr, code);
        // A code present in both lists gives the guardian name. Only a null or empty result from
        // the first list falls through to the second.
        return name != null && name.length() > 0 ? name : contactName(config.cmr_lxr, code);
    }

    public static String getYongtuCode(String name) {
        List<AppConfig.Type> types = config().jk_type;
        if (types != null) {
            for (AppConfig.Type type : types) {
                if (type.name != null && type.name.equals(name)) return type.code;
            }
        }
        return "";
    }

    /**
     * Shared by both relation kinds; the list passed in decides which one is searched.
     */
    private static String contactCode(List<AppConfig.Contact> contacts, String name) {
        if (contacts != null) {
            for (AppConfig.Contact contact : contacts) {
                if (contact.name != null && contact.name.equals(name)) return String.valueOf(contact.code);
            }
        }
        return "";
    }

    private static String contactName(List<AppConfig.Contact> contacts, int code) {
        if (contacts != null) {
            for (AppConfig.Contact contact : contacts) {
                if (contact.code == code) return contact.name;
            }
        }
        return "";
    }
}
