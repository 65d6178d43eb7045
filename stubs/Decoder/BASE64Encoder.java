// Stands in for the Decoder.BASE64Encoder jar: MIME-style Base64 with 76-character lines.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data);
    }
}
