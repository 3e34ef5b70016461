// Stand-in for the JDK's old sun.misc.BASE64Decoder (gone since JDK 9, never part of Android's
// framework): the member that CryptoUtil calls, handing on to java.util.Base64's MIME decoder,
// which skips line breaks. javac puts this package in the jdk.unsupported module (pom.xml:
// --patch-module), and tests load it from there.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
