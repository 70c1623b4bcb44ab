/*
 * Declares how codec entries are listed by index as MediaCodecInfo and how codec capabilities are
 * checked against a MIME type.
 */
package i5;

import android.media.MediaCodecInfo;

/**
 * Runtime query for codec capabilities.
 */
public interface yg2 {

    int zza();

    MediaCodecInfo zzb(int index);

    boolean zze();

    boolean a(String mimeType, MediaCodecInfo.CodecCapabilities caps);

    boolean b(String mimeType, String codecName, MediaCodecInfo.CodecCapabilities caps);
}
