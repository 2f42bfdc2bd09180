// Stand-in for minified decoder info: c tells whether the decoder handles a format's sample type.
package f3;

import O2.O_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;

public class k_2 {
    public final String a;
    public final String b;

    public k_2(String name, String mimeType) {
        a = name;
        b = mimeType;
    }

    public boolean c(O_2 format) throws DecoderQueryException {
        return b.equals(format.a);
    }
}
