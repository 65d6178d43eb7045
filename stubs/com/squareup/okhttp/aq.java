// Stands in for OkHttp 2's ResponseBody under its obfuscated name.
package com.squareup.okhttp;

public abstract class aq extends ResponseBody {
}
