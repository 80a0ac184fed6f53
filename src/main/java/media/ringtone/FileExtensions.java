package media.ringtone;

import kotlin.jvm.internal.Intrinsics;

public final class FileExtensions {
    /**
     * Returns the text after the last dot, or "" when there is no dot, the dot is last, or name is
     * empty. For example, "a.tar.gz" gives "gz", and "dir.v2/file" gives "v2/file".
     */
    public static String getExtension(String name) {
        Integer dotIndex = null;
        int position = name.length() - 1;
        // Search backwards for the last dot.
        if (position >= 0) {
            while (true) {
                int previous = position - 1;
                if (Intrinsics.areEqual(String.valueOf(name.charAt(position)), ".")) {
                    dotIndex = Integer.valueOf(position);
                    break;
                }
                if (previous < 0) {
                    break;
                }
                position = previous;
            }
        }
        String extension = "";
        if (dotIndex != null && dotIndex.intValue() < name.length() - 1) {
            for (int index = dotIndex.intValue() + 1; index < name.length(); index++) {
                StringBuilder builder = new StringBuilder(extension);
                builder.append(name.charAt(index));
                extension = builder.toString();
            }
        }
        return extension;
    }
}
