// Stands in for Umeng push's UMessage: plain local stand-in, no network.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String url;
    public Map<String, String> extra = new HashMap<String, String>();
}
