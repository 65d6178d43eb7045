// Stands in for Picasso's Callback under its obfuscated name.
package com.squareup.picasso;

public interface l {
    void onSuccess();

    void onError();
}
