package media.ringtone;

import kotlin.jvm.internal.Intrinsics;

public final class FileExtensions {
    /**
     * Returns the text after the last dot, or "" when there is no dot, the dot is last, or str is
     * empty. For example, "a.tar.gz" gives "gz", and "dir.v2/file" gives "v2/file".
     */
    public static String getExtension(String str) {
        Integer num = null;
        int length = str.length() - 1;
        // Search backwards for the last dot.
        if (length >= 0) {
            while (true) {
                int i = length - 1;
                if (Intrinsics.areEqual(String.valueOf(str.charAt(length)), ".")) {
                    num = Integer.valueOf(length);
                    break;
                }
                if (i < 0) {
                    break;
                }
                length = i;
            }
        }
        String str2 = "";
        if (num != null && num.intValue() < str.length() - 1) {
            for (int index = num.intValue() + 1; index < str.length(); index++) {
                StringBuilder builder = new StringBuilder(str2);
                builder.append(str.charAt(index));
                str2 = builder.toString();
            }
        }
        return str2;
    }
}
