// Stand-in for the JDK's old sun.misc.BASE64Encoder (gone since JDK 9, never part of Android's
// framework): the member that CryptoUtil and the image upload call, handing on to
// java.util.Base64's MIME form (lines of 76 characters). javac puts this package in the
// jdk.unsupported module (pom.xml: --patch-module), and tests load it from there.
package sun.misc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
    }
}
